/*
 * Wraps a list of detail images, each entry holding one image string read through its getter.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class Detail_Image {
    private List<Parameter_imga> imageDetails;

    public List<Parameter_imga> getImageDetails() {
        return imageDetails;
    }

    public static class Parameter_imga {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

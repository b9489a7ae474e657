/*
 * An empty outer class that holds Home_Foatdata, which pairs an image URL with a type string.
 */
package qiso.czc.model.czc_version10;

public class Home_FoatData {


    public static class Home_Foatdata {
        private String imgUrl;
        private String cppType;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCppType() {
            return cppType;
        }
    }
}

/*
 * A category id and image with its brands, each Item being a brandCompanyId and a logo.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class BrandOptimization {
    public String categoryId;
    public String categoryImg;
    public List<Item> brand;

    public static class Item {
        public String brandCompanyId;
        public String brandLogo;
    }
}

/*
 * A brand with its id, name, logo and info text, plus its products. Each Product holds id,
 * goodsName, goodImg1, countryImgUrl, supplyType, minPrice, saleNum, singleMinNum and
 * measurementUnit, all as strings.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class BrandFingerpost {
    public String brandCompanyId;
    public String brandName;
    public String brandLogo;
    public String brandInfo;
    public List<Product> products;

    public static class Product {
        public String id;
        public String goodsName;
        public String goodImg1;
        public String countryImgUrl;
        public String supplyType;
        public String minPrice;
        public String saleNum;
        public String singleMinNum;
        public String measurementUnit;
    }
}

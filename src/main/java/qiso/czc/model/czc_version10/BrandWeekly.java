/*
 * A brand's brandCompanyId and bigBrandH5 string with its products. Each Item carries the same
 * product fields as BrandFingerpost.Product, all as strings.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class BrandWeekly {
    public String brandCompanyId;
    public String bigBrandH5;
    public List<Item> products;

    public static class Item {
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

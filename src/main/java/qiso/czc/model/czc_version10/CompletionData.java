/*
 * Groups account and store details: province, city and area as id and name pairs, company and
 * contact phones, channel, a verification flag, an image list and a nested shop-info block.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class CompletionData {

    public String addressDetail;
    public int areaId;
    public String areaName;
    public String channelId;
    public String channelImage;
    public String channelName;
    public int cityId;
    public String cityName;
    public int companyId;
    public String companyPhones;
    public String deliverAddrDetail;
    public String introducerPhone;
    public String isverify;
    public String loginphone;
    public int provinceId;
    public String provinceName;
    public String storeName;
    public int type;
    public String userId;
    public String userName;
    public List<ImagesListBean> images;
    public ShopInfoBean shopInfo;

    public static class ImagesListBean {

        public String eName;
        public String imageUrl;
        /**
         * A long, unlike the int ids used for province, city, area and company in the outer class.
         */
        public long shopTypeId;
    }

    public static class ShopInfoBean {

        /**
         * All shop values, including area, size and turnover, are held as text.
         */
        public String mainBrand;
        public String shopArea;
        public String shopId;
        public String shopSize;
        public String shopType;
        public String yearTurnover;
    }
}

/*
 * Holds search results in three lists: goods, companies and brands. Every class here implements
 * Serializable, so a whole result with its nested beans can go through Java serialization. Nearly
 * every goods field is a String, even where it carries prices, counts or times, so callers parse
 * numbers themselves and must handle null or non-numeric text. CompanyListBean and BrandListBean
 * have identical fields but stay separate types, so a value of one cannot be used where the other
 * is expected.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

public class NewSeek implements Serializable {


    /**
     * The three lists start null and are not created here, so code reading them must check for
     * null before iterating.
     */
    public List<GoodsListBean> goodsList;
    public List<CompanyListBean> companyList;
    public List<BrandListBean> brandList;

    public static class GoodsListBean implements Serializable {
        public String goodsId;
        public String companyId;
        public String goodsAssociatedSort;
        public String orderNum;
        public String shareId;
        public String supplyType;
        public String totalStock;
        public String goodsName;
        /**
         * minprice and minPrice are two distinct fields that differ only in letter case; each is
         * filled and read on its own.
         */
        public String minprice;
        public String minPrice;
        public String measurementUnit;
        public String quantityOrdered;
        public String numFrom1;
        public String countMinNum;

        public String city;
        public String price1;
        public String price2;
        public String updateUserId;
        public String price3;
        public String numFrom2;
        public String earnest;
        public String numFrom3;
        public String ifDelete;
        public String goodImg1;
        public String goodImg2;
        public String categoryOrder;
        public String supplierOrderTime;
        public String goodImg3;
        public String hasSetSample;
        public String singleMinNum;
        public String minTotalAmount;
        public String minEarnestAmount;
        public String supplierOrder;
        public String province;
        public String companyname;
        public String recommendOrder;
        public String saleNum;
        public String qualityId;
        public String detailDescriptionText;
        public String qualityName;
        public String qualityCaption;
        public String alarmFlag;
        public String alarmTotalValue;
        /**
         * brands, freighttemplets and addPName are wildcard lists, so their elements come out as
         * Object and must be cast by the reader.
         */
        public List<?> brands;
        /**
         * This brandList is typed as NewSeek, the outer result type, not as a list of
         * BrandListBean. Because NewSeek is Serializable, a goods bean holding one still
         * serializes.
         */
        public NewSeek brandList;
        public String area;
        public List<?> freighttemplets;
        public List<?> addPName;
        public String goodStatusTd;
        public String couponId;
        public String deliverCity;
        public String deliverProvice;
        public String categoryOrderTime;
        public String channelId;
        public String channelName;
        public String firstInsaleTime;
        public String countryImgUrl;
        public String preOrder;
        public String preEndDate;
        public String nowtime;
        public String preOrderTime;
        public String pindanEndDate;
        public String sourceId;
        public String totalCount;
        public String totalNumber;
        public String actid;
        public String actPrice;
        public String bought;
        public String collect;
        public String isActivity;
        public String seckillId;
        public String seckillPrice;
        public String seckillStartTime;
        public String seckillEndTime;
        public String seckillQuotaNumber;
    }

    public static class CompanyListBean implements Serializable {
        public String companyId;
        public String name;
        public String address;
        public String brandName;
        public String goodsQuantity;
        public String companyName;
        public String openDate;
        public String Stringro;
        public String logoImg;
        public String storeImg;
        public String brandId;
        public String recentGoods;
        public String serviceInfo;
        /**
         * approve is the only boolean in CompanyListBean and is false when unset.
         */
        public boolean approve;
    }

    public static class BrandListBean implements Serializable {
        public String companyId;
        public String name;
        public String address;
        public String brandName;
        public String goodsQuantity;
        public String companyName;
        public String openDate;
        public String Stringro;
        public String logoImg;
        public String storeImg;
        public String brandId;
        public String recentGoods;
        public String serviceInfo;
        public boolean approve;

    }
    
}

/*
 * Carries everything a goods detail screen shows. Most values are strings, even prices, counts and
 * times, so code must parse them before using them as numbers. Nested types group the quantity
 * price tiers, the SKU price range, the shared attributes and the group-buy terms, and group
 * buying lists its open groups. Screen code adds its own values in canBuy and in each open group's
 * end time and back reference, so those are blank when the object arrives.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail as the server sends it for the product screens (field names are the JSON keys).
 * Passed on in a Bundle, so it and its parts are Serializable.
 */
public class CommodityProductDetails implements Serializable {

    public String actId;
    public String arrivalDay;
    public String availableStockNum;
    public String collect;
    public String companyId;
    public String companyImg;
    public String companyName;
    public String companyUserId;
    public String countryImgUrl;
    public String customsTax;
    public String defaultRecieveCity;
    public String deliverCity;
    public String deliverProvice;
    public String deliveryArea;
    public String earnest;
    public String finalPaymentDate;
    public String finalPaymentStartDate;
    public String goodCommentLevel;
    public String goodImg1;
    public String goodStatus;
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public String ifBuyLimit;
    public String ifFreePost;
    public String ifImport;
    public String ifRegion;
    public String importDetailUrl;
    public String importTax;
    public String itemMixedDesc;
    public String itemMixedFlag;
    public String measurementUnit;
    /**
     * Field names must match the keys letter for letter, so this name keeps its spelling, as do
     * deliverProvice and defaultRecieveCity; renaming any of them would leave the value null.
     */
    public String mimimumOrderQuantity;
    public String minEarnestAmount;
    public String minPrice;
    public String minTotalAmount;
    public String nativeCountry;
    public String noticeId;
    public String preEndDate;
    public String preEstablishedQuantity;
    public String preStartDate;
    public String presellDeliveryDay;
    public String presellPayType;
    public String priceQuoteFlag;
    public String qualityName;
    public String saleNum;
    public String sampleFreightTempletStr;
    public String sampleId;
    public String samplePrice;
    public String sampleRule;
    public String sampleSaleNum;
    public String sampleStock;
    public String seckillEndTime;
    public String seckillId;
    public String seckillPrice;
    public String seckillQuotaNumber;
    public String seckillStartTime;
    public String stockNum;
    public String storeMixedDesc;
    public String storeMixedFlag;
    public String suggestedPrice;
    public String supplyType;
    public String systemTime;
    public String userLimitAttr;
    public String userLimitFlag;
    public String videoUrl;
    public int crossBorderType;//1 国内发货, 2 保税区发货, 3 境外发货
    public List<String> carouselImages;
    /**
     * Holds the quantity tiers, one SukPrice each. With tiers starting at 1 and at 10 pieces, an
     * order of 12 pieces falls in the tier that starts at 10.
     */
    public List<SukPrice> orderNumAndPrice;
    /**
     * Gives one minimum order with the lowest and highest SKU price, rather than a price for each
     * tier.
     */
    public OrderNumAndPriceBySku orderNumAndPriceBySku;
    /**
     * Left null when absent from the data; check for null before reading its fields.
     */
    public ShareAttribute shareAttribute;
    /**
     * Null when no group-buy data was filled; check for null before reading prices or open groups.
     */
    public GroupBuyApp groupBuyApp;
    /** Set on the screen, not sent by the server. */
    public boolean canBuy;

    /** One quantity tier: from orderNum pieces on, price each. */
    public static class SukPrice implements Serializable {
        /**
         * Both values are strings, so compare orderNum as a number: as text "10" sorts before "9".
         */
        public String orderNum;
        public String price;
    }

    /** Price range over the SKUs. */
    public static class OrderNumAndPriceBySku implements Serializable {
        public String orderNum;
        public String minPrice;
        public String maxPrice;
    }

    /**
     * Groups two attribute name and content pairs with a minimum and maximum price, all as
     * strings.
     */
    public static class ShareAttribute implements Serializable {
        public String firstAttr;
        public String firstAttrContent;
        public String secondAttr;
        public String secondAttrContent;
        public String girard;
        public String minPrice;
        public String maxPrice;
    }

    /**
     * Holds the group-buy terms: title, group price and normal price, group size and minimum
     * quantity, stock and quota, sales, and the time window as start, end and system-date strings.
     */
    public static class GroupBuyApp implements Serializable {
        public String productTitle;
        public String price;
        public String productPrice;
        public String clusterNum;
        public String minQty;
        public String calcUnit;
        public String groupAvailableStock;
        public String groupBuyQuotaQty;
        public String saleNum;
        public String startTime;
        public String endTime;
        public String systemDate;
        /**
         * Each open group is Serializable too. Java serialization writes each object only once, so
         * the back reference in mCommodityProductDetails does not loop without end when the detail
         * object goes into a Bundle.
         */
        public List<NowGroupList> nowGroupList;

        /** A group under way that the user may join. */
        public static class NowGroupList implements Serializable {
            public String groupId;
            public String storeImg;
            public String storeName;
            public String severalPeople;
            public String systemDate;
            public String endTime;
            /** Set on the screen: local end time in millis. */
            public long customEndTime;
            /** Set on the screen: the goods this group belongs to. */
            public CommodityProductDetails mCommodityProductDetails;
        }
    }
}

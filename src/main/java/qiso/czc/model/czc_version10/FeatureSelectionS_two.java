/*
 * Holds the full detail of one goods item: pricing, flash-sale and presale timing, stock, seller,
 * import and customs data, minimum-order rules, sample terms, price tiers and the per-SKU list.
 * Values mix primitives and text, so an absent numeric field reads as 0 or 0.0 while an absent
 * text field reads as null. Its nested records describe price tiers, group-buy terms and SKUs.
 * SkuListBean is static and can be built alone, while the other three nested records are inner
 * classes tied to an enclosing instance.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FeatureSelectionS_two implements Serializable {

    /**
     * Primitive numeric fields such as earnest, seckillPrice and seckillQuotaNumber default to
     * zero, so a zero here cannot tell an explicit 0 from a value that was never set.
     */
    public double earnest;
    public String sourceId;
    public String updateUserId;
    public String seckillEndTime;
    public int seckillQuotaNumber;
    public String seckillStartTime;
    public String seckillId;
    public double seckillPrice;
    public String deliverProvice;
    public String mimimumOrderQuantity;
    public String secondsStartTime;
    public String secondsEndTime;
    public String measurementUnit;
    public String unitWeight;
    public String detailDescriptionText;
    public String actType;
    public String actId;
    public String actPrice;
    public String goodImg4;
    public String secondsId;
    public String goodsId;
    public String goodsName;
    public String sevenThirty;
    public String id;
    public String goodsImg;
    public String publishDate;
    public String goodStatus;//商品状态（0 上架  1 下架）
    public String goodStatusTd;
    public String bought;
    /**
     * minPrice and maxPrice are doubles here, unlike the String minPrice in FeatureSelectionS.
     */
    public double minPrice;
    public double maxPrice;
    public String qualityCaption;
    public String goodImg5;
    public String pindanEndDate;
    public String ifRecommend;
    public int recommendOrder;
    public String goodImg1;
    public String shareId;
    public String brandId;
    public String couponId;
    public String collect;
    public int supplyType;
    public String isActivity;
    public String crossBorderType;


    /**
     * These stock counts are text, while totalStock, availableStock and saleNum further down are
     * ints, so keep the two kinds apart when comparing.
     */
    public String stockNum;
    public String availableStockNum;
    public String preEndDate;
    public double suggestedPrice;
    public String goodCommentLevel;
    public String deliverCity;
    public String defaultRecieveCity;
    public String companUserId;
    public String ifDelete;
    public String channelId;

    public String categoryOrder;//货源的id
    public String supplierOrder;//商家的订单Id
    public String supplierOrderTime;
    public String alarmFlag;//是否订单报警（是否有换货，退货）
    public String countryImgUrl;//国家小图 0未定义 1为1中国 2为2美国
    public String finalPaymentDate;//预售时间期限
    public String presellDeliveryDay;//预计发货时间
    public String preStartDate;
    public String firstInsaleTime;
    public String noThroughReason;

    //当前总库存
    public int totalStock;
    //当前库存的占比和活动占比
    public int saleNum;
    //预售类型 预售金额 / 预售的库存数量 / 预售的百分比	例: 0.2 / 5 / 100
    public String preEstablishedQuantity;
    //预售类型 1全款预售/非秒杀  2预售金额 / = 1预售百分比  3预售数量 / 第3预售库存预占
    public int presellPayType;
    //起订量
    public int minQuantity;
    /**
     * minTotalAmount is an int, but minEarnestAmount and maxDiscountAmount are text, so only the
     * first can be compared without parsing.
     */
    public int minTotalAmount;
    public String minEarnestAmount;
    public String maxDiscountAmount;
    public int quantityOrdered;
    //预计到货时间
    public String arrivalDay;
    //报警金额(这里舍去为百位数 只显示整百)
    public String alarmTotalValue;
    //弹窗显示险种: 订单金额没有达到阈值
    public String itemMixedDesc;
    //弹窗金额：满XX元
    public double itemMixedMoney;
    //弹窗金额：或满XX件
    public int itemMixedNum;
    public String storeMixedDesc;
    //弹窗金额：满XXX元
    public double storeMixedMoney;
    //弹窗金额：或满XX件
    public int storeMixedNum;
    public int totalCount;
    //同品类机制：0不走同品类机制，1走同品类机制
    public int itemMixedFlag;
    //单品机制：0不生效，1同一个商品最低购买数量
    public String countMinNum;
    /**
     * singleMinNum is an int here but a String in FeatureSelectionS, so values copied between the
     * two need conversion.
     */
    public int singleMinNum;
    //同仓机制：0不生效，1同仓机制最低购买数量
    public int storeMixedFlag;
    //免费包邮逻辑：0 按上面包邮机制执行 1 不管哪个供应商 满200包邮 2 不管哪个供应商 满200且满2件包邮
    public String ifFreePost;
    //尾款支付开始时间
    public String finalPaymentStartDate;
    public String categoryOrderTime;
    //目前活动转态(0未开始 1进行中 2已结束)
    public String actid;

    //卖家id getString("companyId");
    public String companyId;
    //卖家名称 getString("companyName");
    public String companyName;
    //卖家头像 getString("companyImg");
    public String companyImg;
    //目前系统时间，以后端为准... getString("systemTime");
    public String systemTime;

    public String preOrder;
    public String preOrderTime;
    public String countryId;
    //国家id
    public String nativeCountry;
    public String importTax;
    //进口地
    public String importPort;
    //进口地Id
    public String importPortId;
    //报关单
    public String declareOrderImage;
    //税费
    public String customsTax;
    //报关单号
    public String declareOrderNum;
    //进口详情链接
    public String importDetailUrl;
    //是否进口
    public String ifImport;
    //次微:1.关联商品,2.周边推荐
    public String goodsAssociatedSort;
    public String qualityName;
    public String qualityId;
    /**
     * Null until assigned. Its type is an inner class, so any instance of it is created through an
     * enclosing FeatureSelectionS_two.
     */
    public GroupBuyFormat appGroupBuyFormat;

    //平摊：0不平摊，1平摊
    public int priceQuoteFlag;
    //当前活动总剩余库存
    public int availableStock;

    /**
     * price1 to price3 are doubles that default to 0.0, whereas minNumFrom and numFrom1 to
     * numFrom3 are text.
     */
    public double price1;
    public double price2;
    public double price3;
    public String minNumFrom;

    //轮播图和颜色图
    public Map<String, String> pColor;
    public Map<String, String> pColorImg;
    public List<String> carouselImages;
    public List<String> pTitles;
    //微商城或者城市连
    public String companyUserId;
    /**
     * The sample stock counts and price are primitives that default to zero, while the sample
     * flags, ids and descriptions are text that defaults to null.
     */
    public int sampleAvailableNum;
    public int sampleStock;
    public String hasSetSample;
    public String sampleId;
    public double samplePrice;
    public String sampleDiscount;
    public String sampleDiscountStr;
    public String sampleFreightTempletStr;
    public String sampleRule;
    public String sampleSaleNum;
    //系统当前时间
    public String nowtime;
    public boolean isMerchant;

    //供货商名称
    public String channelName;
    //次数
    public String numFrom1;
    //次数
    public String numFrom2;
    //次数
    public String numFrom3;
    /**
     * A single summary of the SKU price range and minimum order, kept apart from the
     * orderNumAndPrice list below.
     */
    public orderNumAndPriceBySkuBen orderNumAndPriceBySku;

    /**
     * A non-static inner class, so an instance can only be created with an enclosing
     * FeatureSelectionS_two, and it keeps a reference to that object.
     */
    public class orderNumAndPriceBySkuBen {


        /**
         * maxPrice : 40
         * orderNum : 16
         * price : 20
         * minPrice : 19.4
         */
        //最大最小价格
        public double maxPrice;
        public double minPrice;
        //最小购买件数
        public int orderNum;
        //最小购买件数的价格
        public double price;

    }

    /**
     * Its element type is this class's own OrderNumAndPriceBean, not the static one in
     * FeatureSelectionS, so lists of the two cannot be assigned to each other.
     */
    public List<OrderNumAndPriceBean> orderNumAndPrice;


    /**
     * Inner and non-static like orderNumAndPriceBySkuBen. Its price is a plain double, so no text
     * parsing happens here, unlike the setter in FeatureSelectionS.
     */
    public class OrderNumAndPriceBean {
        /**
         * orderNum : 15
         * price : 19.4
         */
        public int orderNum;
        public double price;

    }

    /**
     * Unlike the other nested records, its fields are private and reachable only through the
     * accessors below, and both default to zero.
     */
    public class GroupBuyFormat {
        private int groupBuyQuotaQty;
        private double price;

        public int getGroupBuyQuotaQty() {
            return groupBuyQuotaQty;
        }

        public void setGroupBuyQuotaQty(int groupBuyQuotaQty) {
            this.groupBuyQuotaQty = groupBuyQuotaQty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Null until assigned, and each element may point back to a FeatureSelectionS_two through its
     * parent field.
     */
    public List<SkuListBean> skuList;

    /**
     * Each SKU carries its stock, flags and quantity as ints, but its price and ids as text.
     */
    public static class SkuListBean {
        public int availableFlag;
        public int availableStock;
        public String color;
        public String colorAttrId;
        //不同控件，不同前缀
        public String colors;
        public int deleteFlag;
        public int num;
        /**
         * The price is text here, while the enclosing record's prices are doubles.
         */
        public String price;
        /**
         * If this points at the record whose skuList holds this SKU, the two objects reference
         * each other, so any recursive walk or string rendering must stop at this field.
         */
        public FeatureSelectionS_two parent;
        public String size;
        public String skuId;
        public String skuStockPriceId;

        public int getAvailableFlag() {
            return availableFlag;
        }

        public void setAvailableFlag(int availableFlag) {
            this.availableFlag = availableFlag;
        }

        public int getAvailableStock() {
            return availableStock;
        }

        public void setAvailableStock(int availableStock) {
            this.availableStock = availableStock;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColorAttrId() {
            return colorAttrId;
        }

        public void setColorAttrId(String colorAttrId) {
            this.colorAttrId = colorAttrId;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuStockPriceId() {
            return skuStockPriceId;
        }

        public void setSkuStockPriceId(String skuStockPriceId) {
            this.skuStockPriceId = skuStockPriceId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getColors() {
            return colors;
        }

        public void setColors(String colors) {
            this.colors = colors;
        }
    }
}

package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Order settlement data. Money amounts are mostly strings, while counts and flags are ints that
 * default to 0 when absent.
 */
public class SpecificationState {

    /**
     * status : 0
     * orderNumber : 2
     * channelId : 2505
     * purchaseId : 5d07ab495b1048f694309f6b48cd5be2
     * province : 广东省
     * userTicketId : 
     * discountAmount : 0.0
     * city : 广州市
     * area : 天河区
     * deliverId : af8ce27178f648b192a1aa38e73d44f1
     * street : 珠江新城
     * supplierImg : null
     * earnestSum : 12.0
     * createDate : 2017-06-23 09:14:05
     */

    public String status;
    /**
     * orderNumber is an int, unlike the string ids and amounts around it.
     */
    public int orderNumber;
    public String channelId;
    public String purchaseId;
    public String province;
    public String consignee;
    public String discountAmount;
    public String userId;
    public String mobile;
    public String city;
    public List<PurchaseProductsBean> purchaseProducts;
    public String area;
    public String deliverId;
    public String street;
    public String supplierImg;
    public String earnestSum;
    public String earnestMoney;
    public String createDate;
    public String userTicketId;
    /**
     * The list is untyped, so each element must be cast or inspected before use.
     */
    public List<?> tickets;
    public String supplierId;//供应商id
    public String supplierName;//供应商名字
    public String supplierTicketTypes;//优惠券
    public String endHotlist;
    public String earnestMoneyDiscount;//订金折扣
    public int secondsNumber;//限购个数
    public int secondsStock;//剩余库存
    public int quotaNumber;//限购个数限购提示的个数
    public String payAmount;//支付金额
    public String remark;//备注
    public String hasTicketsToTake;//是否有优惠劵可以使用
    public String balancePayment;//非预售订单下尾款
    public String balancePaymentDiscount;//订金折扣
    /**
     * freight is an int, but totalPrice and payAmount are strings. Convert them to one type before
     * combining.
     */
    public int freight;//订单运费
    public String totalPrice; //订单总金额
    public String totalCustomsTaxPrice;//订单税费
    public String shippingmethod;//配送方式
    public int hasUnderProduct;//是否有下架商品
    public int ifImport;//订单是否有进口商品，0无，1有
    public int  orderPresell;//是否有预售商品，0无，1有
    /**
     * 0 means no cross-border goods. 1 means cross-border goods with some over the purchase limit.
     * 2 means cross-border goods with none over the limit.
     */
    public int crossBorderStatus;//海淘标识 0：无跨境商品，1：有跨境，有商品超限购，2：有跨境，无商品超限购
    public String sampleDiscount;//样品降价

    /**
     * This is an inner, non-static class, so each instance needs an enclosing SpecificationState.
     * Outside this class, create one with outer.new PurchaseProductsBean().
     */
    public class PurchaseProductsBean {
        /**
         * collect : 0
         * size : sdf
         * productId : 93312a1dfb6c4fe68c1112909bfb6ae5
         * color : asdf
         * productTotalPrice : 1.00
         * percent : 9
         * skuId                skuId是sku的id
         * productFormat                是这个商品的规格或商品备注
         * remark                是这个商品的备注，如果没有就为“”
         * purchaseProductId                购物车中商品id
         * productPrice                是这个商品的单价，是元为单位保留4位小数
         *  quotaNumber;//限购个数
         * secondsNumber;//限购限购个数,不受阶梯影响)
         */

        public String collect;
        public String measurementUnit;//计量单位
        public String size;
        public String productId;
        public String productImg;
        public String color;
        public String productTotalPrice;
        public String percent;
        public String productFormat;
        public String productName;
        public String objectId;
        public String remark;
        public String createDate;
        public String purchaseProductId;
        /**
         * Unit price in yuan with four decimals, as in 1.0000. It is kept as a string to preserve
         * that scale.
         */
        public String productPrice;
        public String purchaseId;
        public String countryImgPath;
        public String productDesc;
        public String detailDescriptionText;
        public String goodsId;
        public int isUnder;//是否下架商品
        public String endHotlist;
        public int customsTax;
        public String customsTaxPrice;
        public String discountAmount;//优惠券价格
        public String itemMixedTips;//商品多规格提示
        public String discountPrice;//多规同价折扣
        public String singleMinNum;//单品起售量
        public int productNumber;//商品数量
        public int quantityOrdered;
        public int specMinNumFrom;
        public int storeMixedFlag;//结算总价提示，0不提示，1提示
        public String storeMixedTips;//结算总价提示
        public String storeMixedMoney;//结算总价提示
        public int storeMixedNum;//结算总价提示
        public int itemMixedNum;//多规同价数量
        public int itemMixedFlag;//多规同价数量提示标识 0.不做提示 1.提示
        public String itemMixedMoney;//多规同价数量提示金额

        public int quotaNumber;//限购个数提示的个数
        /**
         * This has the same name as the outer orderPresell, but its note gives a different
         * meaning: a quota-tip flag, with 0 for no tip and 1 for tip.
         */
        public int orderPresell;//限购提示消息标识，0不做提示  1提示
        public int preEstablishedQuantity;
        public String activityType;//活动类型 0正常秒购商品 1限时热卖
        public String earnestMoney;//订金支付
        public String productEarnestMoney;//订金限时热卖支付  定金
        public int priceQuoteFlag;//限时热卖商品是否可以议价 0 和 1
        /**
         * 0 means stock is available and 1 means none is left. An absent field therefore reads as
         * available.
         */
        public int isNotEnouphStock;//该秒购商品时候无存活动存量或库存  0表示有存量 1 表示无
        public List<?> pTitles;//多规同价属性
        public List<?> specDetail;
        public int secondsStock;//剩余库存
        public List<?> tickets;//优惠卷券种数字
        public String skuId;//skuId是sku的id
        public String secondsId;//秒购id
        public String skuStockPriceId;//sku阶梯id
        public List<?> orderNumAndPrice;//阶梯价格
        /**
         * This limit is not affected by tier pricing, unlike quotaNumber.
         */
        public int secondsNumber;//限购限购个数,不受阶梯影响)
        public int stockNum;//库存
        /**
         * Typed as Object, so the caller must check the runtime type before using it.
         */
        public Object goods;
    }
}

/*
 * Amounts at the top level and in each supplier block are strings, so they must be parsed before
 * any sum. Within a block, skuInfoList holds lists nested in a list, and each coupon row and each
 * promotion row carries a selectedFlag. Of all these types only those two row types are
 * Serializable, so they alone can be put in a Bundle without the rest of the order.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

/** The order being confirmed: receiver, amounts and one CompanyInfoDTOBean per supplier. */
public class NewMyOrder {
    public String deliverId;
    public String deliverConsignee;
    public String deliverMobile;
    public String deliverAddress;
    public String identityCard;
    public String haveImportGoods;
    public String payAmount;
    public String freightAmount;
    public String goodsAmount;
    public String discountAmount;
    public String dutiesAmount;
    public String presellTotalAmount;
    public String styleNum;
    public String skuNum;
    /**
     * Null until filled; check it before reading status or the store images.
     */
    public GroupBuy groupBuy;
    public List<CompanyInfoDTOBean> companyInfoDTO;

    public static class GroupBuy {
        public String status;
        public List<String> storeImgList;
    }

    public static class CompanyInfoDTOBean {
        public String supplierName;
        public String supplierUserId;
        public String purchaseId;
        public String groupId;
        public String remark;
        public String ticketNum;
        public String goodsAmount;
        public String freight;
        public String dutiesAmount;
        public String presellPayType;
        public String presellEarnestMoney;
        public String presellEarnestDiscount;
        public String presellBalanceMoney;
        public String presellBalanceDiscount;
        public String presellPayStartTime;
        public String presellPayEndTime;
        /**
         * styleNum and skuNum are ints here, but strings at the order level, so comparing a
         * block's count with the order's count means parsing the order-level string first.
         */
        public int styleNum;
        public int skuNum;
        /** Set on the screen: "Y" when a coupon of this supplier is chosen, else "N". */
        public String isUse;
        public String userTicketId;
        public List<GoodsInfoListBean> goodsInfoList;
        /**
         * Each level can be null until filled; iterate the outer list, then each inner list,
         * checking both for null.
         */
        public List<List<Goods_orderBean>> skuInfoList;
        public List<TickerListBean> tickerList;
        public List<PromoInfoDTOListBean> promoInfoDTOList;

        /** A coupon the supplier offers on this order. */
        public static class TickerListBean implements Serializable {
            public String id;
            public String activityName;
            public String activityType;
            public String conditionMoney;
            public String discountMoney;
            public String remark;
            public String startTime;
            public String endTime;
            /**
             * This is a plain public field, so any code holding the row can flip it. isUse on the
             * enclosing block is a separate String, and nothing here updates it when this flag
             * changes.
             */
            public boolean selectedFlag;
        }

        /** A price-cut promotion on this order. */
        public static class PromoInfoDTOListBean implements Serializable {
            public String activityName;
            public String conditionMoney;
            public String couponMoney;
            public String discountMoney;
            public String remark;
            public String startTime;
            public String endTime;
            /**
             * This flag is independent of the coupon rows' flags; nothing here keeps the two in
             * step.
             */
            public boolean selectedFlag;
        }

        public static class GoodsInfoListBean {
            public String goodsId;
            public String objectId;
            public String orderPresell;
            public String ifImport;
            public String firstImg;
        }
    }
}

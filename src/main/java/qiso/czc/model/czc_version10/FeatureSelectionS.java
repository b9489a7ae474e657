/*
 * Carries one featured goods item for listing: identity, seller, stock, price, timing and delivery
 * fields as text, plus image lists, tiered order-quantity prices and per-stock detail rows. Almost
 * every scalar is a String, so numbers and times must be parsed by whoever uses them. The only
 * numeric fields are in OrderNumAndPriceBean, whose price setter does that parsing itself.
 */
package qiso.czc.model.czc_version10;

import java.util.List;
import java.util.Locale;

/**
 * Describe： 类描述:精选商品的实体类
 */

public class FeatureSelectionS {

    public String mimimumOrderQuantity;
    public String goodImg1;
    public String goodsImg;
    public String actPrice;
    public String stockNum;
    public String actId;
    public String goodsId;
    public String sevenThirty;
    public String suggestedPrice;
    public String goodCommentLevel;
    public String deliverCity;
    public String ifDelete;
    public String shareId;
    public String id;
    public String couponId;
    public String companyId;
    public String deliverProvice;
    public String supplyType;
    public String goodsName;
    public String ifFreePost;
    public String sourceId;
    public String earnest;
    public String systemTime;
    public String brandId;
    public String seckillStartTime;
    public String seckillEndTime;
    public String minPrice;
    public String pindanEndDate;
    public String measurementUnit;
    public String unitWeight;
    public String seckillPrice;
    public String availableStockNum;
    public String collect;
    public String ifRecommend;
    public String companyName;
    public String companyImg;
    public String seckillId;
    public String secondsId;
    public String publishDate;
    public String companUserId;
    public String recommendOrder;
    public String seckillQuotaNumber;
    public String secondsStartTime;
    public String secondsEndTime;
    public String singleMinNum;
    /**
     * List fields stay null when never assigned, so check them before iterating.
     */
    public List<String> carouselImages;
    public List<OrderNumAndPriceBean> orderNumAndPrice;
    public List<ListStockDetailBean> listStockDetail;

    public String finalPaymentDate;

    //当前库存的占比和活动占比
    public String saleNum;
    //参与分销是否有效期到期时间
    public String preEndDate;
    //是否是新人专享 当前活动转态 0：未开始 1：进行中 2：已过期
    public String goodStatus;
    //预售类型 预售金额 / 预售的库存数量 / 预售的百分比	例: 0.2 / 5 / 100
    public String preEstablishedQuantity;

    //系列产品的一些参数
    public List<String> pTitles;
    public List<String> pNameSize;
    public List<String> pNameColor;

    public static class OrderNumAndPriceBean {
        /**
         * orderNum : 15
         * price : 19.4
         */

        public int orderNum;
        public double price;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Parses the text into the double field, so "19.4" stores 19.4, while null throws
         * NullPointerException and non-numeric text throws NumberFormatException. The getter
         * returns a double, so the setter and getter types differ.
         */
        public void setPrice(String price) {
            this.price = Double.parseDouble(price);
        }

        /**
         * Formats price with two decimals in the default locale, so 19.4 becomes "19.40", and
         * under a locale that uses a decimal comma it becomes "19,40".
         */
        public String getPriceStr() {
            return String.format(Locale.getDefault(), "%.2f", price);
        }
    }


    /**
     * Every count here, such as shareNumber, saleNumber and availableNumber, is text and must be
     * parsed before any arithmetic.
     */
    public static class ListStockDetailBean {
        /**
         * conditionCode : 1512053244319
         * shareNumber : 55
         * saleNumber : 1
         * goodsId : 4
         * ifDelete : 0
         * availableNumber : 54
         * sourceNumber : 55
         * id : 1
         */

        public String conditionCode;
        public String shareNumber;
        public String saleNumber;
        public String goodsId;
        public String ifDelete;
        public String availableNumber;
        public String sourceNumber;
        public String id;
    }
}

/*
 * Models a product-detail response: a return code, message and date, plus a context of nested
 * lists of ReturnContextBean rows. Every scalar, including counts, prices, flags and times, is a
 * public String, so numbers must be parsed before any arithmetic, and null means the value was
 * never set.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * 产品详情
 * ProductDetalis
 */


public class ProductDetalis {

    public String return_code;
    public String return_msg;
    public String return_date;
    /**
     * Two levels of lists, so the first bean sits at return_context.get(0).get(0); either level
     * may be null or empty.
     */
    public List<List<ReturnContextBean>> return_context;

    /**
     * Non-static inner class, so creating one with new needs an enclosing ProductDetalis instance,
     * as in outer.new ReturnContextBean().
     */
    public class ReturnContextBean  {


        /**
         * publishDate 上架时间
         */
        public String publishDate;

        public String id;
        public String brandId;
        public String goodsId;
        public String collect;
        public String saleNum;
        public String supplyType;
        public String deliverCity;
        public String deliverProvice;
        public String ifRecommend;
        public String ifFreePost;
        /**
         * Wildcard lists such as this one, pNameColor and pNameSize give no element type, so
         * readers must cast each element.
         */
        public List<?> orderNumAndPrice;
        public String stockNum;
        public String goodStatus;
        public String companyId;
        public String recommendOrder;
        public List<String> carouselImages;
        public String availableStockNum;
        public List<?> listStockDetail;
        public String couponId;
        public String ifDelete;
        public String goodCommentLevel;

        public String secondsEndTime;//秒杀活动结束时间
        public String measurementUnit;//商品的计量单位
        public String mimimumOrderQuantity;//商品最小起订量
        public String preEstablishedQuantity;//商品的预成团数量
        public String pindanEndDate;//预购商品的结束时间
        public String preEndDate;//预购截止时间
        /**
         * A single String is described as holding both the start and the end of the final-payment
         * window; any split happens outside this class.
         */
        public String finalPaymentDate;//尾款支付开始时间和结束时间
        public String earnest;//商品预购定金
        public String shareId;//商品的分享的ID

        public String seckillEndTime;//秒杀活动结束时间
        public String seckillId;
        public String secondsStartTime;
        public String sourceId;
        public List<?> pNameColor;
        public List<?> pNameSize;
        public String minPrice;
        public String singleMinNum;
        public String goodImg1;
        public String seckillPrice;
        public String seckillQuotaNumber;
        public String goodsName;
        public String goodsImg;
        public String suggestedPrice;
        public String seckillStartTime;
        public String unitWeight;
        public String actId;
        public String actPrice;
        public String secondsId;
        public String companyImg;
        public String companyName;
        public String companUserId;
        public String sevenThirty;
        public String systemTime;
    }
}

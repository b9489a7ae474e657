/*
 * Groups the data for one activity section: three single records (a combine, a presell and a
 * seckill entry, each its own nested class) plus a list of data_data display items. Every type
 * here only stores Strings and hands them back through getters, setters and toString, with no
 * checks or conversions. The four nested classes are inner (non-static) classes, so each instance
 * holds a hidden reference to a Home_Activity_Area. Java code must create them as outer.new
 * ActivityCombine(), and Java serialization writes that enclosing object along with the nested
 * one.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动部分实体类
 */

public class Home_Activity_Area implements Serializable{//活动部分
    //商品组合信息bean类
    public ActivityCombine activityCombine;
    //产品预售信息bean类
    public ActivityPresell activityPresell;
    //产品秒杀信息bean类
    public ActivitySeckill activitySeckill;
    //商品展示信息bean类
    public List<data_data> hotlist = new ArrayList<>();
    /**
     * activityCombine, activityPresell and activitySeckill start as null. hotlist starts as an
     * empty ArrayList, because its initializer runs before this body, so callers can iterate
     * getHotlist() without a null check until something stores null there.
     */
    public Home_Activity_Area() {
    }
    /**
     * The three activity fields are public as well as reachable through these accessors, so direct
     * field writes and setter calls change the same state. A null return means no record was ever
     * stored, since nothing here creates one.
     */
    public ActivityCombine getActivityCombine() {
        return activityCombine;
    }

    /**
     * Stores the reference as given, null included, and keeps the caller's object itself, so later
     * changes to that object show through this holder.
     */
    public void setActivityCombine(ActivityCombine activityCombine) {
        this.activityCombine = activityCombine;
    }

    public ActivityPresell getActivityPresell() {
        return activityPresell;
    }

    public void setActivityPresell(ActivityPresell activityPresell) {
        this.activityPresell = activityPresell;
    }

    /**
     * Returns null when no seckill record was stored, so a chained call such as
     * getActivitySeckill().getSecSystemTime() needs a null check first.
     */
    public ActivitySeckill getActivitySeckill() {
        return activitySeckill;
    }

    public void setActivitySeckill(ActivitySeckill activitySeckill) {
        this.activitySeckill = activitySeckill;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this object's
     * hotlist directly.
     */
    public List<data_data> getHotlist() {
        return hotlist;
    }

    /**
     * Replaces the list reference outright, null included. Storing null drops the empty-list
     * default set at construction, and later getHotlist() calls then return null.
     */
    public void setHotlist(List<data_data> hotlist) {
        this.hotlist = hotlist;
    }

    @Override
    public String toString() {
        // Labels the text "datas" rather than with the class name. Each nested value prints
        // through its own toString, a null member prints as null, and hotlist prints as the list's
        // bracketed element text, e.g. [] when empty.
        return "datas{" +
                "activityCombine=" + activityCombine +
                ", activityPresell=" + activityPresell +
                ", activitySeckill=" + activitySeckill +
                ", hotlist=" + hotlist +
                '}';
    }

    /**
     *活动展示实体类
     */
    public class data_data implements Serializable{
        /**
         * One display item of hotlist: all twenty fields are private Strings with a getter and
         * setter each, so ids, dates and counts are held as text and anything numeric must be
         * parsed by the caller. activicyId keeps this spelling in its getter, setter and toString,
         * so any code that maps keys onto these names must use the same spelling.
         */
        private String activicyId;
        private String activityName;
        private String categoryName;
        private String couponId;
        /**
         * deadline is kept as raw text; nothing here parses or compares it, so its format is
         * whatever the source supplied.
         */
        private String deadline;
        private String discountCashName;
        private String discountCouponName;
        private String id;
        private String indexImg;
        private String lastCategoryId;
        private String meritExplain;
        private String meritImg;
        private String orderId;
        /**
         * publishdate likewise stays as unparsed text.
         */
        private String publishdate;
        private String riseRise;
        private String salesExplain;
        private String secondId;
        /**
         * sequenceNum is a String, so sorting items by it with String.compareTo is lexical: "10"
         * sorts before "9". Parse it to a number first if order matters.
         */
        private String sequenceNum;
        private String stairId;
        private String threeId;

        /**
         * Accessors here do no trimming or validation; each returns exactly what its setter last
         * stored, or null if it was never set.
         */
        public String getMeritImg() {
            return meritImg;
        }

        public void setMeritImg(String meritImg) {
            this.meritImg = meritImg;
        }

        public String getActivicyId() {
            return activicyId;
        }

        public void setActivicyId(String activicyId) {
            this.activicyId = activicyId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getDiscountCashName() {
            return discountCashName;
        }

        public void setDiscountCashName(String discountCashName) {
            this.discountCashName = discountCashName;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDiscountCouponName() {
            return discountCouponName;
        }

        public void setDiscountCouponName(String discountCouponName) {
            this.discountCouponName = discountCouponName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndexImg() {
            return indexImg;
        }

        public void setIndexImg(String indexImg) {
            this.indexImg = indexImg;
        }

        public String getLastCategoryId() {
            return lastCategoryId;
        }

        public void setLastCategoryId(String lastCategoryId) {
            this.lastCategoryId = lastCategoryId;
        }

        public String getMeritExplain() {
            return meritExplain;
        }

        public void setMeritExplain(String meritExplain) {
            this.meritExplain = meritExplain;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getRiseRise() {
            return riseRise;
        }

        public void setRiseRise(String riseRise) {
            this.riseRise = riseRise;
        }

        public String getSalesExplain() {
            return salesExplain;
        }

        public void setSalesExplain(String salesExplain) {
            this.salesExplain = salesExplain;
        }

        public String getSecondId() {
            return secondId;
        }

        public void setSecondId(String secondId) {
            this.secondId = secondId;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }

        public void setSequenceNum(String sequenceNum) {
            this.sequenceNum = sequenceNum;
        }

        public String getStairId() {
            return stairId;
        }

        public void setStairId(String stairId) {
            this.stairId = stairId;
        }

        public String getThreeId() {
            return threeId;
        }

        public void setThreeId(String threeId) {
            this.threeId = threeId;
        }

        /**
         * Leaves every one of the twenty fields null.
         */
        public data_data() {
        }

        @Override
        public String toString() {
            // Wraps each value in single quotes, so an empty field prints as '' and a null one as
            // 'null', and the two stay distinguishable in logs.
            return "data_data{" +
                    "activicyId='" + activicyId + '\'' +
                    ", activityName='" + activityName + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", couponId='" + couponId + '\'' +
                    ", deadline='" + deadline + '\'' +
                    ", discountCashName='" + discountCashName + '\'' +
                    ", discountCouponName='" + discountCouponName + '\'' +
                    ", id='" + id + '\'' +
                    ", indexImg='" + indexImg + '\'' +
                    ", lastCategoryId='" + lastCategoryId + '\'' +
                    ", meritExplain='" + meritExplain + '\'' +
                    ", meritImg='" + meritImg + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", publishdate='" + publishdate + '\'' +
                    ", riseRise='" + riseRise + '\'' +
                    ", salesExplain='" + salesExplain + '\'' +
                    ", secondId='" + secondId + '\'' +
                    ", sequenceNum='" + sequenceNum + '\'' +
                    ", stairId='" + stairId + '\'' +
                    ", threeId='" + threeId + '\'' +
                    '}';
        }
    }

    /**
     *商品组合实体类
     */
    public  class ActivityCombine implements Serializable{
        /**
         * Unlike ActivityPresell and ActivitySeckill, whose fields are private, these seven fields
         * are public and also have accessors, so code may read comCashCouponId and the rest either
         * way. All seven hold Strings only.
         */
        public String comCashCouponId;
        public String comCreaterId;
        public String comDiscountCouponId;
        public String comMeritExplain;
        public String comMeritImg;
        public String comSalesExplain;
        public String id;

        /**
         * Leaves all seven fields null; nothing checks that id is set before use.
         */
        public ActivityCombine() {
        }

        /**
         * These getters return the same public fields, so obj.id and obj.getId() always agree.
         */
        public String getComCashCouponId() {
            return comCashCouponId;
        }

        public void setComCashCouponId(String comCashCouponId) {
            this.comCashCouponId = comCashCouponId;
        }

        public String getComCreaterId() {
            return comCreaterId;
        }

        public void setComCreaterId(String comCreaterId) {
            this.comCreaterId = comCreaterId;
        }

        public String getComDiscountCouponId() {
            return comDiscountCouponId;
        }

        public void setComDiscountCouponId(String comDiscountCouponId) {
            this.comDiscountCouponId = comDiscountCouponId;
        }

        public String getComMeritExplain() {
            return comMeritExplain;
        }

        public void setComMeritExplain(String comMeritExplain) {
            this.comMeritExplain = comMeritExplain;
        }

        public String getComMeritImg() {
            return comMeritImg;
        }

        public void setComMeritImg(String comMeritImg) {
            this.comMeritImg = comMeritImg;
        }

        public String getComSalesExplain() {
            return comSalesExplain;
        }

        public void setComSalesExplain(String comSalesExplain) {
            this.comSalesExplain = comSalesExplain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Prints the seven fields in declaration order, each single-quoted like data_data's
            // output.
            return "ActivityCombine{" +
                    "comCashCouponId='" + comCashCouponId + '\'' +
                    ", comCreaterId='" + comCreaterId + '\'' +
                    ", comDiscountCouponId='" + comDiscountCouponId + '\'' +
                    ", comMeritExplain='" + comMeritExplain + '\'' +
                    ", comMeritImg='" + comMeritImg + '\'' +
                    ", comSalesExplain='" + comSalesExplain + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     *产品预售实体类
     */
    public class ActivityPresell implements Serializable{
        /**
         * Mirrors ActivityCombine with a pre prefix instead of com: the same seven String slots,
         * here private and reached only through accessors.
         */
        private String id;
        private String preCashCouponId;
        private String preCreaterId;
        private String preDiscountCouponId;
        private String preMeritExplain;
        private String preMeritImg;
        private String preSalesExplain;


        /**
         * Leaves all seven fields null.
         */
        public ActivityPresell() {
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getPreCashCouponId() {
            return preCashCouponId;
        }

        public void setPreCashCouponId(String preCashCouponId) {
            this.preCashCouponId = preCashCouponId;
        }

        public String getPreCreaterId() {
            return preCreaterId;
        }

        public void setPreCreaterId(String preCreaterId) {
            this.preCreaterId = preCreaterId;
        }

        public String getPreDiscountCouponId() {
            return preDiscountCouponId;
        }

        public void setPreDiscountCouponId(String preDiscountCouponId) {
            this.preDiscountCouponId = preDiscountCouponId;
        }

        public String getPreMeritImg() {
            return preMeritImg;
        }

        public void setPreMeritImg(String preMeritImg) {
            this.preMeritImg = preMeritImg;
        }

        public String getPreMeritExplain() {
            return preMeritExplain;
        }

        public void setPreMeritExplain(String preMeritExplain) {
            this.preMeritExplain = preMeritExplain;
        }

        public String getPreSalesExplain() {
            return preSalesExplain;
        }

        public void setPreSalesExplain(String preSalesExplain) {
            this.preSalesExplain = preSalesExplain;
        }

        @Override
        public String toString() {
            // Prints id first, then the pre fields in declaration order.
            return "ActivityPresell{" +
                    "id='" + id + '\'' +
                    ", preCashCouponId='" + preCashCouponId + '\'' +
                    ", preCreaterId='" + preCreaterId + '\'' +
                    ", preDiscountCouponId='" + preDiscountCouponId + '\'' +
                    ", preMeritExplain='" + preMeritExplain + '\'' +
                    ", preMeritImg='" + preMeritImg + '\'' +
                    ", preSalesExplain='" + preSalesExplain + '\'' +
                    '}';
        }
    }

    /**
     *产品秒杀实体类
     */
    public class ActivitySeckill implements Serializable{
        /**
         * The same pattern with a sec prefix: eight private Strings, with no sales-explain field
         * but with secCreateTime and secSystemTime added.
         */
        private String id;
        private String secCashCouponId;
        /**
         * Both time fields are plain text, and nothing here states their format. Comparing them,
         * for example to work out an interval between them, requires parsing in the caller.
         */
        private String secCreateTime;
        private String secCreaterId;
        private String secDiscountCouponId;
        private String secMeritExplain;
        private String secMeritImg;
        private String secSystemTime;

        @Override
        public String toString() {
            // Declared before the constructor, which has no effect in Java; prints all eight
            // fields in declaration order.
            return "ActivitySeckill{" +
                    "id='" + id + '\'' +
                    ", secCashCouponId='" + secCashCouponId + '\'' +
                    ", secCreateTime='" + secCreateTime + '\'' +
                    ", secCreaterId='" + secCreaterId + '\'' +
                    ", secDiscountCouponId='" + secDiscountCouponId + '\'' +
                    ", secMeritExplain='" + secMeritExplain + '\'' +
                    ", secMeritImg='" + secMeritImg + '\'' +
                    ", secSystemTime='" + secSystemTime + '\'' +
                    '}';
        }

        /**
         * Leaves all eight fields null.
         */
        public ActivitySeckill() {
        }

        public String getSecSystemTime() {
            return secSystemTime;
        }

        public void setSecSystemTime(String secSystemTime) {
            this.secSystemTime = secSystemTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSecCashCouponId() {
            return secCashCouponId;
        }

        public void setSecCashCouponId(String secCashCouponId) {
            this.secCashCouponId = secCashCouponId;
        }

        public String getSecCreateTime() {
            return secCreateTime;
        }

        public void setSecCreateTime(String secCreateTime) {
            this.secCreateTime = secCreateTime;
        }

        public String getSecCreaterId() {
            return secCreaterId;
        }

        public void setSecCreaterId(String secCreaterId) {
            this.secCreaterId = secCreaterId;
        }

        public String getSecDiscountCouponId() {
            return secDiscountCouponId;
        }

        public void setSecDiscountCouponId(String secDiscountCouponId) {
            this.secDiscountCouponId = secDiscountCouponId;
        }

        public String getSecMeritExplain() {
            return secMeritExplain;
        }

        public void setSecMeritExplain(String secMeritExplain) {
            this.secMeritExplain = secMeritExplain;
        }

        public String getSecMeritImg() {
            return secMeritImg;
        }

        public void setSecMeritImg(String secMeritImg) {
            this.secMeritImg = secMeritImg;
        }
    }
}

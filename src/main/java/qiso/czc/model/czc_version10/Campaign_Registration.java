/*
 * Carries one activity registration record (ids, names, category, deadline, image and publish
 * time), all as strings with getters and setters and a toString that prints every field in
 * declaration order.
 */
package qiso.czc.model.czc_version10;

//活动报名保存以及中台
public class Campaign_Registration {
    /**
     * Fields are package-private, so code outside this package reaches them only through the
     * accessors.
     */
    String activicyId;    //id
    String activityName;  //活动名字
    String categoryName;  //分类名字
    String couponId;      //coupon==>优惠券 discount==>折扣
    /**
     * Kept as raw text; nothing in this class parses or checks the deadline or publishdate values.
     */
    String deadline;      //报名截止的时间
    String indexImg;      //活动图片
    /**
     * No code here ties this id to categoryName; each setter changes only its own field.
     */
    String lastCategoryId; //分类名字对应的分类id
    String publishdate;      //发布时间

    public String getActivicyId() {
        return activicyId;
    }

    public void setActivicyId(String activicyId) {
        this.activicyId = activicyId;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getLastCategoryId() {
        return lastCategoryId;
    }

    public void setLastCategoryId(String lastCategoryId) {
        this.lastCategoryId = lastCategoryId;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null, so it prints as
        // activityName='null' rather than failing.
        return "Campaign_Registration{" +
                "activicyId='" + activicyId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", deadline='" + deadline + '\'' +
                ", indexImg='" + indexImg + '\'' +
                ", lastCategoryId='" + lastCategoryId + '\'' +
                ", publishdate='" + publishdate + '\'' +
                '}';
    }
}

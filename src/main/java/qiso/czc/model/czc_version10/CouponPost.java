/*
 * Mutable holder for the settings of one coupon issue: quantity, validity window, spending
 * threshold, coupon amount and discount. Every value is kept as text and passes through the
 * setters unchecked, so empty, null or non-numeric input is stored as given, and any parsing or
 * range check falls to the caller.
 */
package qiso.czc.model.czc_version10;

public class CouponPost {

    /**
     * num : 发放数量
     * beginTime : 开始时间
     * endTime : 结束时间
     * priceLimit : 限制金额
     * couponMoney : 优惠券金额
     * disMoney : 折扣
     */

    private String num;
    /**
     * The two times are plain strings, and nothing here orders them or checks that beginTime comes
     * before endTime.
     */
    private String beginTime;
    private String endTime;
    private String priceLimit;
    private String couponMoney;
    private String disMoney;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(String disMoney) {
        this.disMoney = disMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(String priceLimit) {
        this.priceLimit = priceLimit;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public String toString() {
        // Renders all six fields in declaration order with quotes around each value, so a null
        // field prints as 'null' inside the quotes, the same as the text null would.
        return "CouponPost{" +
                "num='" + num + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", priceLimit='" + priceLimit + '\'' +
                ", couponMoney='" + couponMoney + '\'' +
                ", disMoney='" + disMoney + '\'' +
                '}';
    }
}

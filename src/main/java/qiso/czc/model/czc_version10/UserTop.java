/*
 * Holds the header data for a user page. It uses two styles of field. Three public fields,
 * walletBalance, vipLevel and notGroupBuy, are read and written directly and have no accessors.
 * Eleven private fields hold order counts, coupon counts, the avatar, an order score and an
 * address flag, and each has a getter and setter. All values are strings and start as null.
 */
package qiso.czc.model.czc_version10;

/**
 * Description ：用户信息顶部数据
 */

public class UserTop {

    /**
     * Public and read directly. This field and the next two are not in toString.
     */
    public String walletBalance; //我的余额*
    public String vipLevel;//vip等级*
    public String notGroupBuy;//未完成团购数量
    /**
     * notPay : 0
     * notDelivery : 0
     * notReceive : 0
     * notRefund : 0
     * notComment ：0
     * userImg : 用户头像
     * finishOrder : f        订单评分
     * discountCoumponNum : 0    优惠券数量
     * discountCashNum : 0       现金券数量
     * ticketFullNum :    满减劵数量
     * userAddressStatus： 是否设置收货地址*
     *
     */

    private String notPay;
    private String notDelivery;
    private String notReceive;
    private String notRefund;
    private String notComment;
    private String userImg;
    private String finishOrder;
    private String discountCoumponNum;
    private String discountCashNum;
    private String ticketFullNum;
    private String userAddressStatus;

    /**
     * Prints only the eleven private fields, each in single quotes, and a null field shows as
     * null. walletBalance, vipLevel and notGroupBuy are not printed, so a log of this object never
     * shows them.
     */
    @Override
    public String toString() {
        return "UserTop{" +
                "notPay='" + notPay + '\'' +
                ", notDelivery='" + notDelivery + '\'' +
                ", notReceive='" + notReceive + '\'' +
                ", notRefund='" + notRefund + '\'' +
                ", notComment='" + notComment + '\'' +
                ", userImg='" + userImg + '\'' +
                ", finishOrder='" + finishOrder + '\'' +
                ", discountCoumponNum='" + discountCoumponNum + '\'' +
                ", discountCashNum='" + discountCashNum + '\'' +
                ", ticketFullNum='" + ticketFullNum + '\'' +
                ", userAddressStatus='" + userAddressStatus + '\'' +
                '}';
    }

    /**
     * The accessors below are in no set order, but each one reads or writes exactly one private
     * field.
     */
    public String getTicketFullNum() {
        return ticketFullNum;
    }

    public void setTicketFullNum(String ticketFullNum) {
        this.ticketFullNum = ticketFullNum;
    }

    public String getUserAddressStatus() {
        return userAddressStatus;
    }

    public void setUserAddressStatus(String userAddressStatus) {
        this.userAddressStatus = userAddressStatus;
    }

    public String getDiscountCoumponNum() {
        return discountCoumponNum;
    }

    public void setDiscountCoumponNum(String discountCoumponNum) {
        this.discountCoumponNum = discountCoumponNum;
    }

    public String getDiscountCashNum() {
        return discountCashNum;
    }

    public void setDiscountCashNum(String discountCashNum) {
        this.discountCashNum = discountCashNum;
    }

    public String getFinishOrder() {
        return finishOrder;
    }

    public void setFinishOrder(String finishOrder) {
        this.finishOrder = finishOrder;
    }

    public String getNotPay() {
        return notPay;
    }

    public void setNotPay(String notPay) {
        this.notPay = notPay;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getNotComment() {
        return notComment;
    }

    public void setNotComment(String notComment) {
        this.notComment = notComment;
    }

    public String getNotRefund() {
        return notRefund;
    }

    public void setNotRefund(String notRefund) {
        this.notRefund = notRefund;
    }

    public String getNotReceive() {
        return notReceive;
    }

    public void setNotReceive(String notReceive) {
        this.notReceive = notReceive;
    }

    public String getNotDelivery() {
        return notDelivery;
    }

    public void setNotDelivery(String notDelivery) {
        this.notDelivery = notDelivery;
    }
}

/*
 * Holds one entry of an order-management list as a plain data holder with public fields. The only
 * exception is the select flag, which is reached only through its accessors. Each order carries a
 * list of product beans and an optional group-buy record, and that record holds a further list of
 * users. Money and count fields mix types: some are strings and some are doubles or ints, so
 * callers must parse or format each as typed. The three nested classes are inner, not static, so
 * creating one from plain Java code needs an enclosing order instance.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class NewOrdersManagmentList2 {

    public int orderProductNumber;
    public String earnestMoney;
    public String balancePayment;
    public double discountAmount;
    public float totalDuties; //总关税(元)
    public String orderId;
    public double payAmount;
    public String expireTime;
    public String presellPayType;
    public String haveImportGoods;
    public List<OrderProductlistBean> orderProductlist;
    /**
     * 是否展开 默认不展开
     */
    public boolean isOpen = false;
    /**
     * Selection state starts false on every new instance. It is the only field hidden behind
     * accessors, so code that toggles selection must use setSelect_order.
     */
    private boolean select_order = false;

    public boolean isSelect_order() {
        return select_order;
    }

    public void setSelect_order(boolean select_order) {
        this.select_order = select_order;
    }

    /**
     * 是否是预售
     */
    public String orderPresell;

    public String getOrderPresell() {
        return orderPresell;
    }

    public void setOrderPresell(String orderPresell) {
        this.orderPresell = orderPresell;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * orderStatus is public and also exposed through getOrderStatus and setOrderStatus, so a
     * direct write and a setter write change the same value.
     */
    public String orderStatus;

    public String sourceOrderFreight;//关联订单产品第一个运费
    public String date;
    public String supplierId;
    public String paymentmethodid;
    public String shippingStatus;
    public String sourceId;
    public String refundId;
    public String orderTime;
    public int refundStatus;
    public long customTime;
    public double productTotalPrice;
    public String totalPrice;
    public double freight;
    public String delayDelivery;//关联订单可延迟发货标识
    public boolean lastOrder;
    public String sourceHaveImportGoods;
    public String sourceOrderPayMent;//关联订单结算金额
    public String sourceOrderProductNum;
    public String sourceOrderDuties;//关联订单总关税
    public String ticketTitle;//关联订单总产品名称
    public OrderGroupBuyDTO orderGroupBuyDTO;

    public class OrderProductlistBean {

        public String secondsId;
        public String productId;
        public String productName;
        public int productNumber;
        public String productPrice;
        public String productAttribute;
        public String productImg;
        public int importGoods;
        public double customsTax;
        public String nationalFlagImage;
        public String orderType;
        /**
         * parent is a field of its own, separate from the implicit enclosing instance, and stays
         * null until some caller assigns it.
         */
        public NewOrdersManagmentList2 parent;
        public String refundFlag;//可退款标识
        public String productTotalPrice;

    }

    public class OrderGroupBuyDTO {

        public String groupId;
        public String groupBuyId;
        public String ifInvitePartner;
        public String groupbuyEndTime;
        public String clusterDiff;
        public String groupbuyActivityEndTime;
        public List<GroupBuyUsers> groupBuyUsers;
        public String price;

        /**
         * customGroupTime is a long, unlike the string end times beside it, and is 0 when unset.
         */
        public long customGroupTime;

    }

    public class GroupBuyUsers {

        public String type;
        public String userId;
        public String storeImg;

    }
}

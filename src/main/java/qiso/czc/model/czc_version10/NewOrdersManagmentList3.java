/*
 * Holds an order entry shaped like NewOrdersManagmentList2, but earnest money, balance payment and
 * related-order payment are doubles and the product count is an int. Those fields are 0 rather
 * than null when absent. The select, presell and status accessors read and write the same fields
 * that are also public, except select_order, which is private. OrderProductlistBean is an inner
 * class holding per-product data plus a parent field typed as this class.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class NewOrdersManagmentList3 {

    public int orderProductNumber;
    public double earnestMoney;
    public double balancePayment;
    public double discountAmount;
    public float totalDuties; //总关税(元)
    public String orderId;
    public double payAmount;
    public String expireTime;
    public String presellPayType;
    public List<OrderProductlistBean> orderProductlist;

    public double freight;
    public String date;
    public String supplierId;
    public String paymentmethodid;
    public String shippingStatus;
    public String sourceId;
    /**
     * Starts false on each new instance and is reachable only through isSelect_order and
     * setSelect_order.
     */
    private boolean select_order = false;

    public boolean isSelect_order() {
        return select_order;
    }

    public void setSelect_order(boolean select_order) {
        this.select_order = select_order;
    }

    public double sourceOrderPayMent;//关联订单结算金额
    public int sourceOrderProductNum;
    public String sourceOrderDuties;//关联订单总关税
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

    public String orderStatus;

    public String delayDelivery;
    public String refundId;
    public String orderTime;
    public int refundStatus;
    /**
     * isShowAll is a plain public flag with no accessors, false unless set.
     */
    public boolean isShowAll;
    public double productTotalPrice;
    public String totalPrice;
    public int haveImportGoods;
    public boolean lastOrder;
    public class OrderProductlistBean {
        public String secondsId;
        public String productId;
        public String productName;
        public int productNumber;
        public String productPrice;
        public String productAttribute;
        public String productImg;
        public int importGoods;
    /**
     * Despite its indentation, ticketTitle is declared inside OrderProductlistBean, so each
     * product carries its own value rather than the order.
     */
    public String ticketTitle;

        public double customsTax;
        public String nationalFlagImage;
        public String orderType;
        /**
         * parent is independent of the implicit outer instance and is null until assigned.
         */
        public NewOrdersManagmentList3 parent;
        public String refundFlag;//可退款标识
        public String productTotalPrice;

    }
}

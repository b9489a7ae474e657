/*
 * Most values are strings; sourceOrderPayMent is a double and lastOrder a boolean. Each product
 * row keeps a parent link set by screen code, so code given only a row can still reach the order's
 * status and ids.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/** An order as the orders list shows it. */
public class NewOrdersManagmentList {
    public String orderId;
    public String supplierId;
    public String sourceId;
    public String orderStatus;
    public String orderPresell;
    public String presellPayType;
    public String date;
    public String expireTime;
    public String earnestMoney;
    public String delayDelivery;
    public String freight;
    public String productTotalPrice;
    public String sourceOrderProductNum;
    /**
     * Because this is a double, sums can pick up binary rounding: 0.1 plus 0.2 gives
     * 0.30000000000000004, so round before showing the result.
     */
    public double sourceOrderPayMent;
    public boolean lastOrder;
    public List<OrderProductlistBean> orderProductlist;

    /**
     * This is the only getter in the outer class; every other field is read directly.
     */
    public String getOrderPresell() {
        return orderPresell;
    }

    public static class OrderProductlistBean {
        public String secondsId;
        public String productName;
        public String productImg;
        public String productPrice;
        public String productTotalPrice;
        public String refundFlag;
        public String ticketTitle;
        public List<String> pTitles;
        public List<SpecDetailBean> specDetail;
        /** Set on the screen: the order this product row belongs to. */
        public NewOrdersManagmentList parent;

        public static class SpecDetailBean {
            public String color;
            public String size;
            public String productNumber;
        }
    }
}

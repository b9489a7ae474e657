/*
 * Holds an order with two product lists: orderProductlist entries, each with its own SpecDetail
 * list, and orderProducts entries of RefundProductList. Amounts and flags are mostly strings.
 * firstOrder, haveImportGoods and several product fields are ints that are 0 when missing. Both
 * nested classes are inner, not static, so each instance belongs to an enclosing OrderProducts.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class OrderProducts {


    public String orderId;
    public String delayDelivery;//可延迟发货标识
    public String refundId;//退款单号
    public String sourceOrderPayMent;//关联订单 结算金额
    public String sourceOrderProductNum;//关联订单 产品数量
    public String orderStatus;//订单状态
    public String earnestMoney;//定金金额
    public String productSize;
    public int firstOrder;
    public List<OrderProductlist> orderProductlist;
    public List<RefundProductList> orderProducts;
    public String refundFee;
    public String refundStatus;

    public String applyService;
    /**
     * 是否含有进口产品
     */
    public int haveImportGoods;
    public boolean lastOrder;
    public String shippingStatus;//物流状态
    public String expireTime;//结算截止时间
    /**
     * This order-level customsTax is a String, while the product-level customsTax is an int, so
     * comparing the two needs parsing.
     */
    public String customsTax;//关联订单关税金额
    public String orderPresell;
    public String orderProductNumber;


    public class OrderProductlist {

        public String productName;
        public int productNumber;
        public String productAttribute;
        public String productImg;
        public int importGoods;
        public String ticketTitle;
        public int orderType;
        public String productId;
        public int customsTax;
        public String refundId;//退款单号
        public String productPrice;
        public String nationalFlagImage;
        
        /**
         * skuId appears both here and in each SpecDetail entry, as an int in both places.
         */
        public int skuId;
        public List<SpecDetail> specDetail;
        
    }

    public class SpecDetail {
        public String orderProdId;
        public int skuId;
        public String productNumber;
        public String size;
        public String color;
    }
}

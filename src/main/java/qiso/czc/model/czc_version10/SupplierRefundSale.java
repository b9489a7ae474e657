/*
 * Describes one supplier refund entry. Its order products sit in a nested list, and each product
 * holds its own spec details, which makes three levels of nesting. Most values are strings. The
 * exceptions are the isOpen and lastOrder flags, which are booleans.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class SupplierRefundSale {
    /**
     * Not part of the sample listing above. It is false on every new instance until something sets
     * it.
     */
    public boolean isOpen = false;
    /**
     * refundStatus : 1
     * shippingStatus : 1
     * refundFee : 0.1
     * orderId : 0f6e82ec932549b698a7ff389a82cd6d
     * lastOrder : false
     * refundId : 8b3c4b0090b74e6cb10e5fdf982edb39
     * orderStatus : 0
     * applyService : 0
     * orderProductlist : [{"isOverseasPurchase":"1","productId":"807709f07d85416bb05969354221c710","productName":"西部加法蛇纹木欧式岛台","productPrice":"0.1000","productNumber":"1"}]
     * haveImportGoods : 1
     * orderProductNumber : 1
     * orderPresell : 0
     */

    public String refundStatus;
    public String shippingStatus;
    public String refundFee;
    public String orderId;
    /**
     * Boolean, while the other status values in this class are strings.
     */
    public boolean lastOrder;
    public String refundId;
    public String orderStatus;
    public String applyService;

    public String haveImportGoods;
    public String orderProductNumber;
    public String orderPresell;
    public List<OrderProductlistBean> orderProductlist;

    /**
     * Declared static, so it holds no hidden link to an outer instance. The parent field below is
     * the only way back to the owning entry.
     */
    public static class OrderProductlistBean {

        /**
         * Nothing in this class sets this field, so it stays null until a caller assigns the
         * owning refund.
         */
        public SupplierRefundSale parent;
        /**
         * isOverseasPurchase : 1
         * productId : 807709f07d85416bb05969354221c710
         * productName : 西部加法蛇纹木欧式岛台
         * productPrice : 0.1000
         * productNumber : 1
         */

        public String customsTax;
        public String productId;
        public String productImg;
        public String productName;
        public String productPrice;
        public String productNumber;
        public String productAttribute;
        public String importGoods;
        public String nationalFlagImage;
        public String refundId;

        public List<SpecDetailsBean> specDetail;

        /**
         * One color and size spec line for a product. It has its own product count, separate from
         * the product's total.
         */
        public static class SpecDetailsBean {
            /**
             * orderProdId : 8d5b1f6936b24f0882d2cdfeab0ac3aa
             */

            public String color;
            public String size;
            public String orderProdId;
            public String productNumber;
        }
    }
}

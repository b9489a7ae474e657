/*
 * Holds an order's review state: order id, time, supplier and its products. Each OrderProduct
 * carries ids, image, description and price as strings, plus an int sign, so a list can decide per
 * row how to show that product.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class EvaluationList {
    private String orderId;
    private String orderTime;
    private String supplierId;
    /**
     * Null until filled; iterate only after a null check.
     */
    private List<OrderProduct> orderProductlist;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public List<OrderProduct> getOrderProductlist() {
        return orderProductlist;
    }

    public static class OrderProduct {
        private String orderDetailId;
        private String productId;
        private String productImg;
        private String detailDescriptionText;
        private String productPrice;
        /** 1 when the product has been reviewed. */
        private int sign;

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getDetailDescriptionText() {
            return detailDescriptionText;
        }

        public String getProductPrice() {
            return productPrice;
        }

        /**
         * An int defaults to 0, so a row whose value was never filled reads as not reviewed.
         */
        public int getSign() {
            return sign;
        }
    }
}

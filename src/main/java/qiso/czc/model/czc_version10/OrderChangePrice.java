/*
 * Holds an order for a price change: id, time, receiver name and phone, freight and total price,
 * plus product rows with detail id, image, description, price and quantity. All values are
 * read-only strings. Nothing here recomputes totalPrice from the rows, so freight and totalPrice
 * stay exactly as received.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class OrderChangePrice {
    private String orderId;
    private String orderTime;
    private String consignee;
    private String mobile;
    private String freight;
    private String totalPrice;
    /**
     * Null until filled; check it before iterating the product rows.
     */
    private List<OrderProduct> orderProductlist;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<OrderProduct> getOrderProductlist() {
        return orderProductlist;
    }

    /**
     * Each row's price and productNumber are strings, so a row total needs both parsed and then
     * multiplied, for example 2.50 times 4 gives 10.00.
     */
    public static class OrderProduct {
        private String orderDetailId;
        private String productImg;
        private String detailDescriptionText;
        private String productPrice;
        private String productNumber;

        public String getOrderDetailId() {
            return orderDetailId;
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

        public String getProductNumber() {
            return productNumber;
        }
    }
}

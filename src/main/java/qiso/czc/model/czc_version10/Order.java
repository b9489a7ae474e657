/*
 * Models one order for Java serialization, with private fields behind getters and setters and a
 * list of ProductList entries. The public String constants hold field names; TOTAL_PRICE is
 * productsTotalPrice, which is also the label toString prints for totalPrice. ProductList is both
 * Serializable and Parcelable. It can travel whole through serialization, or as the six strings
 * that writeToParcel and CREATOR carry. Serializing an Order succeeds only if the List object
 * assigned to orderProductlist is itself serializable.
 */
package qiso.czc.model.czc_version10;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable{

    /**
     * These six constants equal the names of the ProductList fields that its parcel carries; for
     * example, PRODUCT_PRICE is the string productPrice.
     */
    public static final String DETAIL_TEXT = "detailDescriptionText";
    public static final String ORDER_DETAIL_ID = "orderDetailId";
    public static final String PRODUCT_IMG = "productImg";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_PRICE = "productPrice";
    public static final String PRODUCT_NUMBER = "productNumber";

    /**
     * Order-level key names. TOTAL_PRICE is productsTotalPrice while the Java field is totalPrice,
     * so this key does not match the field name.
     */
    public static final String ORDER_ID = "orderId";
    public static final String TOTAL_PRICE = "productsTotalPrice";
    public static final String ORDER_PRODUCT = "orderProductlist";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String DELAY_DELIVERY = "delayDelivery";

    /**
     * REMIND and FREIGHT equal the field names remind and freight.
     */
    public static final String REMIND = "remind";

    public static final String FREIGHT = "freight";

    /**
     * Amounts such as freight, totalPrice and payAmount are stored as text, so callers convert
     * them before doing arithmetic and must allow for null.
     */
    private String delayDelivery;//可延迟发货标识
    private String freight;
    private String orderNumber;
    private boolean lastOrder;
    private String orderId;
    private String orderStatus;
    private String totalPrice;
    private String remind;
    private String goodId;//商品id

    /**
     * earnestSum is kept separately from payAmount, as text like the other amounts.
     */
    private String earnestSum;//定金金额

    private String payAmount;//实际付款金额
    private String orderPresell;
    /**
     * Starts null. getOrderProductlist returns this same list object, not a copy, so changes made
     * through it appear in this Order.
     */
    private List<ProductList> orderProductlist;
    /**
     * 关联ID
     */
    private String sourceId;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(boolean lastOrder) {
        this.lastOrder = lastOrder;
    }

    public String getEarnestSum() {
        return earnestSum;
    }

    public void setEarnestSum(String earnestSum) {
        this.earnestSum = earnestSum;
    }




    /**
     * Static, and returns the key string freight, not the freight amount of any order; getFreight
     * returns the amount.
     */
    public static String getFREIGHT() {
        return FREIGHT;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getOrderPresell() {
        return orderPresell;
    }

    public void setOrderPresell(String orderPresell) {
        this.orderPresell = orderPresell;
    }


    /**
     * Starts false on each new Order and is reached through isSelect_order and setSelect_order;
     * toString also prints it.
     */
    private boolean select_order = false;//是否被选中

    public boolean isSelect_order() {
        return select_order;
    }

    public void setSelect_order(boolean select_order) {
        this.select_order = select_order;
    }

    public String getDelayDelivery() {
        return delayDelivery;
    }

    public void setDelayDelivery(String delayDelivery) {
        this.delayDelivery = delayDelivery;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public List<ProductList> getOrderProductlist() {
        return orderProductlist;
    }

    public void setOrderProductlist(List<ProductList> orderProductlist) {
        this.orderProductlist = orderProductlist;
    }


    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Prints totalPrice under the label productsTotalPrice, matching TOTAL_PRICE. The product
        // list prints through its own toString, which calls each ProductList's toString, and a
        // null list prints as null.
        return "Order{" +
                "delayDelivery='" + delayDelivery + '\'' +
                ", freight='" + freight + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", productsTotalPrice='" + totalPrice + '\'' +
                ", remind='" + remind + '\'' +
                ", orderProductlist=" + orderProductlist +
                ", orderPresell='" + orderPresell + '\'' +
                ", select_order=" + select_order +
                ", goodId='" + goodId + '\'' +
                ", earnestSum='" + earnestSum + '\'' +
                ", lastOrder=" + lastOrder +
                ", sourceId='" + sourceId + '\'' +
                ", payAmount='" + payAmount + '\'' +
                '}';
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing Order. Only six fields go
     * through the parcel: detailDescriptionText, orderDetailId, productImg, productName,
     * productNumber and productPrice.
     */
    public static class ProductList implements Parcelable, Serializable {

        private String detailDescriptionText;
        private String orderDetailId;
        private String productImg;
        private String productName;
        private String productNumber;
        private String productPrice;
        /**
         * preEstablishedQuantity, quantityOrdered, color, size, balancePaymentDeadline and
         * measurementUnit exist only on the Serializable path. After a parcel round trip they come
         * back null.
         */
        private String preEstablishedQuantity;
        private String quantityOrdered;
        private String color;
        private String size;
        private String balancePaymentDeadline;

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        /**
         * measurementUnit has package access, unlike the private fields around it, so classes in
         * this package can set it directly as well as through the setter.
         */
        String measurementUnit;

        public String getBalancePaymentDeadline() {
            return balancePaymentDeadline;
        }

        public void setBalancePaymentDeadline(String balancePaymentDeadline) {
            this.balancePaymentDeadline = balancePaymentDeadline;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Must read in exactly the order writeToParcel writes, from detailDescriptionText first to
         * productPrice last. Swapping any line on either side shifts values into the wrong fields
         * without any error.
         */
        protected ProductList(Parcel in) {
            detailDescriptionText = in.readString();
            orderDetailId = in.readString();
            productImg = in.readString();
            productName = in.readString();
            productNumber = in.readString();
            productPrice = in.readString();
        }

        @Override
        public String toString() {
            // The CREATOR entry prints the creator object's default Object.toString text, because
            // the anonymous class does not override it.
            return "ProductList{" +
                    "detailDescriptionText='" + detailDescriptionText + '\'' +
                    ", orderDetailId='" + orderDetailId + '\'' +
                    ", productImg='" + productImg + '\'' +
                    ", productName='" + productName + '\'' +
                    ", productNumber='" + productNumber + '\'' +
                    ", productPrice='" + productPrice + '\'' +
                    ", preEstablishedQuantity='" + preEstablishedQuantity + '\'' +
                    ", quantityOrdered='" + quantityOrdered + '\'' +
                    ", color='" + color + '\'' +
                    ", size='" + size + '\'' +
                    ", balancePaymentDeadline='" + balancePaymentDeadline + '\'' +
                    ", CREATOR=" + CREATOR +
                    '}';
        }

        public Creator<ProductList> getCREATOR() {
            return CREATOR;
        }

        public String getQuantityOrdered() {
            return quantityOrdered;
        }

        public void setQuantityOrdered(String quantityOrdered) {
            this.quantityOrdered = quantityOrdered;
        }

        public String getPreEstablishedQuantity() {
            return preEstablishedQuantity;
        }

        public void setPreEstablishedQuantity(String preEstablishedQuantity) {
            this.preEstablishedQuantity = preEstablishedQuantity;
        }

        /**
         * Static field, so all ProductList instances share one creator.
         */
        public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
            // Delegates to the protected constructor, which reads the six strings in write order.
            @Override
            public ProductList createFromParcel(Parcel in) {
                return new ProductList(in);
            }

            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            @Override
            public ProductList[] newArray(int size) {
                return new ProductList[size];
            }
        };

        public String getDetailDescriptionText() {
            return detailDescriptionText;
        }

        public void setDetailDescriptionText(String detailDescriptionText) {
            this.detailDescriptionText = detailDescriptionText;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }


        /**
         * Zero marks that the parcel content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored. Parcel.writeString accepts null and readString returns it as null, so
         * null fields survive the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(detailDescriptionText);
            dest.writeString(orderDetailId);
            dest.writeString(productImg);
            dest.writeString(productName);
            dest.writeString(productNumber);
            dest.writeString(productPrice);
        }
    }
}

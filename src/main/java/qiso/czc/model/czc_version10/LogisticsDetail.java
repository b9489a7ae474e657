/*
 * Shows one order's delivery: order id and time, the receiver's name and phone, an address split
 * into province, city, area and street, a delivery id, and its products. Each GoodList row adds an
 * isSelected flag that screen code sets, so rows can be picked for an action on the same object.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class LogisticsDetail {
    private String orderId;
    private String orderTime;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String street;
    private String deliverId;
    /**
     * Nothing here creates an empty list, so this is null until filled; check it before iterating.
     */
    private List<GoodList> orderProductlist;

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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getDeliverId() {
        return deliverId;
    }

    public List<GoodList> getOrderProductlist() {
        return orderProductlist;
    }

    public static class GoodList {
        private String productImg;
        private String detailDescriptionText;
        private String productPrice;
        private String productNumber;
        /** Set on the screen. */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The flag lives only on this object and starts false, so rows created again from new data
         * come back unselected.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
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

/*
 * Holds tracking data for one order: carrier, tracking number, phone, and a list of tracking
 * steps, each with time, station and remark. Image, product count and unit are public fields read
 * directly, while the rest go through getters.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class MyLogistcsInformation {
    private String orderId;
    private String deliverycorp;
    private String trackingno;
    private String phone;
    public String imgSrc;
    public String productNum;
    public String productUint;
    /**
     * Null until filled; check it before iterating the steps.
     */
    private List<MyLogistics> logistics;

    public String getOrderId() {
        return orderId;
    }

    public String getDeliverycorp() {
        return deliverycorp;
    }

    public String getTrackingno() {
        return trackingno;
    }

    public String getPhone() {
        return phone;
    }

    public List<MyLogistics> getLogistics() {
        return logistics;
    }

    public static class MyLogistics {
        private String acceptTime;
        private String acceptStation;
        private String remark;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getRemark() {
            return remark;
        }
    }
}

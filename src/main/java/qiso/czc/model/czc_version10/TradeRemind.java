/*
 * Holds a time string with the trade reminders under it. Each reminder holds a title, description,
 * order id, goods image and order status, all read-only strings. orderStatus arrives as text, so
 * any check against a status must compare strings, not numbers.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class TradeRemind {
    private String time;
    private List<TradeReminds> data;

    public String getTime() {
        return time;
    }

    public List<TradeReminds> getData() {
        return data;
    }

    public static class TradeReminds {
        private String messageTitle;
        private String descriptionText;
        private String orderId;
        private String goodImg;
        private String orderStatus;

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getDescriptionText() {
            return descriptionText;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}

/*
 * The outer class has no members and only serves as the namespace for ReturnContextBean.
 * ReturnContextBean is one coupon: its id, amount, type, spending condition, free-delivery and
 * full-coupon flags, valid window and the user's claim status.
 */
package qiso.czc.model.czc_version10;

public class Home_CouponData {


    public static class ReturnContextBean {
        private String ticketId;
        private String ticketMoney;
        private String ticketType;
        private String conditionMoney;
        private String freeExpressStatus;
        private String fullCouponType;
        private String validStartTime;
        private String validEndTime;
        private String ticketUserGetStatus;

        public String getTicketId() {
            return ticketId;
        }

        public String getTicketMoney() {
            return ticketMoney;
        }

        public String getTicketType() {
            return ticketType;
        }

        public String getConditionMoney() {
            return conditionMoney;
        }

        public String getFreeExpressStatus() {
            return freeExpressStatus;
        }

        public String getFullCouponType() {
            return fullCouponType;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getTicketUserGetStatus() {
            return ticketUserGetStatus;
        }

        /**
         * Claim status is the only field with a setter, so screen code can change it in place
         * while every other field stays as received. A list that shows this entry must be redrawn
         * to show the new value.
         */
        public void setTicketUserGetStatus(String ticketUserGetStatus) {
            this.ticketUserGetStatus = ticketUserGetStatus;
        }
    }
}

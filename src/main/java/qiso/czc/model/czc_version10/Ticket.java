/*
 * Describes one discount ticket: amounts, supplier, name, remark and the user ticket id. All six
 * fields are package-private strings that are read and written through their getters and setters.
 * Amounts are kept as strings, so any arithmetic on them has to parse them first.
 */
package qiso.czc.model.czc_version10;

public class Ticket {
    /**
     * discountAmount : 127.34
     * supplierId : 202391BDC6CC4F7B93D03D96DC8B91E4
     * ticketName : 74
     * ticketRemark : a fee like this
     * totalDiscountAmount : 4536.07
     * userTicketId : F26D5748E937431D8E17BB02B7279331
     */

    String discountAmount;
    String supplierId;
    String ticketName;
    String ticketRemark;
    String totalDiscountAmount;
    String userTicketId;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getTicketRemark() {
        return ticketRemark;
    }

    public void setTicketRemark(String ticketRemark) {
        this.ticketRemark = ticketRemark;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public String getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(String userTicketId) {
        this.userTicketId = userTicketId;
    }

    /**
     * Puts each field in single quotes in declaration order, and a null field prints as null. For
     * example, a discountAmount of "127.34" with the other fields unset gives
     * Ticket{discountAmount='127.34', supplierId='null', ...}.
     */
    @Override
    public String toString() {
        return "Ticket{" +
                "discountAmount='" + discountAmount + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", ticketName='" + ticketName + '\'' +
                ", ticketRemark='" + ticketRemark + '\'' +
                ", totalDiscountAmount='" + totalDiscountAmount + '\'' +
                ", userTicketId='" + userTicketId + '\'' +
                '}';
    }
}

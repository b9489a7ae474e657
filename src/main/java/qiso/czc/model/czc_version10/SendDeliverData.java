/*
 * Plain holder for one delivery record: an order id, a carrier, a tracking number, the consignee,
 * an address id and text, and a phone number. Each value lives in a private field behind a getter
 * and setter pair. Nothing is checked or defaulted, so every field is null until it is set. The
 * class-level static strings give the property names as text.
 */
package qiso.czc.model.czc_version10;

public class SendDeliverData {
    /**
     * Each static string equals the name of its matching instance field, so callers can use it as
     * a key rather than typing the literal. These are static but not final, so they can be
     * reassigned at runtime.
     */
    public static String OrderId = "orderId";
    public static String Deliverycorp = "deliverycorp";
    public static String Trackingno = "trackingno";
    public static String Consignee = "consignee";
    public static String Orderdressid = "orderdressid";
    public static String Orderdress = "orderdress";
    public static String Phone = "phone";
    private String orderId;
    private String deliverycorp;
    private String trackingno;
    private String consignee;
    private String orderdressid;
    private String orderdress;
    private String phone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeliverycorp() {
        return deliverycorp;
    }

    public void setDeliverycorp(String deliverycorp) {
        this.deliverycorp = deliverycorp;
    }

    public String getTrackingno() {
        return trackingno;
    }

    public void setTrackingno(String trackingno) {
        this.trackingno = trackingno;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderdressid() {
        return orderdressid;
    }

    public void setOrderdressid(String orderdressid) {
        this.orderdressid = orderdressid;
    }

    public String getOrderdress() {
        return orderdress;
    }

    public void setOrderdress(String orderdress) {
        this.orderdress = orderdress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes and joined in field order. Java string
        // concatenation turns a null field into the text null. For example, orderId "A1" with
        // every other field unset gives SendDeliverData{orderId='A1', deliverycorp='null', ...}.
        return "SendDeliverData{" +
                "orderId='" + orderId + '\'' +
                ", deliverycorp='" + deliverycorp + '\'' +
                ", trackingno='" + trackingno + '\'' +
                ", consignee='" + consignee + '\'' +
                ", orderdressid='" + orderdressid + '\'' +
                ", orderdress='" + orderdress + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}

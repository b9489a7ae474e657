/*
 * Holds one shipment record for an order as five strings behind getters and setters: delivery id,
 * order id, tracking number, carrier name and date. toString lists the five values ordered by name
 * rather than by declaration.
 */
package qiso.czc.model.czc_version10;

public class OrderDeliver {

    /**
     * 物流id
     */
    String deliverId;
    /**
     * 订单号id
     */
    String orderId;
    /**
     * 运单号
     */
    String trackingno;
    /**
     * 物流公司名称
     */
    String deliverycorp;
    /**
     * 运单日期
     */
    String deliverydate;

    public String getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

    public String getDeliverycorp() {
        return deliverycorp;
    }

    public void setDeliverycorp(String deliverycorp) {
        this.deliverycorp = deliverycorp;
    }

    /**
     * deliverydate is kept as a raw string; no parsing or format check happens here.
     */
    public String getDeliverydate() {
        return deliverydate;
    }

    public void setDeliverydate(String deliverydate) {
        this.deliverydate = deliverydate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTrackingno() {
        return trackingno;
    }

    public void setTrackingno(String trackingno) {
        this.trackingno = trackingno;
    }

    @Override
    public String toString() {
        return "OrderDeliver{" +
                "deliverId='" + deliverId + '\'' +
                ", deliverycorp='" + deliverycorp + '\'' +
                ", deliverydate='" + deliverydate + '\'' +
                ", orderId='" + orderId + '\'' +
                ", trackingno='" + trackingno + '\'' +
                '}';
    }



}

/*
 * Carries an order's number, its payment order number and two amounts as public text fields.
 */
package qiso.czc.model.czc_version10;

public class CreateOrders {
    //订单号
    public String orderid;
    //支付订单号
    public String payOrderId;
    //交易金额
    public String money;
    //应付总金额
    public String totalPayAmount;
}

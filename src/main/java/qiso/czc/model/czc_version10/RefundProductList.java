/*
 * Refund summary for an order whose product entries reuse
 * SaveRefundDeliveryDetailModel.RefundProds; the fee, freight and duties stay Strings.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class RefundProductList {

    public String orderId;
    public String refundId;
    public String productSize;
    public List<SaveRefundDeliveryDetailModel.RefundProds> refundProducts;
    public String refundFee;
    public String freight;
    public String duties;

}

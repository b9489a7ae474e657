/*
 * Holds only the refund application ID, as a public String.
 */
package qiso.czc.model.czc_version10;

public class RefundApply{

    /**
     * refundId : 退款申请ID
     */

    public String refundId;
}

package qiso.czc.model.czc_version10;

/**
 * Both amounts are Strings, so callers parse them before doing arithmetic.
 */
public class RefundFeeModel {
    /*
    * 退款的金额
    * refundFee
    * 退款的关税
    * refundDuties*/

    public String refundFee;
    public String refundDuties;
}

package qiso.czc.model.czc_version10;

public class WhereaboutsMoney {
    public String refundDate; //退款时间
    public String refundFee; //退款金额
    public String refundId; //退款id
    /**
     * 0 means withdrawal and 1 means refund to the original payment method.
     */
    public String refundMethod; //退款方式 、0：提现 1：原路返回
    /**
     * 0 means processing, 1 means success and 2 means failure.
     */
    public String refundStatus; //退款状态 0：处理中 1：退款成功 2：退款失败
}

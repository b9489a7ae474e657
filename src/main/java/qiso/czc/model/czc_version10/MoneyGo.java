/*
 * Holds one refund record with method, time and fee, set once through the constructor and read
 * through getters. There is no setter, so each value stays as passed, null included.
 */
package qiso.czc.model.czc_version10;

public class MoneyGo {
    private String refundMethod;
    private String refundTime;
    private String refundFee;

    public MoneyGo(String refundMethod, String refundTime, String refundFee) {
        this.refundMethod = refundMethod;
        this.refundTime = refundTime;
        this.refundFee = refundFee;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundFee() {
        return refundFee;
    }
}

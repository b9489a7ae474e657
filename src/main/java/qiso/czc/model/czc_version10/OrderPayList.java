/*
 * Holds one payment method entry, mostly as strings with banStatus as the one int, and an isSelect
 * flag that starts false on each new instance.
 */
package qiso.czc.model.czc_version10;

public class OrderPayList {

    public String payId;
    public String payName;
    public String payInfo;
    public String payDate;
    public String payLogoUrl;
    public String prompt;
    public String promptMessage;
    public String promptMessageUrl;
    public String businessAllowed;
    public int banStatus;
    public String buttonApplyGuaranteeStatus;
    public String buttonMessage;

    public boolean isSelect = false;
}

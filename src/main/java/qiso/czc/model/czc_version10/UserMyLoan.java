/*
 * Four loan amounts held as strings, with no parsing.
 */
package qiso.czc.model.czc_version10;

public class UserMyLoan {
    public String balanceAmount; //我的余额
    public String totalAmount;//总额度,
    public String repaymentsAmount;//待还款,
    public String canUseAmount;//可用额度
}

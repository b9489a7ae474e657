/*
 * Four public string fields and no methods; the amounts and the installment count are all text.
 */
package dalvevex.cn.model.cn;

public class MyTopupSetMoney {
    public String totalMoney;
    public String giveMoney;
    public String fristGiveMoney;
    public String installmentNum;
}

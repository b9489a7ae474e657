/*
 * Two amounts, totalPrice and pay, kept as strings and exposed only through getters.
 */
package dalvevex.cn.model.cn;

public class IncomeTotal {
    private String totalPrice;
    private String pay;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPay() {
        return pay;
    }
}

/*
 * Holds only the company name, readable but not settable from outside.
 */
package dalvevex.cn.model.cn;

public class Express {
    private String expressCompany;

    public String getExpressCompany() {
        return expressCompany;
    }
}

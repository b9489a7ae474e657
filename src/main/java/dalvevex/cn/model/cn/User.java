/*
 * Two public strings, apiToken and expire, with no methods.
 */
package dalvevex.cn.model.cn;

public class User {
    public String apiToken;
    public String expire;
}

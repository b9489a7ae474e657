/*
 * A uuid and a context string, read-only through getters; the class sets neither.
 */
package dalvevex.cn.model.cn;

public class Information_Top {
    private String uuid;
    private String context;

    public String getUuid() {
        return uuid;
    }

    public String getContext() {
        return context;
    }
}

/*
 * Three read-only strings, helptypeId, title and url; nothing in the class sets them.
 */
package dalvevex.cn.model.cn;

public class Helper_Center_Title {
    private String helptypeId;
    private String title;
    private String url;

    public String getHelptypeId() {
        return helptypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

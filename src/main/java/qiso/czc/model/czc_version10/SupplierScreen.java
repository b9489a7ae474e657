/*
 * Holds a key and content pair of strings, both with getters and setters, so code can build
 * entries one field at a time.
 */
package qiso.czc.model.czc_version10;

public class SupplierScreen {
    private String key;
    private String content;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds title, content and time strings, each with a getter and a setter, so code can build or
 * change one field at a time.
 */
package qiso.czc.model.czc_version10;

public class News {
    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Plain mutable holder with a getter and a setter for each field.
 */
package dalvevex.cn.model.cn;

/** A local display item: title, text and a drawable id. */
public class ExhibitionBean {
    private String title;
    private String content;
    /**
     * A drawable resource id, not image data; it stays 0 until it is set.
     */
    private int image;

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

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}

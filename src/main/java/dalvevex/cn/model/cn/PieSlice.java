package dalvevex.cn.model.cn;

/**
 * One share of a PieGraph: its colour and value, and a line of text (with its size in pixels)
 * that the graph shows in its middle.
 */
public class PieSlice {
    private int color;
    private float value;
    private String title;
    private float size;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}

package dalvevex.cn.customview.cn.swipelistview;

import android.content.Context;

/**
 * One button of a swipe menu: its title, the title's colour and size (sp), its background
 * (a colour or drawable resource) and its width in pixels.
 */
public class SwipeMenuItem {
    private String title;
    private int titleColor, titleSize, background, width;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

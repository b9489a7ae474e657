package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;

import qiso.czc.customview.czc_version10.HomePageNumView;

/**
 * The dalvevex screens' name for HomePageNumView (page number over a scrolling goods list).
 */
public class PageNumView extends HomePageNumView {

    public PageNumView(Context context) {
        super(context);
    }

    public PageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

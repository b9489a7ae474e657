/*
 * ListView whose measured height is capped at listViewHeight pixels, 400 by default. A negative
 * value leaves the parent's height spec unchanged.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DynamicHeightListView extends ListView {

    private int listViewHeight = 400;

    public DynamicHeightListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public DynamicHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightListView(Context context) {
        super(context);
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with 400 the list is measured with AT_MOST 400, so its height is at most 400
        // px; with -1 the incoming spec passes through. When capping, the parent's own spec is
        // discarded even if it allows less.
        heightMeasureSpec = listViewHeight > -1 ? MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

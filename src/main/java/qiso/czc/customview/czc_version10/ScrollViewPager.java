/*
 * A pager whose wrap_content height becomes its tallest page. With a non-exact height, onMeasure
 * measures each child at its natural height and keeps the maximum. It then passes that maximum to
 * ViewPager as an exact height.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager that sits in a scroll view: with a wrap_content height it is as tall as its tallest
 * page.
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height given as EXACTLY is kept. Otherwise each child is measured with UNSPECIFIED
        // height so it reports its full natural height. Only pages the pager currently holds as
        // children are counted.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages measuring 300 and 480 give an exact height of 480.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

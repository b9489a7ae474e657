/*
 * Tabs sit in order in a single LinearLayout inside this horizontal scroll view. Each tab's click
 * listener turns the pager to the index the tab had when it was added. The pager's listener keeps
 * position and positionOffset in step with swipes and selections. select marks the current tab,
 * scrolls it to the middle and redraws. onDraw draws the underline under the tab at position,
 * sliding it toward the next tab by the swipe fraction. Tabs may be added before or after
 * setViewPager.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A row of tab views over a ViewPager: tapping a tab turns the pager to its page, and the tab of
 * the page shown is selected and underlined. With width-full allowed, tabs that fit share the
 * whole width; otherwise the row scrolls.
 */
@NBSInstrumented
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Child index in this row equals page index in the pager.
     */
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private boolean allowWidthFull;
    private int position;
    /**
     * This is 0 at rest; while the pager is swiped from page position toward position + 1 it runs
     * from 0 up to 1.
     */
    private float positionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to at least the strip's width, so weighted tabs have the whole
        // width to share.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A view group skips onDraw by default; without this line the indicator would never be
        // drawn.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFE32405);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    public void setAllowWidthFull(boolean allow) {
        allowWidthFull = allow;
        // Tabs already added get new params, so calling this before or after adding tabs has the
        // same effect.
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setLayoutParams(tabParams());
    }

    private LinearLayout.LayoutParams tabParams() {
        // Zero width with weight 1 gives each tab an equal share of the row; wrap_content lets the
        // row grow wider than the strip and scroll.
        return allowWidthFull ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void addTabView(View tab) {
        // The index is taken before the tab joins the row, so it is the tab's own place in the row
        // and its page number.
        final int index = tabs.getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Before setViewPager is called, tapping a tab does nothing.
                if (pager != null) pager.setCurrentItem(index);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabs.addView(tab, tabParams());
        // Selecting again after each add marks the new tab if it is the current page; with no
        // pager, the last known position is kept.
        select(pager != null ? pager.getCurrentItem() : position);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                position = page;
                positionOffset = offset;
                // Only the underline moves during a swipe; the selected state changes in
                // onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int page) {
                select(page);
            }
        });
        // Brings the strip in line with whatever page the pager already shows.
        select(pager.getCurrentItem());
    }

    private void select(int page) {
        position = page;
        // Resetting the fraction snaps the underline fully under the selected tab.
        positionOffset = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == page);
        View tab = tabs.getChildAt(page);
        // This scroll puts the tab's centre at the strip's centre. For example, with a 400 px
        // strip and a 100 px tab at left 500, it scrolls to 350, and the tab then appears from 150
        // to 250.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(position);
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabs.getChildAt(position + 1);
        if (next != null && positionOffset > 0) {
            // For example, at offset 0.5 a tab spanning 0–100 and a next tab spanning 100–250 give
            // an underline from 50 to 175.
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // The underline is drawn along the strip's bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}

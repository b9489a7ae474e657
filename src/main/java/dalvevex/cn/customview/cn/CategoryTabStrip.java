/*
 * Builds one TextView tab per page of the pager's adapter when setViewPager is called, and keeps
 * currentPosition in step through a page-change listener. select recolours the tabs, scrolls the
 * chosen one to the middle and redraws, and onDraw paints the underline under the tab at
 * currentPosition. Tapping a tab only asks the pager to change page; the highlight follows from
 * the pager's callback.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A scrolling row of tabs for a ViewPager: one tab per page, titled with the adapter's page
 * title; tapping a tab turns to its page, the current page's tab is highlighted and underlined
 * and kept in view.
 */
@NBSInstrumented
public class CategoryTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#E32405");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabsLayout;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager pager;
    private int currentPosition;

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the row to the full width when the tabs are narrower, and the
        // tabs' weights share out the extra space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Lets onDraw run so that the underline gets painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Call after the pager has its adapter. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Taken from the pager before building, so the tab of the page already showing starts
        // selected.
        currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabsLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets an empty row.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, tabPadding / 2, tabPadding, tabPadding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    pager.setCurrentItem(position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // With WRAP_CONTENT and weight 1, each tab is at least as wide as its text and spare
            // width is shared equally.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        select(currentPosition);
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        final View tab = tabsLayout.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll uses the tab's position after layout, since tabs that were just
            // built have no position yet.
            post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls so the tab is centred: a tab at left 600 and 100 wide in a 400-wide
                    // strip gives 600 − 150 = 450, and smoothScrollTo keeps the value within the
                    // scroll range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab != null) {
            // The tab's left and right are in the row's coordinates. These match this view's
            // scrolled canvas because the row starts at 0, so the underline moves with the tabs.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}

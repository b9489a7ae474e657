/*
 * Page listener that keeps the goods screen's tab indicator and price sort toggle in step with the
 * pager. onPageScrollStateChanged records the indicator's base offset, the scroll state and the
 * starting page. onPageScrolled reads those values to slide the indicator. onPageSelected updates
 * the static current page, the tabs and the price state. Both scroll callbacks do nothing while
 * the activity's ignoreScroll flag is set.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.AppLog;

@NBSInstrumented
class List_GoodsActivity$3 extends ViewPager.SimpleOnPageChangeListener {
    final List_GoodsActivity activity;

    List_GoodsActivity$3(List_GoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // This field is static, so every instance shares it and the scroll callbacks below read
        // it. onPageScrollStateChanged copies it into previousPage and uses it for the base
        // offset.
        List_GoodsActivity.currentPage = position;
        this.activity.resetTabs();
        this.activity.selectTab(position);
        // Page 2 switches price sorting to descending. Leaving page 2 restores the default icon
        // and an empty sortOrder, but only while descending is set, so other page changes leave
        // the price state untouched.
        if(position == 2) {
            Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.price_px_mr2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.activity.priceText.setCompoundDrawables(null, null, drawable, null);
            this.activity.sortOrder = "Descending";
            this.activity.descending = true;
            AppLog.logError("bbb", "------价格");
        }
        else if(this.activity.descending) {
            this.activity.descending = false;
            Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.price_px_mr1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.activity.priceText.setCompoundDrawables(null, null, drawable, null);
            this.activity.sortOrder = "";
            AppLog.logError("bbb", "------移动");
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    // Moves the tab indicator along while the pager is being dragged or settling.
    @Override
    @TargetApi(value=Build.VERSION_CODES.HONEYCOMB) public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager sits exactly on a page, so the indicator stays where
        // it is.
        if(!this.activity.ignoreScroll && positionOffsetPixels != 0) {
            // State 1 is the dragging state. Position equals currentPage while the drag heads
            // toward the next page, and is one less while it heads toward the previous page.
            if(List_GoodsActivity.scrollState == 1) {
                if(List_GoodsActivity.currentPage == position) {
                    // Adds a quarter of the pixel offset to the base. With offset 200 and
                    // positionOffsetPixels 400, the translation is 200 + 100 = 300. Integer
                    // division drops any remainder.
                    this.activity.indicator.setTranslationX(this.activity.offset + positionOffsetPixels / 4);
                    return;
                }
                // Backward movement. With offset 200, itemWidth 200 and positionOffsetPixels 600,
                // the translation is 200 - (200 - 150) = 150.
                this.activity.indicator.setTranslationX(this.activity.offset - (this.activity.itemWidth - positionOffsetPixels / 4));
            }
            else if(List_GoodsActivity.scrollState == 2) {
                // State 2 is settling. This branch compares with previousPage because
                // onPageSelected may already have moved currentPage to the target page.
                if(List_GoodsActivity.previousPage == position) {
                    this.activity.indicator.setTranslationX(this.activity.offset + positionOffsetPixels / 4);
                    return;
                }
                this.activity.indicator.setTranslationX(this.activity.offset - (this.activity.itemWidth - positionOffsetPixels / 4));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(!this.activity.ignoreScroll) {
            // Runs on every state change, including the return to idle. With currentPage 2 and
            // itemWidth 180, the base offset becomes 360.
            this.activity.offset = List_GoodsActivity.currentPage * this.activity.itemWidth;
            List_GoodsActivity.scrollState = state;
            List_GoodsActivity.previousPage = List_GoodsActivity.currentPage;
        }
    }
}

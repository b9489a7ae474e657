/*
 * Page-change listener for the wholesale list's pager that keeps the two page tabs in step with
 * the selected page. The matching title layout is marked selected and only its indicator image is
 * shown.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WholesaleListActivity$1 implements ViewPager.OnPageChangeListener {
    final WholesaleListActivity this$0;

    WholesaleListActivity$1(WholesaleListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 0 is View.VISIBLE and 8 is View.GONE; imageView2 starts visible and is switched to GONE
        // unless page 1 is selected.
        int visibility = 0;
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // With position 1, page2TitleLayout is selected, imageView1 is hidden and imageView2 is
        // shown; any position other than 0 or 1 deselects both layouts and hides both images.
        this.this$0.page1TitleLayout.setSelected(position == 0);
        this.this$0.page2TitleLayout.setSelected(position == 1);
        this.this$0.imageView1.setVisibility(position == 0 ? 0 : 8);
        ImageView imageView2 = this.this$0.imageView2;
        if (position != 1) {
            visibility = 8;
        }
        imageView2.setVisibility(visibility);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

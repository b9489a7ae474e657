/*
 * Page listener for the coupon pager that restyles the tab strip whenever a page is selected. Only
 * onPageSelected does any work; the two scroll callbacks are empty.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyCouponActivity$1 implements ViewPager.OnPageChangeListener {
    final MyCouponActivity activity;

    MyCouponActivity$1(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        int index;
        // The loop runs over tabTextIds and uses the same index into tabImageIds. Both arrays must
        // be at least that long and in page order. tabColors[0] is the selected color and
        // tabColors[1] the color for all other tabs.
        for(index = 0; index < this.activity.tabTextIds.length; ++index) {
            TextView tabText = (TextView) this.activity.findViewById(this.activity.tabTextIds[index]);
            int value = position == index ? this.activity.tabColors[0] : this.activity.tabColors[1];
            tabText.setTextColor(value);
            ImageView tabImage = (ImageView) this.activity.findViewById(this.activity.tabImageIds[index]);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden markers keep their layout
            // space. With three tabs and position 1, only tab 1 gets tabColors[0] and a visible
            // marker.
            value = position == index ? 0 : 4;
            tabImage.setVisibility(value);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }
}

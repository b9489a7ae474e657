/*
 * Page-change listener for PhotoActivity that keeps the num1Tx counter in step with the pager. The
 * scroll-state and scroll-offset callbacks are ignored.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PhotoActivity$1 implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PhotoActivity$1(PhotoActivity activity) {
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
        // Pager positions start at 0, so the counter is one-based. Position 0 shows "1" and
        // position 4 shows "5".
        this.activity.num1Tx.setText((position + 1) + "");
        NBSEventTraceEngine.onPageSelectedExit();
    }
}

/*
 * Restyles TimeSellActivity's two page headers once the ViewPager settles on a page. The header
 * for the selected page gets its highlight color and white text. The other header gets
 * unselectedColor and the theme title text color.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TimeSellPageListener implements ViewPager.OnPageChangeListener {
    final TimeSellActivity activity;

    TimeSellPageListener(TimeSellActivity TimeSellActivity) {
        activity=TimeSellActivity;
    }

    /**
     * Scroll progress is ignored, so colors switch only on selection and not during a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position,this);
        // Page 0 highlights with selectedColor and page 1 with secondSelectedColor, so the two
        // headers can use different highlight colors.
        activity.page1Title.setBackgroundColor(position == 0 ?activity. selectedColor : activity.unselectedColor);
        activity.page1.setTextColor(position == 0 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title));
        activity.page1tv.setTextColor(position == 0 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title));
        // textView17 and textView18 follow page 1 the way page1 and page1tv follow page 0. A
        // position such as 2 would leave both headers unselected.
        activity.textView17.setTextColor(position == 1 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title));
        activity.textView18.setTextColor(position == 1 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title));
        activity.page2Title.setBackgroundColor(position == 1 ? activity.secondSelectedColor : activity.unselectedColor);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

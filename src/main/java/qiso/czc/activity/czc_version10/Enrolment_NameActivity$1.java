/*
 * Page-change listener for Enrolment_NameActivity: on each page selection it stores the index in
 * the static currentPage, clears every tab with resetTabState, then highlights the tab at that
 * index. Scroll-state changes are ignored.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Enrolment_NameActivity$1 extends ViewPager.SimpleOnPageChangeListener {
   Enrolment_NameActivity$1(Enrolment_NameActivity activity) {
      this.this$0 = activity;
   }

   public void onPageSelected(int position) {
      NBSEventTraceEngine.onPageSelectedEnter(position, this);
      Enrolment_NameActivity.currentPage = position;
      // The reset runs first so that only the newly selected tab stays highlighted.
      this.this$0.resetTabState();
      this.this$0.setTabSelected(position);
      NBSEventTraceEngine.onPageSelectedExit();
   }

   public void onPageScrollStateChanged(int state) {
   }

   final Enrolment_NameActivity this$0;
}

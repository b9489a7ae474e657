/*
 * Page-change listener for the orders pager of Orders_Management_NewActivity: when a page is
 * selected, it tells that page's fragment to end its refresh. It casts to the franchisee fragment
 * when the static loginType is "Franchisee" and to the suppliers fragment otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.fragment.czc_version10.New_Orders_Management_FranchiseeFragment;
import qiso.czc.fragment.czc_version10.New_Orders_Management_SuppliersFragment;

@NBSInstrumented
class Orders_Management_NewActivity$1 implements ViewPager.OnPageChangeListener {
    final Orders_Management_NewActivity activity;

    Orders_Management_NewActivity$1(Orders_Management_NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The trace enter and exit calls bracket the handling.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // The fragment at the selected position must match loginType's type, or the cast
            // fails.
            if (Orders_Management_NewActivity.loginType.equals("Franchisee")) {
            ((New_Orders_Management_FranchiseeFragment) this.activity.pagerAdapter.getFragment(position)).finishRefreshDelayed();
        } else {
            ((New_Orders_Management_SuppliersFragment) this.activity.pagerAdapter.getFragment(position)).stopRefreshDelayed();
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

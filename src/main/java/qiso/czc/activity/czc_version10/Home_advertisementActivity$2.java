/*
 * Pull-to-refresh paging for the advertisement list. Pulling down restarts at page 1 with an
 * emptied dataList. Pulling up loads the next page of 20, or shows a toast and ends the refresh
 * once the last page came back short.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.utils.czc_version10.ToastHelper;

class Home_advertisementActivity$2 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Home_advertisementActivity activity;

    Home_advertisementActivity$2(Home_advertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With no adapter yet, nothing is reloaded and only the refresh indicator is stopped.
        if (this.activity.adapter != null) {
            this.activity.page = 1;
            this.activity.dataList.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadData("Down");
        } else {
            this.activity.scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Example: page 3 with 52 items gives 60 > 52, so no request is made. onRefreshComplete
        // has to be called here, because no load will stop the indicator.
        if (20 * this.activity.page > this.activity.dataList.size()) {
            ToastHelper.showShortToast(this.activity.context, "到底了");
            this.activity.scrollView.onRefreshComplete();
        } else {
            this.activity.page = (1 + this.activity.page);
            this.activity.loadData("Up");
        }
    }
}

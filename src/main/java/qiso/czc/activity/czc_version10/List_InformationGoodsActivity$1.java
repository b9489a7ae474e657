/*
 * Pull-to-refresh listener for a scroll view. Pulling down restarts from page 1 and reloads the
 * list plus extra data. Pulling up requests an "Up" load.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

class List_InformationGoodsActivity$1 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final List_InformationGoodsActivity activity;

    List_InformationGoodsActivity$1(List_InformationGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The list is cleared and the adapter notified before reloading, so old rows are gone
        // while the "Down" load runs.
        if(this.activity.adapter != null) {
            this.activity.pageIndex = 1;
            this.activity.dataList.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadData("Down");
            this.activity.loadExtraData();
            return;
        }

        // With no adapter nothing is loaded, so the refresh is completed here to stop the pull
        // indicator.
        this.activity.pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.loadData("Up");
    }
}

/*
 * Pull-down refresh handler for Home_CommodityActivity. It stamps the refresh header with the
 * current time, empties the activity's data list, asks the activity to load data with the "Down"
 * argument and then tells the adapter the list changed.
 */
package qiso.czc.activity.czc_version10;

import android.text.format.DateUtils;
import android.widget.ListView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

class Home_CommodityActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final Home_CommodityActivity activity;

    Home_CommodityActivity$1(Home_CommodityActivity home_CommodityActivity) {
        this.activity = home_CommodityActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The numeric flags passed to formatDateTime pick which date and time fields appear in the
        // last-updated label.
        String label = DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        this.activity.dataList.clear();
        this.activity.loadData("Down");
        // The adapter can be null, and in that case only the data list is reset and reloaded.
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}

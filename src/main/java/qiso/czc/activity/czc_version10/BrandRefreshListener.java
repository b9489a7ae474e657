/*
 * Handles a swipe-down refresh of the brand list. When the activity already has an adapter, it
 * goes back to page 1, turns load-more off, empties brandList and reloads with mode "Down".
 * Without an adapter it only stops the refresh spinner.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.widget.SwipeRefreshLayout;

import qiso.czc.utils.czc_version10.AppLog;

class BrandRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Finder_BrandActivity activity;

    BrandRefreshListener(Finder_BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.adapter != null) {
            activity.page = 1;
            activity.canLoadMore = false;
            activity.adapter.b(0, activity.adapter.a());
            activity.brandList.clear();
            activity.loadData("Down");
            AppLog.logError("activity.Finder_BrandActivity", "Down" + activity.page);
        } else {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}

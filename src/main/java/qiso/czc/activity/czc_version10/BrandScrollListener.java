/*
 * Drives load-more paging for the brand RecyclerView. onScrolled stores the last visible position
 * in the activity. When scrolling stops on the final item, onScrollStateChanged uses that position
 * to request the next page with mode "Up".
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;

import qiso.czc.utils.czc_version10.AppLog;

class BrandScrollListener extends RecyclerView.OnScrollListener {
    final Finder_BrandActivity activity;

    BrandScrollListener(Finder_BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (activity.canLoadMore && RecyclerView.SCROLL_STATE_IDLE == newState && (activity.lastVisibleItem + 1 == activity.adapter.a())) {
            AppLog.logError("activity.Finder_BrandActivity", activity.adapter.a());
            // Another page is requested only when every earlier page came back full at 20 items.
            // For example, on page 2 with 35 brands, 40 <= 35 fails, so the short last page ends
            // paging.
            if (activity.page * 20 <= activity.brandList.size()) {
                activity.page++;
                activity.loadData("Up");
                AppLog.logError("activity.Finder_BrandActivity", "up" + activity.page);
            }
        }
        AppLog.logError("activity.Finder_BrandActivity", "up" + activity.canLoadMore);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int[] lastVisibleItems = activity.layoutManager.a((int[]) null);
        // Takes the larger of the first two entries of the returned array, so that array must hold
        // at least two entries.
        activity.lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
        //获取最后一个可见view的位置
        AppLog.logError("activity.Finder_BrandActivity", activity.lastVisibleItem);
    }
}

/*
 * Handles pull-to-refresh on the recommendation scroll view. Pulling down does nothing. Pulling up
 * loads the next page only when recommendations exist and the stored "Net_Work" flag is true;
 * otherwise it just ends the refresh indicator, and it shows a toast when the flag is false.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.utils.czc_version10.ToastHelper;

class ProductDetailsRecommendActivity$1 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final ProductDetailsRecommendActivity recommendActivity;
    ProductDetailsRecommendActivity$1(ProductDetailsRecommendActivity recommendActivity) {
        this.recommendActivity = recommendActivity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With no data yet there is nothing to page, so the indicator is closed at once instead of
        // spinning.
        if (recommendActivity.recommendData == null) {
            recommendActivity.refreshScrollView.onRefreshComplete();
        } else {
            if (recommendActivity.sharedPreferences.getBoolean("Net_Work",false)) {
                // The page is advanced before the load, so the request asks for the following
                // page. "Up" tells loadData which pull triggered it.
                recommendActivity.page++;
                recommendActivity.loadData("Up");
            } else {
                recommendActivity.refreshScrollView.onRefreshComplete();
                ToastHelper.showShortToast(recommendActivity.getApplication(), "网络已断开");
            }
        }

    }
}

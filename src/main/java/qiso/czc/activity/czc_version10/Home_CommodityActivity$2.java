/*
 * Last-item-visible listener for Home_CommodityActivity. Its callback is empty, so reaching the
 * end of the list loads nothing.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

class Home_CommodityActivity$2 implements PullToRefreshBase.OnLastItemVisibleListener {
    final Home_CommodityActivity activity;

    Home_CommodityActivity$2(Home_CommodityActivity home_CommodityActivity) {
        this.activity = home_CommodityActivity;
    }

    @Override
    public void onLastItemVisible() {
    }
}

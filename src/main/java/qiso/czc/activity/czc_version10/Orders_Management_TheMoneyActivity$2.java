/*
 * Last-item-visible listener for the list in Orders_Management_TheMoneyActivity; it keeps the
 * activity and does nothing when the last row shows.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

class Orders_Management_TheMoneyActivity$2 implements PullToRefreshBase.OnLastItemVisibleListener {
    final Orders_Management_TheMoneyActivity activity;

    Orders_Management_TheMoneyActivity$2(Orders_Management_TheMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
    }
}

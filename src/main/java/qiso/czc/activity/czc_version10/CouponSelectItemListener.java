/*
 * Handles a tap on a coupon row: it flips the use flag against the row's current selection,
 * broadcasts the row id with that flag and the caller's position, then closes the screen. It reads
 * and writes the activity's tickerList, isUse and extras fields, so these must be set before any
 * click arrives.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.NewMyOrder;
import qiso.czc.utils.czc_version10.AppLog;

class CouponSelectItemListener implements BaseRecyclerAdapter.OnItemClickListener {

    final MyCouponSelectActivity activity;

    CouponSelectItemListener(MyCouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        NewMyOrder.CompanyInfoDTOBean.TickerListBean tickerListBean = activity.tickerList.get(position);
        // A row that is already selected becomes a request not to use it ("N"), and an unselected
        // row becomes a request to use it ("Y").
        if (tickerListBean.selectedFlag) {
            activity.isUse = "N";
        } else {
            activity.isUse = "Y";
        }
        Intent mIntent1 = new Intent();
        mIntent1.setAction("update_MyOrder_activity");
        Bundle bundle = new Bundle();
        bundle.putString("UTickId", tickerListBean.id);
        AppLog.logError("Asddasdsadasdassd", tickerListBean.id);
        bundle.putString("isUse", activity.isUse);
        // GYS_COUPON is set on the intent itself, and putExtras then merges the bundle in, so the
        // receiver reads all the values from the same extras.
        mIntent1.putExtra("GYS_COUPON", true);
        // POS sends back the "pos" extra this screen was started with, or 0 if it is absent, so
        // the receiver can match the reply to its own position.
        bundle.putInt("POS", activity.extras.getInt("pos", 0));
        mIntent1.putExtras(bundle);
        activity.sendBroadcast(mIntent1);
        activity.finish();
    }
}

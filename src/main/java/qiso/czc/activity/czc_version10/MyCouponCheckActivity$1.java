/*
 * Item click listener that opens CouponAllDetailsActivity for the tapped coupon's userTicketId,
 * passing "1" as the third argument.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class MyCouponCheckActivity$1 implements BaseRecyclerAdapter.OnItemClickListener {
    final MyCouponCheckActivity activity;

    MyCouponCheckActivity$1(MyCouponCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception from the lookup, such as a position outside couponList or a failing
        // getString, is printed and the tap does nothing.
        try {
            String ticketId = this.activity.couponList.get(position).getString("userTicketId");
            CouponAllDetailsActivity.start(this.activity.context, ticketId, "1");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}

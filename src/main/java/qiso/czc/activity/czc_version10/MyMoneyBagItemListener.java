/*
 * Opens the wallet income screen for a tapped wallet row. It passes that row's entry from the
 * activity's moneyBagList as the "Moneybag.Item" extra, so moneyBagList must line up with the
 * adapter's positions.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class MyMoneyBagItemListener implements BaseRecyclerAdapter.OnItemClickListener {

    final MyMoneyBag_Activity activity;

    MyMoneyBagItemListener(MyMoneyBag_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity.context, MyMoneyBag_Income_Activity.class);
        intent.putExtra("Moneybag.Item", activity.moneyBagList.get(position));
        activity.startActivity(intent);
    }
}

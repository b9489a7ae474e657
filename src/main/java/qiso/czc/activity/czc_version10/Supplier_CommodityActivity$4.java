/*
 * Opens the detail page for a tapped row of the favourites list, passing the row's goods id under
 * the Good_Id extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Supplier_CommodityActivity$4 implements AdapterView.OnItemClickListener {

	final Supplier_CommodityActivity	activity;



	Supplier_CommodityActivity$4(Supplier_CommodityActivity supplier_commoditylist) {
		this.activity = supplier_commoditylist;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The enter and exit trace calls bracket the whole handler; the exit call is reached only
		// if nothing in between throws.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent();
		// Supply types 1, 2 and 3 all lead to ProductActivity. The type is read at the adapter's
		// position in favouritesList, so that list must be in the same order as the grid.
		if (activity.favouritesList.get(position).getSupplyType().equals("1")) {
			intent.setClass(activity.context, ProductActivity.class);
		} else if (activity.favouritesList.get(position).getSupplyType().equals("2")) {
			intent.setClass(activity.context, ProductActivity.class);
		} else if (activity.favouritesList.get(position).getSupplyType().equals("3")) {
			intent.setClass(activity.context, ProductActivity.class);
		}
		intent.putExtra("Good_Id", activity.favouritesList.get(position).getGoodsId());
		activity.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}
}

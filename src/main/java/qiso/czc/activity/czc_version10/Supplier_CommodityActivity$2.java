/*
 * Handles taps on a row's swipe menu. Index 0, the single button the menu creator adds, asks the
 * activity to delete that row's favourite; any other index is ignored.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.customview.czc_version10.swipelistview.SwipeMenu;
import qiso.czc.customview.czc_version10.swipelistview.SwipeMenuListView;

@NBSInstrumented
class Supplier_CommodityActivity$2 implements SwipeMenuListView.OnMenuItemClickListener {

	final Supplier_CommodityActivity	activity;



	Supplier_CommodityActivity$2(Supplier_CommodityActivity supplier_commoditylist) {
		this.activity = supplier_commoditylist;
	}

	/**
	 * 每个item的左滑按钮的点击事件
	 */
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {

			case 0 :
				JSONArray array = new JSONArray();
				JSONObject object = new JSONObject();
				try {
					// One tap yields a one-element JSON array keyed goodsId. A bad position or a
					// JSON error lands in the catch and is only printed.
					object.put("goodsId", activity.favouritesList.get(position).getGoodsId());
					array.put(object);
					// selectedPosition is stored before deleteFavourites is called, so the row
					// index is already set when that call runs; the "one" argument accompanies the
					// single-item array.
					activity.selectedPosition = position;
					Log.e("qiso", NBSJSONArrayInstrumentation.toString(array));
					activity.deleteFavourites(NBSJSONArrayInstrumentation.toString(array), "one");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default :

				break;
		}
	}

}

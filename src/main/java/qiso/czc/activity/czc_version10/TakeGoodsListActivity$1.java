/*
 * Reacts to a new filter choice from PreselListRightFragment by rebuilding and reloading the goods
 * grid. The old adapter state is reset and the filters are kept on the activity. A fresh
 * GoodsAdapter3 over the same goodsList and seekGoodsList is attached, and loading restarts at
 * page 1 with the current search key.
 */
package qiso.czc.activity.czc_version10;

import java.util.Map;

import qiso.czc.adapter.czc_version10.GoodsAdapter3;
import qiso.czc.fragment.czc_version10.PreselListRightFragment;

class TakeGoodsListActivity$1 implements PreselListRightFragment.FilterListener {

	final TakeGoodsListActivity	activity;



	TakeGoodsListActivity$1(TakeGoodsListActivity takeGoodsListActivity) {
		this.activity = takeGoodsListActivity;
	}

	@Override
	public void onFilter(Map<String, String> filters) {
		activity.resetAdapter();
		activity.filters = filters;
		activity.goodsAdapter = new GoodsAdapter3(activity.context, R.layout.new_goods_presell_gridview_item, activity.goodsList, activity.seekGoodsList, "categoryId", "");
		activity.newGoodsGridView.setAdapter(activity.goodsAdapter);
		activity.page = 1;
		activity.loadGoods(true, activity.searchKey, false);

	}

}

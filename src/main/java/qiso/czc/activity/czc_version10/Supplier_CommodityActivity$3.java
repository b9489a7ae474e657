/*
 * Leaves edit mode as soon as the user starts swiping a row. If the edit button shows its done
 * label, the bottom bar is hidden and the label returns to edit. Every item's selection is then
 * cleared and the adapter redraws without select mode.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.czc_version10.swipelistview.SwipeMenuListView;

class Supplier_CommodityActivity$3 implements SwipeMenuListView.OnSwipeListener {

	final Supplier_CommodityActivity	activity;



	Supplier_CommodityActivity$3(Supplier_CommodityActivity supplier_commoditylist) {
		this.activity = supplier_commoditylist;
	}

	@Override
	public void onSwipeStart(int position) {
		// swipe start
		if (activity.editButton.getText().equals("完成")) {
			activity.bottomLayout.setVisibility(View.GONE);
			activity.editButton.setText("编辑");
			for (int i = 0; i < activity.favouritesList.size(); i++) {
				activity.favouritesList.get(i).setSelect(false);
			}
			activity.favouritesAdapter.setItemChecked(0, false);
			activity.favouritesAdapter.setSelectMode("no");
			activity.favouritesAdapter.notifyDataSetChanged();
			// The select-all icon is reset only when it was on, which keeps allSelected and the
			// icon in step.
			if (activity.allSelected) {
				activity.selectAllIcon.setImageResource(R.mipmap.purchass_dots_);
				activity.allSelected = false;
			}
		}
	}

	@Override
	public void onSwipeEnd(int position) {

	}
}

/*
 * Builds the swipe menu for each row of the supplier's commodity list. The menu has one item: a
 * red background with a white title of size 15, 90 dp wide after conversion through the activity's
 * dpToPx. Because it is the only item, it sits at menu index 0.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;

import qiso.czc.customview.czc_version10.swipelistview.SwipeMenu;
import qiso.czc.customview.czc_version10.swipelistview.SwipeMenuCreator;
import qiso.czc.customview.czc_version10.swipelistview.SwipeMenuItem;

class Supplier_CommodityActivity$1 implements SwipeMenuCreator {

	final Supplier_CommodityActivity	activity;



	Supplier_CommodityActivity$1(Supplier_CommodityActivity supplier_commoditylist) {
		this.activity = supplier_commoditylist;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
		openItem.setBackground(R.drawable.red);
		openItem.setTitle("加入活动");
		openItem.setTitleSize(15);
		openItem.setTitleColor(Color.WHITE);
		openItem.setWidth(activity.dpToPx(90));
		menu.addMenuItem(openItem);
	}

}

/*
 * Lists favourited goods with their stock, description and picture, and in checkbox mode lets the
 * user tick items. Each tick flips the item's own select flag and the adapter's selectedCount.
 * notifySelectionChanged then broadcasts when the selection becomes complete or stops being
 * complete. Callers that change the selection in bulk must sync the counters through
 * setSelectState, because taps are the only other thing that updates the count.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.FavouritesBean;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class SupplierCommodityAdapter extends BaseAdapter {

	private ArrayList<FavouritesBean> items;

	private Context context;

	//当前选中数量
	private int selectedCount = 0;

	/**
	 * Records that the all-selected broadcast was sent, so the not-all broadcast fires only once
	 * after leaving that state.
	 */
	private boolean allSelected =false;

	/**
	 * Only the value "checkBox" shows the checkboxes; anything else, including the empty default,
	 * hides them.
	 */
	private String mode = "";

	public SupplierCommodityAdapter(Context context, ArrayList<FavouritesBean> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommodityViewHolder holder;
		if (convertView == null) {
			holder = new CommodityViewHolder();
			// Inflating against the parent with attachToRoot false applies the row's XML layout
			// params without adding the view to the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_supplier_commodity, parent, false);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.supplier_commodity_left_layout);
			holder.checkBox  = (CheckBox) convertView.findViewById(R.id.supplier_commodity_listView_checkbox);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.supplier_commodity_listView_description);
			holder.numView = (TextView) convertView.findViewById(R.id.supplier_commodity_listView_num);
			holder.image = (MyImageView) convertView.findViewById(R.id.supplier_commodity_listView_image);
			convertView.setTag(holder);
		}else {
			holder = (CommodityViewHolder) convertView.getTag();
		}



		holder.numView.setText("库存"+items.get(position).getTotalStock()+"件");
		holder.descriptionView.setText(items.get(position).getDetailDescriptionText());

		ImageLoaderApplication.getImageLoader().displayImage(holder.image,
				items.get(position).getGoodImg1());


		if (mode.equals("checkBox")) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}

		// setChecked does not fire the click listener, so restoring the box from the item's flag
		// here leaves selectedCount untouched.
		holder.checkBox.setChecked(items.get(position).isSelect());
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The box has already toggled itself on click; this branch copies the change into
				// the item and the count.
				if (items.get(position).isSelect()) {
					items.get(position).setSelect(false);
					--selectedCount;
				} else {
					items.get(position).setSelect(true);
					++selectedCount;
				}
				notifySelectionChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		return convertView;
	}

	public void notifySelectionChanged() {
		// For example, with 3 items, ticking the third gives 3 == 3 and sends "chose". Unticking
		// one then gives 2 with allSelected true, which sends "no_chose" and clears the flag, so
		// further unticks send nothing. An empty list matches at 0 == 0.
		if (selectedCount == items.size()) {
			allSelected = true;
			Intent intent = new Intent();
			intent.setAction("update_supplier_commodity_activity");
			intent.putExtra("chose", true);
			context.sendBroadcast(intent);
		} else if (selectedCount != items.size() && allSelected) {
			allSelected = false;
			Intent intent = new Intent();
			intent.setAction("update_supplier_commodity_activity");
			intent.putExtra("no_chose", true);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Both values must agree with the items' select flags, e.g. after selecting everything, pass
	 * items.size() and true.
	 */
	public void setSelectState(int selectedCount, boolean allSelected) {
		this.selectedCount  = selectedCount;
		this.allSelected = allSelected;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	class CommodityViewHolder {
		TextView numView;
		TextView descriptionView;
		LinearLayout leftLayout;
		CheckBox checkBox;
		MyImageView image;
	}
}

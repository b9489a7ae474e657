/*
 * Shows filter options as a single-choice list. The row at selectedPosition is drawn with a red
 * background and red text, and all other rows in grey. Rows are inflated once and reused through a
 * holder on the view's tag.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.SupplierScreen;

import dalvevex.cn.R;

public class SupplierScreenAdapter extends BaseAdapter {

	private List<SupplierScreen> items;
    
	private Context context;

	private int layoutId;

	/**
	 * The value -1 matches no row, so every option starts grey.
	 */
	private int selectedPosition = -1;

	public SupplierScreenAdapter(Context context, int layoutId, List<SupplierScreen> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
    }
    
    @Override
	public int getCount() {
		// A null list counts as empty.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ScreenViewHolder commodityViewHolder = null;

		TextView text = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					layoutId, null);

			text = (TextView)convertView.findViewById(R.id.supplier_list_screen_tv);
			commodityViewHolder = new ScreenViewHolder(text);
			convertView.setTag(commodityViewHolder);
		} else {
			commodityViewHolder = (ScreenViewHolder) convertView.getTag();
			text = commodityViewHolder.textView;
		}


		// Both styles are set on every bind because a recycled row keeps whatever background and
		// colour it had.
		if(selectedPosition == position){
			text.setBackgroundResource(R.drawable.screen_red);
			text.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			text.setBackgroundResource(R.drawable.screen_grey);
			text.setTextColor(context.getResources().getColor(R.color.gray_gys));
		}

		text.setText(items.get(position).getContent());
		return convertView;
	}


	/**
	 * Only records the index; the highlight moves when rows are redrawn, e.g. after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}
	private final class ScreenViewHolder {
		public TextView textView;

		public ScreenViewHolder(TextView textView) {
			this.textView = textView;
		}
	}
}

/*
 * Lists business categories as a single-choice list. The row whose index equals selectedPosition
 * shows a check mark, and all other rows hide it. A holder on each row's tag caches the text and
 * check views between binds.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.SupplierListBusiness;

import dalvevex.cn.R;

public class SupplierBusinessAdapter extends BaseAdapter {

	private List<SupplierListBusiness> items;
    
	private Context context;

	private int layoutId;

	/**
	 * The value -1 matches no row, so nothing is checked until a position is set.
	 */
	private int selectedPosition = -1;

	public SupplierBusinessAdapter(Context context, int layoutId, List<SupplierListBusiness> items) {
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
		BusinessViewHolder medicViewHolder = null;

		TextView text = null;
		ImageView checkIcon = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					layoutId, null);

			text = (TextView)convertView.findViewById(R.id.supplier_list_business_textView);
			checkIcon = (ImageView) convertView.findViewById(R.id.check_gou);
			medicViewHolder = new BusinessViewHolder(text,checkIcon);
			convertView.setTag(medicViewHolder);
		} else {
			medicViewHolder = (BusinessViewHolder) convertView.getTag();
			text = medicViewHolder.textView;
			checkIcon = medicViewHolder.checkIcon;
		}


		// Both branches are needed because a recycled row may still show the previous row's check
		// mark.
		if(selectedPosition == position){
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			checkIcon.setVisibility(View.GONE);
		}

		text.setText(items.get(position).categoryName);
		return convertView;
	}


	/**
	 * Only stores the index; rows change when the list redraws them, e.g. after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}

	private final class BusinessViewHolder {
		public TextView textView;
		public ImageView checkIcon;

		public BusinessViewHolder(TextView textView,ImageView checkIcon) {
			this.textView = textView;
			this.checkIcon = checkIcon;
		}
	}
}

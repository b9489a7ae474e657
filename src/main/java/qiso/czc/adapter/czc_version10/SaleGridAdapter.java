/*
 * Shows a list of maps as tiles in a layout chosen by the caller; each map supplies a drawable
 * resource id under "image" and a price under "text". getView inflates a tile once and caches its
 * two views in a SaleViewHolder tag. It then sets the background and the price text, and attaches
 * a click listener that shows a fixed toast for the first three positions only.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;
import java.util.Map;

import dalvevex.cn.R;

public class SaleGridAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Each map needs an "image" value whose text parses as an int resource id and a "text" value
	 * for the price.
	 */
	private List<Map<String, Object>> items;
	private int layoutId;
	
	public SaleGridAdapter(Context context,int layoutId,List<Map<String, Object>> items){
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * setBackground needs API 16, and the annotation tells lint this method targets it.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SaleViewHolder holder;
		ImageView saleImage;
		TextView priceText;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			saleImage = (ImageView)convertView.findViewById(R.id.finder_sale_gridview_image);
			priceText = (TextView)convertView.findViewById(R.id.finder_sale_price_text);
			
			holder = new SaleViewHolder(saleImage,priceText);
			
			convertView.setTag(holder);
		}else {
			holder = (SaleViewHolder) convertView.getTag();
			saleImage = holder.image;
			priceText = holder.priceText;
		}
		
		// Integer.parseInt accepts an Integer or a numeric string; a non-numeric value throws
		// NumberFormatException and a missing key throws NullPointerException.
		saleImage.setBackground(context.getResources().getDrawable(Integer.parseInt(items.get(position).get("image").toString())));
		// The price is prefixed with the yuan sign, so a "text" value of 99 shows as "￥99".
		priceText.setText("￥"+items.get(position).get("text").toString());
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The position is captured at bind time; positions 0 to 2 each show their own
				// toast and any other position does nothing.
				switch (position) {
				case 0:
					Toast.makeText(context, "1tao", Toast.LENGTH_SHORT).show();
					break;
				
				case 1:
					Toast.makeText(context, "222", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(context, "333", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		return convertView;
	}
	
	/**
	 * 容器
	 * 
	 */
	private final class SaleViewHolder {
		public ImageView image;
		public TextView priceText;

		/**
		 * Keeps the two views found at inflation so recycled tiles skip findViewById.
		 */
		public SaleViewHolder(ImageView image,TextView priceTex) {
			
			this.image = image;
			this.priceText = priceTex;
		}
	}

}

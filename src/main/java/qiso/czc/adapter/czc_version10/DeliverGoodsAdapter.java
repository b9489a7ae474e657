/*
 * Shows the goods of a shipment as rows with image, price, quantity and description, and lets the
 * user toggle each row's selection by tapping its icon. The toggle writes the flag into the
 * GoodList item through setIsSelected, so the selection lives in the caller's list rather than in
 * the adapter. Each tap also swaps the icon background between two drawables. Click handling is
 * bracketed by NBSEventTraceEngine enter and exit calls.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.LogisticsDetail.GoodList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class DeliverGoodsAdapter extends BaseAdapter {

	public DeliverGoodsAdapter(Context context,
			List<GoodList> goods) {
		this.context = context;
		this.goods = goods;
		
	}
	@Override
	public int getCount() {
		// A null goods list gives an empty list view instead of throwing.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Used only to get the LayoutInflater for new rows.
	 */
	Context context;
	private List<GoodList> goods;

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DeliverGoodsViewHolder viewHolder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_orders_management_deliver_goods, null);

			viewHolder = new DeliverGoodsViewHolder();
			
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.deliver_goods_listview_price);
			viewHolder.countText = (TextView) convertView
					.findViewById(R.id.orders_management_count);
			viewHolder.describeText = (TextView) convertView
					.findViewById(R.id.deliver_goods_listview_description);
			viewHolder.productImage = (MyImageView) convertView
					.findViewById(R.id.deliver_goods_listview_image);
			viewHolder.selectIcon = (ImageView) convertView
					.findViewById(R.id.deliver_goods_listview_chose_image);
			convertView.setTag(viewHolder);
			

		} else {
			viewHolder = (DeliverGoodsViewHolder) convertView.getTag();
		}
		// Captured by the click listener, which needs a final reference to this row's icon.
		final DeliverGoodsViewHolder finalHolder = viewHolder;
		viewHolder.priceText.setText("￥"+goods.get(position).getProductPrice());
		viewHolder.countText.setText("X"+goods.get(position).getProductNumber());
		viewHolder.describeText.setText(goods.get(position).getDetailDescriptionText());
		ImageLoaderApplication.getImageLoader().displayUrlDefault(viewHolder.productImage,
				goods.get(position).getProductImg()); // 图片
		
		// A new listener is set on every bind, so a recycled row toggles the item at its current
		// position. The icon's background is changed only here, on tap.
		viewHolder.selectIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every enter must be matched by the exit call at the end of onClick.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The flag is flipped on the model first, then the drawable is set to match the
				// new state: the unselected drawable after deselecting, the full dot after
				// selecting.
				if(goods.get(position).isSelected()){
						//若当前点击状态为选中，则改变点击状态，图片切换状态
					goods.get(position).setIsSelected(false);
					finalHolder.selectIcon
							.setBackgroundResource(R.mipmap.purchass_dots_);
				}else{
					goods.get(position).setIsSelected(true);
					finalHolder.selectIcon
							.setBackgroundResource(R.mipmap.full_small_dots_);
				}				
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}
	
	/**
	 * Caches a row's views in the row's tag so findViewById runs once per inflated row.
	 */
	public static class DeliverGoodsViewHolder {
		private MyImageView productImage;
		public ImageView selectIcon;
		private TextView describeText;
		public TextView countText;
		private TextView priceText;
	}
}

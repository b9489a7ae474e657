/*
 * Binds a list of goods to grid cells and opens ProductActivity with the goods id when a cell is
 * tapped. A layout is inflated only when no recycled view is given, and its child views are cached
 * in a holder kept on the view's tag. Each bind fills the description, a two-decimal price and the
 * picture. It then picks the sales text, the minimum-order text and a badge icon by supply type.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class GoodsAdapter4 extends BaseAdapter {

	/**
	 * Always prints two decimals and at least one integer digit, e.g. 12 becomes "12.00" and 3.5
	 * becomes "3.50".
	 */
	private DecimalFormat priceFormat=new DecimalFormat("######0.00");

	private int layoutId;

	/**
	 * Held by reference, so changes the caller makes to this list show up after the next refresh;
	 * getCount treats null as empty.
	 */
	private ArrayList<Goods> goods;

	private Context context;

	public GoodsAdapter4(Context context, int layoutId, ArrayList<Goods> goods) {
		this.context = context;
		this.layoutId = layoutId;
		this.goods = goods;
	}

	@Override
	public int getCount() {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsViewHolder goodsViewHolder = null;

		MyImageView image = null;
		ImageView icon = null;
		TimeTextView timeView = null;
		TextView addressView = null;
		TextView countView = null;
		PriceTextView priceView = null;
		TextView descriptionView = null;
		// A null convertView means there is nothing to recycle, so the child views are looked up
		// once here; the else branch takes them from the tag instead of calling findViewById
		// again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					layoutId, null);

			image = (MyImageView)convertView.findViewById(R.id.home_recommend_gridview_image);
			icon = (ImageView)convertView.findViewById(R.id.imageView1);
			timeView = (TimeTextView)convertView.findViewById(R.id.good_time);
			addressView = (TextView)convertView.findViewById(R.id.home_recommend_gridview_textaddress);
			priceView = (PriceTextView)convertView.findViewById(R.id.home_recommend_gridview_textprice);
			countView = (TextView)convertView.findViewById(R.id.home_recommend_gridview_textcount);
			descriptionView = (TextView)convertView.findViewById(R.id.home_recommend_description_text);

			// 设置图片宽高
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image
					.getLayoutParams();
			// Makes the cell image square at half the screen width, e.g. 540 by 540 on a
			// 1080-pixel-wide screen. This is set only at inflation, so recycled views keep it.
			params.height = ScreenUtils.getScreenWidth(context) / 2;
			params.width = ScreenUtils.getScreenWidth(context) / 2;
			image.setLayoutParams(params);

			goodsViewHolder = new GoodsViewHolder(image, addressView, priceView,
					countView, descriptionView,icon,timeView);
			convertView.setTag(goodsViewHolder);
		} else {
			goodsViewHolder = (GoodsViewHolder) convertView.getTag();
			image = goodsViewHolder.image;
			icon = goodsViewHolder.icon;
			timeView = goodsViewHolder.timeView;
			addressView = goodsViewHolder.addressView;
			countView = goodsViewHolder.countView;
			priceView = goodsViewHolder.priceView;
			descriptionView = goodsViewHolder.descriptionView;
		}

		String unit = goods.get(position).getMeasurementUnit();
		// An empty unit defaults to 件, giving e.g. "10件起订" rather than "10起订".
		if(unit.equals("")){
			unit = "件";
		}

		// parseDouble throws NumberFormatException on a non-numeric price string, and that
		// exception propagates out of getView.
		double price = Double.parseDouble(goods.get(position).getMinprice());
		String priceText = priceFormat.format(price);

		//设置标题
		descriptionView.setText(goods.get(position).getDetailDescriptionText());
		priceView.setPriceText("" + priceText);
		ImageLoaderApplication.getImageLoader().displayImage(image,
				goods.get(position).getGoodImg1());


		// Type "1" takes sales from getSaleNum, and the minimum order reads like "10件起订" for a
		// minimum of 10 with the default unit; the badge and the time view are hidden.
		if (goods.get(position).getSupplyType().equals("1")) {
			addressView.setText("销量" + goods.get(position).getSaleNum());
			countView.setText(goods.get(position).getSingleMinNum()+unit+"起订");

			icon.setVisibility(View.GONE);
			addressView.setVisibility(View.VISIBLE);
			timeView.setVisibility(View.GONE);

		}
		else if (goods.get(position).getSupplyType().equals("2")) {
			// Type "2" takes sales from getQuantityOrdered, shown as 0 when null or empty, and
			// shows the reservation badge; the sales text is made INVISIBLE, so it still keeps its
			// space in the layout.
			String sales = goods.get(position).getQuantityOrdered();
			if(sales != null && !sales.equals("")){
				addressView.setText("销量" + sales);
			}else{
				addressView.setText("销量"+"0");
			}
			countView.setText(goods.get(position).getSingleMinNum()+unit+"起订");
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.mipmap.nav_icon_reservations_nor);
			addressView.setVisibility(View.INVISIBLE);

		}
		else if (goods.get(position).getSupplyType().equals("3")){
			// Type "3" uses the same sales and minimum-order text as type 2, but shows the group
			// badge and keeps the sales text visible.
			String sales = goods.get(position).getQuantityOrdered();
			if(sales != null && !sales.equals("")){
				addressView.setText("销量" + sales);
			}else{
				addressView.setText("销量"+"0");
			}
			countView.setText(goods.get(position).getSingleMinNum()+unit+"起订");
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.mipmap.nav_icon_group_nor);
			addressView.setVisibility(View.VISIBLE);
		}

		// The listener captures the final position, so it is replaced on every bind to match the
		// row that the recycled view now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent();
				if (goods.get(position).getSupplyType().equals("1")) {
					intent.setClass(context, ProductActivity.class);
				}
				if (goods.get(position).getSupplyType().equals("2")) {
					intent.setClass(context, ProductActivity.class);
				}
				if (goods.get(position).getSupplyType().equals("3")) {
					intent.setClass(context, ProductActivity.class);
				}
				
				// The goods id is passed to ProductActivity under the key "Good_Id".
				intent.putExtra("Good_Id", goods.get(position).getGoodsId());
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	private final class GoodsViewHolder {
		public MyImageView image;
		public ImageView icon;
		public TimeTextView timeView;
		public TextView addressView;
		public TextView countView;
		public PriceTextView priceView;
		public TextView descriptionView;

		public GoodsViewHolder(MyImageView image, TextView addressView,
							   PriceTextView priceView, TextView countView, TextView descriptionView
				,ImageView icon,TimeTextView timeView) {
			this.image = image;
			this.icon = icon;
			this.timeView = timeView;
			this.addressView= addressView;
			this.countView = countView;
			this.priceView = priceView;
			this.descriptionView = descriptionView;
		}
	}

}

/*
 * Shows recommended products, each row with image, name, minimum order quantity, price and sales
 * count, and reuses rows through a holder stored in the row tag. Tapping a row starts
 * ProductActivity and passes the product's goodsId as the extra "Good_Id". The click listener is
 * replaced on every bind, so its captured position always matches the row being shown.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.ProductDetailsSeeMore;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class ProductRecommendAdapter extends BaseAdapter {
	private Context context;
	private int mode;
	private ArrayList<ProductDetailsSeeMore> products;

	public ProductRecommendAdapter(Context context, int mode,
			ArrayList<ProductDetailsSeeMore> products) {
		this.context = context;
		this.mode = mode;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_product_details_recommend_item, null);
			holder = new RecommendViewHolder();
			holder.image = (MyImageView) convertView
					.findViewById(R.id.product_details_recommend_top_imv_item);
			holder.describe = (TextView) convertView
					.findViewById(R.id.product_details_recommend_top_describe_item);
			holder.price = (TextView) convertView
					.findViewById(R.id.product_details_recommend_top_price_item);
			holder.marketPrice = (TextView)
			convertView.findViewById(R.id.product_details_recommend_top_market_item);
			holder.saleNum = (TextView) convertView
					.findViewById(R.id.product_details_recommend_top_num_item);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		// The image load is started on every bind, so a recycled row's old image is replaced.
		ImageLoaderApplication.getImageLoader().displayImage(holder.image,
				products.get(position).goodsImg);
		holder.describe.setText(products.get(position).goodsName);
		// Plain concatenation: a minimum quantity of 10 with unit "kg" gives "10kg" followed by
		// the minimum-order suffix.
		holder.saleNum.setText(products.get(position).mimimumOrderQuantity
				+ products.get(position).measurementUnit + "起订");
		holder.price.setText("¥ " + products.get(position).minPrice);
		// The view held in marketPrice shows the sales count and unit, not a market price.
		holder.marketPrice.setText("销售 " + products.get(position).saleNum+products.get(position).measurementUnit);
		AppLog.logError("hndfjkdd",products.get(position).minPrice);

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent();
				// Supply types 1, 2 and 3 all pick ProductActivity. Any other value leaves the
				// intent with no target class.
				if(products.get(position).supplyType == 1){
					intent.setClass(context, ProductActivity.class);
				}
				if(products.get(position).supplyType == 2){
					intent.setClass(context, ProductActivity.class);
				}				
				if(products.get(position).supplyType == 3){
					intent.setClass(context, ProductActivity.class);
				}
				intent.putExtra("Good_Id",
						products.get(position).goodsId);
				// NEW_TASK lets the launch work when context is not an Activity.
				// EXCLUDE_FROM_RECENTS keeps the opened screen out of the recent-tasks list.
				intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		return convertView;
	}

	public static class RecommendViewHolder {

		public MyImageView image;
		public TextView describe;
		public TextView saleNum;
		public TextView price;
		public TextView marketPrice;
	}
}

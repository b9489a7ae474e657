/*
 * Lists the products of a new order. Each row shows image, name, price, quantity and attribute, a
 * label icon picked by the product's orderType, and a national flag image when importGoods is
 * nonzero. The inflater is fetched once in the constructor and reused by getView. getView inflates
 * a row only when no recycled view is passed; otherwise it reads the cached ProductViewHolder from
 * the view's tag. All row data comes from public fields of OrderProductlistBean.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2.OrderProductlistBean;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

/**
 *新订单
 */
public class NewOrdersAdapter extends BaseAdapter {

	/**
	 * Must be non-null: getCount calls size on it directly.
	 */
	private List<OrderProductlistBean> products;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Reassigned on every getView call, so it refers to the row being bound only during that call.
	 */
	private ProductViewHolder holder;
	private  int index;

	public NewOrdersAdapter(Context context, List<OrderProductlistBean> products) {
		this.context = context;
		this.products = products;
		this.index = index;
		// Taken from the context once here, instead of on each getView call.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the product.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_orders_managment_s, null);
			holder = new ProductViewHolder();

			holder.productImage = (MyImageView) convertView
					.findViewById(R.id.listView_orders_new_imageView);
			holder.describeText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_describe);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.listView_orders_new_state_item);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_num);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_price);
			holder.nationalFlagImage = (MyImageView) convertView
					.findViewById(R.id.national_flag);
			holder.attributeText = (TextView) convertView
					.findViewById(R.id.product_attribute);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// Concatenating with "" passes the text "null" rather than null when the field is missing.
		ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.productImage, products.get(
				position).productImg + "");
		holder.describeText.setText(products.get(position).productName);
		Log.i("childproductName", "childproductName="+products.get(position).productName);
		holder.priceText.setText(products.get(position).productPrice);
		holder.numberText.setText(products.get(position).productNumber + "");
		holder.attributeText.setText(products.get(position).productAttribute + "");
		// Must be non-null, since equals is called on it below.
		String orderType=products.get(position).orderType;
		Log.i("ordertype", "ordertype="+orderType);
		//设置各种订单的标签
		if(orderType.equals("1")||orderType.equals("5")){
			holder.stateIcon.setVisibility(View.GONE);
		}else if(orderType.equals("2")){
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundResource(R.mipmap.nav_icon_reservations_nor);

		}else if(orderType.equals("3")){
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundResource(R.mipmap.nav_icon_group_nor);

		}else if(orderType.equals("4")){
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundResource(R.mipmap.members_hyzx_ms);

		}else if(orderType.equals("6")){
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundResource(R.mipmap.sample_label_img);

		}


		// A nonzero importGoods shows the flag loaded from nationalFlagImage; zero hides the flag
		// view.
		if(products.get(position).importGoods!=0){
			holder.nationalFlagImage.setVisibility(View.VISIBLE);
			ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.nationalFlagImage, products.get(
					position).nationalFlagImage + "");
		}else{
			holder.nationalFlagImage.setVisibility(View.GONE);
		}


		return convertView;

	}


	/**
	 * Inner (non-static) holder caching a row's views in its tag.
	 */
	public class ProductViewHolder {

		public MyImageView productImage;
		public TextView describeText;
		public ImageView stateIcon;
		public TextView numberText;
		public TextView priceText;
		public MyImageView nationalFlagImage;
		public TextView attributeText;

	}
}

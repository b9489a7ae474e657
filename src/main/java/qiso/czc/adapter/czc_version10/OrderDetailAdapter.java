/*
 * Flattens several orders into one list of product rows, showing at most the first two products of
 * each order unless that order is expanded. buildVisibleProducts rebuilds visibleProducts from
 * orders and sets each product's parent link. getView uses that link to decide whether a row is
 * the last visible one of its order and should carry the expand/collapse text. Tapping that text
 * flips the parent's isOpen, rebuilds the list and calls notifyDataSetChanged. Rows also show a
 * refund label, an icon from the order's orderPresell, a flag image, attribute, unit price and
 * quantity.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.MyApplication;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.OrdersManagmentLDetailsNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class OrderDetailAdapter extends BaseAdapter {
	private Context context;
	private List<OrdersManagmentLDetailsNew> orders;
	private List<OrdersManagmentLDetailsNew.OrderProductlistBean> visibleProducts;
	Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	private int selectedIndex = 0;
	SharedPreferences prefs;
	public OrderDetailAdapter(List<OrdersManagmentLDetailsNew> orders,Context context) {
		this.context = context;
		this.orders=orders;
		buildVisibleProducts();
	}
	/**
	 * Example: two orders with 3 and 1 products, the first collapsed, give 3 rows (products 0 and
	 * 1 of the first order, product 0 of the second); opening the first gives 4. It must run again
	 * after any change to orders or isOpen, before notifyDataSetChanged.
	 */
	public void buildVisibleProducts(){
		// Built in a local list and assigned at the end, so the field is only replaced by a
		// complete list.
		List<OrdersManagmentLDetailsNew.OrderProductlistBean>visibleProducts=new ArrayList<>();
		for (int z = 0;z<orders.size();z++){
			OrdersManagmentLDetailsNew orderManagement=orders.get(z);
			int counter = 0;
			for (OrdersManagmentLDetailsNew.OrderProductlistBean product:orderManagement.orderProductlist){
				// Set on every product, hidden ones included, so getView can reach the owning
				// order from any row.
				product.parent = orderManagement;
				// The first two products of each order are always shown; the rest only when the
				// order is open.
				if(counter<2||product.parent.isOpen){
					visibleProducts.add(product);
				}
				counter++;
			}
		}
		this.visibleProducts=visibleProducts;
	}
	@Override
	public int getCount() {
		return visibleProducts == null ? 0 : visibleProducts.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleProducts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);

		OrderDetailViewHolder holder;
		if (convertView == null) {
			holder = new OrderDetailViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_order_detail_item_two, null);
			// productImage={商品图片}
			holder.productImage = (MyImageView) convertView.findViewById(R.id.commodity_show_image);
			// describeText={商品描述}
			holder.describeText = (MyTextView) convertView
					.findViewById(R.id.listView_orders_new_describe);

		holder.countryFlagImage = (MyImageView) convertView.findViewById(R.id.listView_orders_new_countryImg);

			// colorText={颜色}
			holder.colorText = (TextView) convertView
					.findViewById(R.id.listView_color_tv);
			// priceText={单价}
			holder.priceText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_price);
			// numberText={数量}
			holder.numberText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_num);


			//拼团满员
			holder.gatheringFullText=(TextView)convertView
					.findViewById(R.id.listView_orders_new_gathering_full);
			// 放大按键
			holder.zoomText = (TextView) convertView
					.findViewById(R.id.order_particulars_zoomTv);
			// 退款按键的布局
			holder.refundText = (TextView) convertView
					.findViewById(R.id.listView_orders_new_refund);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}
		final OrderDetailViewHolder finalHolder = holder;
		final OrdersManagmentLDetailsNew.OrderProductlistBean product=visibleProducts.get(position);
		// Compared by reference, so only the row holding the first visible product counts as
		// first.
		boolean isFirst=visibleProducts.get(0)==product;
		AppLog.logError("asdsdasdadsdsaddsa",product.ticketTitle);
		if (isFirst) {
			// For row 0 this reads the first order's ticketTitle; the banner is shown only when
			// that title is non-null and non-empty.
			if (orders.get(position).ticketTitle==null||orders.get(position).ticketTitle.isEmpty()||orders.get(position).ticketTitle.equals("")){
				holder.gatheringFullText.setVisibility(View.GONE);
			}
			else{
				holder.gatheringFullText.setVisibility(View.VISIBLE);

				holder.gatheringFullText.setText(orders.get(position).ticketTitle);
			}
		}else{
			holder.gatheringFullText.setVisibility(View.GONE);
		}

		// Finds the row that ends its order's visible run: the last product when open, otherwise
		// the second product, or the only product of a one-product order. Every row's parent list
		// holds at least that product, so get(0) cannot fail.
		boolean isLast;
		if (product.parent.isOpen){
			isLast=product.parent.orderProductlist.get(product.parent.orderProductlist.size()-1)==product;
		}else{
			if (product.parent.orderProductlist.size()>1){
				isLast=product.parent.orderProductlist.get(1)==product;
			}else{
				isLast=product.parent.orderProductlist.get(0)==product;
			}

		}
		if (isLast){
			// The toggle appears only for orders with more than two products, since smaller orders
			// already fit in the collapsed view. Its text reads collapse when open and "view all
			// products" when closed.
			if(visibleProducts.get(position).parent.orderProductlist.size()>2){
				holder.zoomText.setVisibility(View.VISIBLE);
			}else{
				holder.zoomText.setVisibility(View.GONE);
			}
			if (visibleProducts.get(position).parent.isOpen){
			holder.zoomText.setText("收起");
		}else{
			holder.zoomText.setText("查看所有商品");
		}
		}else{
			holder.zoomText.setVisibility(View.GONE);
		}
		holder.zoomText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Chooses by the label shown, not by isOpen; the list is rebuilt before
				// notifyDataSetChanged so getCount reports the new size.
				if (finalHolder.zoomText.getText()
						.toString().equals("查看所有商品")) {
					product.parent.isOpen = true;
					buildVisibleProducts();
					notifyDataSetChanged();//刷新数据
				} else {
					product.parent.isOpen = false;
					buildVisibleProducts();
					notifyDataSetChanged();//刷新数据
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// Only "0" hides the refund label; any other value shows it.
		if (product.refundFlag.equals("0")) {
			holder.refundText.setVisibility(View.GONE);
			} else {
			holder.refundText.setVisibility(View.VISIBLE);
			}
			// 显示图标
		int res = IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(product.parent.orderPresell));
		holder.describeText.setResImageLefttText(res, product.productName);
			// 国旗
			if (!TextUtils.isEmpty(product.nationalFlagImage)) {
				MyApplication.getImageLoader().displayUrlDefault(holder.countryFlagImage, product.nationalFlagImage);
				holder.countryFlagImage.setVisibility(View.VISIBLE);
			} else {
				holder.countryFlagImage.setVisibility(View.GONE);
			}

			ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.productImage, product.productImg);
			holder.colorText.setText(product.productAttribute);
		holder.priceText.setText("单价:¥" + NumberFormatUtils.parseDoubleOrZero(product.productPrice));
			holder.numberText.setText("数量 x" + product.productNumber);


		return convertView;
	}

	/**
	 * Caches a row's views in its tag so findViewById runs once per inflated row.
	 */
	final class OrderDetailViewHolder {
		MyImageView productImage;
		MyTextView describeText;
		TextView colorText;
		TextView priceText;
		TextView numberText;
		MyImageView countryFlagImage;
		TextView gatheringFullText;
		TextView zoomText ;// 放大按键
		TextView refundText;
	}
}

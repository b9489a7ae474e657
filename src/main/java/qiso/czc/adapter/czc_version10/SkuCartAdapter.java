/*
 * Shows the chosen SKUs of a product as editable cart rows, each with color, size, quantity and a
 * line price. Line prices use tiered pricing: quantities across all rows are summed, and the price
 * of the last tier in orderPrices whose orderNum that sum reaches is applied to every row.
 * Quantity changes come from a numeric dialog, the plus and minus buttons, or delete. Each one
 * mutates skuList in place, refreshes the list and posts a ProductFeatureSelectionEvent with
 * RIGHT_ADAPTER_UPADATE on EventBus. skuList, orderPrices and context must be assigned before the
 * list is displayed.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.List;

import qiso.czc.customview.czc_version10.InputDialog;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;
import qiso.czc.model.czc_version10.ProductFeatureSelectionEvent;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class SkuCartAdapter extends BaseAdapter{

	List<FeatureSelectionS_two.SkuListBean> skuList;
	public List<FeatureSelectionS_two.OrderNumAndPriceBean> orderPrices;
	Context context;
	
	
	
	@Override
	public int getCount() {
		return skuList == null ? 0 : skuList.size();
	}

	@Override
	public Object getItem(int position) {
		return skuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CartViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_localdata_item, null);
			holder = new CartViewHolder();
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.local_delete);
			holder.colorText = (TextView) convertView.findViewById(R.id.local_color);
			holder.sizeText = (TextView) convertView.findViewById(R.id.local_size);
			holder.priceText = (TextView) convertView.findViewById(R.id.local_price);
			holder.numberText = (TextView) convertView.findViewById(R.id.local_number);
			holder.addButton = (Button) convertView.findViewById(R.id.local_add);
			holder.reduceButton  = (Button) convertView.findViewById(R.id.local_reduce);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}

		// This row's own quantity; the line price below multiplies it by the tier price.
		int number = skuList.get(position).num; //开单数量
		AppLog.logError("eqddsd5",orderPrices);

		double price;
		final CartViewHolder cartHolder = holder;
		int orderNum = 0; //总数

		//计算商品总数
		for (FeatureSelectionS_two.SkuListBean skuListBean: skuList) {
			orderNum += skuListBean.num;
		}



		// Without at least one tier, the row is returned without its texts or listeners being set.
		if(orderPrices!=null && orderPrices.size()>0) {

			// The first tier is the fallback when the total reaches none. The loop keeps the last
			// tier reached in list order, so tiers should ascend by orderNum. Example: tiers
			// 1→10.0, 10→8.0, 50→6.0 with a total of 12 give 8.0, and a row of 3 shows 3 × 8.0 =
			// 24.0.
			price = orderPrices.get(0).price;

			//按商品总数选择阶梯价格
			for (FeatureSelectionS_two.OrderNumAndPriceBean orderNumAndPriceBean : orderPrices) {
				if (orderNum >= orderNumAndPriceBean.orderNum) {
					price = orderNumAndPriceBean.price;
				}
			}


			holder.sizeText.setText(skuList.get(position).size);
			holder.colorText.setText(skuList.get(position).color);
			holder.numberText.setText(skuList.get(position).num + "");
			holder.priceText.setText("¥ " + NumberFormatUtils.formatNumber(number * price));

			holder.numberText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					InputDialog dialog = new InputDialog(context, true);
					dialog.setOnInputListener(new InputDialog.InputListenerAdapter() {

						@Override
						public void onInputConfirmed(String text) {
							// Null or empty input counts as 0, which sets num to 0 but keeps the
							// row. Input of spaces only passes this check and then reaches
							// parseInt as "", which throws NumberFormatException, as does any
							// non-numeric text.
							if (text == null || text.isEmpty() || text.equals("")) {
								text = "0";
							}
							skuList.get(position).num = Integer.parseInt(text.trim());
							// Rebinding every row matters because one changed quantity can move
							// the total into another tier and change every line price.
							notifyDataSetChanged();
							EventBus.getDefault().post(
									new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
						}
					});
					dialog.show();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			holder.addButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Reads the count from the displayed text, which bind wrote from num, rather
					// than from skuList.
					String text = cartHolder.numberText.getText().toString();
					int number = Integer.parseInt(text) + 1;
					text = number + "";
					skuList.get(position).num = number;
					EventBus.getDefault().post(
							new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
					cartHolder.numberText.setText(text);
					notifyDataSetChanged();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			holder.reduceButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					String text = cartHolder.numberText.getText().toString();
					int number = Integer.parseInt(text) - 1;
					text = number + "";
					// A decrement that would reach 0 is ignored, so the minus button stops at 1.
					// Only delete or a dialog entry of 0 brings a count to zero.
					if (number > 0) {
						skuList.get(position).num = number;
						EventBus.getDefault().post(
								new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
						cartHolder.numberText.setText(text);
					}
					notifyDataSetChanged();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			holder.deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Removal shifts later rows down by one. The refresh rebinds them so their
					// captured positions match again.
					skuList.get(position).num = 0;
					skuList.remove(position);
					notifyDataSetChanged();
					EventBus.getDefault().post(
							new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}

		return convertView;
	}

	public static class CartViewHolder {
		public ImageView deleteButton; //删除Button
		public TextView sizeText;  //商品尺寸
		public TextView priceText; //商品总价
		public TextView numberText; //商品数量
		public TextView colorText; //商品颜色
		public Button addButton;  //增加一件
		public Button reduceButton; // 减少一件
	}

}

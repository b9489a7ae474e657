/*
 * Lists selected SKUs with color, size, quantity and unit price, and lets the user add, reduce or
 * delete each one. setSkuData supplies both the list and a price map and must run before the list
 * is shown, because getView reads priceMap without a null check. The price map also selects the
 * pricing mode: the keys "priceQuoteFlag", "itemMixedFlag", "seckillprice" and "supplytype" are
 * checked in that order, and without any of them each row looks up its SKU id. Every change posts
 * a Geigben carrying the row's color and a code (-1 add, -2 reduce, -3 delete), then a
 * ProductFeatureSelectionEvent, on EventBus.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;
import qiso.czc.model.czc_version10.Geigben;
import qiso.czc.model.czc_version10.ProductFeatureSelectionEvent;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class SkuListAdapter extends BaseAdapter {
	Context context;
	List<FeatureSelectionS_two.SkuListBean> skuList;
	HashMap<String, Double> priceMap;

	public SkuListAdapter(Context context) {
		this.context = context;
	}

	public void setSkuData(List<FeatureSelectionS_two.SkuListBean> list,
			HashMap<String, Double> map) {
		this.skuList = list;
		this.priceMap = map;

	}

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
		SkuViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_localdata_item, null);
			holder = new SkuViewHolder();
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.local_delete);
			holder.colorText = (TextView) convertView.findViewById(R.id.local_color);
			holder.sizeText = (TextView) convertView.findViewById(R.id.local_size);
			holder.priceText = (PriceTextView) convertView
					.findViewById(R.id.local_price);
			holder.numberText = (TextView) convertView.findViewById(R.id.local_number);
			holder.addButton = (Button) convertView.findViewById(R.id.local_add);
			holder.reduceButton  = (Button) convertView.findViewById(R.id.local_reduce);
			convertView.setTag(holder);
		} else {
			holder = (SkuViewHolder) convertView.getTag();
		}
		holder.sizeText.setText(skuList.get(position).size);
		holder.colorText.setText(skuList.get(position).color);
		holder.numberText.setText(skuList.get(position).num + "");
		// Quote mode formats the SKU's own price field with formatMoneyString instead of reading a
		// price from the map.
		if(priceMap.containsKey("priceQuoteFlag"))
		{
			holder.priceText.setPriceText(NumberFormatUtils.formatMoneyString(skuList.get(position).price));
		}
		
		else if(priceMap.containsKey("itemMixedFlag")) {
			// A positive mixed price applies to every SKU. A value of zero or less falls back to
			// the SKU's own map entry. If that entry is missing, the price text is left untouched,
			// so a recycled row keeps its previous price.
			double dprice = priceMap.get("itemMixedFlag");
			if (dprice > 0) {
				holder.priceText.setPriceText(NumberFormatUtils.formatDecimal(dprice));
			} else {
				if (priceMap.containsKey(skuList.get(position).getSkuId())) {
					holder.priceText.setPriceText(NumberFormatUtils
							.formatDecimal(priceMap.get(skuList.get(position)
									.getSkuId())));
				}
			}

		}

		else if (priceMap.containsKey("seckillprice")) {
			// The seckill and supplytype keys each hold a single price shown on every row.
			holder.priceText.setPriceText(NumberFormatUtils.formatDecimal(priceMap
					.get("seckillprice")));
		} else if (priceMap.containsKey("supplytype")) {
			holder.priceText.setPriceText(NumberFormatUtils.formatDecimal(priceMap
					.get("supplytype")));
		} else {

			// The default mode needs an entry keyed by this row's SKU id.
			holder.priceText.setPriceText(NumberFormatUtils.formatDecimal(priceMap
					.get(skuList.get(position).getSkuId())));

		}
		final SkuViewHolder currentHolder = holder;
		// The tag holds the same position the listener captures. Both are set on this bind, and
		// the click reads the tag to find the row's color.
		holder.addButton.setTag(position);
		holder.addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				String text = currentHolder.numberText.getText().toString();
				int number = Integer.parseInt(text) + 1;
				text = number + "";
				skuList.get(position).num = number;
				int color = (Integer)v.getTag();
				String colors = skuList.get(color).color ;
					Geigben geigben = new Geigben();
					geigben.setmMsg(colors);
					// -1 tells EventBus subscribers that one unit of this color was added.
					geigben.setNum(-1);
					EventBus.getDefault().post(
									geigben);
				EventBus.getDefault().post(
						new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
				currentHolder.numberText.setText(text);
				notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		holder.reduceButton.setTag(position);
		holder.reduceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				int color = (Integer)v.getTag();
				String colors = skuList.get(color).color ;
				// The Geigben is built before any removal, so it carries the color of the row
				// being reduced, not the row that shifts into its place.
				Geigben geigben= new Geigben();
				geigben.setmMsg(colors);
				geigben.setNum(-2);
				Log.i("truePositoncolors", "truePositoncolors=" + colors);
				String text = currentHolder.numberText.getText().toString();
				int number = Integer.parseInt(text) - 1;
				text = number + "";
				Log.i("shopcarfeatures", "shopcarfeatures=" + text);
				// Above zero the row keeps its new count. At zero or less the row is removed.
				// Example: a shown "1" becomes 0, so the SKU is removed and the -2 event is still
				// posted. Both branches post the same two events.
				if (number > 0) {
					skuList.get(position).num = number;
					currentHolder.numberText.setText(text);
					Log.i("productshopcar", "productshopcar=" + text);
					Log.i("shopcarposit", "shopcarposit=" + position);
					EventBus.getDefault().post(geigben);
					EventBus.getDefault().post(
									new ProductFeatureSelectionEvent(
											ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
				}
				if (number <= 0) {
					skuList.get(position).num = number;
					// Later rows shift down. The refresh below rebinds them so their tags and
					// captured positions are renewed.
					skuList.remove(position);
					EventBus.getDefault().post(geigben);
					EventBus.getDefault().post(
							new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
				}
				notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		holder.deleteButton.setTag(position);
		holder.deleteButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				int color = (Integer)v.getTag();
				// The color is read before remove, because afterwards this index points at the
				// next row or past the end.
				String colors = skuList.get(color).color ;
				Geigben geigben= new Geigben();
				geigben.setmMsg(colors);
				geigben.setNum(-3);
				skuList.get(position).num = 0;
				skuList.remove(position);
				EventBus.getDefault().post(geigben);
				EventBus.getDefault().post(
						new ProductFeatureSelectionEvent(ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE));
				notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		
		return convertView;
	}

	public static class SkuViewHolder {
		public ImageView deleteButton;
		public TextView sizeText;
		/**
		 * The PriceTextView type gives access to setPriceText, which every pricing branch uses.
		 */
		public PriceTextView priceText;
		public TextView numberText;
		public TextView colorText;
		public Button addButton;
		public Button reduceButton;
	}

}

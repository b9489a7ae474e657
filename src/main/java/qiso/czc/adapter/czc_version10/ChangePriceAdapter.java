/*
 * Binds each order product to a row where the seller can type a new unit price, and keeps the
 * typed values in the static modifiedPrices list for readers outside the adapter. getView inflates
 * or reuses a row and fills its labels from the product. It builds the per-product SendModifyPrice
 * entries when the list size is off, then attaches a focus listener and a fresh TextWatcher to the
 * price field. On each edit the watcher trims the text to a decimal form and stores it against the
 * edited position. It then sends message 1 to the Handler and calls updatePriceText, which formats
 * the after-price label and broadcasts the before and after prices.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.OrderChangePrice.OrderProduct;
import qiso.czc.model.czc_version10.SendModifyPrice;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

/**
 * 订单管理-修改价格
 */
public class ChangePriceAdapter extends BaseAdapter {

	/**
	 * Gets an empty message with what = 1 after every text change in any row's price field.
	 */
	private Handler handler;
	/**
	 * Static, so it is shared by all instances, and each constructor call replaces it with a new
	 * empty list; entry i holds product i's detail id and current price.
	 */
	public static List<SendModifyPrice> modifiedPrices;

	public ChangePriceAdapter(Context context,
			List<OrderProduct> products, Handler handler) {
		this.context = context;
		this.products = products;
		this.handler = handler;

		modifiedPrices = new ArrayList<SendModifyPrice>();

	}

	@Override
	public int getCount() {
		// A null product list gives an empty list view instead of throwing.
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

	Context context;
	List<OrderProduct> products;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PriceEditViewHolder viewHolder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_orders_management_chang_price, null);

			viewHolder = new PriceEditViewHolder();
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.chang_price_listview_price);
			viewHolder.productImage = (MyImageView) convertView
					.findViewById(R.id.chang_price_listview_image);
			viewHolder.describeText = (TextView) convertView
					.findViewById(R.id.chang_price_listview_description);
			viewHolder.countText = (TextView) convertView
					.findViewById(R.id.chang_price_listview_count);
			viewHolder.changingEdit = (EditText) convertView
					.findViewById(R.id.chang_price_listview_changingEdit);
			viewHolder.priceAfterText = (TextView) convertView
					.findViewById(R.id.chang_price_listview_priceAfter);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (PriceEditViewHolder) convertView.getTag();
			// Only recycled rows get this position tag; freshly inflated rows carry none, and
			// nothing in this class reads it back.
			viewHolder.changingEdit.setTag(position);
		}
		// Captured by the anonymous listeners below, which need a final reference to this row's
		// views.
		final PriceEditViewHolder finalHolder = viewHolder;

		
		// The hint shows the original price, so an empty field reads as "unchanged".
		viewHolder.changingEdit.setHint(products.get(position).getProductPrice());
		viewHolder.describeText.setText(products.get(position).getDetailDescriptionText());
		viewHolder.countText.setText("x"+products.get(position).getProductNumber());
		viewHolder.priceText.setText("￥"+products.get(position).getProductPrice());
		viewHolder.priceAfterText.setText("￥"+products.get(position).getProductPrice());

		ImageLoaderApplication.getImageLoader().displayUrlDefault(viewHolder.productImage,
				products.get(position).getProductImg()); // 图片

		// The list is filled with one entry per product, in product order, when its size does not
		// match products.size(). Entry i matches product i.
		if (modifiedPrices.size() != products.size()) {
			modifiedPrices.clear();
			for (OrderProduct product : products) {
				SendModifyPrice modifiedPrice = new SendModifyPrice();
				modifiedPrice
						.setDetailid(product.getOrderDetailId());
				modifiedPrice.setPrice(product.getProductPrice());
				modifiedPrices.add(modifiedPrice);
			}
		}

		// On focus the hint is cleared for typing; on losing focus with nothing typed the original
		// price comes back as the hint.
		viewHolder.changingEdit
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(hasFocus){       
							finalHolder.changingEdit.setHint("");
						}else{
							if (finalHolder.changingEdit.getText().toString().length() == 0) {
								finalHolder.changingEdit.setHint(products
										.get(position).getProductPrice());
							}	
						}

					}
				});

		// A recycled row still carries the watcher bound to its previous position; removing it
		// first keeps one watcher per field, so edits are written to this row's entry only.
		if (viewHolder.priceWatcher != null) {
			viewHolder.changingEdit.removeTextChangedListener(viewHolder.priceWatcher);
		}
		viewHolder.priceWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Keeps at most two fraction digits: for "12.345" the dot is at index 2 and 6-1-2
				// = 3 > 2, so the text becomes "12.34" with the cursor at the end; each setText
				// here runs this watcher again with the corrected text.
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						finalHolder.changingEdit.setText(s);
						finalHolder.changingEdit.setSelection(s.length());
					}
				}
				// A lone dot is turned into "0." with the cursor placed after the dot.
				if (s.toString().trim().equals(".")) {
					s = "0" + s;
					finalHolder.changingEdit.setText(s);
					finalHolder.changingEdit.setSelection(2);
				}

				// A leading zero must be followed by a dot: "05" is cut back to "0", while "0.5"
				// passes unchanged.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						finalHolder.changingEdit.setText(s.subSequence(0, 1));
						finalHolder.changingEdit.setSelection(1);
						return;
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Marks a real edit so afterTextChanged ties it to this row's position.
				priceEdited = true;
			}

			
			@Override
			public void afterTextChanged(Editable s) {
				handler.sendEmptyMessage(1);
				// Read from the field itself, so it reflects any correction made in onTextChanged.
				String ps=finalHolder.changingEdit.getText().toString();
				AppLog.logError("position11", ""+position);
				AppLog.logError("ps",s.toString());
				// beforeTextChanged fires before each afterTextChanged, so this moves
				// lastEditedPosition to this row on every change.
				if(priceEdited){
					priceEdited = false;
					lastEditedPosition = position;
				}
				// An empty field stores the product's original price, so the entry never holds an
				// empty string.
				if (s.toString().equals("")) {
					modifiedPrices
							.get(lastEditedPosition)
							.setPrice(
									products.get(lastEditedPosition)
											.getProductPrice());
				} else {
					modifiedPrices.get(lastEditedPosition).setPrice(
							// 修改某一个实体对象的价格
							s.toString());
				}


				updatePriceText(position,products.get(position), ps, finalHolder.priceAfterText);

			}
		};
		viewHolder.changingEdit.addTextChangedListener(viewHolder.priceWatcher);
		
		return convertView;
	}

	/**
	 * Set in beforeTextChanged and cleared in afterTextChanged; starts as null until the first
	 * edit.
	 */
	private Boolean priceEdited;
	/**
	 * Index into modifiedPrices for the entry the current edit writes to.
	 */
	private int lastEditedPosition;

	/**
	 * Formats the after-price label to two decimals and broadcasts the action with CHANG_PRICE,
	 * BEFORE_PRICE, position and AFTER_PRICE. Examples: "" shows the original price and sends it;
	 * "12" shows "￥12.00" and sends "12"; "12.5" shows "￥12.50" and sends "12.5"; "12.50" is shown
	 * and sent as typed.
	 */
	public void updatePriceText(int position,OrderProduct product, String after,
			TextView priceText) {

		Intent intent = new Intent();
		intent.setAction("Update_Orders_Management_Change_PriceActivity");
		intent.putExtra("CHANG_PRICE", true);
		intent.putExtra("BEFORE_PRICE", product.getProductPrice());
		intent.putExtra("position",position);
		if (after.equals("")) {
			priceText.setText("￥"+product.getProductPrice());
			intent.putExtra("AFTER_PRICE", product.getProductPrice());
			context.sendBroadcast(intent);
			
		} else if (!after.contains(".") && !after.equals("")) {
			priceText.setText("￥"+after+".00");
			intent.putExtra("AFTER_PRICE", after + "");
			context.sendBroadcast(intent);
			AppLog.logError("ccc", priceText.getText().toString());
		} else if (!after.equals("") && after.contains(".")) {
			if (after.length() - 1 - after.indexOf(".") == 2) {
				priceText.setText("￥"+after);
				intent.putExtra("AFTER_PRICE", after + "");
				context.sendBroadcast(intent);
				AppLog.logError("ccc", priceText.getText().toString());

			} else if (after.length() - 1 - after.indexOf(".") == 1) {
				priceText.setText("￥"+after + "0");
				intent.putExtra("AFTER_PRICE", after + "");
				context.sendBroadcast(intent);
				AppLog.logError("ccc", priceText.getText().toString());

			} else {
				priceText.setText("￥"+after);
				AppLog.logError("ccc", priceText.getText().toString());

			}
		}
	}

	/**
	 * Caches a row's views plus the watcher currently attached to its price field, so that watcher
	 * can be detached when the row is reused.
	 */
	public static class PriceEditViewHolder {
		private EditText changingEdit;
		private TextWatcher priceWatcher;

		private MyImageView productImage;
		private TextView describeText;
		public TextView countText;
		private TextView priceText;
		private TextView priceAfterText;

	}
}

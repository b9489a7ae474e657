/*
 * Lists trading reminders for the message screen. getView fills the title, description, order
 * number and product image from each TradeReminds entry. It hides the details label when the order
 * id is empty and sets a click listener that opens an order-detail screen. The detail screen is
 * chosen from the userType stored in the "shareData" SharedPreferences, and the order id and order
 * status go along as extras. The intent field is shared by all rows and reassigned inside the
 * click handler.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Order_Detail_gysActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.TradeRemind;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class TradingReminderAdapter extends BaseAdapter{
	Context context;
	private List<TradeRemind.TradeReminds> reminders;
	/**
	 * Held between clicks and assigned only when userType is "0" or "1".
	 */
	private Intent intent;
	
	public TradingReminderAdapter(Context context, List<TradeRemind.TradeReminds> reminders){
		this.context = context;
		this.reminders = reminders;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the direct list indexing elsewhere is never reached.
		return null == reminders ? 0 : reminders.size();
	}

	@Override
	public Object getItem(int position) {
		return reminders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_trading_reminder, null);
			holder = new ViewHolder();
			holder.messageTitle = (TextView) convertView.findViewById(R.id.message_trading_remind_listItem_title);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.message_trading_remind_listItem_description);
			holder.numberText = (TextView) convertView.findViewById(R.id.message_trading_remind_listItem_number);
			holder.goodImage = (MyImageView) convertView.findViewById(R.id.message_trading_remind_listItem_image);
			holder.detailsText = (TextView) convertView.findViewById(R.id.message_trading_remind_listItem_details);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.messageTitle.setText(reminders.get(position).getMessageTitle());
		holder.descriptionText.setText(reminders.get(position).getDescriptionText());
		holder.numberText.setText(reminders.get(position).getOrderId());
		// The image is loaded asynchronously through the application-wide loader into the recycled
		// MyImageView, using the entry's getGoodImg value.
		ImageLoaderApplication.getImageLoader().loadImage(holder.goodImage, reminders.get(position).getGoodImg());
		// An empty orderId marks a reminder with no order: the details label is hidden and a tap
		// does nothing. A null orderId throws NullPointerException here.
		if (reminders.get(position).getOrderId().equals("")) {
			holder.detailsText.setVisibility(View.GONE);
		} else {
			holder.detailsText.setVisibility(View.VISIBLE);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (!reminders.get(position).getOrderId().equals("")) {
					// userType is read on every click and defaults to "0" when absent. "0" opens
					// Order_Detail_gysActivity, and "1" opens Orders_Details_Activity.
					SharedPreferences sp = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
					String userType = sp.getString("userType", "0");
					if (userType.equals("0")) {
						intent = new Intent(context, Order_Detail_gysActivity.class);
					}
					if (userType.equals("1")) {
						intent = new Intent(context, Orders_Details_Activity.class);
					}
					// An empty order status is sent as -2. Otherwise the status is parsed as an
					// int, so "3" becomes 3, and a non-numeric status throws
					// NumberFormatException.
					if (reminders.get(position).getOrderStatus().equals("")) {
						intent.putExtra("extra", -2);
					}else{
						intent.putExtra("extra", Integer.parseInt(reminders.get(position).getOrderStatus()));
					}
					
					intent.putExtra("orderId", reminders.get(position).getOrderId());
					// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored
					// context is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("mark", 1101);
					context.startActivity(intent);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	public static class ViewHolder{
		public TextView messageTitle;
		public TextView descriptionText;
		public TextView numberText;			//单号
		public MyImageView goodImage;			//物品图片
		public TextView detailsText;			//详情
	}
}

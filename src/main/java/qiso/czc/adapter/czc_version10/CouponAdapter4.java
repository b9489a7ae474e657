/*
 * Lists coupon campaigns in a ListView, one row per Campaign_Act_lb, showing the discount amount,
 * the order threshold, the validity dates and a claim button. Rows are recycled through a view
 * holder kept in the row tag, so every bind must reset whatever an earlier row may have changed.
 * Tapping the button of a claimable coupon does not claim it here. It sends a broadcast with
 * action "Product_details_CouponActivity", the flag "DrawMoney" and the row position as "pos", and
 * the receiver does the work.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class CouponAdapter4 extends BaseAdapter {

	Context context;
	private List<Campaign_Act_lb> coupons;

	public CouponAdapter4(Context context, List<Campaign_Act_lb> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {

		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
	public View getView(final int position, View convertView, ViewGroup
			parent)
	{

		CouponViewHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_pop_coupon, null);
			holder = new CouponViewHolder();
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.condition = (TextView) convertView
					.findViewById(R.id.condition);
			holder.validTime = (TextView) convertView
					.findViewById(R.id.userTime);
			holder.drawButton = (TextView) convertView
					.findViewById(R.id.btn_draw);
			// The button's original text colors are saved once at inflate time, so a recycled row
			// can be reset after the sold-out branch has turned them gray.
			holder.drawTextColors = holder.drawButton.getTextColors();
			convertView.setTag(holder);
		} else
		{

			holder = (CouponViewHolder) convertView.getTag();
		}

		String discountMonney = coupons.get(position).getTicketMoney();
		// A null or empty amount shows "0.00"; anything else goes through parseDoubleOrZero and
		// then formatDecimal.
		if (discountMonney == null || discountMonney.equals("")) {
			holder.money.setText("0.00");
		}else {
			holder.money.setText(NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(discountMonney)));
		}

		StringBuffer buffer = new StringBuffer();
		String conMoney=coupons.get(position).getConditionMoney();
		buffer.append("订单满"+conMoney+"元使用");
		// Status "2" appends the postage note to the threshold text. getFreeExpressStatus must not
		// return null, or equals throws.
		if (coupons.get(position).getFreeExpressStatus().equals("2")) {
			buffer.append("(含邮费)");
		}

		String startTime =coupons.get(position).getValidStartTime();
		String endTime =coupons.get(position).getValidEndTime();

		holder.condition.setText(buffer.toString());
		// Only the first ten characters of each time are shown, so both strings must be at least
		// ten characters long or substring throws.
		holder.validTime.setText("使用期限 " + startTime.substring(0, 10) + " 至 "
				+ endTime.substring(0, 10));

		final String ticketStatus = coupons.get(position)
				.getTicketUserGetStatus();
		// The color is reset before branching, because a recycled row may still carry the gray set
		// for sold-out coupons.
		holder.drawButton.setTextColor(holder.drawTextColors);
		// Status "1" means claimable, "2" means already claimed, and any other value is shown as
		// sold out. The status must be non-null.
		if (ticketStatus.equals("1")) {
			holder.drawButton.setBackgroundResource(R.drawable
					.textview_background_radius_product);
			holder.drawButton.setText("立即领取" );
		} else if (ticketStatus.equals("2")) {
			holder.drawButton.setText("已领取");
			holder.drawButton.setBackgroundResource(R.drawable
					.textview_background_radius_gray);
		} else {
			holder.drawButton.setText("已领完");
			holder.drawButton.setTextColor(context.getResources().getColor(
					R.color.gray));
			holder.drawButton.setBackgroundResource(R.drawable.textview_background_radius_gray);
		}

		holder.drawButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Only claimable rows broadcast. position and ticketStatus are captured as finals,
				// and the listener is replaced on every bind, so a recycled button reports the row
				// it currently shows.
				if (ticketStatus.equals("1")) {

                    Intent intent = new Intent();
                    intent.setAction("Product_details_CouponActivity");
                    intent.putExtra("DrawMoney", true);
                    intent.putExtra("pos", position);
                    context.sendBroadcast(intent);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		return convertView;

	}

	public static class CouponViewHolder {

		public TextView money;
		public TextView condition;
		public TextView validTime;
		public TextView drawButton;
		public ColorStateList drawTextColors;

	}
}

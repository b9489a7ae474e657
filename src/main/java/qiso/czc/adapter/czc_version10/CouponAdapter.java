/*
 * Renders coupons as list rows showing the amount, a condition line, a validity range and an
 * action label whose look follows the user's claim status. The layout comes from the caller, and
 * rows are recycled through a CouponViewHolder kept in the tag. Tapping the action label of an
 * unclaimed coupon sends a broadcast with action "HomeFragment_Discount_CouponActivity" carrying
 * the row position. A receiver elsewhere does the claiming.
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

import qiso.czc.model.czc_version10.Home_CouponData;

import dalvevex.cn.R;

public class CouponAdapter extends BaseAdapter {
    private List<Home_CouponData.ReturnContextBean> coupons;
    private Context context;
    private int layoutId;
    public CouponAdapter(Context context, int layoutId, List<Home_CouponData.ReturnContextBean> coupons)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.coupons = coupons;
    }

    private final class CouponViewHolder {
        public TextView conditionText;
        public TextView moneyText;
        public TextView actionText;
        public TextView validityText;
        public CouponViewHolder(TextView moneyText, TextView conditionText, TextView validityText, TextView actionText) {
            this.moneyText = moneyText;
            this.conditionText = conditionText;
            this.validityText = validityText;
            this.actionText = actionText;
        }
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

    /**
     * setBackground exists only from API 16, which is why this method is marked for Jelly Bean.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView,ViewGroup parent) {
        final TextView moneyText, conditionText,validityText,actionText;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(layoutId,null);

            moneyText = convertView.findViewById(R.id.home_discount_coupon_money);
            conditionText = convertView.findViewById(R.id.home_discount_coupon_tv);
            validityText = convertView.findViewById(R.id.home_discount_coupon_tv1);;
            actionText = convertView.findViewById(R.id.home_listview_image_);
            // Saves the layout's original text colors on the view so status 1 can restore them
            // after a recycled row was grayed by status 2 or 3.
            actionText.setTag(actionText.getTextColors());

            convertView.setTag(new CouponViewHolder(moneyText,conditionText,validityText,actionText));
        } else {
            CouponViewHolder holder = (CouponViewHolder) convertView.getTag();
            moneyText = holder.moneyText;
            conditionText = holder.conditionText;
            validityText = holder.validityText;;
            actionText = holder.actionText;
        }
        // The amount is prefixed with the yuan sign as given, with no number formatting.
        moneyText.setText("￥"+coupons.get(position).getTicketMoney());
        String ticketType = coupons.get(position).getTicketType();
        // Type "1" shows the plain threshold, for example "订单满50元使用" for a condition of 50. The
        // type must be non-null or equals throws.
        if (ticketType.equals("1")) {
            conditionText.setText("订单满"+coupons.get(position).getConditionMoney()+"元使用");
        }else if(ticketType.equals("2")){
            String conditionMoney = coupons.get(position).getConditionMoney();

            // A null or empty amount clears the text. Any amount at or below
            // zero means no threshold, and a non-number makes parseDouble throw.
            if (conditionMoney != null && !conditionMoney.equals("")) {
                if (Double.parseDouble(conditionMoney) <= 0) {
                    conditionText.setText("无门槛现金券");
                }
                else {
                    conditionText.setText("有门槛现金券");
                }
            } else {
                conditionText.setText("");
            }
        }else{
            // Other types append free shipping and no-cap markers. For example, condition "100"
            // with free-express "2" and full-coupon "2" gives "订单满100元使用(包邮/上不封顶)". Neither flag
            // set gives "订单满100元使用()".
            String text = "订单满" + coupons.get(position).getConditionMoney() + "元使用";
            if(coupons.get(position).getFreeExpressStatus().equals("2")){ //包邮: 2
                text = text + "(包邮";
            }else{
                text = text + "(";
            }
            if(coupons.get(position).getFullCouponType().equals("2")){ //上不封顶: 2
                text = text + "/上不封顶" + ")";
            }else{
                text = text + ")";
            }
            conditionText.setText(text);
        }
        String endTime = coupons.get(position).getValidEndTime();
        // Keeps the first ten characters of each time string. A string shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        validityText.setText("使用期限:"+coupons.get(position).getValidStartTime().substring(0,10)+" - "+endTime.substring(0,10));
        /**1:未领取，2：已领取  3:领完*/
        if(coupons.get(position).getTicketUserGetStatus().equals("1"))
        {
            // Status 1 restores the text color the layout gave this view. Any other status
            // changes nothing on this view.
            actionText.setTextColor((ColorStateList) actionText.getTag());
            // The background is restored here because statuses 2 and 3 remove it. A status outside
            // 1 to 3 leaves whatever a recycled row had.
            actionText.setBackgroundResource(R.drawable.textview_background_radius_product);
            actionText.setText("立即领取");
        } else if(coupons.get(position).getTicketUserGetStatus().equals("2")) {
            actionText.setText("已领取");
            actionText.setTextColor(context.getResources().getColor(R.color.gray));
            actionText.setBackground(null);
        } else if(coupons.get(position).getTicketUserGetStatus().equals("3")) {
            actionText.setText("已领完");
            actionText.setTextColor(context.getResources().getColor(R.color.gray));
            actionText.setBackground(null);
        }
        // The status is checked again at click time, so only a coupon still marked "1" sends the
        // broadcast. This uses a global Context broadcast, not LocalBroadcastManager.
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(coupons.get(position).getTicketUserGetStatus().equals("1"))
                {
                    Intent intent = new Intent();
                    intent.setAction("HomeFragment_Discount_CouponActivity");
                    intent.putExtra("intext", true);
                    intent.putExtra("position",position);
                    context.sendBroadcast(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}

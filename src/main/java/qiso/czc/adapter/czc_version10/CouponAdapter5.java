/*
 * Renders a mixed coupon list with three row kinds chosen by each item's getViewType: 0 for a
 * usable coupon showing its threshold, 1 for a coupon marked used or expired, and 2 for a section
 * title. Items of kinds 0 and 1 are cast to Campaign_Act_lb and kind 2 to TileItemType, so whoever
 * builds the list must pair each view type with that class. Each kind keeps its own holder class
 * in the row tag, and because the ListView recycles rows only within one view type, each cast of
 * getTag matches the row it gets back.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.TileItemType;
import qiso.czc.model.czc_version10.ViewTypeItem;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class CouponAdapter5 extends BaseAdapter {
    private Context context;
    private List<ViewTypeItem> items;


    public CouponAdapter5(Context context, List<ViewTypeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; the other methods index it directly.
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must lie in 0 to 2, the range promised by getViewTypeCount; the ListView uses
        // it to pick which recycled row to pass in.
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Three row kinds, matching cases 0, 1 and 2 in getView.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                CouponHolder holder = null;
                if (convertView == null) {
                    holder = new CouponHolder();
                    // Inflating with the parent and attachToRoot false keeps the layout parameters
                    // of the row's root; the other cases pass a null parent and lose them.
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon,
                            parent, false);
                    holder.remarkText = (TextView) convertView.findViewById(R.id.coupon_remark);
                    holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time);
                    holder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    holder.cashText = (TextView) convertView.findViewById(R.id.coupon_cash);
                    holder.conditionText = (TextView) convertView.findViewById(R.id.coupon_condition);
                    holder.couponLayout = (RelativeLayout) convertView.findViewById(R.id.couponLayout);
                    holder.extraText = (TextView) convertView.findViewById(R.id.couponadd);
                    // Visibility set at inflation persists because nothing later in this adapter
                    // changes it on a recycled row.
                    holder.couponLayout.setVisibility(View.VISIBLE);
                    holder.extraText.setVisibility(View.VISIBLE);
                    convertView.setTag(holder);
                } else {
                    holder = (CouponHolder) convertView.getTag();
                }
                // The cast relies on view type 0 being given only to Campaign_Act_lb items; any
                // other class throws ClassCastException.
                Campaign_Act_lb ticket = (Campaign_Act_lb) items.get(position);
                String status = "";
                if (ticket.getConditionObject().equals("2")) {
                    status = "新人使用";
                }
                String isFreight = "";
                if (ticket.getFreeExpressStatus().equals("2")) {
                    isFreight = "包邮";
                }
                String condition = "";
                if (ticket.getFullCouponType().equals("2")) {
                    condition = "(上不封顶)";
                }
                // Flags join with no separator: condition object 2 and free express 2 with full
                // coupon type 1 give "新人使用包邮".
                String limit = status + isFreight + condition;
                String start = ticket.getValidStartTime();
                String end = ticket.getValidEndTime();
                holder.extraText.setText(limit);
                // Ticket type 1 from source 2 shows the supplier name; every other ticket shows
                // its own name.
                if(ticket.getTicketType().equals("1") && ticket.getTicketSource().equals("2")) {
                    holder.remarkText.setText(ticket.getSupplierName());
                }else {
                    holder.remarkText.setText(ticket.getTicketName());
                }
                holder.cashText.setText("￥" + ticket.getTicketMoney());
                // Both times must have at least ten characters, or substring throws; only the
                // first ten are shown.
                holder.timeText.setText("使用期限:" + start.substring(0, 10) + " - " + end.substring(0, 10));
                // A condition money of 100 shows as "满100元".
                holder.conditionText.setText("满" + ticket.getConditionMoney() + "元");
                ImageLoaderApplication.getImageLoader().displayImage(holder.couponImage,
                        ticket.getTicketImgUrl());

                return convertView;
            }
            case 1: {
                UsableCouponHolder holder = null;
                if (convertView == null) {
                    holder = new UsableCouponHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon,
                            null);
                    holder.remarkText = (TextView) convertView.findViewById(R.id.coupon_remark);
                    holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time);
                    holder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    holder.cashText = (TextView) convertView.findViewById(R.id.coupon_cash);
                    holder.conditionText = (TextView) convertView.findViewById(R.id.coupon_condition);
                    holder.labelText = (TextView) convertView.findViewById(R.id.textView);
                    holder.couponLayout = (RelativeLayout) convertView.findViewById(R.id.couponLayout);
                    holder.extraText = (TextView) convertView.findViewById(R.id.couponadd);
                    holder.couponLayout.setVisibility(View.VISIBLE);
                    // This kind hides the label and sets the normal ticket background once, at
                    // inflation; recycled rows of the same type keep that look.
                    holder.labelText.setVisibility(View.GONE);
                    holder.couponLayout.setBackgroundResource(R.mipmap.ticket_list_bg_nor);
                    holder.extraText.setVisibility(View.VISIBLE);
                    convertView.setTag(holder);
                } else {
                    holder = (UsableCouponHolder) convertView.getTag();
                }
                Campaign_Act_lb ticket = (Campaign_Act_lb) items.get(position);
                String status = "";
                if (ticket.getConditionObject().equals("2")) {
                    status = "新人使用";
                }
                String isFreight = "";
                if (ticket.getFreeExpressStatus().equals("2")) {
                    isFreight = "包邮";
                }
                String condition = "";
                if (ticket.getFullCouponType().equals("2")) {
                    condition = "(上不封顶)";
                }
                String limit = status + isFreight + condition;
                String start = ticket.getValidStartTime();
                String end = ticket.getValidEndTime();
                // The flag line is built the same way as in kind 0, so both kinds show the same
                // restrictions.
                holder.extraText.setText(limit);
                if(ticket.getTicketType().equals("1") && ticket.getTicketSource().equals("2")) {
                    holder.remarkText.setText(ticket.getSupplierName());
                }else {
                    holder.remarkText.setText(ticket.getTicketName());
                }
                holder.cashText.setText("￥" + ticket.getTicketMoney());
                holder.timeText.setText("使用期限:" + start.substring(0, 10) + " - " + end.substring(0, 10));
                ImageLoaderApplication.getImageLoader().displayImage(holder.couponImage,
                        ticket.getTicketImgUrl());
                ImageLoaderApplication.getImageLoader().displayImage(holder.couponImage,
                        ticket.getTicketImgUrl());
                // Use status 1 shows 已使用 and any other value 已过期; this text fills the slot that
                // kind 0 uses for the threshold.
                if (ticket.getTicketUseStatus().equals("1")) {
                    holder.conditionText.setText("已使用");
                } else {
                    holder.conditionText.setText("已过期");
                }
                return convertView;
            }
            case 2: {
                SectionHolder sectionHolder = null;
                if (convertView == null) {
                    sectionHolder = new SectionHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_coupon_title,
                            null);
                    sectionHolder.titleText = (TextView) convertView.findViewById(R.id.title_three);
                    convertView.setTag(sectionHolder);
                } else {
                    sectionHolder = (SectionHolder) convertView.getTag();
                }
                TileItemType item = (TileItemType) items.get(position);
                // A title "X" shows as "—X—".
                sectionHolder.titleText.setText("—" + item.getTitle() + "—");
                return convertView;
            }
        }
        // Reached only for a view type outside 0 to 2, and then returns convertView as it came in.
        return convertView;
    }


    /**
     * Holder for kind 0 rows; its views are looked up once at inflation.
     */
    private class CouponHolder {
        private TextView remarkText;
        private TextView timeText;
        private TextView cashText;
        private TextView conditionText;
        private TextView extraText;
        private MyImageView couponImage;
        private RelativeLayout couponLayout;
    }


    /**
     * Holder for kind 1 rows, which also keeps the label view that this kind hides.
     */
    private class UsableCouponHolder {
        private TextView remarkText;
        private TextView timeText;
        private TextView cashText;
        private TextView conditionText;
        private TextView labelText;
        private TextView extraText;
        private MyImageView couponImage;
        private RelativeLayout couponLayout;
    }


    /**
     * Holder for kind 2 title rows.
     */
    private class SectionHolder {
        private TextView titleText;
    }

}

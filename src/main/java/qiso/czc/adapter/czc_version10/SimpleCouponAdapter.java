/*
 * Renders a coupon list with three row kinds taken from each item's getViewType: 0 for an active
 * coupon, 1 for a used or expired one drawn in grey with a stamp image, and 2 for a section title.
 * Kinds 0 and 1 cast the item to Campaign_Act_lb and kind 2 to TileItemType, and each kind keeps
 * its own holder in the row tag. All three inflate with a null parent, so the row's root layout
 * parameters are not kept.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.TileItemType;
import qiso.czc.model.czc_version10.ViewTypeItem;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class SimpleCouponAdapter extends BaseAdapter {
    private Context context;
    private List<ViewTypeItem> items;

    public SimpleCouponAdapter(Context context, List<ViewTypeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row or item is requested from it.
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
        // Must return 0, 1 or 2 to match getViewTypeCount; the ListView recycles rows only among
        // items of the same type, which keeps each holder cast valid.
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                SimpleCouponHolder holder = null;
                if (convertView == null) {
                    holder = new SimpleCouponHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon,
                            null);
                    holder.remarkText = (TextView) convertView.findViewById(R.id.coupon_remark);
                    holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time);
                    holder.moneyText = (TextView) convertView.findViewById(R.id.coupon_money);
                    holder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    holder.couponText = (TextView) convertView.findViewById(R.id.coupon_text);
                    // The text and money views are made visible once at inflation; nothing later
                    // hides them.
                    holder.couponText.setVisibility(View.VISIBLE);
                    holder.moneyText.setVisibility(View.VISIBLE);
                    convertView.setTag(holder);
                } else {
                    holder = (SimpleCouponHolder) convertView.getTag();
                }
                // The cast relies on view type 0 being given only to Campaign_Act_lb items; any
                // other class throws ClassCastException.
                Campaign_Act_lb ticket = (Campaign_Act_lb) items.get(position);
                String start = ticket.getValidStartTime();
                String end = ticket.getValidEndTime();
                holder.remarkText.setText(ticket.getTicketName());
                // The money string is shown as given, with no currency sign or formatting added
                // here.
                holder.moneyText.setText(ticket.getTicketMoney());
                // Start and end must have at least ten characters, or substring throws; only the
                // first ten are shown.
                holder.timeText.setText("使用期限:" + start.substring(0, 10) + " - " + end.substring(0, 10));
                ImageLoaderApplication.getImageLoader().displayImage(holder.couponImage,
                        ticket.getTicketImgUrl());

                return convertView;
            }
            case 1: {
                UsedCouponHolder holder = null;
                if (convertView == null) {
                    holder = new UsedCouponHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon,
                            null);
                    holder.remarkText = (TextView) convertView.findViewById(R.id.coupon_remark);
                    holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time);
                    holder.moneyText = (TextView) convertView.findViewById(R.id.coupon_money);
                    holder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    holder.stampImage = (MyImageView) convertView.findViewById(R.id.user_img);

                    holder.couponText = (TextView) convertView.findViewById(R.id.coupon_text);
                    // The grey colour and visible stamp are set only when the row is inflated;
                    // that holds because this row is reused only for other kind 1 items.
                    holder.remarkText.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    holder.couponText.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    holder.moneyText.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    holder.stampImage.setVisibility(View.VISIBLE);
                    holder.couponText.setVisibility(View.VISIBLE);
                    holder.moneyText.setVisibility(View.VISIBLE);
                    convertView.setTag(holder);
                } else {
                    holder = (UsedCouponHolder) convertView.getTag();
                }
                Campaign_Act_lb ticket = (Campaign_Act_lb) items.get(position);
                String start = ticket.getValidStartTime();
                String end = ticket.getValidEndTime();
                holder.remarkText.setText(ticket.getTicketName());
                holder.moneyText.setText(ticket.getTicketMoney());
                holder.timeText.setText("使用期限:" + start.substring(0, 10) + " - " + end.substring(0, 10));
                ImageLoaderApplication.getImageLoader().displayImage(holder.couponImage,
                          ticket.getTicketImgUrl());
                // Use status 1 picks the used stamp; any other value picks the expired stamp.
                if (ticket.getTicketUseStatus().equals("1")) {
                    holder.stampImage.setImageResource(R.mipmap.used_ticket_img);
                } else {
                    holder.stampImage.setImageResource(R.mipmap.expired_ticket);
                }
                return convertView;
            }
            case 2: {
                SectionTitleHolder sectionHolder = null;
                if (convertView == null) {
                    sectionHolder = new SectionTitleHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_coupon_title,
                            null);
                    sectionHolder.titleText = (TextView) convertView.findViewById(R.id.title_three);
                    convertView.setTag(sectionHolder);
                } else {
                    sectionHolder = (SectionTitleHolder) convertView.getTag();
                }
                // Kind 2 items must be TileItemType for this cast to succeed.
                TileItemType item = (TileItemType) items.get(position);
                // A title "X" shows as "—X—".
                sectionHolder.titleText.setText("—" + item.getTitle() + "—");
                return convertView;
            }
        }
        // Reached only for a view type outside 0 to 2, and then returns convertView unchanged.
        return convertView;
    }

    /**
     * Holder for kind 2 title rows.
     */
    private class SectionTitleHolder {
        private TextView titleText;
    }

    /**
     * Holder for kind 1 rows; stampImage carries the used or expired mark.
     */
    private class UsedCouponHolder {
        private TextView remarkText;
        private TextView timeText;
        private TextView moneyText;
        private TextView couponText;
        private MyImageView couponImage;
        private MyImageView stampImage;
    }

    /**
     * Holder for kind 0 rows, without the stamp view.
     */
    private class SimpleCouponHolder {
        private TextView remarkText;
        private TextView timeText;
        private TextView moneyText;
        private TextView couponText;
        private MyImageView couponImage;
    }
}

/*
 * Lists a product's coupon tickets as rows, each showing a ticket title and an icon picked from
 * the ticket type. getView inflates a row only when no recycled view is passed in, and keeps its
 * ViewHolder in the view tag so recycled rows skip the view lookups. getCouponIconRes is static,
 * so it can be called without an adapter.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.model.czc_version10.TicketInGoodsInfo;

import dalvevex.cn.R;

/**
 * 我的产品详情   活动
 */
public class MyProductCouponAdpater extends BaseAdapter {
    private Context context;
    private List<TicketInGoodsInfo> tickets;

    public MyProductCouponAdpater(Context context, List<TicketInGoodsInfo> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ticket, so callers get an Integer back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_product_coupon_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TicketInGoodsInfo info = tickets.get(position);
        holder.nameTv.setText(info.title);
        holder.couponImg.setImageResource(getCouponIconRes(info.type));
        return convertView;
    }

    /**
     * Maps a ticket type to an icon. Types 2 and 3 have their own icons, and any other value, such
     * as 0 or 1, falls back to the default sale image.
     */
    public static int getCouponIconRes(int type) {
        int imageRes = R.mipmap.goodsdetail_saleexplan_img;
        switch(type) {
            case 2:
                imageRes = R.mipmap.goodsdetail_platform;
                break;
            case 3:
                imageRes = R.mipmap.goodsdetail_btickets_img;
                break;
        }
        return imageRes;
    }

    static class ViewHolder {
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.couponImg)
        ImageView couponImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

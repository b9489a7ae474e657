/*
 * Binds group-buy product items into recycler rows in one of two display modes chosen by type.
 * Type 2 shows running group buys with the sold quantity and a join button; when the group stock
 * reaches zero the button turns grey and a sold-out logo appears. Any other type shows upcoming
 * buys with a limited quantity and a reminder button whose state comes from
 * ReminderUtils.canSetReminder. Button clicks are debounced: type 1 hands the item to the
 * OnWholesaleClickListener, and every other type opens the product screen with the product and
 * group-buy ids.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.WholesaleBean;
import qiso.czc.utils.czc_version10.DebouncedClickListener;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ReminderUtils;

import dalvevex.cn.R;

public class WholesaleAdapter2 extends BaseRecyclerAdapter<WholesaleBean.WholesaleListBean> {

    /**
     * Display tests for 2, while the click handler tests for 1. Any value other than 1 or 2
     * therefore shows the reminder layout but opens the product page when clicked.
     */
    private int type;//type=1:设置提醒；type=2:拼团中
    /**
     * May be null, in which case a type-1 click does nothing.
     */
    private OnWholesaleClickListener listener;

    public WholesaleAdapter2(Context context, List<WholesaleBean.WholesaleListBean> datas, int type, OnWholesaleClickListener listener) {
        super(context, R.layout.item_wholesale_view, datas);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, final WholesaleBean.WholesaleListBean item) {
        viewHolder.setImageUrl(R.id.goodImg, item.getProductUrl());
        viewHolder.setText(R.id.goodText, item.getProductTitle());
        // The minimum quantity and unit are joined with no space before the "起拼" suffix; for
        // example 10 and "kg" give "10kg起拼".
        viewHolder.setText(R.id.goods_orderNum, item.getMinQty() + item.getCalcUnit() + "起拼");
        viewHolder.setText(R.id.goods_peopleNum, item.getClusterNum() + "人团");
        //金额处理
        TextView messageTxt = (TextView) viewHolder.getView(R.id.goods_price);
        // The price goes through NumberFormatUtils before MoneyTextUtils styles the text that
        // carries the "¥" prefix.
        MoneyTextUtils.setMoneyText(messageTxt, "¥" + NumberFormatUtils.formatMoneyString(item.getPrice()));
        TextView last_pic_tv = (TextView) viewHolder.getView(R.id.last_pic_tv);
        last_pic_tv.getPaint().setAntiAlias(true);//抗锯齿
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the anti-alias bit set on the
        // previous line.
        last_pic_tv.getPaint().setFlags(last_pic_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        last_pic_tv.setText("¥" + NumberFormatUtils.formatMoneyString(item.getProductPrice()));
        //品质属性
        viewHolder.setVisible(R.id.good_quality, !TextUtils.isEmpty(item.getQualityName()));
        viewHolder.setText(R.id.good_quality, item.getQualityName());
        String orderNum;
        final Button button = (Button) viewHolder.getView(R.id.good_btn);
        // The logo is reset to hidden on every bind so a recycled row does not keep it; the type-2
        // branch then decides again.
        viewHolder.setVisible(R.id.goodOutLog, false);//已抢完logo图标
        if (type == 2) {
            orderNum = "已拼" + item.getSaleNum() + item.getCalcUnit();
            button.setTextColor(context.getResources().getColor(R.color.white));
            // Stock of zero or less counts as sold out.
            if (item.getGroupAvailableStock() > 0) {
                //拼团中，剩余库存数量>0
                button.setText("立即拼团");
                button.setBackgroundResource(R.drawable.red_round);
                viewHolder.setVisible(R.id.goodOutLog, false);
            } else {
                //拼团中，剩余库存数量=0
                button.setText("已拼完");
                button.setBackgroundResource(R.drawable.gray_round);
                viewHolder.setVisible(R.id.goodOutLog, true);
            }
        } else {
            // Upcoming buys show the remaining group stock as a limit, for example "限量" followed
            // by 50 and the unit.
            orderNum = "限量" + item.getGroupAvailableStock() + item.getCalcUnit();
            //提醒状态
            if (ReminderUtils.canSetReminder(context, item.getProductTitle(), item.getStartTime())) {
                //未设置提醒
                button.setText("设置提醒");
                button.setBackgroundResource(R.drawable.gray_round_inwhite);
                button.setTextColor(context.getResources().getColor(R.color.color_black_333333));
            } else {
                //已设置提醒
                button.setText("已设提醒");
                button.setTextColor(context.getResources().getColor(R.color.color_black_666666));
                button.setBackgroundResource(R.drawable.share_no_selected_background);
            }
        }
        viewHolder.setText(R.id.goods_saleNum, orderNum);

        // A new listener is attached on each bind so the captured item matches the row currently
        // shown.
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (type == 1) {
                    //设置提醒
                    if (listener != null) {
                        listener.onWholesaleClick(item);
                    }
                } else {
                    //商品展示
                    Intent intent = new Intent(context, ProductActivity.class);
                    intent.putExtra("Good_Id", item.getProductId());
                    intent.putExtra("groupBuyId", item.getGroupBuyId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * The listener field is read when the click happens, so a replacement takes effect for rows
     * that are already bound.
     */
    public void setOnWholesaleClickListener(OnWholesaleClickListener listener) {
        this.listener = listener;
    }

    public interface OnWholesaleClickListener {
        void onWholesaleClick(WholesaleBean.WholesaleListBean bean);
    }
}

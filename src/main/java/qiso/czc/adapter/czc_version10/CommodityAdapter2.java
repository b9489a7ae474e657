/*
 * Shows one row per Goods item with price, sold count, stock, description and picture, and turns
 * the item's status into action buttons. getView binds the data, then bindActions chooses which
 * buttons show and what they prompt. A confirmed prompt in showConfirmDialog sends a broadcast
 * carrying the row position and an action flag, so the list owner, not this adapter, changes the
 * data. Tapping the goods area opens ProductActivity with the goods id. The adapter keeps the list
 * it was given and reads it on every bind and click, so those calls see whatever the list holds at
 * that moment.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class CommodityAdapter2 extends BaseAdapter {

    Context context;
    private List<Goods> goods;

    public CommodityAdapter2(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly and expect a
        // non-null one.
        return (goods == null ? 0 : goods.size());
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated row and stored in the view's tag; recycled rows
        // reuse it, so findViewById runs only on inflation.
        final CommodityHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_commodity_management, null);
            holder = new CommodityHolder();
            holder.buttonLayout = (RelativeLayout) convertView.findViewById(R.id.button_layout);
            holder.priceText = (TextView) convertView.findViewById(R.id.commodity_management_listView_price);
            holder.saleCountText = (TextView) convertView
                    .findViewById(R.id.commodity_management_listView_saleCount);
            holder.totalCountText = (TextView) convertView
                    .findViewById(R.id.commodity_management_listView_totalCount);
            holder.descriptionText = (TextView) convertView
                    .findViewById(R.id.commodity_management_listView_description);
            holder.goodImage = (MyImageView) convertView
                    .findViewById(R.id.commodity_management_listView_image);
            holder.goodLayout = (LinearLayout) convertView.findViewById(R.id.layout_good);
            holder.firstButton = (Button) convertView.findViewById(R.id.commodity_management_btn1);
            holder.secondButton = (Button) convertView.findViewById(R.id.commodity_management_btn2);
            convertView.setTag(holder);
        } else {
            holder = (CommodityHolder) convertView.getTag();
        }
        // An empty unit falls back to 件, so an item with saleNum 12 and no unit shows "已售12件"; a
        // null unit throws here.
        String measurementUnit = goods.get(position).getMeasurementUnit();
        if (measurementUnit.equals("")) {
            measurementUnit = "件";
        }
        holder.priceText.setText("￥"
                + NumberFormatUtils.formatMoneyString(goods.get(position).getMinprice()));
        holder.saleCountText.setText("已售" + goods.get(position).getSaleNum() + measurementUnit);
        holder.totalCountText.setText("库存" + goods.get(position).getTotalStock() + measurementUnit);
        holder.descriptionText.setText(goods.get(position).getDetailDescriptionText());
        // The picture loads through the shared image loader of the application class.
        ImageLoaderApplication.getImageLoader().displayImage(holder.goodImage,
                goods.get(position).getGoodImg1());

        // Buttons are bound before the click handler of the goods area; both sets of listeners are
        // replaced on every bind, so a recycled row never keeps the position of the item it showed
        // before.
        bindActions(holder, position);

        holder.goodLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click handler is bracketed by the tracing engine's enter and exit calls,
                // and the exit call comes after startActivity.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();

                // Supply types 1, 2 and 3 all open ProductActivity; the activity receives the
                // goods id under the key Good_Id.
                if (goods.get(position).getSupplyType().equals("1")) {
                    intent.setClass(context, dalvevex.cn.activity.cn.ProductActivity.class);
                } else if (goods.get(position).getSupplyType().equals("2")) {
                    intent.setClass(context, dalvevex.cn.activity.cn.ProductActivity.class);
                } else if (goods.get(position).getSupplyType().equals("3")) {
                    intent.setClass(context, dalvevex.cn.activity.cn.ProductActivity.class);
                }

                intent.putExtra("Good_Id", goods.get(position).getGoodsId());

                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Sets up the two action buttons for one row from the goods status string, which must not be
     * null because a switch on a null String throws. Status 5 shows delete and put-on-shelf,
     * status 2 only a cancel-review button, status 6 delete and take-off-shelf, and any other
     * status hides the whole button bar. The status is read once and captured, so the listeners
     * act on the status the row had when it was bound.
     */
    public void bindActions(final CommodityHolder holder, final int position) {

        final String status = goods.get(position).getGoodStatus();
        switch (status) {
            case "5": {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.secondButton.setText("删除");
                holder.secondButton.setTextColor(context.getResources().getColor(R.color.gray));
                holder.secondButton.setBackgroundResource(R.mipmap.order_btn_);
                holder.secondButton.setVisibility(View.VISIBLE);

                holder.firstButton.setText("上架");
                holder.firstButton.setTextColor(context.getResources().getColor(R.color.gray));
                holder.firstButton.setBackgroundResource(R.mipmap.order_btn_);
                holder.firstButton.setVisibility(View.VISIBLE);

                break;
            }
            case "2": {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.secondButton.setText("取消");
                holder.secondButton.setTextColor(context.getResources().getColor(R.color.gray));
                holder.secondButton.setBackgroundResource(R.mipmap.order_btn_);
                holder.secondButton.setVisibility(View.VISIBLE);
                // Only the second button is used for status 2, so the first one is hidden to keep
                // a recycled row from showing a stale label.
                holder.firstButton.setVisibility(View.GONE);
                break;
            }
            case "6": {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.secondButton.setText("删除");
                holder.secondButton.setTextColor(context.getResources().getColor(R.color.gray));
                holder.secondButton.setBackgroundResource(R.mipmap.order_btn_);
                holder.secondButton.setVisibility(View.VISIBLE);

                holder.firstButton.setText("下架");
                holder.firstButton.setTextColor(context.getResources().getColor(R.color.gray));
                holder.firstButton.setBackgroundResource(R.mipmap.order_btn_);
                holder.firstButton.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Hiding the bar is enough here; the buttons keep whatever text they had, and
                // their listeners below do nothing for an unmatched status.
                holder.buttonLayout.setVisibility(View.GONE);
            }
        }

        holder.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                switch (status) {
                    case "5": {
                        // All three statuses send the Delete action; only the prompt text differs
                        // for status 2, which asks to cancel the review.
                        showConfirmDialog("确认要删除商品？", "Delete", position, status);
                        break;
                    }
                    case "2": {
                        showConfirmDialog("确认要取消审核该商品？", "Delete", position, status);
                        break;
                    }
                    case "6": {
                        showConfirmDialog("确认要删除商品？", "Delete", position, status);
                        break;
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The first button is visible only for statuses 5 and 6, so those are the only
                // cases handled.
                switch (status) {
                    case "5": {
                        showConfirmDialog("确认要上架商品？", "Shelves", position, status);
                        break;
                    }
                    case "6": {
                        showConfirmDialog("确认要下架商品？", "SoldOut", position, status);
                        break;
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public static class CommodityHolder {
        public TextView priceText;
        public TextView saleCountText;
        public TextView totalCountText;
        public TextView descriptionText;
        public RelativeLayout buttonLayout;
        public LinearLayout goodLayout;
        public Button firstButton;
        public Button secondButton;
        public MyImageView goodImage;
    }

    /**
     * Shows a tip dialog with the given prompt and, on confirmation, turns the action and status
     * into a broadcast. The inherited DismissListener click runs first, then the intent is built.
     * For Delete the status picks the action string and the extras carry the position and
     * Delete=true; Shelves and SoldOut broadcast only when the status matches the button that
     * offers them. Example: tapping 下架 on a status 6 row at position 3 sends
     * update_commodity_management_fragment_status6 with position 3 and SoldOut true.
     */
    public void showConfirmDialog(final String prompt, final String action, final int position, final String status) {
        DialogHelper helper = new DialogHelper();
        helper.showTipDialog(context, prompt).setOnClickListener(helper.new DismissListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                super.onClick(v);
                Intent intent = new Intent();
                switch (action) {
                    case "Delete": {
                        int autoAdapter = -1;
                        Log.e("qiso", "适配器"+position);
                        // Picks the broadcast action of the list that holds this status
                        switch (status) {
                            case "5":
                                autoAdapter = 1;
                                break;
                            case "2":
                                autoAdapter = 2;
                                break;
                            case "6":
                                autoAdapter = 0;
                                break;
                        }
                        // autoAdapter is an intermediate code: 5 maps to 1, 2 to 2 and 6 to 0, and
                        // each code selects the action string whose suffix matches the original
                        // status.
                        switch (autoAdapter) {
                            case 1: {
                                intent.setAction("update_commodity_management_fragment_status5");
                                break;
                            }
                            case 2: {
                                intent.setAction("update_commodity_management_fragment_status2");
                                break;
                            }
                            case 0: {
                                intent.setAction("update_commodity_management_fragment_status6");
                                break;
                            }
                        }
                        // The position is the row index captured when the row was bound, not a
                        // goods id.
                        intent.putExtra("position", position);
                        intent.putExtra("Delete", true);
                        context.sendBroadcast(intent);
                        break;
                    }
                    case "Shelves": {
                        // The status check repeats the button condition, so a Shelves request with
                        // any status other than 5 sends nothing.
                        if (status.equals("5")) {
                            intent.setAction("update_commodity_management_fragment_status5");
                            intent.putExtra("position", position);
                            intent.putExtra("Shelves", true);
                            context.sendBroadcast(intent);
                        }
                        break;
                    }
                    case "SoldOut": {
                        if (status.equals("6")) {
                            intent.setAction("update_commodity_management_fragment_status6");
                            intent.putExtra("position", position);
                            intent.putExtra("SoldOut", true);
                            context.sendBroadcast(intent);
                        }
                        break;
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}

/*
 * Binds a flat list of order product lines into rows of an order management list, where each line
 * reaches its order's status, totals, times and ids through its parent reference. getView reuses
 * rows through ViewHolder and shows the order header only on an order's first product row. It
 * shows the total and the action bar only on the last row, rebuilds the spec sub-rows (three while
 * collapsed), and sets labels and buttons from the parent's status code. Button taps open
 * showConfirmDialog, which either posts through sendOrderAction or calls sendUpdateBroadcast
 * directly. sendOrderAction broadcasts after a successful reply for every action except a
 * reminder. checkAndPayOrder asks the server about stock before the payment dialog.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Orders_Management_Evaluation_FillingActivity;
import dalvevex.cn.activity.cn.Orders_Management_Logistics_InformationActivity;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import dalvevex.cn.activity.cn.RefundDetailsActivity;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * Adjacent rows can belong to the same order, because first and last rows are found by comparing
 * each bean with its parent's orderProductlist; getItemId returns the position, so ids are not
 * stable across data changes.
 */
public class OrdersManagementAdapter2 extends BaseAdapter {
    /**
     * Used to inflate rows, read colors and shared preferences, start activities and send
     * broadcasts, so it must stay valid for as long as the list is shown.
     */
    private Context context;

    /**
     * Display order matters: an order's products must sit next to each other, in the same order as
     * in parent.orderProductlist, for the header and footer to land on the right rows.
     */
    private List<OrdersManagmentListNew.OrderProductlistBean> orderList;
    /**
     * Selects the broadcast action in sendUpdateBroadcast; only "-1" to "4" set an action there,
     * and any other value leaves the intent with no action.
     */
    private String tabPosition;
    /**
     * When true, rows drop the subtotal, deposit label and action bar, show refund totals, and a
     * row tap opens the refund detail screen instead of the order detail screen.
     */
    private boolean refundMode = false;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 120.5 becomes "120.50" and 3
     * becomes "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Maps a list position to whether its spec list is expanded; getView and the toggle unbox the
     * value, so every position shown needs an entry, which the constructor and setOrderList
     * supply.
     */
    Map<Integer, Boolean> expandedStates = new HashMap<>();

    /**
     * Shared by every adapter instance and assigned from outside this class; when above -1 it is
     * passed to the detail screen as "receKind", though status "2" overrides it with 1.
     */
    public static int receKind = -1;

    /**
     * Seeds a collapsed (false) entry for each position of the initial list, so the first getView
     * calls find a key.
     */
    public OrdersManagementAdapter2(List<OrdersManagmentListNew.OrderProductlistBean> orderList, Context context, String tabPosition, boolean refundMode) {
        this.context = context;
        this.orderList = orderList;
        this.tabPosition = tabPosition;
        this.refundMode = refundMode;

        for (int i = 0; i < orderList.size(); i++) {
            expandedStates.put(i, false);

        }
    }

    /**
     * Adds false only for positions that have no entry yet, so a grown list gets keys for its new
     * tail (old size 3, new size 5 adds keys 3 and 4) while existing positions keep their state
     * even if a different item now sits there; it does not refresh the list, so the caller must
     * call notifyDataSetChanged.
     */
    public void setOrderList(List<OrdersManagmentListNew.OrderProductlistBean> orderList) {
        this.orderList = orderList;

        for (int i = 0; i < orderList.size(); i++) {
            if (!expandedStates.containsKey(i)) {

                expandedStates.put(i, false);

            }
        }
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's views after one findViewById pass and is stored as the row tag, so reused
     * rows skip the lookups.
     */
    public static class ViewHolder {
        public TextView orderNumber;// 订单单号
        public TextView status;// 订单状态
        public MyImageView productImage;// 产品图片
        public TextView describe;// 商品描述
        public TextView price;// 商品金额
        public TextView num;// 商品总金额
        /**
         * The subtotal's colors as inflated; statuses "6" and "7" paint the subtotal red, and
         * getView restores these colors on every bind so a reused row does not stay red.
         */
        public ColorStateList numColors;
        public TextView totalPrice;// 商品总价
        public LinearLayout addLayout;
        public RelativeLayout allLayout;
        /**
         * Shows the span between the order date and its expiry, started on every bind whether or
         * not the status makes it visible.
         */
        public CountdownView countdown;// 商品付款剩余时间信息
        public TextView gatheringState;// 付款状态切换事件
        public TextView time;// 订单到期倒计时
        public TextView gatheringChange;
        public TextView gatheringDelayed;
        public LinearLayout inventoryList;
        public TextView inventoryText;
        public TextView times;
        public ImageView stateItem;
        public TextView presellDeposit;
        public View gatheringView;
        /**
         * Wraps the order number and status, shown only on the first product row of an order.
         */
        public RelativeLayout referenceNumLayout;// 显示 订单单号和订单状态
    }

    /**
     * Endpoints for the confirmed actions; showConfirmDialog picks one by action name and
     * sendOrderAction posts to it.
     */
    String remindDeliveryUrl = ApiConfig.baseUrl + "order/reminddelivery";// 提醒发货
    String confirmOrderUrl = ApiConfig.baseUrl + "order/comfirmorder";// 确认收货
    String cancelOrderUrl = ApiConfig.baseUrl + "order/v2/cancelorder";// 取消订单
    String deleteOrderUrl = ApiConfig.baseUrl + "order/v3/deleteOrder";// 删除订单

    /**
     * Checked before an ordinary unpaid order is paid; a return code of "0" lets payment go ahead.
     */
    private String notEnoughGoodsUrl = ApiConfig.baseUrl + "order/isOrderGoodsNotEnoughOrUnder";

    /**
     * Because rows are reused, every view whose text, color or visibility depends on the item has
     * to be set on each bind, or values from the previous item stay on screen.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and look up views only when there is no row to reuse; a reused row brings its
        // ViewHolder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_orders_management_new_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.orderNumber = (TextView) convertView.findViewById(R.id.orders_management_new_number);
            viewHolder.status = (TextView) convertView.findViewById(R.id.orders_management_new_status);
            viewHolder.productImage = (MyImageView) convertView
                    .findViewById(R.id.listView_orders_new_imageView);
            viewHolder.describe = (TextView) convertView.findViewById(R.id.listView_orders_new_describe);
            viewHolder.price = (TextView) convertView.findViewById(R.id.listView_orders_new_price);
            viewHolder.num = (TextView) convertView.findViewById(R.id.listView_orders_new_num);
            // Captured right after lookup, before any status branch can recolor the subtotal.
            viewHolder.numColors = viewHolder.num.getTextColors();
            viewHolder.addLayout = (LinearLayout) convertView.findViewById(R.id.addLayout);
            viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.listView_orders_new_total_price_num);
            viewHolder.countdown = (CountdownView) convertView.findViewById(R.id.listView_orders_new_time1);
            viewHolder.gatheringState = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_state);
            viewHolder.time = (TextView) convertView.findViewById(R.id.listView_orders_new_time);
            viewHolder.gatheringChange = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_cha);
            viewHolder.gatheringDelayed = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_delayed);
            viewHolder.inventoryList = (LinearLayout) convertView.findViewById(R.id.istView_orders_new_inventory_list);
            viewHolder.inventoryText = (TextView) convertView.findViewById(R.id.istView_orders_new_inventory_text);
            viewHolder.times = (TextView) convertView.findViewById(R.id.listView_orders_new_times);
            viewHolder.allLayout = (RelativeLayout) convertView.findViewById(R.id.listView_orders_new_all);
            viewHolder.stateItem = (ImageView) convertView.findViewById(R.id.listView_orders_new_state_item);
            viewHolder.presellDeposit = (TextView) convertView.findViewById(R.id.orders_management_new_pd);
            viewHolder.gatheringView = convertView.findViewById(R.id.listView_orders_new_gathering_view);
            viewHolder.referenceNumLayout = (RelativeLayout) convertView.findViewById(R.id.order_reference_num);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Set on every bind; the status branches decide whether it is visible, and only statuses
        // "6" and "7" show it.
        viewHolder.times.setText("退款金额: ￥" + orderList.get(position).parent.refundFee);
        AppLog.logError("mmhndsjff", orderList.get(position).parent.expireTime);

        String orderPresell = orderList.get(position).parent.orderPresell;
        // Order type codes pick the tag image: "1" and "5" hide it, "2" presale, "3" group buying,
        // "4" the members icon, "6" sample.
        if (orderPresell.equals("1") || orderPresell.equals("5")) {// 不显示订单类型标签
            viewHolder.stateItem.setVisibility(View.GONE);
        } else if (orderPresell.equals("2")) {// 预售订单显示预售标签
            viewHolder.stateItem.setVisibility(View.VISIBLE);
            viewHolder.stateItem
                    .setBackgroundResource(R.mipmap.nav_icon_reservations_nor);
        } else if (orderPresell.equals("3")) {// 团购订单显示团购标签
            viewHolder.stateItem.setVisibility(View.VISIBLE);
            viewHolder.stateItem.setBackgroundResource(R.mipmap.nav_icon_group_nor);
        } else if (orderPresell.equals("4")) {
            viewHolder.stateItem.setVisibility(View.VISIBLE);
            viewHolder.stateItem.setBackgroundResource(R.mipmap.members_hyzx_ms);
        } else if (orderPresell.equals("6")) {// 样品订单显示样品标签
            viewHolder.stateItem.setVisibility(View.VISIBLE);
            viewHolder.stateItem
                    .setBackgroundResource(R.mipmap.sample_label_img);
        }

        // Both expireTime and date must match this pattern; if either fails to parse, the
        // ParseException is caught and the countdown keeps whatever it showed before.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Flips this position's flag and redraws the whole list, so getView runs again and
        // rebuilds the spec rows with three or all entries.
        viewHolder.inventoryList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                boolean currentState = expandedStates.get(position);

                expandedStates.put(position, !currentState);

                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        try {
            // 计算时间差

            long diffMillis = formatter.parse(orderList.get(position).parent.expireTime).getTime() - formatter.parse(orderList.get(position).parent.date).getTime();

            AppLog.logError("scsfdsfdd", orderList.get(position).parent.expireTime);
            AppLog.logError("gddfdgdfgd", orderList.get(position).parent.date);

            // Only a span strictly longer than 24 hours (86,400,000 ms) shows the day field;
            // exactly 24 hours shows hours only.
            if (diffMillis > 24 * 60 * 60 * 1000) {
                viewHolder.countdown.dynamicShow(new DynamicConfig.Builder().setShowDay(true).build());
                viewHolder.countdown.start(diffMillis);
            } else {

                viewHolder.countdown.dynamicShow(new DynamicConfig.Builder().setShowDay(false).build());
                viewHolder.countdown.start(diffMillis);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        OrdersManagmentListNew.OrderProductlistBean orderProductlistBean = orderList.get(position);

        viewHolder.orderNumber.setText(orderList.get(position).parent.orderId);

        // Uses reference equality, so the row's bean must be the same object held in
        // parent.orderProductlist, not an equal copy; an order with one product is both first and
        // last.
        boolean isLastItem = orderList.get(position).parent.orderProductlist.get(orderList.get(position).parent.orderProductlist.size() - 1) == orderProductlistBean;

        boolean isFirstItem = orderList.get(position).parent.orderProductlist.get(0) == orderProductlistBean;
        AppLog.logError("isPinkage123", orderList.get(position).parent.freight + "");
        ImageLoaderApplication.getImageLoader().displayUrlDefault(viewHolder.productImage, orderList.get(position).productImg);
        viewHolder.describe.setText(orderList.get(position).productName);
        viewHolder.price.setText("单价: ￥" + orderList.get(position).productPrice);
        viewHolder.num.setText("小计: ￥" + orderList.get(position).productTotalPrice);
        viewHolder.num.setTextColor(viewHolder.numColors);
        String ticketTitle = orderList.get(position).ticketTitle;
        // An empty ticket title hides the deposit label; any other text is shown as it is.
        if (ticketTitle.equals("")) {
            viewHolder.presellDeposit.setVisibility(View.GONE);
        } else {
            viewHolder.presellDeposit.setVisibility(View.VISIBLE);
            viewHolder.presellDeposit.setText(ticketTitle);
        }
        // Showing the number and status only once per order makes a multi-product order read as
        // one block.
        if (isFirstItem) {
            viewHolder.referenceNumLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.referenceNumLayout.setVisibility(View.GONE);
        }

        // The last product row carries the order total, e.g. 3 items and 120.5 give
        // "共3件，合计：￥120.50(含运费)" (3 items, total 120.50, shipping included).
        if (isLastItem) {
            viewHolder.totalPrice.setVisibility(View.VISIBLE);
            viewHolder.gatheringView.setVisibility(View.VISIBLE);
            viewHolder.totalPrice
                    .setText("共"
                            + orderList.get(position).parent.sourceOrderProductNum
                            + "件，合计：￥"
                            + priceFormat.format(orderList.get(position).parent.sourceOrderPayMent) + "(含运费)");

            AppLog.logError("dsdsfsd", priceFormat.format(orderList.get(position).parent.sourceOrderPayMent));
        } else {
            viewHolder.totalPrice.setVisibility(View.GONE);
            viewHolder.gatheringView.setVisibility(View.GONE);
        }
        // The spec container is rebuilt on each bind; without clearing it, a reused row would keep
        // the sub-rows of its previous item and add new ones after them.
        viewHolder.addLayout.removeAllViews();

        // The expand toggle appears only when there are more than three specs, since three or
        // fewer are always shown in full.
        if (orderList.get(position).specDetail.size() > 3) {
            viewHolder.inventoryList.setVisibility(View.VISIBLE);
        } else {
            viewHolder.inventoryList.setVisibility(View.GONE);
        }

        boolean isExpanded = expandedStates.get(position);

        if (!isExpanded) {
            // The toggle reads "expand list" while collapsed and "collapse list" while expanded.
            viewHolder.inventoryText.setText("展开清单列表");
        } else {
            viewHolder.inventoryText.setText("收起清单列表");
        }

        for (int i = 0; i < orderList.get(position).specDetail.size(); i++) {
            // While collapsed, indices from 3 up are skipped, so at most three sub-rows are
            // inflated.
            if (i >= 3 && !isExpanded) continue;
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_orders_managment, viewHolder.addLayout, false);
            View view = linearLayout.findViewById(R.id.listView_orders_new_line);
            TextView price1 = (TextView) linearLayout.findViewById(R.id.listView_orders_new_price1);
            TextView price2 = (TextView) linearLayout.findViewById(R.id.listView_orders_new_price2);
            TextView price3 = (TextView) linearLayout.findViewById(R.id.listView_orders_new_price3);

            OrdersManagmentListNew.OrderProductlistBean.SpecDetailBean specDetailBean = orderList.get(position).specDetail.get(i);

            price1.setText(specDetailBean.color);
            price2.setText(specDetailBean.size);
            price3.setText(specDetailBean.productNumber + "");

            // The divider is hidden only on the spec with the last index overall; with five specs
            // collapsed, rows 0 to 2 all keep their divider.
            if (i == orderList.get(position).specDetail.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            viewHolder.addLayout.addView(linearLayout);
        }

        for (int i = 0; i < orderList.get(position).parent.orderProductlist.size(); i++) {
            AppLog.logError("orderStatusparent", orderList.get(i).parent.orderStatus);

        }
        AppLog.logError("orderStatusparent1", orderList.get(position).parent.orderStatus);

        // Captured once per bind; the click listeners below use this value, not whatever the
        // status is when the tap happens.
        String orderStatus = orderList.get(position).parent.orderStatus;
        AppLog.logError("gdsgdsgd", orderList.get(position).parent.lastOrder);
        AppLog.logError("yrtfttr", position);
        // The action bar and total show only on the last row of an order whose lastOrder flag is
        // true, which overrides the total visibility set above.
        if (isLastItem) {

            if (orderList.get(position).parent.lastOrder) {
                viewHolder.allLayout.setVisibility(View.VISIBLE);
                viewHolder.totalPrice.setVisibility(View.VISIBLE);

            } else {
                viewHolder.allLayout.setVisibility(View.GONE);
                viewHolder.totalPrice.setVisibility(View.GONE);

            }
        } else {
            viewHolder.allLayout.setVisibility(View.GONE);
            viewHolder.totalPrice.setVisibility(View.GONE);

        }


        // The refund layout hides the subtotal, deposit label and action bar, and rewrites the
        // total as a refund sum, e.g. "共退2件，退款合计：￥50.00(含运费)" (2 items refunded, refund total
        // 50.00, shipping included); the total's visibility still comes from the check above.
        if (refundMode) {// 退货模式
            viewHolder.num.setVisibility(View.GONE);
            viewHolder.presellDeposit.setVisibility(View.GONE);
            viewHolder.allLayout.setVisibility(View.GONE);
            viewHolder.totalPrice.setText("共退"
                    + orderList.get(position).parent.sourceOrderProductNum
                    + "件，退款合计：￥"
                    + priceFormat.format(orderList.get(position).parent.sourceOrderPayMent) + "(含运费)");
        }

        // ———————————————————————判断订单的状态，并修改UI———————————————————————
        if (orderStatus.equals("0")) {// 待付款
            // Awaiting payment: a red "go pay" button and the countdown are shown; the secondary
            // buttons and the refund amount are hidden.
            viewHolder.status.setText("待付款");

            viewHolder.gatheringState.setText("去支付");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);

            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));//设置字体颜色
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background); //设置背景

            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.countdown.setVisibility(View.VISIBLE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("1")) {// 待发货
            // Awaiting shipment: the primary button reads "remind shipment" and the countdown is
            // hidden.
            viewHolder.status.setText("待发货");

            viewHolder.gatheringState.setText("提醒发货");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.GONE);

        } else if (orderStatus.equals("2")) {// 待收货
            // Awaiting receipt is the only status that shows all three buttons: confirm receipt,
            // view logistics, and the delay button, whose text comes from the layout.
            viewHolder.status.setText("待收货");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.VISIBLE);
            viewHolder.gatheringChange.setText("查看物流");
            viewHolder.gatheringDelayed.setVisibility(View.VISIBLE);

            viewHolder.gatheringState.setText("确认收货");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("3")) {// 交易成功
            // Code "3" shows a completed label with a "go review" button, which opens the
            // evaluation screen, plus a logistics button.
            viewHolder.status.setText("交易完成");

            viewHolder.gatheringState.setText("去评价");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.VISIBLE);
            viewHolder.gatheringChange.setText("查看物流");
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("4")) {// 交易完成
            // Code "4" swaps the two buttons: the primary one reads "view logistics" and the
            // secondary one "delete order", and the click handlers swap in the same way.
            viewHolder.status.setText("交易完成");

            viewHolder.gatheringState.setText("查看物流");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(
                    R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.VISIBLE);
            viewHolder.gatheringChange.setText("删除订单");
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("5")) {// 交易关闭
            // Closed orders get a single "delete order" button, handled by the default branch of
            // the primary button's switch.
            viewHolder.status.setText("交易关闭");

            viewHolder.gatheringState.setText("删除订单");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.GONE);
        }  else if (orderStatus.equals("6")) {// 退货中
            // Codes "6" and "7" replace the subtotal with a red "refunding" text, show the refund
            // amount line and hide the primary button.
            viewHolder.status.setText("待发货");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.num.setText("退款中");
            viewHolder.num.setTextColor(
                    context.getResources().getColor(R.color.text_red2));

            viewHolder.gatheringState.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("7")) {// 已经收货
            viewHolder.status.setText("已收货");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);
            viewHolder.num.setText("退款中");
            viewHolder.num.setTextColor(
                    context.getResources().getColor(R.color.text_red2));

            viewHolder.gatheringState.setVisibility(View.GONE);
            viewHolder.times.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("8")) {// 退货成功
            // Refund succeeded: the primary button reads "where the money went" and opens the
            // money screen.
            viewHolder.status.setText("退款成功");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.gatheringState.setText("钱款去向");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);
            viewHolder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);

            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("9")) {// 拒绝退款
            // Codes "9", "10" and "11" set only the status text and hide the countdown, secondary
            // buttons and refund line.
            viewHolder.status.setText("拒绝退款");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("10")) {// 删除订单
            viewHolder.status.setText("删除订单");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("11")) {// 完成订单，客户删除
            viewHolder.status.setText("完成订单,客户删除");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.times.setVisibility(View.GONE);
        } else if (orderStatus.equals("12")) {// 已支付订金

            // Deposit paid: the primary button reads "pay balance" and its click path checks the
            // balance deadline.
            viewHolder.status.setText("已支付订金");
            viewHolder.gatheringState.setText("支付尾款");
            viewHolder.gatheringState.setVisibility(View.VISIBLE);

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.times.setVisibility(View.GONE);
        } else {
            // Any code not handled above shows "unknown" and hides the countdown, secondary
            // buttons and refund line.
            viewHolder.status.setText("未知");

            viewHolder.time.setVisibility(View.GONE);
            viewHolder.countdown.setVisibility(View.GONE);

            viewHolder.gatheringChange.setVisibility(View.GONE);
            viewHolder.gatheringDelayed.setVisibility(View.GONE);

            viewHolder.times.setVisibility(View.GONE);
        }


        // ———————————————————————操作按钮的点击事件————————————————————————
        viewHolder.gatheringState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts trace logging for the tap; the matching exit call comes after the switch,
                // so an early return would leave the pair unbalanced.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", orderList.get(position).parent.orderId);
                // Routes by the status captured at bind time; codes with no case, such as "5",
                // fall to the default delete confirmation.
                switch (orderStatus) {
                    case "0":
                        String orderPresells = orderList.get(position).parent.getOrderPresell();
                        // A presale order awaiting payment goes straight to a deposit
                        // confirmation, while other orders first check stock on the server through
                        // checkAndPayOrder.
                        if (orderPresells.equals("2")) {
                            showConfirmDialog("确认要支付定金？", "Pay", position);

                        } else {
                            checkAndPayOrder(position, notEnoughGoodsUrl);
                        }
                        break;
                    case "1":
                        showConfirmDialog("确认要提醒发货？", "Remind", position);
                        break;
                    case "2":
                        showConfirmDialog("确认已经收到货物？", "Receipt", position);
                        break;
                    case "3":// 交易成功
                        // The intent already carries orderId from the lines above the switch, so
                        // the evaluation screen gets it without another putExtra.
                        intent.setClass(context, Orders_Management_Evaluation_FillingActivity.class);
                        context.startActivity(intent);
                        break;
                    case "4":// 查看物流
                        intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                        intent.putExtra("orderId", orderList.get(position).parent.orderId);
                        context.startActivity(intent);
                        break;
                    case "8":
                        intent.putExtra("orderId", orderList.get(position).parent.orderId);
                        intent.setClass(context, Orders_Management_TheMoneyActivity.class);
                        context.startActivity(intent);
                        break;
                    //支付尾款
                    case "12":
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Formatting now and parsing it back drops the milliseconds, so both times
                        // compare in whole seconds.
                        String currentTime = sdf.format(new Date());

                        String orderPresell = orderList.get(position).parent.getOrderPresell();

                        if (orderPresell.equals("2")){

                            try {
                                // The deadline is read from the order's first product only.
                                Date d11 = sdf.parse(orderList.get(position).parent.orderProductlist.get(0).balancePaymentDeadline);
                                Date d2 = sdf.parse(currentTime);
                                long diff = d11.getTime() - d2.getTime();

                                // Both times are whole seconds, so diff is a multiple of 1000 and
                                // the division is exact; a deadline 60 seconds past gives -60 and
                                // a toast, while a deadline equal to now gives 0 and the dialog.
                                long d = diff / 1000;
                                if (d < 0) {
                                    ToastHelper.showToast(context, "预售支付尾款时间已截止,不能继续交易该订单，详情请咨询客服");
                                } else {
                                    showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                                }
                            } catch (ParseException e) {
                                // If the deadline cannot be parsed, the balance dialog is still
                                // offered and the raw deadline is logged.
                                showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                                AppLog.logError("Tag", orderList.get(position).parent.orderProductlist.get(0).balancePaymentDeadline);
                            }

                        }

                        break;
                    // Reached by statuses with no case of their own; it asks to confirm deleting
                    // the order.
                    default:
                        showConfirmDialog("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // ———————————————————————切换事件的点击————————————————————————————————
        viewHolder.gatheringChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", orderList.get(position).parent.orderId);
                // Code "4" uses this button to delete; every other status opens the logistics
                // screen, which is what statuses "2" and "3" label it as.
                switch (orderStatus) {
                    case "4":
                        showConfirmDialog("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;
                    default:
                        intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                        context.startActivity(intent);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        viewHolder.gatheringDelayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // Acts only for orders awaiting receipt; other statuses keep this button hidden.
                if (orderStatus.equals("2")) {
                    // An empty delayDelivery means the order has not been delayed yet, so the
                    // picker screen opens with kind, orderId, mark 2 and the row position;
                    // otherwise a toast reports the existing delay.
                    if (orderList.get(position).parent.delayDelivery.equals("")) {
                        intent.setClass(context, Orders_management_PopupWindowActivity.class);
                        intent.putExtra("kind", "OrderManagement_Days");

                        intent.putExtra("orderId", orderList.get(position).parent.orderId);

                        intent.putExtra("mark", 2);
                        intent.putExtra("pos_num", position);
                        context.startActivity(intent);
                    } else {
                        ToastHelper.showShortToast(context, "已经延时" + orderList.get(position).parent.delayDelivery);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // ———————————————————————整个条目点击事件（跳转到详情界面）————————————————————————

        if (refundMode) {
            convertView.setOnClickListener(new View.OnClickListener() {
                private Intent intent;

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // In refund mode a row tap always opens the refund detail screen for the
                    // order.
                    intent = new Intent(context, RefundDetailsActivity.class);
                    intent.putExtra("orderId", orderList.get(position).parent.orderId);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                private Intent intent;
                // Status and id are copied into the listener when the row is bound, so a later tap
                // uses these values even if the row has since been recycled.
                String orderStatus = orderList.get(position).parent.getOrderStatus();
                String orderId = orderList.get(position).parent.orderId;

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    intent = new Intent(context, Orders_Details_Activity.class);
                    // A receKind at -1 or below adds no extra; a status of "2" then writes 1 under
                    // the same key, which replaces any earlier value.
                    if (receKind > -1) {
                        intent.putExtra("receKind", receKind);
                    }
                    if (orderStatus.equals("2")) {
                        intent.putExtra("receKind", 1);
                    }
                    // An empty status sends -2; a non-numeric status makes parseInt throw, the
                    // exception is caught, and no "extra" is put at all.
                    if (orderStatus.equals("")) {
                        intent.putExtra("extra", -2);
                    } else {
                        try {
                            intent.putExtra("extra", Integer.parseInt(orderStatus));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("1101", orderStatus);
                    intent.putExtra("orderId", orderId);// 订单编号
                    intent.putExtra("sign", "item"); // 说明是从item中跳转过去的
                    intent.putExtra("expireTime", orderList.get(position).parent.expireTime);
                    intent.putExtra("dateTime", orderList.get(position).parent.date);
                    // NEW_TASK lets the detail screen start even when the context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        return convertView;
    }

    /**
     * Shows a tip dialog with the given text; only its confirming click runs the action, calling
     * the DismissListener's own onClick first.
     */
    public void showConfirmDialog(final String str, final String action, final int position) {
        final DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showTipDialog(context, str).setOnClickListener(dialogHelper.new DismissListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                super.onClick(v);
                // Delete, Cancel, Receipt and Remind post to a server endpoint first; Pay and
                // Pay_PreSale make no request here and only broadcast, so payment itself happens
                // in whatever receives the broadcast.
                switch (action) {
                    case "Delete":
                        sendOrderAction(position, deleteOrderUrl, action);
                        break;
                    case "Cancel":
                        sendOrderAction(position, cancelOrderUrl, action);
                        break;
                    case "Receipt":
                        sendOrderAction(position, confirmOrderUrl, action);
                        break;
                    case "Remind":
                        sendOrderAction(position, remindDeliveryUrl, action);
                        break;
                    case "Pay":
                        sendUpdateBroadcast(action, position);
                        break;
                    case "Pay_PreSale":
                        sendUpdateBroadcast(action, position);
                        break;
                    default:

                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Posts only the orderId and, on a reply, parses it with Gson into Information_Date_Top, then
     * switches on its return code.
     */
    private void checkAndPayOrder(final int position, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderList.get(position).parent.orderId);
        OkHttpUtils.post(url).params(map)
                .execute(new LoadingStringRequest(context) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Gson gson = new Gson();
                        Information_Date_Top top = NBSGsonInstrumentation.fromJson(gson, result, Information_Date_Top.class);
                        // "0" opens the pay confirmation, "1" reports the item as off the shelf or
                        // out of stock, and any other code shows a busy message.
                        switch (top.getReturn_code()) {
                            case "0":
                                showConfirmDialog("确认要付款？", "Pay", position);
                                break;
                            case "1":
                                ToastHelper.showShortToast(context, "该商品已下架或者库存不足");
                                break;
                            default:
                                ToastHelper.showShortToast(context, "系统繁忙,请稍后再试");
                                break;
                        }
                    }
                });
    }

    // ————————————————提交订单操作请求—————————————————————
    private void sendOrderAction(final int position, String url, final String action) {
        // Cancel and Delete identify the order by its sourceId; Receipt and Remind send the
        // orderId.
        Map<String, String> map = new HashMap<>();
        if (action.equals("Cancel")) {
            map.put("sourceId", orderList.get(position).parent.getSourceId());
        } else if (action.equals("Delete")) {
            map.put("sourceId", orderList.get(position).parent.getSourceId());
        } else {
            map.put("orderId", orderList.get(position).parent.orderId);
        }
        // Reads the "shareData" preferences; a missing userAccount or userId is sent as an empty
        // string.
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // Confirming receipt also sends status "3" and the stored account as loginphone.
        if (action.equals("Receipt")) {
            map.put("orderStatus", "3");
            map.put("loginphone", sharedPreferences.getString("userAccount", ""));
            AppLog.logError("gssdfd", "fgfdgffgddefds");
        }
        // Cancelling also sends status "5" and the stored user id.
        if (action.equals("Cancel")) {
            map.put("orderStatus", "5");
            map.put("userId", sharedPreferences.getString("userId", ""));
        }
        OkHttpUtils.post(url).params(map).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The only branch taken on a successful reply: a reminder just shows a toast,
                // while every other action broadcasts so the list can refresh.
                if (action.equals("Remind")) {
                    ToastHelper.showShortToast(context, "已提醒供应商发货");
                } else {
                    sendUpdateBroadcast(action, position);
                    AppLog.logError("gssdfd", "fgfdgffgdd");
                }
            }
        });
    }

    /**
     * Builds the action from tabPosition, e.g. "2" gives
     * "update_orders_management_franchisee_fragment2", and adds the row position plus a true flag
     * keyed by the action name, such as "Receipt".
     */
    private void sendUpdateBroadcast(String action, final int position) {
        Intent intent = new Intent();
        AppLog.logError("gssdfd", "fgfdgffgffg");

        Log.e("postion", "" + tabPosition);
        switch (tabPosition) {
            case "-1":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
            case "0":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
            case "1":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
            case "2":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
            case "3":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
            case "4":
                intent.setAction("update_orders_management_franchisee_fragment" + tabPosition);
                break;
        }

        // The position is the adapter position, not an order id, so it must be read against the
        // same list that this adapter shows.
        intent.putExtra("position", position);
        intent.putExtra(action, true);
        context.sendBroadcast(intent);
    }


}

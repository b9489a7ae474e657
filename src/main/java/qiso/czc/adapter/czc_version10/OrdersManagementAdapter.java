/*
 * Binds a flat list of order products to rows of an order list: each element is one product, and
 * its parent is the order it belongs to, so one order spans several consecutive rows. getView
 * reuses a ViewHolder, fills the product and spec views, then picks labels, colours and up to
 * three action buttons from the order status and the presale type. Button clicks open confirm
 * dialogs, start activities or send HTTP requests through buyAgain and sendOrderAction. Successful
 * actions end in sendUpdateBroadcast, whose action name comes from tabType. The static
 * expandedStates and delayedOrderIds maps are shared by every instance of this adapter.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Orders_Management_Evaluation_FillingActivity;
import dalvevex.cn.activity.cn.Orders_Management_Logistics_InformationActivity;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.event.MainTabEvent;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.model.czc_version10.CallOfMore;
import qiso.czc.model.czc_version10.NewOrdersManagmentList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateFormatUtil;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * Each element stands for one product row, and the first-row and last-row checks in getView
 * compare it by identity with parent.orderProductlist. That list must therefore hold the very same
 * instances as orderItems, and an order's rows must sit next to each other for its header and
 * footer to frame them.
 */
public class OrdersManagementAdapter extends BaseAdapter {

    /**
     * Kept as the reference the caller passed, so adding or removing items from outside takes
     * effect on the next notifyDataSetChanged; positions used by listeners and broadcasts index
     * into this list.
     */
    private List<NewOrdersManagmentList.OrderProductlistBean> orderItems;
    private Context context;
    /**
     * Static, so it is shared by all adapters and outlives any one list. This class only reads it:
     * an order id found here makes the delay-receipt button show a toast instead of opening the
     * day picker.
     */
    public static Set<String> delayedOrderIds = new HashSet<>();
    public static int selectedPosition = -1;
    /**
     * Picks the broadcast action suffix in sendUpdateBroadcast; only "-1" and "0" to "4" are
     * matched there.
     */
    private String tabType;
    /**
     * The delete, cancel, receipt and remind endpoints are only read by this class, through
     * showConfirmDialog into sendOrderAction. Each one must hold a URL before its dialog is
     * confirmed.
     */
    String deleteUrl;
    String cancelUrl;
    String receiptUrl;
    String remindUrl;
    /**
     * Set to the position of the most recent broadcast in sendUpdateBroadcast.
     */
    private int currentPosition;
    /**
     * Maps a list position, not an order id, to whether that row's spec list is expanded. getView
     * unboxes the value with no default, so every position needs an entry before it is drawn.
     * Being static, the entries are shared across adapters and stay with the slot if the list is
     * reordered.
     */
    public static Map<Integer, Boolean> expandedStates = new HashMap<>();
    /**
     * The pattern "#0.00" keeps at least one integer digit and exactly two decimals: 5 becomes
     * "5.00", 0.5 becomes "0.50", and 1234.567 becomes "1234.57" under the default half-even
     * rounding. It is only used for the order total.
     */
    private DecimalFormat priceFormat;

    /**
     * tabType must be one of the values sendUpdateBroadcast matches for its broadcasts to carry an
     * action.
     */
    public OrdersManagementAdapter(List<NewOrdersManagmentList.OrderProductlistBean> orderItems, Context context, String tabType) {
        super();
        this.orderItems = orderItems;
        this.context = context;
        this.tabType = tabType;
        this.priceFormat = new DecimalFormat("#0.00");
    }

    @Override
    public int getCount() {
        // One row per product, not per order.
        return orderItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the product bean; its order is reached through its parent field.
        return orderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't follow an item when the list changes.
        return position;
    }

    /**
     * TargetApi only silences the lint API-level check; it adds no runtime version guard.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflating against parent with attachToRoot false gives the row the list's layout params
        // without adding it; the ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_orders_management_new_item, parent, false);
            holder = new ViewHolder();
            holder.orderNumber = (TextView) convertView.findViewById(R.id.orders_management_new_number);
            holder.status = (TextView) convertView.findViewById(R.id.orders_management_new_status);
            holder.image = (MyImageView) convertView.findViewById(R.id.listView_orders_new_imageView);
            holder.describe = (TextView) convertView.findViewById(R.id.listView_orders_new_describe);
            holder.price = (TextView) convertView.findViewById(R.id.listView_orders_new_price);
            holder.num = (TextView) convertView.findViewById(R.id.listView_orders_new_num);
            holder.specLayout = (LinearLayout) convertView.findViewById(R.id.addLayout);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.listView_orders_new_total_price_num);
            holder.countdown = (CountdownView) convertView.findViewById(R.id.listView_orders_new_time1);
            holder.gatheringState = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_state);
            holder.time = (TextView) convertView.findViewById(R.id.listView_orders_new_time);
            holder.gatheringCha = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_cha);
            holder.gatheringDelayed = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_delayed);
            holder.inventoryList = (LinearLayout) convertView.findViewById(R.id.istView_orders_new_inventory_list);
            holder.inventoryText = (TextView) convertView.findViewById(R.id.istView_orders_new_inventory_text);
            holder.times = (TextView) convertView.findViewById(R.id.listView_orders_new_times);
            holder.allLayout = (RelativeLayout) convertView.findViewById(R.id.listView_orders_new_all);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.listView_orders_new_state_item);
            holder.ticketTitle = (TextView) convertView.findViewById(R.id.orders_management_new_pd);
            holder.gatheringView = convertView.findViewById(R.id.listView_orders_new_gathering_view);
            holder.referenceLayout = (RelativeLayout) convertView.findViewById(R.id.order_reference_num);
            holder.inventoryCores = (TextView) convertView.findViewById(R.id.istView_orders_new_inventory_cores);
            holder.inventorySizes = (TextView) convertView.findViewById(R.id.istView_orders_new_inventory_sizes);
            // The holder rides on the view's tag, so a recycled convertView skips all findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppLog.logError("mmhndsjff", orderItems.get(position).parent.expireTime);

        // orderPresell is compared with equals throughout, so it must not be null. Values 2, 3, 4
        // and 6 pick an icon, and 2, 4 and 6 also pick the reduced button sets further down.
        final String type = orderItems.get(position).parent.orderPresell;
        AppLog.logError("bvxzvxzxzxcv", orderItems.get(position).parent.orderId);
        // Picks the two spec column headers, falling back to the built-in colour and size labels.
        // For example, null or [] gives both defaults; ["Colour","Length"] gives both from the
        // list; ["Colour",""] gives "Colour" plus the default size; ["","Length"] gives the
        // default colour plus "Length".
        if(orderItems.get(position).pTitles == null || orderItems.get(position).pTitles.isEmpty()) {
            holder.inventoryCores.setText("颜色");
            holder.inventorySizes.setText("尺码");
        } else if(orderItems.get(position).pTitles.get(0) != null && !orderItems.get(position).pTitles.get(0).isEmpty()) {
            if(orderItems.get(position).pTitles.size() > 1 && orderItems.get(position).pTitles.get(1) != null && !orderItems.get(position).pTitles.get(1).isEmpty()) {
                holder.inventoryCores.setText(orderItems.get(position).pTitles.get(0).toString());
                holder.inventorySizes.setText(orderItems.get(position).pTitles.get(1).toString());
            } else {
                holder.inventoryCores.setText(orderItems.get(position).pTitles.get(0).toString());
                holder.inventorySizes.setText("尺码");
            }
        } else {
            holder.inventoryCores.setText("颜色");
            holder.inventorySizes.setText(orderItems.get(position).pTitles.size() > 1 ? orderItems.get(position).pTitles.get(1).toString() : "尺码");
        }
        // Types "1" and "5" hide the icon and 2, 3, 4 and 6 each show their own. Any other value
        // leaves the icon as the recycled row had it.
        if (type.equals("1") || type.equals("5")) {
            holder.stateIcon.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setBackgroundResource(R.mipmap.nav_icon_reservations_nor);
        } else if (type.equals("3")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setBackgroundResource(R.mipmap.nav_icon_group_nor);
        } else if (type.equals("4")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setBackgroundResource(R.mipmap.members_hyzx_ms);
        } else if (type.equals("6")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setBackgroundResource(R.mipmap.sample_label_img);
        }
        AppLog.logError("gdfdfdfdf", type);
        // Declared final so the button listeners below can parse expireTime and date with the same
        // "yyyy-MM-dd HH:mm:ss" pattern; it parses in the device's default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Flips this position's expanded flag and redraws the whole list, so the spec loop below
        // re-runs with the new limit. The flag is read at click time, so the entry must already
        // exist.
        holder.inventoryList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean currentState = expandedStates.get(position);
                expandedStates.put(position, !currentState);
                notifyDataSetChanged();
            }
        });
        // Formatting now and parsing it back trims the current time to whole seconds, matching the
        // second-level precision of the server timestamps.
        Date date = new Date();
        String timestipString = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(date);//现在的时间标准格式
        // The order date goes through DateFormatUtil and back to the same pattern so the formatter
        // below can parse it.
        String time = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",
                DateFormatUtil.parseDateTime(orderItems.get(position).parent.date));
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = null;
        try {
            now = formatter.parse(timestipString);
            Date mydate = formatter.parse(time);
            // The two mydate terms cancel, so nowlong is the current time in whole seconds;
            // endLong below is therefore the time left until expireTime.
            long nowlong = now.getTime() - mydate.getTime() + mydate.getTime();
            long endLong = sdf.parse(orderItems.get(position).parent.expireTime).getTime() - nowlong;
            // Past one day (86,400,000 ms) the countdown shows a day field. For example, expiry 2
            // days 3 hours ahead gives 183,600,000 ms and days shown, while 5 hours ahead gives
            // 18,000,000 ms and hours only. A negative endLong is passed on unchanged, and a
            // ParseException leaves the recycled countdown as it was.
            if (endLong > 24 * 60 * 60 * 1000) {
                holder.countdown.dynamicShow(new cn.iwgang.countdownview.DynamicConfig.Builder().setShowDay(true).build());
                holder.countdown.start(endLong);
            } else {
                holder.countdown.dynamicShow(new cn.iwgang.countdownview.DynamicConfig.Builder().setShowDay(false).build());
                holder.countdown.start(endLong);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Fetched once for the identity checks below; the rest of the method still reads through
        // orderItems.get(position).
        NewOrdersManagmentList.OrderProductlistBean bean = orderItems.get(position);
        holder.orderNumber.setText(orderItems.get(position).parent.orderId);

        // These are reference comparisons, so a copy of the bean that is equal in content would
        // count as neither first nor last.
        boolean isLast = bean.parent.orderProductlist.get(bean.parent.orderProductlist.size() - 1) == bean;
        boolean isFirst = bean.parent.orderProductlist.get(0) == bean;
        AppLog.logError("isPinkage123", orderItems.get(position).parent.freight + "");
        // Loads productImg into the image view, with the loader's default image used as the
        // placeholder.
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.image,
                orderItems.get(position).productImg);
        holder.describe.setText(orderItems.get(position).productName);
        holder.price.setText("单价: ￥" + orderItems.get(position).productPrice);
        // An empty ticket title hides the label; the value must be non-null for equals to be
        // called on it.
        String ticketTitle = orderItems.get(position).ticketTitle;
        if(ticketTitle.equals("")) {
            holder.ticketTitle.setVisibility(View.GONE);
        } else {
            holder.ticketTitle.setVisibility(View.VISIBLE);
            holder.ticketTitle.setText(ticketTitle);
        }

        // Only the first product of an order shows the order-number header, so a multi-product
        // order reads as one block.
        if (isFirst) {
            holder.referenceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.referenceLayout.setVisibility(View.GONE);
        }

        // Only the last product of an order shows the totals line: item count, then total payment
        // with two decimals and a note that shipping is included, e.g. sourceOrderPayMent 128.5
        // prints as "128.50". The block further down can hide it again when parent.lastOrder is
        // false.
        if (isLast) {
            holder.totalPrice.setVisibility(View.VISIBLE);
            holder.gatheringView.setVisibility(View.VISIBLE);
            holder.totalPrice.setText("共" + orderItems.get(position).parent.sourceOrderProductNum + "件，合计：￥" + priceFormat.format(orderItems.get(position).parent.sourceOrderPayMent) +"(含运费)");
            AppLog.logError("dsdsfsd", priceFormat.format(orderItems.get(position).parent.sourceOrderPayMent));
        } else {
            holder.totalPrice.setVisibility(View.GONE);
            holder.gatheringView.setVisibility(View.GONE);
        }

        // A recycled row still holds the previous product's spec rows, so they are cleared before
        // being rebuilt.
        holder.specLayout.removeAllViews();
        // The expand toggle appears only with more than three specs; with exactly three all of
        // them show and there is nothing to toggle.
        if (orderItems.get(position).specDetail.size() > 3) {
            holder.inventoryList.setVisibility(View.VISIBLE);
        } else {
            holder.inventoryList.setVisibility(View.GONE);
        }
        // 获取当前位置的展开状态
        boolean isExpanded = expandedStates.get(position);

        // 更新显示规格列表的文本
        if (!isExpanded) {
            // The label offers to expand while collapsed and to collapse while expanded.
            holder.inventoryText.setText("展开清单列表");
        } else {
            holder.inventoryText.setText("收起清单列表");
        }

        // Collapsed rows stop after the first three specs: with five specs and isExpanded false,
        // indices 0, 1 and 2 are added and the loop breaks at 3. Expanded, all five are added.
        // Each spec row is inflated fresh on every bind.
        for (int i = 0; i < orderItems.get(position).specDetail.size(); i++) {
            if (i >= 3 && !isExpanded) {
                break; // 如果当前位置未展开规格列表且已经显示了前3个规格项，则跳过后面的规格项
            }
            // Inflated against specLayout only for its layout params, then attached explicitly
            // with addView.
            LinearLayout li = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_orders_managment, holder.specLayout, false);
            li.findViewById(R.id.listView_orders_new_line);
            TextView tv_color = (TextView) li.findViewById(R.id.listView_orders_new_price1);
            TextView tv_size = (TextView) li.findViewById(R.id.listView_orders_new_price2);
            TextView tv_num = (TextView) li.findViewById(R.id.listView_orders_new_price3);
            NewOrdersManagmentList.OrderProductlistBean.SpecDetailBean spec = orderItems.get(position).specDetail.get(i);
            tv_color.setText(spec.color);
            tv_size.setText(spec.size);
            // Appending "" turns the number into a String, so setText shows it as text instead of
            // reading a number as a resource id.
            tv_num.setText(spec.productNumber + "");
            holder.specLayout.addView(li);
        }

        for (int i = 0; i < orderItems.get(position).parent.orderProductlist.size(); i++) {
            AppLog.logError("orderStatusparent", orderItems.get(i).parent.orderStatus);
        }
        AppLog.logError("orderStatusparent1", orderItems.get(position).parent.orderStatus);
        // Captured by the three button listeners, which switch on the status the row had when it
        // was bound.
        final String status = orderItems.get(position).parent.orderStatus;
        AppLog.logError("gdsgdsgd", orderItems.get(position).parent.lastOrder);
        AppLog.logError("yrtfttr", position);
        // The action buttons need both conditions: the last product of an order and
        // parent.lastOrder true. For example, a last row with lastOrder false hides both the
        // buttons and the totals line that the earlier isLast block had just shown.
        if (isLast) {
            if (!orderItems.get(position).parent.lastOrder) {
                holder.allLayout.setVisibility(View.GONE);
                holder.totalPrice.setVisibility(View.GONE);
            } else {
                holder.allLayout.setVisibility(View.VISIBLE);
                holder.totalPrice.setVisibility(View.VISIBLE);
            }
        } else {
            holder.allLayout.setVisibility(View.GONE);
            holder.totalPrice.setVisibility(View.GONE);
        }
        // Default subtotal from the product's own total; several status branches below replace
        // this text or only change its colour.
        holder.num.setText("小计: ￥" + orderItems.get(position).productTotalPrice);
        // Status "0" is unpaid. Presale type "2" splits by presellPayType, and every other type
        // gets a plain pay and cancel pair.
        if (status.equals("0")) {
            if (type.equals("2")) {
                // presellPayType "1" is the deposit path; any other value is treated as a full
                // presale payment.
                if (orderItems.get(position).parent.presellPayType.equals("1")) {
                    AppLog.logError("gdffddfffddf", orderItems.get(position).parent.presellPayType);
                    holder.status.setText("待付定金");
                    holder.gatheringState.setText("支付定金");
                    holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                    holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                    holder.time.setVisibility(View.VISIBLE);
                    holder.gatheringDelayed.setVisibility(View.GONE);
                    try {
                        // This window is expireTime minus the order's date, not minus now.
                        // With date 10:00 and expireTime 12:00 it is 7,200,000 ms, and it
                        // stays positive however late it now is.
                        long endLong = sdf.parse(orderItems.get(position).parent.expireTime).getTime() - sdf.parse(orderItems.get(position).parent.date).getTime();
                        // While the window is positive, cancel shows as the secondary button and
                        // the subtotal is replaced by the deposit amount in red. Otherwise the
                        // presale-closed label shows, the countdown hides and the primary button
                        // turns into a black-outlined cancel, which the primary click handler
                        // sends to openPopupWindow.
                        if (endLong > 0) {
                            holder.gatheringCha.setVisibility(View.VISIBLE);
                            holder.gatheringCha.setText("取消订单");
                            holder.countdown.setVisibility(View.VISIBLE);
                            holder.time.setText("尾款付款剩余时间");
                            holder.countdown.setVisibility(View.VISIBLE);
                            holder.time.setText("定金付款剩余时间");
                            holder.num.setText("定金: ￥" + orderItems.get(position).parent.earnestMoney);
                            holder.num.setTextColor(context.getResources().getColor(R.color.text_red2));
                        } else {
                            holder.gatheringCha.setVisibility(View.GONE);
                            holder.time.setText("预售截止");
                            holder.countdown.setVisibility(View.GONE);
                            holder.gatheringState.setText("取消订单");
                            holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Full presale payment shows the order-level productTotalPrice from parent
                    // instead of the product's own subtotal set above.
                    holder.status.setText("待付款");
                    holder.time.setVisibility(View.VISIBLE);
                    holder.gatheringCha.setVisibility(View.GONE);
                    holder.gatheringDelayed.setVisibility(View.GONE);
                    holder.times.setVisibility(View.GONE);
                    holder.num.setVisibility(View.VISIBLE);
                    holder.time.setVisibility(View.VISIBLE);
                    holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                    holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                    holder.gatheringState.setVisibility(View.VISIBLE);
                    holder.num.setText("小计: ￥" + orderItems.get(position).parent.productTotalPrice);
                    holder.num.setTextColor(context.getResources().getColor(R.color.text_red2));
                    try {
                        // Same expireTime-minus-date window as the deposit path: positive shows
                        // pay with the countdown, otherwise presale closed with a cancel button.
                        long endLong = sdf.parse(orderItems.get(position).parent.expireTime).getTime() - sdf.parse(orderItems.get(position).parent.date).getTime();
                        if (endLong > 0) {
                            holder.time.setText("付款剩余时间");
                            holder.countdown.setVisibility(View.VISIBLE);
                            holder.gatheringState.setText("去支付");
                        } else {
                            holder.time.setText("预售截止");
                            holder.countdown.setVisibility(View.GONE);
                            holder.gatheringState.setText("取消订单");
                            holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Regular unpaid orders always show pay, the countdown and cancel; this branch
                // doesn't look at expireTime.
                holder.gatheringState.setText("去支付");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.status.setText("待付款");
                holder.time.setVisibility(View.VISIBLE);
                holder.countdown.setVisibility(View.VISIBLE);
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setVisibility(View.GONE);
                holder.gatheringCha.setText("取消订单");
            }
        } else if (status.equals("1")) {
            holder.status.setText("待发货");
            holder.gatheringState.setText("提醒发货");
            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.time.setVisibility(View.GONE);
            if (orderItems.get(position).refundFlag.equals("1")) {
                holder.num.setText("退款中");
                holder.num.setTextColor(context.getResources().getColor(R.color.cdd_the_theme_background));
            } else {
                holder.num.setTextColor(context.getResources().getColor(R.color.text_black2));
            }
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            holder.status.setText("待收货");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.VISIBLE);
            holder.gatheringDelayed.setVisibility(View.VISIBLE);
            holder.gatheringState.setText("确认收货");
            holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.times.setVisibility(View.GONE);
            if (orderItems.get(position).refundFlag.equals("1")) {
                holder.num.setText("退款中");
                holder.num.setTextColor(context.getResources().getColor(R.color.cdd_the_theme_background));
            } else {
                holder.num.setTextColor(context.getResources().getColor(R.color.text_black2));
            }
        } else if (status.equals("3")) {
            holder.status.setText("待评价");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            if (orderItems.get(position).refundFlag.equals("1")) {
                holder.num.setText("退款中");
                holder.num.setTextColor(context.getResources().getColor(R.color.cdd_the_theme_background));
            } else {
                holder.num.setTextColor(context.getResources().getColor(R.color.text_black2));
            }
            if (type.equals("2") || type.equals("4") || type.equals("6")) {
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setVisibility(View.GONE);
                holder.gatheringState.setText("去评价");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                holder.gatheringCha.setText("查看物流");
                holder.gatheringCha.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.gatheringCha.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.gatheringState.setText("再次购买");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringCha.setText("去评价");
                holder.gatheringDelayed.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setText("查看物流");
                holder.times.setVisibility(View.GONE);
            }
        } else if (status.equals("4")) {
            holder.status.setText("交易完成");
            if (orderItems.get(position).refundFlag.equals("1")) {
                holder.num.setText("退款中");
                holder.num.setTextColor(context.getResources().getColor(R.color.cdd_the_theme_background));
            } else {
                holder.num.setTextColor(context.getResources().getColor(R.color.text_black2));
            }

            if (type.equals("2") || type.equals("4") || type.equals("6")) {
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setVisibility(View.GONE);
                holder.gatheringState.setText("查看物流");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                holder.gatheringCha.setText("删除订单");
                holder.gatheringCha.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.gatheringCha.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.gatheringState.setText("再次购买");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringCha.setText("查看物流");
                holder.gatheringDelayed.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setText("删除订单");
                holder.times.setVisibility(View.GONE);
            }
        } else if (status.equals("5")) {
            holder.status.setText("交易关闭");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            if (type.equals("4") || type.equals("2") || type.equals("6")) {
                holder.gatheringCha.setVisibility(View.GONE);
                holder.gatheringState.setText("删除订单");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.gatheringState.setText("再次购买");
                holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringCha.setText("删除订单");
                holder.gatheringDelayed.setVisibility(View.GONE);
                holder.times.setVisibility(View.GONE);
            }
        } else if (status.equals("8")) {
            holder.status.setText("退款成功");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.gatheringState.setText("钱款去向");
            holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.times.setVisibility(View.GONE);
        } else if (status.equals("9")) {
            holder.status.setText("拒绝退款");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.times.setVisibility(View.GONE);
        } else if (status.equals("10")) {
            holder.status.setText("删除订单");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.times.setVisibility(View.GONE);
        } else if (status.equals("11")) {
            holder.status.setText("完成订单,客户删除");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.times.setVisibility(View.GONE);
        } else if (status.equals("12")) {
            holder.gatheringState.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.times.setVisibility(View.GONE);
            holder.num.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
            holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
            // Here productTotalPrice must parse as a number, because Double.valueOf throws
            // otherwise and nothing here catches it. "%.2f" pads to two decimals, e.g. "99.5"
            // shows as 99.50.
            if (orderItems.get(position).parent.presellPayType.equals("1")) {
                holder.status.setText("待付尾款");
                double productTotalPrice = Double.valueOf(orderItems.get(position).productTotalPrice);
                holder.num.setText("小计: ￥" + String.format("%.2f", productTotalPrice));
                try {
                    long endLong = sdf.parse(orderItems.get(position).parent.expireTime).getTime() - sdf.parse(orderItems.get(position).parent.date).getTime();
                    if (endLong > 0) {
                        // The refunding label replaces the subtotal only while the window is still
                        // open.
                        if (orderItems.get(position).refundFlag.equals("1")) {
                            holder.num.setText("退款中");
                            holder.num.setTextColor(context.getResources().getColor(R.color.cdd_the_theme_background));
                        }
                        holder.time.setText("尾款付款剩余时间");
                        holder.countdown.setVisibility(View.VISIBLE);
                        holder.gatheringState.setText("支付尾款");
                    } else {
                        holder.time.setText("预售截止");
                        holder.countdown.setVisibility(View.GONE);
                        holder.gatheringState.setText("取消订单");
                        holder.gatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                        holder.gatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                holder.status.setText("待付款");
                holder.num.setText("小计: ￥" + orderItems.get(position).productTotalPrice);
                holder.countdown.setVisibility(View.VISIBLE);
                holder.gatheringCha.setVisibility(View.VISIBLE);
                holder.gatheringDelayed.setVisibility(View.GONE);
                holder.gatheringCha.setText("取消订单");
                holder.gatheringState.setText("去支付");
            }
        } else {
            holder.status.setText("未知");
            holder.time.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
            holder.gatheringCha.setVisibility(View.GONE);
            holder.gatheringDelayed.setVisibility(View.GONE);
            holder.times.setVisibility(View.GONE);
        }
        // The primary button acts on the status captured at bind time. Each intent starts with
        // orderId; the later putExtra calls with the same key rewrite the same value.
        holder.gatheringState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                switch (status) {
                    // For type "2", a window at or below zero breaks out of the switch straight
                    // after opening the cancel popup, so the pay dialog is skipped. A parse
                    // failure falls through to the pay dialog.
                    case "0":
                        if (type.equals("2")) {
                            try {
                                if (sdf.parse(orderItems.get(position).parent.expireTime).getTime() - sdf.parse(orderItems.get(position).parent.date).getTime() <= 0) {
                                    openPopupWindow(position);
                                    break;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        showConfirmDialog("确认要付款？", "Pay", position);
                        break;
                    case "1":
                        showConfirmDialog("确认要提醒发货？", "Remind", position);
                        break;
                    // With a refund under way, the confirm text warns that receiving the goods
                    // closes the refund and pays the supplier.
                    case "2":
                        if (orderItems.get(position).refundFlag.equals("1")) {
                            holder.num.setText("退款中");
                            showConfirmDialog("确认收货后，本次退款关闭，货款将支付给供应商。", "Receipt", position);
                        } else {
                            showConfirmDialog("确认收货后，货款将支付给供应商。", "Receipt", position);
                        }
                        break;
                    // Mirrors the status "3" display: types 2, 4 and 6 open the review form, and
                    // others repeat the order through buyAgain with the parent order.
                    case "3":
                        if (type.equals("2") || type.equals("4") || type.equals("6")) {
                            intent.setClass(context, Orders_Management_Evaluation_FillingActivity.class);
                            context.startActivity(intent);
                        } else {
                            buyAgain(orderItems.get(position).parent);
                        }
                        break;
                    case "4":
                        if (type.equals("2") || type.equals("4") || type.equals("6")) {
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                            context.startActivity(intent);
                        } else {
                            buyAgain(orderItems.get(position).parent);
                        }
                        break;
                    // For other types the SharedPreferences read here feeds logging only; buyAgain
                    // reads userId itself.
                    case "5":
                        if (type.equals("4") || type.equals("2") || type.equals("6")) {
                            showConfirmDialog("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        } else {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
                            AppLog.logError("ergrgdffgr", orderItems.get(position).parent.orderId);
                            AppLog.logError("dsdfsagffdfas", sharedPreferences.getString("userId", ""));
                            buyAgain(orderItems.get(position).parent);
                        }
                        break;
                    case "8":
                        intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                        intent.setClass(context, Orders_Management_TheMoneyActivity.class);
                        context.startActivity(intent);
                        break;
                    // Acts only when the order's presale type is "2". A negative window opens the
                    // cancel popup, while a zero or positive window, or a parse failure, asks to
                    // pay the balance.
                    case "12":
                        if (orderItems.get(position).parent.getOrderPresell().equals("2")) {
                            try {
                                long endLong = sdf.parse(orderItems.get(position).parent.expireTime).getTime() - sdf.parse(orderItems.get(position).parent.date).getTime();
                                if (endLong < 0) {
                                    openPopupWindow(position);
                                } else {
                                    showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                                }
                            } catch (ParseException e) {
                                showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                            }
                        }
                        break;
                    // Statuses "9", "10", "11" and any unmatched value ask to delete the order.
                    default:
                        showConfirmDialog("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;
                }
            }
        });
        // The secondary button; its cases match the secondary labels set per status above.
        holder.gatheringCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                switch (status) {
                    // For status "0" the secondary button is always cancel, routed through the
                    // popup instead of a direct request.
                    case "0":
                        openPopupWindow(position);
                        break;
                    case "3":
                        if (type.equals("2") || type.equals("4") || type.equals("6")) {
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                            context.startActivity(intent);
                        } else {
                            intent.setClass(context, Orders_Management_Evaluation_FillingActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                    case "4":
                        if (type.equals("2") || type.equals("4") || type.equals("6")) {
                            showConfirmDialog("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        } else {
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                            context.startActivity(intent);
                        }
                        break;
                    case "5":
                        showConfirmDialog("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;
                    case "12":
                        openPopupWindow(position);
                        break;
                    // Status "2" and anything unmatched open the logistics screen.
                    default:
                        intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                        context.startActivity(intent);
                        break;
                }
            }
        });

        // The third button. Status "2" requests a receipt delay, and statuses "3" and "4" open
        // logistics or delete; other statuses do nothing.
        holder.gatheringDelayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (status.equals("2")) {
                    // A delay goes ahead only when the server reports none (delayDelivery empty)
                    // and the id is not in delayedOrderIds. The popup receives kind
                    // "OrderManagement_Days", mark 2 and the row position as pos_num. A non-empty
                    // delayDelivery is shown in the toast instead.
                    if (orderItems.get(position).parent.delayDelivery.equals("")) {
                        if (!delayedOrderIds.contains(orderItems.get(position).parent.orderId)) {
                            // 首次点击
                            intent.setClass(context, Orders_management_PopupWindowActivity.class);
                            intent.putExtra("kind", "OrderManagement_Days");
                            intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                            intent.putExtra("mark", 2);
                            intent.putExtra("pos_num", position);
                            context.startActivity(intent);
                        } else {
                            // 已经点击过
                            ToastHelper.showShortToast(context, "已经延时收货了");
                        }
                    } else {
                        ToastHelper.showShortToast(context, "已经延时" + orderItems.get(position).parent.delayDelivery);
                    }
                } else if (status.equals("3")) {
                    intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", orderItems.get(position).parent.orderId);
                    context.startActivity(intent);
                } else if (status.equals("4")) {
                    showConfirmDialog("确认要删除订单？", "Delete", position);
                }
            }
        });
        // The listener below copies orderStatus and orderId in its field initialisers, so a click
        // opens the details of the order this row showed when it was bound.
        final int finalPosition = position;
        final String finalStatus = status;
        convertView.setOnClickListener(new View.OnClickListener() {
            private Intent detailsIntent;
            String orderStatus = orderItems.get(finalPosition).parent.orderStatus;
            String orderId = orderItems.get(finalPosition).parent.orderId;
            @Override
            public void onClick(View v) {
                detailsIntent = new Intent(context, Orders_Details_Activity.class);
                Log.d("1101", orderStatus);
                detailsIntent.putExtra("orderId", orderId);
                detailsIntent.putExtra("sign", "item");
                // FLAG_ACTIVITY_NEW_TASK lets the details screen start even when context is not an
                // Activity.
                detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailsIntent);
                AppLog.logError("bvxzvxzxzxcv", finalStatus);
                AppLog.logError("fsdssdsad", orderId);
            }
        });
        return convertView;
    }

    /**
     * Opens the popup activity in its order mode with kind "ORDERMANAGEMENTORDER", the order and
     * source ids, orderlite "1" and the row position as pos. It is used for cancelling unpaid
     * orders and closed presales.
     */
    public void openPopupWindow(int position) {
        Intent intent = new Intent();
        intent.setClass(context, Orders_management_PopupWindowActivity.class);
        intent.putExtra("kind", "ORDERMANAGEMENTORDER");
        intent.putExtra("orderId", orderItems.get(position).parent.orderId);
        intent.putExtra("orderSourceId", orderItems.get(position).parent.sourceId);
        intent.putExtra("orderlite", "1");
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    /**
     * Shows a tip dialog whose confirm click first runs the DismissListener's own onClick, then
     * dispatches on action. Remind, Cancel, Delete and Receipt send a request to the matching URL
     * field. Pay and Pay_PreSale only broadcast, leaving payment to the broadcast's receiver. Any
     * other action string just runs the base listener.
     */
    public void showConfirmDialog(String msgTxt, final String action, final int position) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showTipDialog(context, msgTxt).setOnClickListener(dialogHelper.new DismissListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                switch (action) {
                    case "Remind":
                        sendOrderAction(position, remindUrl, action);
                        break;
                    case "Cancel":
                        sendOrderAction(position, cancelUrl, action);
                        break;
                    case "Delete":
                        sendOrderAction(position, deleteUrl, action);
                        break;
                    case "Receipt":
                        sendOrderAction(position, receiptUrl, action);
                        break;
                    case "Pay":
                        sendUpdateBroadcast(action, position);
                        break;
                    case "Pay_PreSale":
                        sendUpdateBroadcast(action, position);
                        break;
                }
            }
        });
    }

    /**
     * Posts orderId and the stored userId, or "" when none is saved, to order/v4/buyAgain. The
     * first returned entry's orderPresell decides the outcome. For "4" or "2", every product of
     * every returned entry becomes a JSON line for PurchaseOrderHelper.addPurchase with the
     * original order's supplierId. Any other type opens MainActivity and posts a tab event. An
     * empty response does nothing.
     */
    public void buyAgain(final NewOrdersManagmentList bean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");
        final String orderPresell = bean.orderPresell;
        final String url = ApiConfig.baseUrl + "order/v4/buyAgain";
        Map<String, String> map = new HashMap<>();
        map.put("orderId", bean.orderId);
        map.put("userId", userId);
        AppLog.logError("dsfdsfsddfsdf", map);
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(map)
                .execute(new ListRequest<CallOfMore>(CallOfMore.class) {
                    @Override
                    public void onSuccess(List<CallOfMore> list, okhttp3.Call call, okhttp3.Response response) {
                        if (list.size() > 0) {
                            if (list.get(0).orderPresell.equals("4") || list.get(0).orderPresell.equals("2")) {
                                // Each line starts with zero preset and ordered quantities and
                                // carries the returned productNumber. For example, a product in
                                // Red, size M, number 3 becomes
                                // {"preEstablishedQuantity":0,"color":"Red","size":"M","productNumber":3,"quantityOrdered":0,...}.
                                // secondsId is added only when non-empty and must not be null for
                                // length() to work.
                                JSONArray jsonArray = new JSONArray();
                                for (CallOfMore bean1 : list) {
                                    for (CallOfMore.PurchaseProductsBean purchaseProductsBean : bean1.purchaseProducts) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("preEstablishedQuantity", 0);
                                            jsonObject.put("color", purchaseProductsBean.color);
                                            jsonObject.put("productId", purchaseProductsBean.goodsId);
                                            jsonObject.put("size", purchaseProductsBean.size);
                                            jsonObject.put("productNumber", purchaseProductsBean.productNumber);
                                            jsonObject.put("quantityOrdered", 0);
                                            jsonObject.put("productPrice", purchaseProductsBean.productPrice);
                                            if (purchaseProductsBean.secondsId.length() > 0) {
                                                jsonObject.put("secondsId", purchaseProductsBean.secondsId);
                                            }
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // addPurchase runs only if at least one product line was built, so
                                // entries without products add nothing.
                                if (jsonArray.length() > 0) {
                                    PurchaseOrderHelper.addPurchase(context, list.get(0).orderPresell, jsonArray.toString(), bean.supplierId);
                                }
                            } else {
                                // The tab event follows the launch of MainActivity: presale type
                                // "1" posts MainTabEvent(4, 0), and every other type posts
                                // MainTabEvent(4, 1).
                                Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);
                                if (list.get(0).orderPresell.equals("1")) {
                                    EventBus.getDefault().post(new MainTabEvent(4, 0));
                                } else {
                                    EventBus.getDefault().post(new MainTabEvent(4, 1));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Picks the id parameter by action: Cancel sends the product's secondsId as sourceId, Delete
     * sends the order's sourceId, and the rest send orderId. Receipt adds orderStatus "3" and the
     * stored userAccount as loginphone, while Cancel adds orderStatus "5" and userId. On success
     * Remind only shows a toast, Receipt shows a toast and broadcasts, and the rest only
     * broadcast. No failure handler is overridden here.
     */
    private void sendOrderAction(final int position, final String url, final String action) {
        Map<String, String> map = new HashMap<>();
        if (action.equals("Cancel")) {
            map.put("sourceId", orderItems.get(position).secondsId);
        } else if (action.equals("Delete")) {
            map.put("sourceId", orderItems.get(position).parent.sourceId);
            AppLog.logError("gdddfddfdfs", orderItems.get(position).parent.sourceId);
        } else {
            map.put("orderId", orderItems.get(position).parent.orderId);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        if (action.equals("Receipt")) {
            map.put("orderStatus", "3");
            map.put("loginphone", sharedPreferences.getString("userAccount", ""));
            AppLog.logError("gssdfd", "fgfdgffgddefds");
        }
        if (action.equals("Cancel")) {
            map.put("orderStatus", "5");
            map.put("userId", sharedPreferences.getString("userId", ""));
        }
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(map)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                        if (action.equals("Remind")) {
                            ToastHelper.showShortToast("处理成功");
                        } else if (action.equals("Receipt")) {
                            ToastHelper.showShortToast("确认收货成功");
                            sendUpdateBroadcast(action, position);
                        } else {
                            sendUpdateBroadcast(action, position);
                            AppLog.logError("gssdfd", "fgfdgffgdd");
                        }
                    }
                });
    }

    /**
     * Every matched tabType gives the same prefix plus tabType, e.g. "3" gives
     * "Newupdate_orders_management_franchisee_fragment3", and tabType "2" also sets Receipt to
     * true. The extras carry the order's presale type as payment, its status as down, the row
     * position and the action name as a true flag, e.g. "Delete" true. An unmatched tabType leaves
     * the intent without an action.
     */
    final void sendUpdateBroadcast(String action, int position) {
        Intent intent = new Intent();
        AppLog.logError("gssdfd", "fgfdgffgffg");
        Log.e("postion", tabType + "");
        switch (tabType) {
            case "0":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                break;
            case "1":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                break;
            case "2":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                intent.putExtra("Receipt", true);
                break;
            case "3":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                break;
            case "4":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                break;
            case "-1":
                intent.setAction("Newupdate_orders_management_franchisee_fragment" + tabType);
                break;
        }
        currentPosition = position;
        intent.putExtra("payment", orderItems.get(position).parent.orderPresell);
        intent.putExtra("down", orderItems.get(position).parent.orderStatus);
        intent.putExtra("position", position);
        intent.putExtra(action, true);
        context.sendBroadcast(intent);
    }

    /**
     * One holder per inflated row, stored in its tag by getView. Its fields are the cached views
     * that every bind overwrites.
     */
    public static class ViewHolder {
        public TextView orderNumber;
        public TextView status;
        public MyImageView image;
        public TextView describe;
        public TextView price;
        public TextView num;
        public LinearLayout specLayout;
        public TextView totalPrice;
        public CountdownView countdown;
        public TextView gatheringState;
        public TextView time;
        public TextView gatheringCha;
        public TextView gatheringDelayed;
        public TextView inventoryText;
        public LinearLayout inventoryList;
        public TextView times;
        public RelativeLayout allLayout;
        public ImageView stateIcon;
        public TextView ticketTitle;
        public View gatheringView;
        public RelativeLayout referenceLayout;
        public TextView inventoryCores;
        public TextView inventorySizes;
    }
}

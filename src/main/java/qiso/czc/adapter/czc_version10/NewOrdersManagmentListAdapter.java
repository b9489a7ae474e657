/*
 * Turns a list of orders into one list row per shown product, and draws each row's header, totals,
 * status text, countdown and action buttons from its parent order. The constructor and
 * refreshProducts flatten the orders into displayedProducts, showing an order's first two products
 * unless that order is expanded. getView decides whether a row opens or closes its order, and
 * updateStatusViews fills the status area and wires up to three buttons. Button taps open other
 * screens, repeat a purchase, or pass through a confirm dialog to a server post and then a
 * broadcast to the owning screen. The rows share state through each product's parent link,
 * order.isOpen, the customTime deadline, and the static selectedPos and delayedOrderIds.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.MyApplication;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Orders_Management_Evaluation_FillingActivity;
import dalvevex.cn.activity.cn.Orders_Management_Logistics_InformationActivity;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.event.MainTabEvent;
import qiso.czc.event.OrderEvent;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.model.czc_version10.CallOfMore;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateUtils2;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import qiso.czc.utils.czc_version10.WeChatMiniProgramShare;

import dalvevex.cn.R;

/**
 * Marks the adapter for the tracing agent. Every click handler below brackets its body with
 * onClickEventEnter and onClickEventExit, so new handlers should keep that pair with exit as the
 * last step.
 */
@NBSInstrumented
public class NewOrdersManagmentListAdapter extends BaseAdapter {

    /**
     * Holds the caller's orders by reference, without a copy. refreshProducts writes customTime
     * and each product's parent back into these objects, so the caller sees those changes too.
     */
    private List<NewOrdersManagmentList2> orderList;
    /**
     * The flattened rows that getCount and getView index. Every click handler resolves its order
     * through displayedProducts.get(position).parent, so positions are only valid against the most
     * recent refreshProducts result.
     */
    private List<NewOrdersManagmentList2.OrderProductlistBean> displayedProducts;
    private Context context;
    /**
     * The tab this list belongs to, kept as a string. sendStatusBroadcast appends it to the
     * broadcast action name, and the row click passes it on as the "status" extra.
     */
    private String tabIndex;
    /**
     * Static, so one value is shared by every instance of this adapter. It is only read here: a
     * value above -1 is sent as "receKind" when a row is opened. Nothing in this class ever
     * assigns it.
     */
    public static int selectedPos = -1;
    /**
     * These endpoint strings are built once per adapter from ApiConfig.baseUrl when the adapter is
     * created. A later change to baseUrl does not reach an adapter that already exists.
     */
    String remindDeliveryUrl = ApiConfig.baseUrl + "order/reminddelivery";
    String confirmOrderUrl = ApiConfig.baseUrl + "order/comfirmorder";
    String cancelOrderUrl = ApiConfig.baseUrl + "order/v41/cancelorder";
    String deleteOrderUrl = ApiConfig.baseUrl + "order/v3/deleteOrder";
    private String checkStockUrl = ApiConfig.baseUrl + "order/isOrderGoodsNotEnoughOrUnder";
    /**
     * Chooses the broadcast receiver name in sendStatusBroadcast. "1" selects the
     * OrderListInquireActivity prefix, and any other non-null value selects the franchisee
     * fragment prefix.
     */
    public String pageType;
    /**
     * Static and shared by all instances. The delay button only reads it, to refuse a second delay
     * request for an order whose id is present. This class never adds ids to it.
     */
    public static Set<String> delayedOrderIds = new HashSet<>();// 用于记录延时收货的订单id

    /**
     * The source list must already be non-null and filled. The constructor calls refreshProducts
     * straight away so that getCount and getView have rows before the first layout pass.
     */
    public NewOrdersManagmentListAdapter(List<NewOrdersManagmentList2> source, Context context, String tabIndex, String pageType) {
        this.orderList = source;
        this.context = context;
        this.tabIndex = tabIndex;
        this.pageType = pageType;
        refreshProducts();
    }

    /**
     * Rebuilds displayedProducts from orderList and replaces the old list in one assignment.
     * Callers must call notifyDataSetChanged afterwards, as ExpandToggleListener does, or the list
     * view keeps drawing stale positions.
     */
    public void refreshProducts() {
        List<NewOrdersManagmentList2.OrderProductlistBean> ps = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            NewOrdersManagmentList2 order = orderList.get(i);
            // customTime is an absolute deadline in epoch milliseconds, set only while it is still
            // 0 so later refreshes do not push it back. For example, a date-to-expireTime gap of
            // 1,800,000 at time T gives T+1,800,000; a bind ten minutes later then shows 1,200,000
            // ms left.
            if (orderList.get(i).customTime == 0) {
                orderList.get(i).customTime = DateUtils2.getTimeDifference(orderList.get(i).date, orderList.get(i).expireTime) + System.currentTimeMillis();
            }
            // 循环填充订单下的商品信息
            int index = 0;
            // Every product gets its parent link, including hidden ones, because getView and all
            // click handlers reach the order only through product.parent. For example, a collapsed
            // order with five products adds only indices 0 and 1, while an expanded one adds all
            // five.
            for (NewOrdersManagmentList2.OrderProductlistBean p : order.orderProductlist) {
                p.parent = order;
                if (index < 2 || p.parent.isOpen) {
                    ps.add(p);
                }
                index++;
            }
        }
        this.displayedProducts = ps;
    }

    /**
     * Returns the live list, not a copy. It is the same reference that getProducts returns, and a
     * refreshProducts call swaps it out without telling holders of the old reference.
     */
    public List<NewOrdersManagmentList2.OrderProductlistBean> getItems() {
        return displayedProducts;
    }

    @Override
    public int getCount() {
        AppLog.logError("hdfgffdfd", displayedProducts.size());
        // Counts displayed products, not orders, so one order can take several rows.
        return displayedProducts == null ? 0 : displayedProducts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the product bean. Callers that need the
        // bean must index getItems() with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_listview_orders_management_new_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The holder and its single toggle listener are reused across positions, so the listener's
        // position must be refreshed on every bind. Otherwise a tap would expand whichever order
        // the view showed earlier.
        holder.clickListener.setPosition(position);
        NewOrdersManagmentList2.OrderProductlistBean product = displayedProducts.get(position);
        NewOrdersManagmentList2 order = product.parent;
        List<NewOrdersManagmentList2.OrderProductlistBean> orderProductlist = order.orderProductlist;
        // Compares by reference against the order's first product, so the header appears only on
        // the row holding that exact bean, even when two products have equal fields.
        boolean isFirst = orderProductlist.get(0) == product;
        // isLast marks the last row shown for the order. Expanded, that is the final product.
        // Collapsed with two or more products, it is the second. With a single product, it is that
        // product, so one row can be both first and last. For example, three products collapsed
        // show p0 and p1, and p1 gets the totals and toggle.
        boolean isLast;
        if (order.isOpen) {
            isLast = orderProductlist.get(orderProductlist.size() - 1) == product;
        } else {
            if (orderProductlist.size() > 1) {
                isLast = orderProductlist.get(1) == product;
            } else {
                isLast = orderProductlist.get(0) == product;
            }
        }

        // Only an order's first row shows the order number bar and the optional tag text. Later
        // rows hide both, so a multi-product order reads as one block.
        if (isFirst) {// 第一个设置订单编号和标签行
            holder.orderReferenceNum.setVisibility(View.VISIBLE);
            // The null test comes first so that isEmpty is never called on null. An empty title
            // hides the tag view.
            if (order.ticketTitle == null || order.ticketTitle.isEmpty() || order.ticketTitle.equals("")) {
                holder.full.setVisibility(View.GONE);
            } else {
                holder.full.setVisibility(View.VISIBLE);
                holder.full.setText(order.ticketTitle);// 标签
            }
        } else {// 非第一个隐藏订单编号和标签行
            holder.orderReferenceNum.setVisibility(View.GONE);
            holder.full.setVisibility(View.GONE);
        }

        // The totals area belongs only to the order's last shown row. On every other row it is set
        // to GONE so that recycled rows do not carry it over.
        if (isLast) {
            holder.orderTotalLayout.setVisibility(View.VISIBLE);

            String freight = "";// 运费、税费
            // When sourceHaveImportGoods is "1", the bracketed freight text also shows the duties
            // amount. For any other value it shows freight only. Either way it is appended after
            // the payment total.
            if (order.sourceHaveImportGoods.equals("1")) {
                freight = "(含运费¥" + NumberFormatUtils.parseDoubleOrZero(order.sourceOrderFreight) + ", 税费¥" + NumberFormatUtils.parseDoubleOrZero(order.sourceOrderDuties) + ")";
            } else {
                freight = "(含运费¥" + NumberFormatUtils.parseDoubleOrZero(order.sourceOrderFreight) + ")";
            }
            // Even on the last row, the summary line and its container stay hidden unless the
            // order's lastOrder flag is true. The toggle button below is handled separately.
            if (!order.lastOrder) {
                holder.listViewOrdersNewAll.setVisibility(View.GONE);
                holder.orderTotalTv.setVisibility(View.GONE);//共商品张，合计
            }else {
                holder.listViewOrdersNewAll.setVisibility(View.VISIBLE);
                holder.orderTotalTv.setVisibility(View.VISIBLE);//共商品张，合计
            }
            holder.orderTotalTv.setText("共" + order.sourceOrderProductNum + "件，合计：￥" + NumberFormatUtils.parseDoubleOrZero(order.sourceOrderPayMent) + freight);
            // 商品数大于2，显示展开按钮
            if (order.orderProductlist.size() > 2) {
                holder.orderZoomTv.setVisibility(View.VISIBLE);
            } else {
                holder.orderZoomTv.setVisibility(View.GONE);
            }
            // 根据订单的展开与关闭状态，更改按钮文字显示
            if (order.isOpen) {
                holder.orderZoomTv.setText("收起");
            } else {
                holder.orderZoomTv.setText("查看所有商品");
            }
        } else {
            holder.orderTotalLayout.setVisibility(View.GONE);
        }
        holder.ordersManagementNewNumber.setText(order.orderId);
        int resource = 0;
        //将新的直邮和保税模式标记到商品名称前面

        resource = IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(order.orderPresell));

        holder.listViewOrdersNewDescribe.setResImageLefttText(resource, product.productName);
        AppLog.logError("dfsdfsfdsdfssfd", product.nationalFlagImage + "-----");
        // A flag image is loaded only when its URL is non-empty. Otherwise the view is hidden, so
        // that a recycled row does not show another product's flag.
        if (!TextUtils.isEmpty(product.nationalFlagImage)) {
            MyApplication.getImageLoader().displayImage(holder.listViewOrdersNewCountryImg, product.nationalFlagImage);
            AppLog.logError("dfsfdsfdfssdf", product.nationalFlagImage);
            holder.listViewOrdersNewCountryImg.setVisibility(View.VISIBLE);
        } else {
            holder.listViewOrdersNewCountryImg.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().displayImage(holder.listViewOrdersNewImageView, product.productImg);
        holder.listViewColorTv.setText(product.productAttribute);
        holder.listViewOrdersNewPrice.setText("单价：¥" + NumberFormatUtils.parseDoubleOrZero(product.productPrice));
        holder.listViewOrdersNewNum.setText("数量 x" + product.productNumber);

        // The status area is drawn for every row, but the layout it sits in lives inside the
        // totals area, which is visible only on the last row.
        updateStatusViews(position, holder, order, product);

        // A new listener is made on each bind. Its field initialisers capture orderStatus and
        // orderId at bind time, while the other extras are read from displayedProducts when the
        // tap happens.
        view.setOnClickListener(new View.OnClickListener() {
            private Intent intent;
            String orderStatus = NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.getOrderStatus();
            String orderId = NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId;

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                intent = new Intent(NewOrdersManagmentListAdapter.this.context, Orders_Details_Activity.class);
                // putExtra replaces a value under the same key, so a status of "2" always sends
                // receKind 1, overriding selectedPos.
                if (selectedPos > -1) {
                    intent.putExtra("receKind", selectedPos);
                }
                if (orderStatus.equals("2")) {
                    intent.putExtra("receKind", 1);
                }
                // An empty status is sent as -2. A numeric status is sent as its integer. A status
                // that is not numeric is logged, and "extra" is left out of the intent.
                if ("".equals(orderStatus)) {
                    intent.putExtra("extra", -2);
                } else {
                    try {
                        intent.putExtra("extra", Integer.parseInt(orderStatus));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d("1101", orderStatus);
                intent.putExtra("orderId", orderId);
                intent.putExtra("sign", "item");
                intent.putExtra("expireTime", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.expireTime);
                intent.putExtra("dateTime", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.date);
                intent.putExtra("orderPresell", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderPresell);
                intent.putExtra("supplierId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.supplierId);
                intent.putExtra("refundFlag", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).refundFlag);
                intent.putExtra("poss", position);
                intent.putExtra("status", tabIndex);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, for example an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                AppLog.logError("fsdssdsad", orderId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        String orderStatus = order.orderStatus;
        String orderPresell = order.orderPresell;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return view;
    }

    /**
     * 更新订单状态显示控件
     */
    private void updateStatusViews(int position, ViewHolder holder, final NewOrdersManagmentList2 order, final NewOrdersManagmentList2.OrderProductlistBean product) {
        // Works from the row's own order. The status code picks the label and which of the
        // countdown, primary, secondary and third buttons are visible. Each branch sets the
        // visibility of the views it uses, because holders are recycled between orders in
        // different states.
        String orderStatus = order.orderStatus;
        String orderPresell = order.orderPresell;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AppLog.logError("hffgfghrthfghbf", this.displayedProducts.get(position).parent.orderStatus);
        AppLog.logError("dsasdadssaddsdsa", this.displayedProducts.get(position).parent.orderPresell);

        // Any product in the order with refundFlag 1 marks the whole order as refunding, and the
        // loop stops at the first match. For example, with three products where only the second is
        // flagged, refunding becomes true and the status gets the orange "(退款中)" suffix.
        boolean refunding = false; // 是否处于退款中
        for (NewOrdersManagmentList2.OrderProductlistBean product1 : order.orderProductlist) {
            if (NumberFormatUtils.parseIntOrZero(product1.refundFlag) == 1) {//1是在退款中，0是否
                refunding = true;
                break;
            }
        }
        // Unpaid orders split three ways. A presale order paying by deposit (presellPayType "1")
        // shows the deposit countdown. Another presale pay type shows the normal payment
        // countdown. A non-presale order shows the same countdown but with its own set of
        // visibility calls.
        if (orderStatus.equals("0")) {// 未付款
            if (orderPresell.equals("2")) {// 预售
                if (order.presellPayType.equals("1")) {
                    AppLog.logError("gdffddfffddf", this.displayedProducts.get(position).parent.presellPayType);

                    if (refunding) {// 退款中
                        holder.ordersManagementNewStatus.setText(Html.fromHtml(
                                "<font color='#ff3460'>待付定金</font><font color='#ef9f39'>(退款中)</font>"));
                    } else {
                        holder.ordersManagementNewStatus.setText("待付定金");
                    }
                    holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringState.setText("支付定金");
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_red2));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                    holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                    // Remaining time is customTime minus the current clock, so each rebind shows a
                    // fresh value. Zero or less switches the row to its expired form: the cancel
                    // button is hidden, the countdown is removed, and the primary button becomes a
                    // grey delete button.
                    long time_difference = order.customTime - System.currentTimeMillis();
                    if (time_difference <= 0) {//倒计时结束
                        holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                        holder.listViewOrdersNewTime.setText("付款时间已截止");
                        holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                        holder.listViewOrdersNewGatheringState.setText("删除订单");
                        holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                        holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                    } else {
                        holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                        holder.listViewOrdersNewTime1.start(time_difference);
                        // 86,400,000 ms is one day. Above that the countdown also shows a day
                        // field; the five flags are day, hour, minute, second and millisecond. For
                        // example, 90,000,000 ms (25 h) shows days, while 3,600,000 shows only
                        // hours, minutes and seconds.
                        if (time_difference > 86400000) {
                            holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                        } else {
                            holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                        }
                        holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                        holder.listViewOrdersNewGatheringCha.setText("取消订单");
                        holder.listViewOrdersNewTime.setText("定金付款剩余时间");
                    }
                } else {
                    if (refunding) {// 退款中
                        holder.ordersManagementNewStatus.setText(Html.fromHtml(
                                "<font color='#ff3460'>待付款</font><font color='#ef9f39'>(退款中)</font>"));
                    } else {
                        holder.ordersManagementNewStatus.setText("待付款");
                    }
                    // Unlike the deposit branch, this path hides listViewOrdersNewTimes and resets
                    // the primary button's colour before the expiry check. The expired case then
                    // overrides the colour and background with the grey style.
                    holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                    holder.listViewOrdersNewTimes.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                    holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                    long time_difference = order.customTime - System.currentTimeMillis();
                    if (time_difference <= 0) {//付款时间结束
                        holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                        holder.listViewOrdersNewTime.setText("付款时间已截止");
                        holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                        holder.listViewOrdersNewGatheringState.setText("删除订单");
                        holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                        holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                    } else {
                        holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                        holder.listViewOrdersNewTime1.start(time_difference);
                        if (time_difference > 86400000) {
                            holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                        } else {
                            holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                        }
                        holder.listViewOrdersNewTime.setText("付款剩余时间");
                        holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                        holder.listViewOrdersNewGatheringState.setText("去支付");
                        holder.listViewOrdersNewGatheringCha.setText("取消订单");
                    }
                }
            } else {
                // The non-presale branch sets listViewOrdersNewTime visible in both outcomes. The
                // presale branches above set it visible before their expiry check.
                long timeDifference = order.customTime - System.currentTimeMillis();
                if (refunding) {// 退款中
                    holder.ordersManagementNewStatus.setText(Html.fromHtml(
                            "<font color='#ff3460'>待付款</font><font color='#ef9f39'>(退款中)</font>"));
                } else {
                    holder.ordersManagementNewStatus.setText("待付款");
                }
                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);

                if (timeDifference <= 0) {// 订单支付时间已截止
                    holder.listViewOrdersNewTime.setText("付款时间已截止");
                    holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringState.setText("删除订单");
                    holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                } else {
                    holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewTime1.start(timeDifference);
                    if (timeDifference > 86400000) {
                        holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                    } else {
                        holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                    }
                    holder.listViewOrdersNewTime.setText("付款剩余时间");
                    holder.listViewOrdersNewGatheringState.setText("去支付");
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                    holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringCha.setText("取消订单");
                }
            }

        } else if (orderStatus.equals("1")) { // 待发货
            if (refunding) { // 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>待发货</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("待发货");
            }
            AppLog.logError("sffddfssdf", product.refundFlag);
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);

            holder.listViewOrdersNewGatheringState.setText("提醒发货");
            holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
        } else if (orderStatus.equals("2")) {// 待收货
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>待收货</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("待收货");
            }
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);

            holder.listViewOrdersNewGatheringCha.setText("查看物流");
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.VISIBLE);
            holder.listViewOrdersNewGatheringState.setText("确认收货");
            holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
            holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);
        } else if (orderStatus.equals("3")) {// 待评价
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>待评价</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("待评价");
            }
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            if (orderPresell.equals("2") || orderPresell.equals("4") || orderPresell.equals("6")) {

                holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringState.setText("去评价");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                holder.listViewOrdersNewGatheringCha.setText("查看物流");
                holder.listViewOrdersNewGatheringCha.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringCha.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.listViewOrdersNewGatheringState.setText("再次购买");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringCha.setText("去评价");
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringDelayed.setText("查看物流");
                holder.listViewOrdersNewTimes.setVisibility(View.GONE);
            }


        } else if (orderStatus.equals("4")) {// 交易完成
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>交易完成</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("交易完成");
            }
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            if (orderPresell.equals("2") || orderPresell.equals("4") || orderPresell.equals("6")) {
                holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringState.setText("查看物流");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);

                holder.listViewOrdersNewGatheringCha.setText("删除订单");
                holder.listViewOrdersNewGatheringCha.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringCha.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.listViewOrdersNewGatheringState.setText("再次购买");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringCha.setText("查看物流");
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringDelayed.setText("删除订单");
                holder.listViewOrdersNewTimes.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            }

        } else if (orderStatus.equals("5")) {// 交易关闭
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>交易关闭</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("交易关闭");
            }
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);

            AppLog.logError("hggfgfgghfgf", orderPresell);
            if (orderPresell.equals("4") || orderPresell.equals("2") || orderPresell.equals("6")) {
                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringState.setText("删除订单");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {

                // The delete button is hidden only when the order is type "3" and also refunding.
                // For example, type "3" without a refund still shows it, and type "1" with a
                // refund shows it too.
                if (!orderPresell.equals("3") || !refunding) {
                    holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                } else {
                    holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                }

                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringState.setText("再次购买");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);

                holder.listViewOrdersNewGatheringCha.setText("删除订单");
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                holder.listViewOrdersNewTimes.setVisibility(View.GONE);
            }


        } else if (orderStatus.equals("8")) {// 退款成功
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>退款成功</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("退款成功");
            }
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);

            holder.listViewOrdersNewGatheringState.setText("钱款去向");
            holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
            holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);
        } else if (orderStatus.equals("9")) {// 拒绝退款
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>拒绝退款</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("拒绝退款");
            }
            holder.listViewOrdersNewGatheringState.setText("删除订单");
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);
        } else if (orderStatus.equals("10")) {// 删除订单
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>删除订单</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("删除订单");
            }
            holder.listViewOrdersNewGatheringState.setText("删除订单");
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);
        } else if (orderStatus.equals("11")) {// 完成订单,客户删除
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>完成订单,客户删除</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("完成订单,客户删除");
            }
            holder.listViewOrdersNewGatheringState.setText("删除订单");
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);
        } else if (orderStatus.equals("12")) {// 待付尾款
            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
            holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);

            holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
            holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
            if (order.presellPayType.equals("1")) {
                if (refunding) {// 退款中
                    holder.ordersManagementNewStatus.setText(Html.fromHtml(
                            "<font color='#ff3460'>待付尾款</font><font color='#ef9f39'>(退款中)</font>"));
                } else {
                    holder.ordersManagementNewStatus.setText("待付尾款");
                }
                AppLog.logError("gtrdfddffddfgd", product.refundFlag);
                double price = Double.valueOf(this.displayedProducts.get(position).productTotalPrice);
                long time_difference = order.customTime - System.currentTimeMillis();
                AppLog.logError("gdfgddfdfdfgff", time_difference);
                AppLog.logError("qqfdssdsds", order.expireTime);
                AppLog.logError("xcccxcxcxc", order.date);

                // Once the balance deadline has passed, the primary button becomes delete. The
                // primary click handler makes the same customTime comparison when tapped, so a
                // stale label still leads to the right action.
                if (time_difference <= 0) {
                    holder.listViewOrdersNewTime.setText("付款时间已截止");
                    holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringState.setText("删除订单");
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                } else {
                    holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewTime1.start(time_difference);
                    if (time_difference > 86400000) {
                        holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                    } else {
                        holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                    }
                    holder.listViewOrdersNewTime.setText("尾款付款剩余时间");
                    holder.listViewOrdersNewGatheringState.setText("支付尾款");
                }
            } else {
                // This refund suffix is green and underlined, unlike the orange bracketed suffix
                // that every other status uses.
                if (refunding) {// 退款中
                    holder.ordersManagementNewStatus.setText(Html.fromHtml(
                            "<font color='#ff3460'>待付款</font><font color='#509a39'><U>退款中</U></font>"));
                } else {
                    holder.ordersManagementNewStatus.setText("待付款");
                }
                long time_difference = order.customTime - System.currentTimeMillis();
                if (time_difference <= 0) {
                    holder.listViewOrdersNewTime.setText("付款时间已截止");
                    holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringState.setText("删除订单");
                    holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                    holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
                } else {
                    holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewTime1.start(time_difference);
                    holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringCha.setVisibility(View.VISIBLE);
                    holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                    holder.listViewOrdersNewGatheringCha.setText("取消订单");
                    holder.listViewOrdersNewGatheringState.setText("去支付");
                    if (time_difference > 86400000) {
                        holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                    } else {
                        holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                    }
                }
            }

        } else if (orderStatus.equals("13")) {// 待拼团
            if (refunding) {// 退款中
                holder.ordersManagementNewStatus.setText(Html.fromHtml(
                        "<font color='#ff3460'>待拼团</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                holder.ordersManagementNewStatus.setText("待拼团");
            }
            long timeout = DateUtils2.getTimeDifference(order.date, order.orderGroupBuyDTO.groupbuyEndTime);
            if (timeout <= 0) {
                holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
                holder.listViewOrdersNewTime.setText("付款时间已截止");
                holder.listViewOrdersNewTime1.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringState.setText("删除订单");
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.text_black2));
                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                holder.listViewOrdersNewTime1.setVisibility(View.VISIBLE);
                holder.listViewOrdersNewTime.setVisibility(View.VISIBLE);
                // The label shows how many more people the group needs, with that number in red.
                // It is built as HTML and then set through Html.fromHtml.
                String htmlStr = "还差<font color='#FF0000'>" + order.orderGroupBuyDTO.clusterDiff + "</font>人成团";
                holder.listViewOrdersNewTime1.start(timeout);

                if (timeout > 86400000) {
                    holder.listViewOrdersNewTime1.customTimeShow(true, true, true, true, false);
                } else {
                    holder.listViewOrdersNewTime1.customTimeShow(false, true, true, true, false);
                }
                // The position is copied into a final local for the listener. When the countdown
                // reaches zero, an OrderEvent of type 1 carrying this position is posted on the
                // default EventBus so a subscriber can reload the list.
                final int position_f = position;
                holder.listViewOrdersNewTime1.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) { // 倒计时结束时刷新数据
                        EventBus.getDefault().post(new OrderEvent(1, position_f, null));
                    }
                });
                holder.listViewOrdersNewTime.setText(Html.fromHtml(htmlStr));
                // The invite button is hidden when ifInvitePartner is "0". Its text and style are
                // still set, so a recycled view is ready if a later order makes it visible.
                if (order.orderGroupBuyDTO.ifInvitePartner.equals("0")) {
                    holder.listViewOrdersNewGatheringState.setVisibility(View.GONE);
                } else {
                    holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
                }
                holder.listViewOrdersNewGatheringState.setText("邀请同伴");

                holder.listViewOrdersNewGatheringState.setBackgroundResource(R.drawable.order_payment_state_background);
                holder.listViewOrdersNewGatheringState.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
                holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            }

        } else {
            holder.ordersManagementNewStatus.setText("未知");
            holder.listViewOrdersNewTime.setVisibility(View.GONE);
            holder.listViewOrdersNewTime1.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringCha.setVisibility(View.GONE);
            holder.listViewOrdersNewGatheringDelayed.setVisibility(View.GONE);
            holder.listViewOrdersNewTimes.setVisibility(View.GONE);

            holder.listViewOrdersNewGatheringState.setVisibility(View.VISIBLE);
        }
        // Final copies let the anonymous listeners below read values captured at bind time. The
        // switches act on the status as it was when the row was drawn, not as it is when the
        // button is tapped.
        final String orderStatus2 = orderStatus;
        final String orderPresell2 = orderPresell;
        final SimpleDateFormat simD = simpleDateFormat;
        // This handler must stay in step with the labels set above. Each case runs the action
        // whose text the primary button shows for that status and presale type.
        holder.listViewOrdersNewGatheringState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                switch (orderStatus2) {
                    case "0":
                        // The deadline is checked again at tap time. If the countdown ran out
                        // while the row stayed on screen, the tap asks to delete instead of
                        // opening payment.
                        if (order.customTime - System.currentTimeMillis() < 0) {
                            showOperationButton("确认要删除订单？", "Delete", position);
                        } else {
                            showOperationButton("确认要付款？", "Pay", position);
                        }
                        break;
                    case "1":
                        showOperationButton("确认要提醒发货？", "Remind", position);
                        break;
                    case "2":
                        // Only the tapped product's refundFlag chooses the warning about closing a
                        // refund. This is unlike the status label, which looks at every product in
                        // the order.
                        if (NewOrdersManagmentListAdapter.this.displayedProducts.get(position).refundFlag.equals("1")) {
                            showOperationButton("确认收货后，本次退款关闭，货款将支付给供应商。", "Receipt", position);
                        } else {
                            showOperationButton("确认收货后，货款将支付给供应商。", "Receipt", position);
                        }
                        break;
                    case "3":
                        if (orderPresell2.equals("2") || orderPresell2.equals("4") || orderPresell2.equals("6")) {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Evaluation_FillingActivity.class);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        } else if (orderPresell2.equals("3")) {
                            openProductDetail(order, position);
                        } else {
                            buyAgain(NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent);
                        }
                        break;
                    case "4":
                        if (orderPresell2.equals("2") || orderPresell2.equals("4") || orderPresell2.equals("6")) {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", displayedProducts.get(position).parent.orderId);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        } else if (orderPresell2.equals("3")) {
                            openProductDetail(order, position);
                        } else {
                            buyAgain(NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent);
                        }
                        break;
                    case "5":
                        if (orderPresell2.equals("4") || orderPresell2.equals("2") || orderPresell2.equals("6")) {
                            showOperationButton("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        } else {
                            SharedPreferences shared = NewOrdersManagmentListAdapter.this.context.
                                    getSharedPreferences("shareData", NewOrdersManagmentListAdapter.this.context.MODE_PRIVATE);
                            AppLog.logError("ergrgdffgr", displayedProducts.get(position).parent.orderId);
                            AppLog.logError("dsdfsagffdfas", shared.getString("userId", ""));
                            if (orderPresell2.equals("3")) {
                                openProductDetail(order, position);
                            } else {
                                buyAgain(NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent);
                            }
                        }
                        break;
                    case "8":
                        intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                        intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_TheMoneyActivity.class);
                        NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        break;
                    case "12":
                        // Only a presale type "2" order acts on this button. For any other presale
                        // type in status "12", the tap does nothing beyond tracing.
                        if (order.getOrderPresell().equals("2")) {
                            if (order.customTime - System.currentTimeMillis() < 0) {
                                showOperationButton("确认要删除订单？", "Delete", position);
                            } else {
                                showOperationButton("确认要支付尾款？", "Pay_PreSale", position);
                            }
                        }
                        break;
                    case "13":

                        try {
                            // Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern. A
                            // parse failure is logged and nothing else happens. A zero or negative
                            // span asks to delete, and otherwise the group share helper is called
                            // with the group id, image, missing count, price and name.
                            long p = simD.parse(order.orderGroupBuyDTO.groupbuyEndTime).getTime() - simD.parse(order.date).getTime();
                            if (p <= 0) {
                                showOperationButton("确认要删除订单？", "Delete", position);
                            } else {
                                WeChatMiniProgramShare.getInstance().
                                        share(context, order.orderGroupBuyDTO.groupId,
                                                displayedProducts.get(position).productImg, order.orderGroupBuyDTO.clusterDiff,
                                                order.orderGroupBuyDTO.price, displayedProducts.get(position).productName);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;

                    // The default case covers "9", "10", "11" and any unknown status, all of which
                    // show delete on this button.
                    default:
                        showOperationButton("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The secondary button's actions. For "0" and "12" it opens the order popup instead of
        // posting a cancel directly. The default case, which includes "2", opens logistics.
        holder.listViewOrdersNewGatheringCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                switch (orderStatus2) {
                    case "0":
                        openOrderPopup(position);
                        break;
                    case "3":
                        if (orderPresell2.equals("2") || orderPresell2.equals("4") || orderPresell2.equals("6")) {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        } else {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Evaluation_FillingActivity.class);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        }
                        break;
                    case "4":
                        if (orderPresell2.equals("2") || orderPresell2.equals("4") || orderPresell2.equals("6")) {
                            showOperationButton("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        } else {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        }
                        break;
                    case "12":
                        openOrderPopup(position);
                        break;
                    case "13":
                        showOperationButton("确认要删除订单？", "Delete", position);
                        break;
                    case "5":
                        showOperationButton("确认要删除订单？", "Delete", position);
                        Log.e("saadsdsasd", "fdfdfdfff");
                        break;
                    default:
                        intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Logistics_InformationActivity.class);
                        NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 延时收货
        final String orderStatus1 = orderStatus;
        // The third button has three uses. For status "2" it requests a delivery delay, for "3" it
        // opens logistics, and for "4" it asks before deleting. Any other status only runs the
        // tracing pair.
        holder.listViewOrdersNewGatheringDelayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                if (orderStatus1.equals("2")) { // 待收货
                    // A delay is offered only when the order's delayDelivery text is empty and its
                    // id is not in delayedOrderIds. Otherwise a toast shows the recorded delay or
                    // says a delay was already made.
                    if (displayedProducts.get(position).parent.delayDelivery.equals("")) {
                        if (!NewOrdersManagmentListAdapter.delayedOrderIds.contains(displayedProducts.get(position).parent.orderId)) {
                            intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_management_PopupWindowActivity.class);
                            intent.putExtra("kind", "OrderManagement_Days");
                            intent.putExtra("orderId", NewOrdersManagmentListAdapter.this.displayedProducts.get(position).parent.orderId);
                            intent.putExtra("mark", 2);
                            intent.putExtra("pos_num", position);
                            NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                        } else {
                            ToastHelper.showShortToast(context, "已经延时收货了");
                        }
                    } else {
                        ToastHelper.showShortToast(context, "已经延时" + displayedProducts.get(position).parent.delayDelivery);
                    }
                } else if (orderStatus1.equals("3")) { // 待评价，查看物流
                    intent.setClass(NewOrdersManagmentListAdapter.this.context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", displayedProducts.get(position).parent.orderId);
                    NewOrdersManagmentListAdapter.this.context.startActivity(intent);
                } else if (orderStatus1.equals("4")) { // 交易完成
                    showOperationButton("确认要删除订单？", "Delete", position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 弹出确认提示框，确认后执行对应的订单操作
     */
    public void showOperationButton(final String message, final String type, final int position) {
        // Shows a confirm dialog with the given message, and runs the action named by type only
        // after the user confirms. A type with no matching case just closes the dialog.
        final DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showTipDialog(context, message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The dialog closes before the order action starts, whatever the type.
                dialogHelper.dismiss();
                switch (type) {
                    case "Remind":
                        postOrderAction(position, remindDeliveryUrl, type);
                        break;
                    case "Receipt":
                        postOrderAction(position, confirmOrderUrl, type);
                        break;
                    case "Cancel":
                        postOrderAction(position, cancelOrderUrl, type);
                        break;
                    case "Delete":
                        postOrderAction(position, deleteOrderUrl, type);
                        break;
                    case "Pay":
                    case "Pay_PreSale":
                        // The owning screen hears the type and opens the cashier for this row.
                        sendStatusBroadcast(type, position);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The broadcast action is a prefix chosen by pageType followed by tabIndex, and only tabIndex
     * values "-1" to "4" set it. For example, tab "2" with pageType "0" sends
     * "New_Orders_Management_FranchiseeFragment2" with Receipt true, plus the actionType flag,
     * presale type, status and position. Any other tab leaves the intent without an action.
     */
    private void sendStatusBroadcast(String actionType, int position) {
        String action;
        Intent intent = new Intent();
        Log.e("postion", "" + tabIndex);
        switch (tabIndex) {
            case "-1":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                break;
            case "0":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                break;
            case "1":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                break;
            case "2":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                intent.putExtra("Receipt", true);
                break;
            case "3":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                break;
            case "4":
                if (pageType.equals("1")) {
                    action = "OrderListInquireActivity" + tabIndex;
                } else {
                    action = "New_Orders_Management_FranchiseeFragment" + tabIndex;
                }
                intent.setAction(action);
                break;
        }
        // These extras identify the row for the receiver. The position is only meaningful while
        // the receiver's list matches displayedProducts.
        intent.putExtra("payment", displayedProducts.get(position).parent.orderPresell);
        intent.putExtra("down", displayedProducts.get(position).parent.orderStatus);
        intent.putExtra("position", position);
        intent.putExtra(actionType, true);
        context.sendBroadcast(intent);
        AppLog.logError("fsddffsdfdsd", position);
    }

    /**
     * Builds the form for one order action. A cancel sends the product's secondsId as sourceId, a
     * delete sends the order's sourceId, and every other type sends orderId. Receipt and Cancel
     * add extra fields from the "shareData" preferences.
     */
    private void postOrderAction(final int position, String url, final String actionType) {
        Map params = new HashMap<>();

        if (actionType.equals("Cancel")) {
            params.put("sourceId", displayedProducts.get(position).secondsId);
        } else if (actionType.equals("Delete")) {
            params.put("sourceId", displayedProducts.get(position).parent.sourceId);
            AppLog.logError("gdddfddfdfs", displayedProducts.get(position).parent.sourceId);
        } else {
            params.put("orderId", displayedProducts.get(position).parent.orderId);
        }
        SharedPreferences shared = context.getSharedPreferences("shareData", context.MODE_PRIVATE);
        // Confirming receipt sends target status "3" and the stored userAccount as loginphone. An
        // empty string is sent when nothing is stored.
        if (actionType.equals("Receipt")) {
            params.put("orderStatus", "3");
            params.put("loginphone", shared.getString("userAccount", ""));
            AppLog.logError("gssdfd", "fgfdgffgddefds");
        }
        if (actionType.equals("Cancel")) {
            params.put("orderStatus", "5");
            params.put("userId", shared.getString("userId", ""));
        }
        // Only onSuccess is overridden. A reminder shows a toast and sends no broadcast. A receipt
        // shows a toast and then broadcasts. Delete, Cancel and any other type broadcast without a
        // toast, leaving the list refresh to the receiver.
        OkHttpUtils.post(url).params(params)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (actionType.equals("Remind")) {
                            ToastHelper.showShortToast("处理成功");
                        } else if (actionType.equals("Receipt")) {
                            ToastHelper.showShortToast("确认收货成功");
                            sendStatusBroadcast(actionType, position);
                        } else {
                            sendStatusBroadcast(actionType, position);
                            AppLog.logError("gssdfd", "fgfdgffgdd");
                        }

                    }
                });
    }

    /**
     * Opens the popup screen in its "ORDERMANAGEMENTORDER" mode with the order id, source id and
     * row position. The secondary buttons use this for cancel in statuses "0" and "12".
     */
    public void openOrderPopup(int position) {
        Intent intent = new Intent();
        intent.setClass(context, Orders_management_PopupWindowActivity.class);
        intent.putExtra("kind", "ORDERMANAGEMENTORDER");
        intent.putExtra("orderId", displayedProducts.get(position).parent.orderId);
        intent.putExtra("orderSourceId", displayedProducts.get(position).parent.sourceId);
        intent.putExtra("orderlite", "1");
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    //查看商品详情
    public void openProductDetail(NewOrdersManagmentList2 order, int position) {
        // The group-buy id is attached only when the group data and its id are both non-null and
        // the activity end time is after the order date. The checks run in that order, so the null
        // tests guard the date lookup.
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("Good_Id", displayedProducts.get(position).productId);
        if (order.orderGroupBuyDTO != null && order.orderGroupBuyDTO.groupBuyId != null
                && DateUtils2.getTimeDifference(order.date, order.orderGroupBuyDTO.groupbuyActivityEndTime) > 0) {
            intent.putExtra("groupBuyId", order.orderGroupBuyDTO.groupBuyId);
        }
        context.startActivity(intent);

    }

    //再次购买
    public void buyAgain(NewOrdersManagmentList2 order) {
        // Posts the order and the stored userId to the buy-again endpoint. An empty or null reply
        // does nothing. Otherwise the first reply's orderPresell chooses between adding the items
        // to the purchase list and opening the main screen.
        SharedPreferences shared = context.getSharedPreferences("shareData", context.MODE_PRIVATE);
        String userId = shared.getString("userId", "");
        String orderPresell = order.orderPresell;
        String url = ApiConfig.baseUrl + "order/v41/buyAgain";
        Map params = new HashMap<>();
        params.put("orderId", order.orderId);
        params.put("userId", userId);
        AppLog.logError("dsfdsfsddfsdf", params);
        OkHttpUtils.post(url).params(params)
                .execute(new ListRequest<CallOfMore>(CallOfMore.class) {
                    @Override
                    public void onSuccess(List<CallOfMore> responses, Call call, Response response) {
                        AppLog.logError("dsfdsfsddfsdf", responses);
                        if (!(responses == null || responses.isEmpty())) {
                            AppLog.logError("dsadsdaddasewq", responses.get(0).orderPresell);

                            // Presale type "4" collects purchaseProducts from every reply into one
                            // JSON array, with both quantity counters set to 0. secondsId is added
                            // only when it is non-empty. An item whose JSON build throws is
                            // skipped while the rest are kept.
                            if (responses.get(0).orderPresell.equals("4")) {// 加入采购单

                                JSONArray purcharseList = new JSONArray();
                                AppLog.logError("dsfdsfsddfsdf", "xvzcxcvxcvxcvxcxv");
                                // 添加所需采购的商品
                                for (CallOfMore item : responses) {
                                    Iterator iterator = item.purchaseProducts.iterator();
                                    while (iterator.hasNext()) {
                                        CallOfMore.PurchaseProductsBean product = (CallOfMore.PurchaseProductsBean) iterator.next();

                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("preEstablishedQuantity", 0);
                                            jsonObject.put("color", product.color);
                                            jsonObject.put("productId", product.goodsId);
                                            jsonObject.put("size", product.size);
                                            jsonObject.put("productNumber", product.productNumber);
                                            jsonObject.put("quantityOrdered", 0);
                                            jsonObject.put("productPrice", product.productPrice);
                                            if (product.secondsId.length() > 0) {
                                                jsonObject.put("secondsId", product.secondsId);
                                            }
                                            purcharseList.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The purchase helper is called only when at least one item was
                                // built, with the first reply's presale type and the original
                                // order's supplierId.
                                if (purcharseList.length() > 0) {
                                    PurchaseOrderHelper.addPurchase(context, responses.get(0).orderPresell, purcharseList.toString(), order.supplierId);
                                }
                            } else {
                                // For other types the main screen is started first, and then a tab
                                // event is posted. A reply of type "1" posts MainTabEvent(4, 0),
                                // and anything else posts MainTabEvent(4, 1).
                                Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);
                                AppLog.logError("dsfdsfsddfsdf", "jhkhkjj");
                                if (responses.get(0).orderPresell.equals("1")) {
                                    EventBus.getDefault().post(new MainTabEvent(4, 0));
                                    AppLog.logError("dsfdsfsddfsdf", "dsadsdssa");
                                } else {
                                    AppLog.logError("dsfdsfsddfsdf", "gfdgfgfddff");
                                    EventBus.getDefault().post(new MainTabEvent(4, 1));
                                }

                            }

                        }


                    }

                });

    }

    /**
     * Binds the row's views once through ButterKnife when the holder is created. Each holder owns
     * one ExpandToggleListener, attached to the toggle button a single time, and getView updates
     * its position on every bind.
     */
    class ViewHolder {
        ExpandToggleListener clickListener;
        @Bind(R.id.orders_management_new_chose_image)
        CheckBox ordersManagementNewChoseImage;
        @Bind(R.id.orders_management_new_number)
        TextView ordersManagementNewNumber;
        @Bind(R.id.listView_orders_new_state_item)
        ImageView listViewOrdersNewStateItem;
        @Bind(R.id.orders_management_new_status)
        TextView ordersManagementNewStatus;
        @Bind(R.id.listView_orders_new_countryImg)
        MyImageView listViewOrdersNewCountryImg;
        @Bind(R.id.listView_orders_new_time1)
        CountdownView listViewOrdersNewTime1;
        @Bind(R.id.listView_orders_new_time)
        TextView listViewOrdersNewTime;
        @Bind(R.id.order_reference_num)
        RelativeLayout orderReferenceNum;
        @Bind(R.id.listView_orders_new_imageView)
        MyImageView listViewOrdersNewImageView;
        @Bind(R.id.orders_management_new_pd)
        TextView ordersManagementNewPd;
        @Bind(R.id.listView_orders_new_describe)
        MyTextView listViewOrdersNewDescribe;
        @Bind(R.id.listView_color_tv)
        TextView listViewColorTv;
        @Bind(R.id.listView_orders_new_price)
        TextView listViewOrdersNewPrice;
        @Bind(R.id.listView_orders_new_num)
        TextView listViewOrdersNewNum;
        @Bind(R.id.listView_orders_new_describe_ll)
        LinearLayout listViewOrdersNewDescribeLl;
        @Bind(R.id.listView_orders_new_gathering_state)
        TextView listViewOrdersNewGatheringState;
        @Bind(R.id.listView_orders_new_times)
        TextView listViewOrdersNewTimes;
        @Bind(R.id.listView_orders_new_gathering_cha)
        TextView listViewOrdersNewGatheringCha;
        @Bind(R.id.listView_orders_new_gathering_view)
        View listViewOrdersNewGatheringView;
        @Bind(R.id.listView_orders_new_gathering_delayed)
        TextView listViewOrdersNewGatheringDelayed;
        @Bind(R.id.listView_orders_new_gathering)
        View listView_orders_new_gathering;
        @Bind(R.id.order_zoomTv)
        TextView orderZoomTv;
        @Bind(R.id.order_totalTv)
        TextView orderTotalTv;
        @Bind(R.id.order_totalLayout)
        LinearLayout orderTotalLayout;
        @Bind(R.id.listView_orders_new_all)
        RelativeLayout listViewOrdersNewAll;
        /**
         * The optional tag label shown next to the order number on an order's first row.
         */
        @Bind((R.id.listView_orders_new_gathering_full))
        TextView full;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            clickListener = new ExpandToggleListener();
            orderZoomTv.setOnClickListener(clickListener);
        }
    }

    /**
     * Acts on a toggle tap by reading the button's current text, not a stored flag. It sets isOpen
     * on the tapped row's order, rebuilds the rows, and notifies the list.
     */
    @NBSInstrumented
    class ExpandToggleListener implements View.OnClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ExpandToggleListener() {
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Only a TextView can carry the label, and text other than the two known labels leaves
            // the order unchanged. For example, tapping "查看所有商品" on the second row of a
            // four-product order adds two rows and moves "收起" to the fourth product.
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                String text = textView.getText().toString().trim();
                NewOrdersManagmentList2 order = displayedProducts.get(position).parent;
                switch (text) {
                    case "查看所有商品":// 展开
                        order.isOpen = true;
                        refreshProducts();
                        notifyDataSetChanged();
                        break;
                    case "收起":// 收起
                        order.isOpen = false;
                        refreshProducts();
                        notifyDataSetChanged();
                        break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Returns the same live list as getItems.
     */
    public List<NewOrdersManagmentList2.OrderProductlistBean> getProducts() {
        return displayedProducts;
    }
}

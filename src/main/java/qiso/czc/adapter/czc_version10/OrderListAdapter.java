/*
 * Binds a list of orders to rows that show the order number, a payment countdown, a nested product
 * list that can be expanded, a totals line and up to three action buttons whose labels and
 * behaviour depend on the order status string and the presale code. getView picks the row's texts,
 * colours and visibility from those two strings. The three click listeners, which read the same
 * status, then open detail, logistics, evaluation or popup screens, or go through
 * showConfirmDialog. On confirm, submitOrderAction posts to the server and sendUpdateBroadcast
 * tells the hosting tab to refresh. buyAgain posts the order again and either adds its products to
 * a purchase or switches the main screen's tab. Per-row expand state lives in expandStates, while
 * selection state, the delayed-receipt set and receKind are static and shared by every instance.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.event.MainTabEvent;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.model.czc_version10.CallOfMore;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateFormatUtil;
import qiso.czc.utils.czc_version10.EmptyPlaceholder;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class OrderListAdapter extends BaseAdapter {
    private List<NewOrdersManagmentList2> orders;
    private LayoutInflater inflater;
    private Context context;
    private int minRowCount, maxRowCount;
    /**
     * Static and shared by all adapters; when set above -1 it is copied into the order-details
     * intent as receKind before the status-2 override is applied.
     */
    public static int receKind = -1;
    /**
     * Order ids whose receipt has already been delayed; the "delay receipt" button shows a toast
     * instead of opening the days popup for any id in this set. Static, so entries outlive the
     * adapter.
     */
    public static Set<String> delayedOrderIds = new HashSet<String>();
    /**
     * Adapter for the nested product ListView of the row bound last; getView replaces it with a
     * new instance on every bind.
     */
    private NewOrdersAdapter productAdapter;
    /**
     * Endpoint for the "Remind" action; submitOrderAction sends orderId to it.
     */
    String remindUrl = ApiConfig.baseUrl + "order/reminddelivery";
    /**
     * Endpoint for the "Receipt" action; submitOrderAction adds orderStatus "3" and the stored
     * userAccount as loginphone.
     */
    String confirmUrl = ApiConfig.baseUrl + "order/comfirmorder";
    /**
     * Endpoint for the "Cancel" action; submitOrderAction sends the first product's secondsId as
     * sourceId, plus orderStatus "5" and userId.
     */
    String cancelUrl = ApiConfig.baseUrl + "order/v3/cancelorder";
    /**
     * Endpoint for the "Delete" action; submitOrderAction sends the order's sourceId.
     */
    String deleteUrl = ApiConfig.baseUrl + "order/v3/deleteOrder";
    private String notEnoughUrl = ApiConfig.baseUrl+"order/isOrderGoodsNotEnoughOrUnder";
    /**
     * Row index to selected flag, static and shared by all adapters; the constructor writes false
     * for indices 0..size-1, and setOrders only adds indices that have no entry yet.
     */
    public static Map<Integer, Boolean> selectedStates = new HashMap<Integer, Boolean>();
    private EmptyPlaceholder requestHelper;
    /**
     * Tab key given to the constructor; sendUpdateBroadcast appends it to the broadcast action so
     * only the matching tab listener refreshes.
     */
    private String currentTab;
    /**
     * Last position passed to sendUpdateBroadcast.
     */
    private int position;
    /**
     * Holder of the row bound last; it is a field rather than a local, so ExpandClickListener
     * reads it both when it is constructed and on each click.
     */
    private ViewHolder viewHolder ;
    /**
     * Formats amounts with exactly two decimals, e.g. 123.4 becomes "123.40" and 0 becomes "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * One entry per order: 0 means the product list is collapsed to at most two rows, 1 means all
     * rows are shown. Its length must match orders, so setOrders rebuilds it.
     */
    private int expandStates[];
    /**
     * Returns the live list held by the adapter, so changes made through it take effect on the
     * next notifyDataSetChanged.
     */
    public List<NewOrdersManagmentList2> getOrders() {
        return orders;
    }



    /**
     * str is stored as currentTab and decides the refresh broadcast action later. Every row starts
     * collapsed because a new int array is all zeros. The static selection map is reset to false
     * for indices 0 to size-1, and entries above that are left alone.
     */
    public OrderListAdapter(List<NewOrdersManagmentList2> newOrdersManagmentLists, Context context,  String str) {
        this.context = context;
        this.orders = newOrdersManagmentLists;
        this.currentTab=str;
        this.minRowCount = minRowCount;
        this.maxRowCount = maxRowCount;
        inflater = LayoutInflater.from(context);
        requestHelper = new EmptyPlaceholder();
        expandStates = new int[newOrdersManagmentLists.size()];
        for (int i = 0; i < newOrdersManagmentLists.size(); i++) {
            selectedStates.put(i, false);
        }
        List<String> spinner_ = new ArrayList<String>() ;
    }

    /**
     * Replaces the data and collapses every row, since expandStates is reallocated as zeros.
     * Existing selection flags are kept and only new indices get false, so selections survive the
     * refresh by index rather than by order. notifyDataSetChanged then rebinds the visible rows.
     */
    public void setOrders(List<NewOrdersManagmentList2> newOrdersManagmentLists) {
        this.orders = newOrdersManagmentLists;
        expandStates = new int[newOrdersManagmentLists.size()];
        for (int i = 0; i < newOrdersManagmentLists.size(); i++) {
            if (!selectedStates.containsKey(i)) {
                selectedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so after setOrders the same id may refer to a different order.
        return position;
    }

    /**
     * Fills one order row in six stages: reuse or inflate the views, restart the countdown, size
     * the product list by expand state, write the totals, style the buttons per status and presale
     * code, and attach click listeners that capture position, status and presell. Each order must
     * have a non-null orderStatus and orderPresell and a non-empty product list, because equals
     * and get(0) are called on them directly.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // get(0) here means an order with an empty product list throws before anything is bound.
        Log.i("dataproductName","dataproductName="+orders.get(position).orderProductlist.get(0).productName);
        // Inflates only when no recycled view is given; otherwise the holder stored as the tag is
        // reused, so every field set below must be reset on each bind or it keeps the previous
        // order's values.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_orders_management_new_item_s, null);
            viewHolder.orderNumber = (TextView) convertView.findViewById(R.id.orders_management_new_number);
            viewHolder.orderStatusText = (TextView) convertView.findViewById(R.id.orders_management_new_status);
            viewHolder.stateSecuritiesLayout = (RelativeLayout) convertView.findViewById(R.id.order_state_securities);
            viewHolder.orderStateText = (TextView) convertView.findViewById(R.id.orderstate);
            viewHolder.addLayout= (LinearLayout) convertView.findViewById(R.id.addLayout);
            viewHolder.totalPriceText = (TextView) convertView.findViewById(R.id.listView_orders_new_total_price_num);
            viewHolder.countdownView= (CountdownView) convertView.findViewById(R.id.listView_orders_new_time1);
            viewHolder.gatheringStateText = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_state);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.listView_orders_new_time);
            viewHolder.gatheringChaText = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_cha);
            viewHolder.gatheringDelayedText = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_delayed);
            viewHolder.inventoryListLayout=(LinearLayout)convertView.findViewById(R.id.istView_orders_new_inventory_list);
            viewHolder.inventoryText=(TextView)convertView.findViewById(R.id.istView_orders_new_inventory_text);
            viewHolder.timesText = (TextView) convertView.findViewById(R.id.listView_orders_new_times);
            viewHolder.allLayout=(RelativeLayout)convertView.findViewById(R.id.listView_orders_new_all);
            viewHolder.stateImage=(ImageView) convertView.findViewById(R.id.listView_orders_new_state_item);
            viewHolder.pdText=(TextView)convertView.findViewById(R.id.orders_management_new_pd);
            viewHolder.gatheringView=  convertView.findViewById(R.id.listView_orders_new_gathering_view);
            viewHolder.referenceNumLayout=(RelativeLayout)convertView.findViewById(R.id.order_reference_num);
            viewHolder.itemListView=(ListView)convertView.findViewById(R.id.listitem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        } String    presell=orders.get(position).orderPresell;
        AppLog.logError("gdfdfdfdf",presell);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        //1.获取当前时间
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        //2.获取下单时间
        String startTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", DateFormatUtil.parseDateTime(orders.get(position).date));
        // The current time is formatted and parsed again at second precision, so millisecond parts
        // are dropped from both times.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateNow = df.parse(nowTime);//现在时间
            Date dateOld = df.parse(startTime);//下单时间
            // l is now minus the order time, so time1 = order time + l equals the current time,
            // and time = expiry - now in milliseconds.
            long l = dateNow.getTime() - dateOld.getTime(); //时间戳，现在时间和下单时间时间差
            long time1 = dateOld.getTime() + l;//当前时间时间戳
            long time2 = simpleDateFormat.parse(orders.get(position).expireTime).getTime();//过期时间时间戳
            long time = time2 - time1;
            // 86,400,000 ms is one day. With 30 hours left (108,000,000 ms) the countdown shows
            // days; with 5 hours (18,000,000 ms) it does not. A negative time also goes to the
            // else branch and is passed to start as is.
            if(time > 1000 * 60 * 60 * 24){
                viewHolder.countdownView.dynamicShow(new cn.iwgang.countdownview.DynamicConfig.Builder().setShowDay(Boolean.valueOf(true)).build());
                viewHolder.countdownView.start(time);
            }else{
                viewHolder.countdownView.dynamicShow(new cn.iwgang.countdownview.DynamicConfig.Builder().setShowDay(Boolean.valueOf(false)).build());
                viewHolder.countdownView.start(time);
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        final NewOrdersManagmentList2 order = orders.get(position);
        viewHolder.orderNumber.setText(orders.get(position).orderId);//订单编号
        String isPinkage=orders.get(position).freight+"";
        AppLog.logError("isPinkage123",isPinkage);

        // A new product adapter is built for each bind, and the nested list's height is then set
        // by hand from the product count and expand state.
        if (orders.get(position).orderProductlist != null && orders.size() > 0) {
            productAdapter=new NewOrdersAdapter(context,orders.get(position).orderProductlist);
            viewHolder.itemListView.setAdapter(productAdapter);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.itemListView.getLayoutParams(); //取控件当前的布局参数
              // Collapsed: one product gets 276 px (23*12) and two or more get 552 px (46*12), so
              // at most two rows are visible. The expand bar appears only for three or more
              // products.
              if(expandStates[position]==0){
                  switch (orders.get(position).orderProductlist.size()){
                                   case 1:
                                       linearParams.height = 23*12;
                                       viewHolder.inventoryListLayout.setVisibility(View.GONE);
                                       break;
                                   case 2:
                                       linearParams.height = 46*12;
                                       viewHolder.inventoryListLayout.setVisibility(View.GONE);
                                       break;
                                   default:
                                       linearParams.height = 46*12;
                                       viewHolder.inventoryListLayout.setVisibility(View.VISIBLE);
                                       // The label counts the hidden products: with 5 products it
                                       // reads "expand 3".
                                       viewHolder.inventoryText.setText("点击展开"+(orders.get(position).orderProductlist.size()-2)+"项");
                                       // A fresh listener per bind keeps the click bound to this
                                       // row's position, count and nested list after recycling.
                                       viewHolder.inventoryListLayout.setOnClickListener(new ExpandClickListener(position,orders.get(position).orderProductlist.size(),viewHolder.itemListView));
                                       break;
                                  }
              }else if(expandStates[position]==1){
                switch (orders.get(position).orderProductlist.size()){
                    case 1:
                        linearParams.height = 23*12;
                        viewHolder.inventoryListLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        linearParams.height = 46*12;
                        viewHolder.inventoryListLayout.setVisibility(View.GONE);
                        break;
                    default:
                        linearParams.height = 23*12*orders.get(position).orderProductlist.size() ;
                        viewHolder.inventoryListLayout.setVisibility(View.VISIBLE);
                        viewHolder.inventoryText.setText("点击收起"+(orders.get(position).orderProductlist.size()-2)+"项");
                        viewHolder.inventoryListLayout.setOnClickListener(new ExpandClickListener(position,orders.get(position).orderProductlist.size(),viewHolder.itemListView));
                        break;
                }
              }
            // setLayoutParams is needed for the new height to take effect; changing the params
            // object alone does not request a layout.
            viewHolder.itemListView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            // getHeight still reports the previous layout pass here, because the new height is
            // only applied on the next layout.
            Log.i("getHeight","getHeight="+viewHolder. itemListView.getHeight());
        }
        // A null tax value selects the text without tax. Otherwise the tax string is parsed with
        // Double.valueOf, which throws for non-numeric text, and "12" prints as "12.0".
        String sf=orders.get(position).sourceOrderDuties;//税费
        if(sf==null){
            viewHolder. totalPriceText.setText("共" + orders.get(position).sourceOrderProductNum +"件，合计：¥"+priceFormat.format(orders.get(position).sourceOrderPayMent)  + "(含运费¥"+isPinkage+")");
        }else {
            viewHolder. totalPriceText.setText("共" + orders.get(position).sourceOrderProductNum +"件，合计：¥"+priceFormat.format(orders.get(position).sourceOrderPayMent) +  "(含运费¥"+isPinkage+" 税费¥"+Double.valueOf(sf)+")");
        }     AppLog.logError("dsdsfsd",priceFormat.format(orders.get(position).sourceOrderPayMent));

        // Captured by all three button listeners, which switch on it when clicked.
        final String status = orders.get(position).orderStatus;
        AppLog.logError("gdsgdsgd",orders.get(position).lastOrder);
        AppLog.logError("yrtfttr",position);
        // The totals area is shown only on rows whose order has lastOrder set; other rows hide
        // both the layout and the price text.
        if (!orders.get(position).lastOrder){//合计显示
            viewHolder.allLayout.setVisibility(View.GONE);
            viewHolder. totalPriceText.setVisibility(View.GONE);
        }else {
            viewHolder.allLayout.setVisibility(View.VISIBLE);
            viewHolder. totalPriceText.setVisibility(View.VISIBLE);
        }
        // The refund note is hidden on every bind so a recycled row never keeps it; only status
        // "1" with a refunding first product shows it again.
        viewHolder.orderStateText.setVisibility(View.GONE);
        // Status "0" (awaiting payment) has three layouts: presale "2" with deposit pay type "1",
        // presale "2" with any other pay type, and every other presale code.
        if(status.equals("0")){
            if(presell.equals("2")) {
                // Deposit branch: the main button first reads "pay deposit"; if the presale window
                // has already ended it is relabelled as cancel and greyed.
                if(orders.get(position). presellPayType.equals("1")){//定金
                    AppLog.logError("gdffddfffddf", orders.get(position). presellPayType);
                    viewHolder. orderStatusText.setText("待付定金");
                    viewHolder.gatheringStateText.setText("支付定金");
                    viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                    viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.gatheringDelayedText.setVisibility(View.GONE);
        try {
            // The window is expiry minus the order's creation date, not minus now. For example,
            // created 10:00 with expiry 09:00 gives -3,600,000 ms, so the presale-closed layout is
            // shown.
            Date expireDate = simpleDateFormat .parse(orders.get(position).expireTime);
            long time = expireDate.getTime() - simpleDateFormat.parse(orders.get(position).date).getTime();
            if (time <= 0) {

                viewHolder.gatheringChaText.setVisibility(View.GONE);
                viewHolder.timeText.setText("预售截止");
                viewHolder.countdownView.setVisibility(View.GONE);
                viewHolder.gatheringStateText.setText("取消订单");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            } else {
                // Open window: the secondary button offers cancel and the countdown stays visible.
                // timeText is set twice and ends with the deposit-remaining label.
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setText("取消订单");
                viewHolder.countdownView.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText("尾款付款剩余时间");
                viewHolder.countdownView.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText("定金付款剩余时间");
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();

        }
     }else{
                    // Presale "2" with a non-deposit pay type: same expiry-minus-creation test,
                    // choosing between cancel with the closed label and pay with the
                    // remaining-time label.
                    viewHolder.orderStatusText.setText("待付款");
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.gatheringChaText.setVisibility(View.GONE);
                    viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                    viewHolder. timesText.setVisibility(View.GONE);
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                    viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                    viewHolder.gatheringStateText.setVisibility(View.VISIBLE);
                    try {
                        Date expireDate = simpleDateFormat.parse(orders.get(position).expireTime);
                        long time = expireDate.getTime() - simpleDateFormat.parse(orders.get(position).date).getTime();

                        if (time <= 0) {

                            viewHolder.timeText.setText("预售截止");
                            viewHolder.countdownView.setVisibility(View.GONE);
                            viewHolder.gatheringStateText.setText("取消订单");
                            viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
                        } else {
                            viewHolder.timeText.setText("付款剩余时间");
                            viewHolder.countdownView.setVisibility(View.VISIBLE);
                            viewHolder.gatheringStateText.setText("去支付");
                        }
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // Any other presale code: pay is the main action, cancel the secondary one, and
                // the countdown is always shown.
                viewHolder.gatheringStateText.setText("去支付");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                viewHolder.orderStatusText.setText("待付款");
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.countdownView.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                viewHolder.gatheringChaText.setText("取消订单");
            }

        } else if (status.equals("1")) {//待发货
            // Status "1" awaiting shipment: the main button reminds the seller to ship, and only
            // the first product's refund flag decides whether the refund note appears.
            viewHolder. orderStatusText.setText("待发货");
            viewHolder.gatheringStateText.setText("提醒发货");
            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.timeText.setVisibility(View.GONE);
            if(orders.get(position).orderProductlist.get(0).refundFlag.equals("1")){//申请退款
                viewHolder.orderStateText.setVisibility(View.VISIBLE);
                viewHolder.orderStateText.setText("(退款中)");
            }
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);

        } else if (status.equals("2")) {//待收货
            // Status "2" awaiting receipt: the main button confirms receipt and the third button,
            // handled in its own listener, delays receipt; its text is not set here.
            viewHolder. orderStatusText.setText("待收货");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
            viewHolder.gatheringDelayedText.setVisibility(View.VISIBLE);
            viewHolder.gatheringStateText.setText("确认收货");
            viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder. timesText.setVisibility(View.GONE);
            if(orders.get(position).orderProductlist.get(0).refundFlag.equals("1")){//申请退款
            }
    } else if (status.equals("3")) {//待评价
            // Status "3" awaiting evaluation. Presale codes "2", "4" and "6" show evaluate as main
            // and logistics as secondary; every other code shows buy-again, evaluate and logistics
            // across the three buttons.
            viewHolder. orderStatusText.setText("待评价");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            if(orders.get(position).orderProductlist.get(0).refundFlag.equals("1")){//申请退款
            }

            if(presell.equals("2")||presell.equals("4")||presell.equals("6")){
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                viewHolder.gatheringStateText.setText("去评价");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
                viewHolder.gatheringChaText.setText("查看物流");
                viewHolder.gatheringChaText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringChaText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            }else {
                viewHolder.gatheringStateText.setText("再次购买");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setText("去评价");
                viewHolder.gatheringDelayedText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setText("查看物流");
                viewHolder. timesText.setVisibility(View.GONE);
            }
        } else if (status.equals("4")) {//交易完成
            // Status "4" trade complete: presale "2", "4" or "6" gives logistics and delete; other
            // codes give buy-again, logistics and delete.
            viewHolder. orderStatusText.setText("交易完成");
            if(orders.get(position).orderProductlist.get(0).refundFlag.equals("1")){//申请退款
            }
            if(presell.equals("2")||presell.equals("4")||presell.equals("6")){
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                viewHolder.gatheringStateText.setText("查看物流");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
                viewHolder.gatheringChaText.setText("删除订单");//删除订单
                viewHolder.gatheringChaText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringChaText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            }else {
                viewHolder.gatheringStateText.setText("再次购买");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setText("查看物流");
                viewHolder.gatheringDelayedText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setText("删除订单");
                viewHolder. timesText.setVisibility(View.GONE);
            }
        } else if(status.equals("5")) {
            // Status "5" trade closed: presale "2", "4" or "6" shows only delete; other codes show
            // buy-again with delete as the secondary button.
            viewHolder. orderStatusText.setText("交易关闭");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            if(presell.equals("4")||presell.equals("2")||presell.equals("6")) {
                viewHolder.gatheringChaText.setVisibility(View.GONE);
                viewHolder.gatheringStateText.setText("删除订单");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            }else {
                viewHolder.gatheringStateText.setText("再次购买");
                viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
                viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setText("删除订单");
                viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                viewHolder.timesText.setVisibility(View.GONE);
            }
        } else if(status.equals("8")){
            // Status "8" refund succeeded: one grey button that opens the money-destination
            // screen.
            viewHolder. orderStatusText.setText("退款成功");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder. gatheringStateText.setText("钱款去向");
            viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.timesText.setVisibility(View.GONE);
        } else if(status.equals("9")){
            // Statuses "9", "10" and "11" hide the countdown and the extra buttons; "9" and "10"
            // relabel the main button as delete, which the default case of its listener confirms.
            viewHolder. orderStatusText.setText("拒绝退款");
            viewHolder.gatheringStateText.setText("删除订单");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder.timesText.setVisibility(View.GONE);
        } else if(status.equals("10")){
            viewHolder. orderStatusText.setText("删除订单");
            viewHolder.gatheringStateText.setText("删除订单");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder.timesText.setVisibility(View.GONE);
        }  else if(status.equals("11")){
            viewHolder. orderStatusText.setText("完成订单,客户删除");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder.timesText.setVisibility(View.GONE);
        }else if(status.equals("12")){
            // Status "12" awaiting the balance: a deposit order shows pay-balance or, once expiry
            // minus creation is zero or less, cancel; other pay types show pay with cancel as the
            // secondary button.
            viewHolder. gatheringStateText.setVisibility(View.VISIBLE);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder.timesText.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_red2));
            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_background);
            if(orders.get(position). presellPayType.equals("1")){//定金
                viewHolder.orderStatusText.setText("待付尾款");//付尾款
                Double tprice = Double.valueOf(orders.get(position). productTotalPrice);
                try {
                    Date expireDate = simpleDateFormat.parse(orders.get(position).expireTime);
                    long time = expireDate.getTime() - simpleDateFormat.parse(orders.get(position).date).getTime();//预售过期时间 -- 订单的创建时间
                        if (time <= 0) {
                            viewHolder.timeText.setText("预售截止");
                            viewHolder.countdownView.setVisibility(View.GONE);
                            viewHolder.gatheringStateText.setText("取消订单");
                            viewHolder.gatheringStateText.setTextColor(context.getResources().getColor(R.color.text_black2));
                            viewHolder.gatheringStateText.setBackgroundResource(R.drawable.order_payment_state_back_background);
                        } else {
                            if(orders.get(position).orderProductlist.get(0). refundFlag.equals("1")){//申请退款

                            }
                            viewHolder.timeText.setText("尾款付款剩余时间");
                            viewHolder.countdownView.setVisibility(View.VISIBLE);
                            viewHolder.gatheringStateText.setText("支付尾款");
                        }
                } catch (java.text.ParseException e) {
                    e. printStackTrace();
                }
            }else{
                // Non-deposit orders in status "12" get the standard pay/cancel pair with the
                // countdown visible.
                viewHolder.orderStatusText.setText("待付款");
                viewHolder.countdownView.setVisibility(View.VISIBLE);
                viewHolder.gatheringChaText.setVisibility(View.VISIBLE);
                viewHolder.gatheringDelayedText.setVisibility(View.GONE);
                viewHolder.gatheringChaText.setText("取消订单");
                viewHolder.gatheringStateText.setText("去支付");
            }
        }else {
            // Any other status is shown as unknown with all timing and secondary controls hidden.
            viewHolder. orderStatusText.setText("未知");
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.countdownView.setVisibility(View.GONE);
            viewHolder.gatheringChaText.setVisibility(View.GONE);
            viewHolder.gatheringDelayedText.setVisibility(View.GONE);
            viewHolder.timesText.setVisibility(View.GONE);
        }

        // Main action button. The intent carries orderId from the start, so the activity cases
        // below only need setClass.
        viewHolder.gatheringStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", orders.get(position).orderId);
                switch (status) {
                    case "0":
                        showConfirmDialog("确认要付款？", "Pay", position);
                        break;
                    case "1":
                        showConfirmDialog("确认要提醒发货？", "Remind", position);
                        break;
                    case "2":
                        // Sets refunding if any product, not just the first, has refund flag "1",
                        // and then picks the confirm text that says the refund will be closed.
                        boolean refunding = false;
                        for (int i = 0; i < orders.get(position).orderProductlist.size(); i++) {
                            if (orders.get(position).orderProductlist.get(i).refundFlag.equals("1")) {
                                refunding = true;
                            }
                        }
                        if (refunding) {
                            showConfirmDialog("确认收货后，本次退款关闭，货款将支付给供应商。", "Receipt", position);
                        } else {
                            showConfirmDialog("确认收货后，货款将支付给供应商。", "Receipt", position);
                        }
                        break;
                    case "3"://再次购买
                        // Presale "2", "4" or "6" opens the evaluation-filling screen here; other
                        // codes go to buyAgain.
                        if (presell.equals("2")||presell.equals("4")||presell.equals("6")){
                            intent.setClass(context, Orders_Management_Evaluation_FillingActivity.class);
                            context.startActivity(intent);
                        }else {
                            buyAgain(orders.get(position));
                        }
                        break;
                    case "4"://再次购买
                        if (presell.equals("2")||presell.equals("4")||presell.equals("6")) {
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orders.get(position).orderId);
                            context.startActivity(intent);
                        }else {
                            buyAgain(orders.get(position));
                        }
                        break;
                    case "5"://再次购买
                        if(presell.equals("4")||presell.equals("2")||presell.equals("6")) {
                            showConfirmDialog("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        }else {
                            // The preferences are read only for logging; buyAgain reads userId
                            // again on its own.
                            SharedPreferences pres = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
                            AppLog.logError("ergrgdffgr",orders. get(position).orderId);
                            AppLog.logError("dsdfsagffdfas",pres.getString("userId", "") );
                            buyAgain(orders.get(position));
                        }
                        break;
                    case "8":
                        intent.putExtra("orderId", orders.get(position). orderId);
                        intent.setClass(context, Orders_Management_TheMoneyActivity.class);
                        context.startActivity(intent);
                        break;
                    // Status "12" acts only for presale "2". An expiry before the creation date
                    // opens the order popup, otherwise pay-balance is confirmed; a parse failure
                    // also falls back to the confirm dialog. Other presale codes do nothing.
                    case "12":
                        if(orders.get(position). getOrderPresell().equals("2")){//预售
                            try {
                                if(simpleDateFormat.parse(orders.get(position). expireTime).getTime()-simpleDateFormat.parse(orders.get(position). date).getTime()<0){
                                       OrderListAdapter.this.openOrderPopup(position);
                                }else {
                                    showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);                              }
                            } catch (java.text.ParseException e) {
                                showConfirmDialog("确认要支付尾款？","Pay_PreSale",position);
                            }
                        }
                        break;
                    // Every status without its own case, such as "9", "10" and "11", asks to
                    // confirm deletion.
                    default:
                        showConfirmDialog("确认要删除订单？", "Delete", position);
                        Log.e("qiso", "fdfdfdfff");
                        break;

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Secondary button: "0" and "12" open the order popup, "3" and "4" split on presale code
        // between logistics, evaluation and delete, "5" confirms delete, and anything else opens
        // logistics.
        viewHolder.gatheringChaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("orderId", orders.get(position).orderId);
                switch (status) {
                    case "0":
                        OrderListAdapter.this.openOrderPopup(position);
                        break;
                    case "3":
                        if (presell.equals("2")||presell.equals("4")||presell.equals("6")){
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orders.get(position).orderId);
                            context.startActivity(intent);
                        }else {
                            intent.setClass(context, Orders_Management_Evaluation_FillingActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                    case "4":
                        if (presell.equals("2")||presell.equals("4")||presell.equals("6")) {
                            showConfirmDialog("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        }else {
                            intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                            intent.putExtra("orderId", orders.get(position).orderId);
                            context.startActivity(intent);
                        }
                        break;
                    case "5":
                            showConfirmDialog("确认要删除订单？", "Delete", position);
                            Log.e("qiso", "fdfdfdfff");
                        break;
                    case "12":
                        OrderListAdapter.this.openOrderPopup(position);
                        break;
                    default:
                        intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                        context.startActivity(intent);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Third button: only statuses "2" and "3" react; any other status does nothing.
        viewHolder.gatheringDelayedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                if (status.equals("2")) {
                    // A delay is offered only when the order has no delayDelivery text and its id
                    // is not in the static set; the popup gets kind, orderId, mark 2 and the row
                    // position.
                    if (orders.get(position).delayDelivery.equals("")) {
                        if (!delayedOrderIds.contains(orders.get(position).orderId)) {
                            intent.setClass(context, Orders_management_PopupWindowActivity.class);
                            intent.putExtra("kind", "OrderManagement_Days");
                            intent.putExtra("orderId", orders.get(position).orderId);
                            intent.putExtra("mark", 2);
                            intent.putExtra("pos_num", position);
                            context.startActivity(intent);
                        } else {
                            ToastHelper.showShortToast(context, "已经延时收货了");
                        }
                    } else {
                        // A non-empty delayDelivery value is appended to the toast, so the
                        // server's text is shown as is.
                        ToastHelper.showShortToast(context, "已经延时" + orders.get(position).delayDelivery);
                    }
                } else if (status.equals("3")) {
                    intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", orders.get(position).orderId);
                    context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // orderPosition, orderStatus and orderId are captured once, when this row is bound. The position
        // parameter below shadows the outer one and is the product row index, so every product row
        // opens the details of the same order.
        viewHolder.itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Reassigned on every click, so each click launches a fresh intent.
            private Intent intent;
            int orderPosition = position;
            String orderStatus = orders.get(orderPosition).getOrderStatus();
            String orderId = orders.get(orderPosition).orderId;

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                intent = new Intent(context, Orders_Details_Activity.class);
                // A later putExtra with the same key replaces an earlier one, so for status "2"
                // receKind is always 1 whatever the static value holds.
                if (receKind > -1) {
                    intent.putExtra("receKind", receKind);
                }
                if (orderStatus.equals("2")) {
                    intent.putExtra("receKind", 1);
                }

                // An empty status is sent as -2. A status that does not parse as an integer is
                // logged, and extra is then left out of the intent.
                if(orderStatus.equals("")){
                    intent.putExtra("extra", -2);
                }
                else{
                    try {
                        intent.putExtra("extra", Integer.parseInt(orderStatus));
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                Log.d("1101",orderStatus);
                intent.putExtra("orderId", orderId);
                intent.putExtra("sign", "item");
                // Expiry, order date, presale code, supplier id and the first product's refund
                // flag are read from the list at click time, not from the values captured at bind
                // time.
                intent.putExtra("expireTime",orders.get(orderPosition).expireTime);
                intent.putExtra("dateTime",orders.get(orderPosition).date);
                intent.putExtra("orderPresell",orders.get(orderPosition).orderPresell);
                intent.putExtra("supplierId",orders.get(orderPosition).supplierId);//供应商ID
                intent.putExtra("refundFlag",orders.get(orderPosition).orderProductlist.get(0).refundFlag);
                // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                AppLog.logError("bvxzvxzxzxcv",status);
                AppLog.logError("fsdssdsad",orderId);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        return convertView;
    }

    //显示设置订单提示的弹出框
    public void openOrderPopup(int position){
        // Opens the order popup screen for the order at position, passing its orderId, sourceId, a
        // fixed "1" marker and the row index as pos.
        Intent intent =new Intent();
        intent.setClass(context, Orders_management_PopupWindowActivity.class);
        intent.putExtra("kind","ORDERMANAGEMENTORDER");
        intent.putExtra("orderId", orders.get(position).orderId);
        intent.putExtra("orderSourceId",orders.get(position).sourceId);
        intent.putExtra("orderlite","1");
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    /**
     * Toggles one row's product list between two visible rows and all rows. It writes expandStates
     * so getView sizes the list the same way after recycling, and it sets the height at once so no
     * rebind is needed.
     */
    @NBSInstrumented
    class ExpandClickListener implements View.OnClickListener {
        private int position;
        private LinearLayout.LayoutParams linearParams;
        private int totalCount;
        private LinearLayout currentLayout;
        private ListView listView;
        /**
         * Captured from the shared holder field when the listener is built, which getView does
         * right after binding this row, so it is this row's label view.
         */
        private TextView inventoryText = viewHolder.inventoryText;
        ExpandClickListener(int position,int totalCount,ListView listView){
            this.totalCount=totalCount;
            this.listView=listView;
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            currentLayout=(LinearLayout)v;
            // The id check compares against the holder field's expand bar id. Every row inflates
            // the same layout, so it matches whichever row's bar was clicked.
            if (id == viewHolder.inventoryListLayout.getId()) {
                // Collapsed to expanded: 4 products give 23*12*4 = 1104 px and the label "collapse
                // 2"; the reverse branch returns to 552 px and "expand 2".
                if(expandStates[position]==0){
                    linearParams = (LinearLayout.LayoutParams) listView.getLayoutParams(); //取控件当前的布局参数
                    inventoryText.setText("点击收起"+(totalCount-2)+"项");
                    linearParams.height = 23*12*totalCount;
                    expandStates[position]=1;
                }else if(expandStates[position]==1) {
                    linearParams = (LinearLayout.LayoutParams) listView.getLayoutParams(); //取控件当前的布局参数
                    inventoryText.setText("点击展开"+(totalCount-2)+"项");
                    linearParams.height = 46*12;
                    expandStates[position]=0;
                }
                // Reapplies the changed params so the ListView lays out again at the new height.
                listView.setLayoutParams(linearParams);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Shows a tip dialog and runs action only when its button is clicked. "Cancel", "Delete",
     * "Receipt" and "Remind" go to the server through submitOrderAction, while "Pay" and
     * "Pay_PreSale" only broadcast so the hosting screen can start payment. Unknown actions do
     * nothing beyond the helper's own click handling.
     */
    public void showConfirmDialog(String message, final String action, final int position) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showTipDialog(context, message).setOnClickListener(dialogHelper.new DismissListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Runs the helper's own listener behaviour first, before the action is dispatched.
                super.onClick(v);
                switch (action) {
                    case "Cancel":
                        submitOrderAction(position, cancelUrl, action);
                        break;
                    case "Delete":
                        submitOrderAction(position, deleteUrl, action);
                        break;
                    case "Receipt":
                        submitOrderAction(position, confirmUrl, action);
                        break;
                    case "Remind":
                        submitOrderAction(position, remindUrl, action);
                        break;
                    case "Pay":
                        sendUpdateBroadcast(action, position);
                        break;
                    case "Pay_PreSale":
                        sendUpdateBroadcast(action, position);
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Posts orderId and the stored userId to the buy-again endpoint. The first returned entry
     * decides the path: presale "4" copies every product of every entry into a purchase list, and
     * any other code opens the main screen on a tab picked from that code. An empty result does
     * nothing.
     */
    public void buyAgain(final NewOrdersManagmentList2 order) {
        SharedPreferences prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", "");
          String preSell=order.orderPresell;
        String url = ApiConfig.baseUrl + "order/v41/buyAgain";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", order.orderId);
        params.put("userId", userId);
        AppLog.logError("dsfdsfsddfsdf",params);
        com.lzy.okhttputils.request.PostRequest req = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        req.execute(new ListRequest<CallOfMore>(CallOfMore.class) {
                  @Override
                  public void onSuccess(List<CallOfMore> datas, okhttp3.Call call, okhttp3.Response response) {
                        if (datas.size()>0) {
                            // The local JSONArray is named orders and shadows the adapter's field
                            // inside this callback.
                            if (datas.get(0).orderPresell.equals("4")) {
                                JSONArray orders = new JSONArray();
                                for (CallOfMore _order : datas) {
                                    for (CallOfMore.PurchaseProductsBean product : _order.purchaseProducts) {
                                        JSONObject order_product = new JSONObject();
                                        try {
                                            // Each product is copied with both quantities set to
                                            // 0, along with its color, size, id, number and price;
                                            // a product that fails to serialise is logged and
                                            // skipped.
                                            order_product.put("preEstablishedQuantity", 0);
                                            order_product.put("color", product.color);
                                            order_product.put("productId", product.goodsId);
                                            order_product.put("size", product.size);
                                            order_product.put("productNumber", product.productNumber);
                                            order_product.put("quantityOrdered", 0);
                                            order_product.put("productPrice", product.productPrice);
                                            // secondsId is added only when non-empty; a null value
                                            // would throw here.
                                            if (product.secondsId.length() > 0) {
                                                order_product.put("secondsId", product.secondsId);
                                            }
                                            orders.put(order_product);
                                        }catch (JSONException ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            // The purchase is added only when at least one product was serialised,
                            // passing the presale code, the JSON text and the original order's
                            // supplierId.
                            if (orders.length()>0) {
                                PurchaseOrderHelper.addPurchase(context, datas.get(0).orderPresell, !(orders instanceof JSONArray) ? orders.toString() : NBSJSONArrayInstrumentation.toString(orders), order.supplierId);
                            }
                            } else {
                                Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);
                                // The tab event's second value comes from the first entry's
                                // presale code: "2" gives 2, "1" gives 0 and any other code gives
                                // 1. The first value is always 4.
                                if(datas.get(0).orderPresell.equals("2")) {//预售
                                    EventBus.getDefault().post(new MainTabEvent(4, 2));
                                }else if(datas.get(0).orderPresell.equals("1")){
                                    EventBus.getDefault().post(new MainTabEvent(4, 0));
                                }else{
                                    EventBus.getDefault().post(new MainTabEvent(4, 1));
                                }
                            }
                    }
                }
        });
    }

    /**
     * Builds the parameters for one server action and posts them. Cancel and Delete identify the
     * order by a source id, every other action by orderId. Receipt and Cancel also send a target
     * status, 3 and 5, with an account value from the shared preferences. Missing preference
     * values are sent as empty strings.
     */
    private void submitOrderAction(final int position, String url, final String action) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (action.equals("Cancel")) {
            params.put("sourceId", orders.get(position).orderProductlist.get(0).secondsId);
        } else if(action.equals("Delete")){
            params.put("sourceId", orders.get(position).sourceId);
            AppLog.logError("gdddfddfdfs", orders.get(position).sourceId);
        }else{
            params.put("orderId", orders.get(position).orderId);
        }
        SharedPreferences prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        if (action.equals("Receipt")) {
            params.put("orderStatus", "3");//对应后台状态已收货
            params.put("loginphone", prefs.getString("userAccount", ""));
            AppLog.logError("gssdfd","fgfdgffgddefds");
        }
        if(action.equals("Cancel")){
            params.put("orderStatus", "5");//对应后台状态交易关闭
            params.put("userId",prefs.getString("userId",""));
        }
        com.lzy.okhttputils.request.PostRequest req = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        // The request shows loading through its callback type; on success Remind only toasts,
        // Receipt toasts and then broadcasts, and every other action just broadcasts so the list
        // tab reloads.
        req.execute(new LoadingRequest<String>(context, String.class) {
                  @Override
                  public void onSuccess(String o, okhttp3.Call call, okhttp3.Response response) {
                      if (action.equals("Remind")) {
                          ToastHelper.showShortToast("处理成功");
                      } else if (action.equals("Receipt")) {
                          ToastHelper.showShortToast("确认收货成功");
                          sendUpdateBroadcast(action, position);
                      } else {
                          sendUpdateBroadcast(action, position);
                          AppLog.logError("gssdfd","fgfdgffgdd");
                      }
                  }
              }
        );
    }


    /**
     * Sends a broadcast named after the current tab so that tab can refresh. For example tab "2"
     * gives action update_orders_management_franchisee_fragment2, with Receipt set to true as
     * well. Extras carry the order's presale code as payment, its status as down, the row
     * position, and action as a true boolean key.
     */
    final void sendUpdateBroadcast(String action, int position) {
        Intent intent = new Intent();
        AppLog.logError("gssdfd","fgfdgffgffg");
        Log.e("postion",""+currentTab);
        // Only tabs "-1" to "4" get an action; with any other tab key the intent has no action and
        // still carries the extras.
        switch(currentTab){
            case "2":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                intent.putExtra("Receipt", true);
                break;
            case "1":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                break;
            case "3":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                break;
            case "0":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                break;

            case "-1":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                break;
            case "4":
                intent.setAction("update_orders_management_franchisee_fragment" + currentTab);
                break;
        }
        this.position = position;
        intent.putExtra("payment",orders.get(position).orderPresell);
        intent.putExtra("down",orders.get(position).orderStatus);
        intent.putExtra("position", position);
        // The action name itself is the extra key, so receivers check for flags such as Pay,
        // Receipt or Delete.
        intent.putExtra(action, true);
        context.sendBroadcast(intent);
    }

   /**
    * Caches the row's view references so findViewById runs once per inflated row; getView stores
    * it as the view's tag.
    */
   public class ViewHolder {
       public TextView  orderNumber, totalPriceText,timeText,gatheringDelayedText,gatheringChaText,
                        inventoryText,pdText,gatheringStateText,timesText,orderStatusText,orderStateText   ;
       public RelativeLayout allLayout,stateSecuritiesLayout ,referenceNumLayout;
       public LinearLayout addLayout ,inventoryListLayout;
       public CountdownView countdownView;
       public ImageView    stateImage;
       public View gatheringView;
       public ListView itemListView;
    }
}

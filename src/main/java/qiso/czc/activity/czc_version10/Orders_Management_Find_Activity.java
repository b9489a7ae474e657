/*
 * Searches the user's orders by typed text and shows them in a pull-to-refresh list, ten rows per
 * page. The search key, pull-down and pull-up all call loadOrders, which posts the query and
 * passes the rows to handleOrderResult. handleOrderResult appends them to paidOrders or
 * pendingOrders according to orderStatus, then hands the list to refreshAdapter, which either
 * swaps it into the current adapter (when refreshing is set) or builds a new one. A broadcast
 * receiver registered from onCreate updates or removes rows when orders change elsewhere and
 * starts payment; onActivityResult then sends the chosen payment method to the matching helper.
 * onDestroy undoes the receiver and EventBus registrations.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.OrderListAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.event.MessageEvent2;
import qiso.czc.event.OrderEvent;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2;
import qiso.czc.utils.czc_version10.AliPayUtil;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.BalancePayUtil;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import qiso.czc.utils.czc_version10.UnionpayOrderHelper;
import qiso.czc.utils.czc_version10.WeixinPayHelper;
import dalvevex.cn.activity.cn.MyMoneyBag_Orderpay_Activity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.Orders_management_PayKindActivity;
import dalvevex.cn.activity.cn.ActivityBase;

/**
 * 订单搜索
 */
public class Orders_Management_Find_Activity extends ActivityBase {
    private ViewGroup rootView;

    /**
     * Ends the pull-to-refresh state when a message arrives; used on the offline pull-up path and
     * emptied in onDestroy.
     */
    private Handler refreshHandler;

    /**
     * Its trimmed text is sent as searchText on every load, page loads included, so text edited
     * without pressing search changes what later pages match.
     */
    private EditText searchEditText;

    /**
     * 收到消息时结束刷新状态
     */
    private static class RefreshHandler extends Handler {

        /**
         * The class is static, so it holds no hidden reference to the activity; the list view it
         * needs is passed in.
         */
        private final PullToRefreshListView listView;

        public RefreshHandler(PullToRefreshListView listView) {
            this.listView = listView;
        }
        @Override
        public void handleMessage(Message msg) {
            // Any message ends refreshing whatever its what value; the sender uses 1, but the
            // value is not checked.
            listView.onRefreshComplete();
        }
    }

    /**
     * Set to this activity in onCreate and used for registering, preferences, toasts and new
     * intents.
     */
    private Context activityContext;

    private  PullToRefreshListView refreshListView;

    /**
     * Created and registered in applyStatusBar; onDestroy unregisters it only when it is non-null.
     */
    private BroadcastReceiver actionReceiver;

    private ListView listView;

    /**
     * Rows for status -1; handleOrderResult appends each loaded page here, and the receiver and
     * startPaymentFor("more") index into it.
     */
    private ArrayList<NewOrdersManagmentList2> paidOrders;

    /**
     * Rows for status 0; pages are appended here, and a pull-down replaces the whole list with a
     * new one instead of clearing it.
     */
    private ArrayList<NewOrdersManagmentList2> pendingOrders;

    /**
     * Set from the position extra of a status 0 "Pay" broadcast.
     */
    int selectedPosition;

    /**
     * Static, so every instance shares it and it outlives this activity; set true when payment
     * starts from a status -1 broadcast and reset to false in onDestroy.
     */
    public static boolean pendingPayFromList = false;

    private Button paidButton;
    /**
     * 标识创建状态
     */
    private boolean initialized;

    /**
     * 网络状态记录
     */
    private SharedPreferences preferences;

    private OrderListAdapter orderAdapter;

    /**
     * One-based page sent as pageCount; a new search or pull-down sets it to 1, pull-up adds one,
     * and a failed load takes one back.
     */
    private int pageNumber = 1;

    /**
     * The source id being paid, or the '-'-joined order ids for "more"; set in startPaymentFor and
     * read in onActivityResult once a method is chosen.
     */
    private String selectedSourceId;

    /**
     * Loading dialog helper, dismissed when a load succeeds and passed to the Alipay and WeChat
     * helpers.
     */
    private LoadingDialogHelper timeStamp = new LoadingDialogHelper();

    private View fragmentView;

    /**
     * Sent as the myTitle parameter on every load; public, and not set in this class.
     */
    public String myTitle;
    /**
     * Tells refreshAdapter to reuse the adapter; set by both pulls and cleared by the next
     * refreshAdapter call, whichever caller reaches it first.
     */
    private boolean refreshing = false;

    final List<NewOrdersManagmentList2.OrderProductlistBean> productList = new ArrayList<>();

    /**
     * Selects the list (-1 paidOrders, 0 pendingOrders), the request filter and the broadcast
     * action; it is private and not assigned in this class, so it holds 0.
     */
    private int orderStatus;
    /**
     * This and downPaymentStatus are overwritten from the "payment" and "down" extras of each
     * status -1 broadcast.
     */
    public int paymentStatus;
    public int downPaymentStatus;
    /**
     * Set by the receiver or loadPresellGoods before payment, read by onActivityResult and
     * openPayKind, and reset to 0 in onDestroy.
     */
    private int payType = 0; // 1 普通支付；2 预售订单支付；22 预售商品支付
    /**
     * 布局加载工具
     */
    private LayoutInflater inflater;

    private ImageButton backButton;

    /**
     * 广播只接收本应用发出的消息（Context.RECEIVER_NOT_EXPORTED）
     */
    private static final int RECEIVER_FLAG_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    /**
     * Builds the views, registers with EventBus and, through applyStatusBar, for broadcasts, and
     * wires search, back and both pull directions; no load starts until the user searches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_orders_management_find);
        Log.i("Or_Find_Activity","Or_Find_Activity");
        activityContext = this; //上下文

        Log.i("Or_Find_Activity","Or_Find_Activity");
        /**注册当前的响应消息*/
        EventBus.getDefault().register(activityContext);

        this.inflater = LayoutInflater.from(this);
        // The decor view, searched by showEmptyView for its container and text.
        fragmentView = getWindow().getDecorView();

        // Both lists must exist before the first load or broadcast, because handleOrderResult and
        // the receiver use them directly.
        pendingOrders = new ArrayList<>();
        paidOrders = new ArrayList<>();
        /**定义整个页面的*/
        rootView = (ViewGroup)this.findViewById(R.id.rootView);  //整个页面的布局

        paidButton = (Button) findViewById(R.id.orders_management_btn_paid);
        /**获取到刷新拉下来的刷新列表*/
        refreshListView = (PullToRefreshListView)findViewById(R.id.franchisee_pull_refresh_list);

        /**刷新时允许滚动*/
        refreshListView.setScrollingWhileRefreshingEnabled(true);
        /**下拉刷新是否是可以用的*/
        refreshListView.setEnabled(true);
        /**显示无数据的时显示界面*/
        refreshListView.setEmptyView(findViewById(R.id.emtryView));
        /**给得到刷新界面得到消息是进行事件处理*/
        refreshHandler = new RefreshHandler(refreshListView);

        /**获取listView*/
        listView = refreshListView.getRefreshableView();
        /**取消拖动阴影*/
        listView.setVerticalFadingEdgeEnabled(false);
        /**关闭滑动回弹效果*/
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        searchEditText = (EditText) findViewById(R.id.autoText);

        // Only the search action is handled; other actions return false and keep their default
        // handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i("onEditorAction", "onEditorAction=" + searchEditText.getText().toString().trim());

                    // A new search starts again from the first page with new, empty lists (the
                    // shown adapter keeps its own list until the results replace it), and shows
                    // the list again in place of an earlier search's empty view.
                    pageNumber = 1;
                    paidOrders = new ArrayList<>();
                    pendingOrders = new ArrayList<>();
                    refreshListView.setVisibility(View.VISIBLE);
                    View emptyView = findViewById(R.id.none_layout);
                    if (emptyView != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    // Loads with the current orderStatus; loadOrders reads the search text itself.
                    loadOrders(orderStatus);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Returning true consumes the search action so the editor does not handle it
                    // again.
                    return true;
                }
                return false;
            }
        });

        backButton = (ImageButton) findViewById(R.id.back_find);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace enter and exit calls bracket the click handling.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        /**获取到偏好存储对象*/
        preferences = activityContext.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        /**界面加载完成*/
        initialized = true;

        // Registers the broadcast receiver; the action name is built from orderStatus at this
        // moment.
        applyStatusBar();

        /**进行下拉和上啦刷新*/
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /**下拉刷新*/
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reaches the network only when "Net_Work" is true. For status -1 the list is
                // cleared, and for status 0 a new one is started that the adapter takes on when
                // the load arrives, so the load replaces the rows instead of appending. Setting
                // refreshing makes refreshAdapter reuse the adapter.
                if(preferences.getBoolean("Net_Work", false)){
                    //重置为第一页
                    pageNumber = 1;
                    if (orderStatus == -1) {
                        paidOrders.clear();
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        pendingOrders = new ArrayList<>();
                    }
                    refreshing = true;
                    loadOrders(orderStatus);
                }else{
                    ToastHelper.showShortToast(activityContext, "网络已断开");
                }

            }
            /**上拉刷新*/
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Checks the same "Net_Work" flag as pull-down; when it is false, the spinner is
                // ended through refreshHandler.
                if(preferences.getBoolean("Net_Work", false)){
                    //页码加一
                    pageNumber++;
                    // The next page is appended by handleOrderResult, and refreshing makes
                    // refreshAdapter hand the longer list to the existing adapter.
                    refreshing = true;
                    loadOrders(orderStatus);
                    AppLog.logError("change", "change");
                }else{
                    /**结束刷新状态*/
                    refreshHandler.sendEmptyMessage(1);
                    ToastHelper.showShortToast(activityContext, "网络已断开");
                }
            }
        });

    }


    /**
     * 设置广播的接收控制 实现了订单的删除，收货的控制显示
     */
    public void applyStatusBar() {
        /**广播实现控制*/
        actionReceiver = new BroadcastReceiver() {
            // Acts on orderStatus: for -1 it handles Delete, Receipt, Cancel, Pay, Pay_PreSale and
            // the payment results; for 0 it starts payment or removes a row; for 2 it empties the
            // list on Receipt. Positions come from the position extra and index the adapter's
            // list.
            @Override
            public void onReceive(Context context, Intent intent) {
                // Sets the static needRefresh flag of Orders_Management_NewActivity on every
                // broadcast, whatever its extras.
                Orders_Management_NewActivity.needRefresh = true;
                AppLog.logDebug("position", orderStatus + "");
                if (orderStatus == -1) {
                    if (intent.getBooleanExtra("Delete", false)) {
                        int position = intent.getExtras().getInt("position");
                        // The row is found in the adapter's list by position and removed from
                        // paidOrders by equality, so both lists must hold the same objects.
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        paidOrders.remove(paidOrder);
                        if (orderAdapter == null)
                            return;
                        // refreshAdapter builds a new adapter unless refreshing is set, in which
                        // case it swaps the list into the current one.
                        refreshAdapter(paidOrders, orderStatus);
                    }

                    if (intent.getBooleanExtra("Receipt", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        // Status "3" is written onto the row object and shown by notifying the
                        // adapter, with no reload.
                        paidOrder.setOrderStatus("3");
                        AppLog.logError("gssdfd", "*********");
                        if (orderAdapter == null)
                            return;
                        orderAdapter.notifyDataSetChanged();
                    }
                    // Read on every status -1 broadcast, not only Pay ones; a missing extra gives
                    // 0.
                    paymentStatus = intent.getExtras().getInt("payment");
                    downPaymentStatus = intent.getExtras().getInt("down");

                    if (intent.getBooleanExtra("Cancel", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        // Cancel marks the row with status "5" in place.
                        paidOrder.setOrderStatus("5");
                        if (orderAdapter == null)
                            return;
                        orderAdapter.notifyDataSetChanged();
                    }

                    if (intent.getBooleanExtra("Pay", false)) {
                        int position = intent.getExtras().getInt("position");
                        // Presell value "2" selects payType 2 and anything else selects 1; both
                        // pay the sourceId of the paidOrders row at the same position.
                        if (orderAdapter.getOrders().get(position).getOrderPresell().equals("2")) {
                            payType = 2;
                            startPaymentFor(-1, paidOrders.get(position).sourceId);

                        } else {
                            payType = 1;
                            startPaymentFor(-1, paidOrders.get(position).sourceId);
                        }
                        pendingPayFromList = true;
                    } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
                        /**点击代付款的时候 进行预售判断*/
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        pendingPayFromList = true;
                        // loadPresellGoods sends the orderId; when the query succeeds it sets
                        // payType 22 and pays this sourceId, so payType is set to 22 both here and
                        // on that success.
                        loadPresellGoods(paidOrder.orderProductlist.get(0).productId, paidOrder.orderId, paidOrder.sourceId);
                        payType = 22;
                    }
                    // Either payment-result flag empties paidOrders without reloading it.
                    if (intent.getBooleanExtra("Payresults", false)) {
                        paidOrders.clear();
                    }
                    else if (intent.getBooleanExtra("WXPayResult", false)) {
                        paidOrders.clear();
                    }
                }
                else if (orderStatus == 0) {
                    if (intent.getBooleanExtra("Pay", false)) {
                        int position = intent.getExtras().getInt("position");
                        selectedPosition = position;  // 准确的记录选中的position
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        /**如果是预售*/
                        if (paidOrder.getOrderPresell().equals("2")) {
                            payType = 2;
                            // Status 0 pays the row's own sourceId, taken from the adapter's list
                            // rather than from pendingOrders.
                            startPaymentFor(0, paidOrder.sourceId);

                        } else {
                            payType = 1;
                            startPaymentFor(0, paidOrder.sourceId);
                        }
                        // The status 0 branch sets pendingPayFromDetail where the -1 branch sets
                        // pendingPayFromList.
                        pendingPayFromDetail = true;
                    } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                        loadPresellGoods(paidOrder.orderProductlist.get(0).productId, paidOrder.orderId, paidOrder.sourceId);
                        payType = 22;
                        pendingPayFromDetail = true;
                    } else if (!intent.getBooleanExtra("Payresults", false)) {
                        // Reached only when the broadcast carries none of Pay, Pay_PreSale or
                        // Payresults: WXPayResult clears pendingOrders, and any other broadcast
                        // removes the row at position.
                        if (intent.getBooleanExtra("WXPayResult", false)) {
                            pendingOrders.clear();
                        } else {
                            int position = intent.getExtras().getInt("position");
                            /**如果订单不为空进行刷新***/
                            if (orderAdapter != null) {
                                NewOrdersManagmentList2 paidOrder = orderAdapter.getOrders().get(position);
                                pendingOrders.remove(paidOrder);
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                /**如果已经收货的结果*/
                else if (orderStatus == 2) {
                    // The position is read for every status 2 broadcast, before the Receipt check.
                    int position = intent.getExtras().getInt("position");
                    if (intent.getBooleanExtra("Receipt", false)) {
                        if (paidOrders != null && paidOrders.size() > position) {
                            Log.i("orderpos", "orderpos");
                        }

                        try {
                            // An out-of-range index here is caught and printed; the list is
                            // cleared right after in any case.
                            paidOrders.remove(position - 1);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        paidOrders.clear();
                        Log.i("data3", "data3#####");
                        /**刷新界面*/
                        refreshAdapter(paidOrders, orderStatus);
                        // After refreshAdapter has built or updated the adapter, the now empty
                        // list is shown.
                        orderAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts whose action is this prefix plus orderStatus arrive; with orderStatus 0
        // the action is update_orders_management_franchisee_fragment0.
        String name = "update_orders_management_franchisee_fragment" + orderStatus;
        intentFilter.addAction(name);
        AppLog.logDebug("actionName", name);
        // API 33 and above use the three-argument overload with the not-exported flag; earlier
        // levels use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityContext.registerReceiver(actionReceiver, intentFilter, RECEIVER_FLAG_NOT_EXPORTED);
        } else {
            activityContext.registerReceiver(actionReceiver, intentFilter);
        }

        // After registering, a CartChangedEvent with value 2 is posted to EventBus subscribers.
        EventBus.getDefault().post(new CartChangedEvent(2));
    }

    /**
     * 收到订单事件时清空列表数据
     */
    public void onEvent(OrderEvent event){
        // EventBus delivers OrderEvent here because the activity registered in onCreate.
        if (null != event) {
            Intent intent = new Intent();
            // Only type 1, while status -1 is shown, clears paidOrders.
            if (event.type== 1&&orderStatus ==-1) {
                /**清除以前的数据*/
                paidOrders.clear();
            }

        }
    }

    /**
     * 加载订单数据
     *
     * @param orderStatus
     */
    private void loadOrders(final int orderStatus) {
        // The orderStatus parameter chooses the filters, but onSuccess passes the field to
        // handleOrderResult.
        Map<String, String> params = new HashMap<String, String>();
        // Looks up the same "shareData" file that the preferences field already holds; a missing
        // userId is sent as "".
        SharedPreferences preferences = activityContext.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        params.put("userId", preferences.getString("userId", ""));
        AppLog.logError("userId***********", preferences.getString("userId", ""));
        params.put("pageCount", pageNumber + "");
        params.put("pageSize", "10");
        params.put("searchText",searchEditText.getText().toString().trim());
        params.put("myTitle", myTitle);

        // Status 3, 1 or 2 is sent as orderStatus; 0 sends orderStatus1=0 and orderStatus2=12; -1
        // and any other value send no status filter.
        if (orderStatus == 3) {
            params.put("orderStatus", "" + 3);
        }
        else if (orderStatus > 0 && orderStatus < 3) {
            params.put("orderStatus", "" + orderStatus);
            AppLog.logError("123", "---------------------  " + orderStatus + "  ---------------------");
        } else if (orderStatus == 0) {
            params.put("orderStatus2", "" + 12);
            params.put("orderStatus1", "" + orderStatus);
            AppLog.logError("123", "---------------------代付款 " + orderStatus + "  ---------------------");
        }
        // ListRequest parses the response into a list of NewOrdersManagmentList2; onAfter runs
        // after both success and failure.
        OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getOrderList").params(params).execute(new ListRequest<NewOrdersManagmentList2>(NewOrdersManagmentList2.class) {
            @Override
            public void onAfter(List<NewOrdersManagmentList2> p, Exception e) {
                super.onAfter(p, e);
                // Takes back the page that a pull-up advanced when the request fails, never going
                // below 1; a failed page 2 request returns pageNumber to 1.
                if (e != null && pageNumber > 1) {
                    pageNumber--;
                }
                // Ends the spinner for both outcomes, so a pull does not stay open.
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<NewOrdersManagmentList2> ordersManagmentLists, Call call, Response response) {
                // Closes the loading dialog before the rows are handled.
                timeStamp.dismiss();

                Log.i("ordersManagment.date", "ordersManagment.date=" + ordersManagmentLists);
                for (NewOrdersManagmentList2 ordersManagment : ordersManagmentLists) {
                    // Each row's date is set from getDate() as it arrives.
                    ordersManagment.date = getDate();
                    Log.i("ordersManagmenttimefind", "ordersManagmenttimefind" + ordersManagment.date);
                }

                handleOrderResult(Orders_Management_Find_Activity.this.orderStatus, ordersManagmentLists);
            }
        });
    }


    /**
     * 处理加载结果
     *
     * @param orderStatus
     * @param ordersManagments
     */
    private void handleOrderResult(int orderStatus, List<NewOrdersManagmentList2> ordersManagments) {
        // Appends the page to the list for -1 or 0 and shows the empty view while that list is
        // still empty; results for any other status are not shown.
        switch (orderStatus) {
            case -1: {
                paidOrders.addAll(ordersManagments);

                // Only an empty list triggers this: an empty first page does, but an empty later
                // page does not, because the earlier rows remain.
                if (paidOrders.size() == 0) {
                    showEmptyView();
                }
                /**刷新页面*/
                refreshAdapter(paidOrders, orderStatus);
                break;
            }

            case 0: {
                pendingOrders.addAll(ordersManagments);
                refreshAdapter(pendingOrders, orderStatus);

                if (pendingOrders.size() == 0) {
                    showEmptyView();
                }
                break;
            }


        }
    }

    /**
     * 刷新页面
     *
     */
    private void refreshAdapter(ArrayList<NewOrdersManagmentList2> orders, int orderStatus) {
        // When refreshing is set with no adapter yet, the flag is cleared and nothing new is shown
        // until a later call builds an adapter.
        if (refreshing) {
            refreshing = false;
            /**更新订单适配器的数据*/
            if (orderAdapter != null) {
                orderAdapter.setOrders(orders);
            }
        } else {
            // Otherwise a new adapter is built with orderStatus as text, for example "0", and set
            // on the list view.
            orderAdapter = new OrderListAdapter(orders, activityContext, orderStatus + "");
            listView.setAdapter(orderAdapter);
        }
    }

    /**
     * EventBus delivers MessageEvent2 here on the main thread, and the message is logged.
     */
    public void onEventMainThread(MessageEvent2 events) {
        Log.d("harvic", "onEventMainThread收到了消息：" + events.getMessage());
        if (events.getMessage().equals("notify")) {
        }
    }


    /**
     * "more" gathers every selected paidOrders row and opens the pay-kind screen; any other value
     * is one source id sent to MyMoneyBag_Orderpay_Activity. Both start for result with code 1011,
     * which onActivityResult handles.
     */
    public void startPaymentFor(final int orderStatu, final String sourceIds) {
        if (sourceIds.equals("more")) {
            /**
             拼接所有选中订单的orderId
             */
            String ids = "";
            for (int i = 0; i < paidOrders.size(); i++) {
                boolean isSelect = paidOrders.get(i).isSelect_order();
                if (isSelect) {
                    // Each selected orderId is followed by '-', so ids a and b give "a-b-" with
                    // the dash kept at the end.
                    ids = ids + paidOrders.get(i).orderId + "-";
                } else {
                    continue;
                }
            }
            // With no row selected, nothing opens and a toast is shown instead.
            if (ids.length() > 0) {
                selectedSourceId = ids;
                AppLog.logError("qiso1111", selectedSourceId);
                openPayKind(selectedSourceId);
            } else {
                ToastHelper.showShortToast(activityContext, "没有选中订单");
            }
        } else {

            selectedSourceId = sourceIds;
            /**进行支付*/
            Intent intent = new Intent(activityContext, MyMoneyBag_Orderpay_Activity.class);

            intent.putExtra("sourceId", selectedSourceId);
            startActivityForResult(intent, 1011);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent does nothing.
        if (data != null) {
            String from = "";

            if (requestCode == 1011) {
                // The chosen method arrives as the label in chose_value, and the switch compares
                // the exact text.
                from = data.getStringExtra("chose_value");
                switch (from) {
                    case "支付宝":
                        // For this label, payType 1 uses Alipay; payType 2 and 22 use
                        // BalancePayUtil with PRESELL_ORDER or PRE_SALE, passing -1 or 0 to match
                        // orderStatus. Any other orderStatus or payType starts nothing.
                        if (payType == 1) {
                            if (orderStatus == -1) {
                                new AliPayUtil(this, AliPayUtil.PAY_MODE, 3, "wholeSale", timeStamp).pay(selectedSourceId);
                            } else if (orderStatus == 0) {
                                new AliPayUtil(this, AliPayUtil.PAY_MODE, 3, "wholeSale", timeStamp).pay(selectedSourceId);
                            }
                        }  else if (payType == 2) {
                            if (orderStatus == -1) {
                                new BalancePayUtil(activityContext, BalancePayUtil.PAY_MODE, -1, BalancePayUtil.PRESELL_ORDER).pay(selectedSourceId);
                            } else if (orderStatus == 0) {
                                new BalancePayUtil(activityContext, BalancePayUtil.PAY_MODE, 0, BalancePayUtil.PRESELL_ORDER).pay(selectedSourceId);
                            }
                        } else if (payType == 22) {
                            if (orderStatus == -1) {
                                new BalancePayUtil(activityContext, BalancePayUtil.PAY_MODE, -1, BalancePayUtil.PRE_SALE).pay(selectedSourceId);
                            } else if (orderStatus == 0) {
                                new BalancePayUtil(activityContext, BalancePayUtil.PAY_MODE, 0, BalancePayUtil.PRE_SALE).pay(selectedSourceId);
                            }
                        }
                        break;
                    case "微信":
                        // Each payType gets a tag: 1 and 22 share the ...Fragment1 tag, 2 uses
                        // ...Fragment2, and payType 0 starts nothing.
                        if (payType == 1) {
                            new WeixinPayHelper(activityContext, timeStamp).requestWeixinPayment(selectedSourceId, "New_Orders_Management_FranchiseeFragment1");
                        } else if (payType == 2) {
                            new WeixinPayHelper(activityContext, timeStamp).requestWeixinPayment(selectedSourceId, "New_Orders_Management_FranchiseeFragment2");
                        } else if (payType == 22) {
                            new WeixinPayHelper(activityContext, timeStamp).requestWeixinPayment(selectedSourceId, "New_Orders_Management_FranchiseeFragment1");

                        }
                        break;
                    case "银联":
                        // UnionPay gets the type "2" whatever payType is.
                        new UnionpayOrderHelper(context).requestUnionpayOrder(selectedSourceId, "2");
                        break;
                    // The fourth label and any unknown label fall through and do nothing.
                    case "E农商贷":
                    default:
                        break;

                }
            } else {
                // Any other request code that returns data clears paidOrders while status -1 is
                // shown, with no reload.
                if (orderStatus == -1) {
                    paidOrders.clear();
                }
            }
        }
    }


    /**
     * 展示空视图
     */
    public void showEmptyView() {
        /**设置显示的状态，刷新的界面不进行显示*/
        refreshListView.setVisibility(View.GONE);

        /**加载空数据界面的数据布局*/
        LinearLayout container = (LinearLayout) fragmentView.findViewById(R.id.fragment_orders_management);
        // A new empty layout is inflated and added on every call; the search handler removes a
        // none_layout view by id before its next load.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        /**设置位置*/
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        container.addView(rootView, params);
        ((TextView) fragmentView.findViewById(R.id.none_text)).setText("暂无相关订单!");
    }

    /**
     * Its only caller sets selectedSourceId to ids first, so the extra carries the joined id
     * string, along with payType and the fixed MANAGEMENTPAYKIND "3"; the result comes back under
     * code 1011.
     */
    private void openPayKind(String ids){
        Intent intent = new Intent(activityContext, Orders_management_PayKindActivity.class);
        intent.putExtra(Orders_management_PayKindActivity.ordersIdsExtra, selectedSourceId);
        intent.putExtra(Orders_management_PayKindActivity.ordersKindExtra, payType);
        intent.putExtra("MANAGEMENTPAYKIND", "3");
        startActivityForResult(intent, 1011);
    }
    /**
     * 查询预售商品后发起支付
     *
     * @param productid
     */
    private void loadPresellGoods(String productid, String orderid, final String sourceIds) {
        // Posts the orderId to the presell query; on any success, whatever the body, payType
        // becomes 22 and startPaymentFor pays sourceIds with status 0.
        Map<String, String> paramsMap = new HashMap<String, String>();
        String url = ApiConfig.baseUrl + "goods/v3/selectGoodsPresell";
        AppLog.logError("123456dfdsfdf", orderid);
        paramsMap.put("orderId", orderid);
        OkHttpUtils.post(url).params(paramsMap).execute(new LoadingRequest<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                payType = 22;
                startPaymentFor(0, sourceIds);
            }
        });
    }


    /**
     * 卸载广播的方法
     */
    @Override
    public void onDestroy() {
        // Resets both static pay flags and payType together with unregistering the receiver,
        // empties the handler queue so no late message ends a refresh, and releases the EventBus
        // registration made in onCreate.
        super.onDestroy();
        if (actionReceiver != null) {
            activityContext.unregisterReceiver(actionReceiver);
            pendingPayFromList=false;
            pendingPayFromDetail=false;
            payType = 0;
        }
        refreshHandler.removeCallbacksAndMessages(null);
        AppLog.logError("qiso", "烧毁");
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired under the same page name for
        // analytics.
        MobclickAgent.onPageStart("Orders_Management_Find_Activity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Orders_Management_Find_Activity");
    }


    /**
     * Static like pendingPayFromList; set when payment starts from a status 0 broadcast and reset
     * in onDestroy.
     */
    public static boolean pendingPayFromDetail = false;

}

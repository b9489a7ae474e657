/*
 * Shows a searchable, paged list of the user's orders for one list type, and starts payment for
 * orders chosen from it. Search submits, pull-to-refresh, load-more and order-refresh events all
 * call loadOrders. loadOrders posts the search text, page and a status filter derived from
 * orderListType, then merges the returned page into the shared orders list behind the adapter. Row
 * actions arrive as broadcasts whose action ends in orderListType; the receiver either updates an
 * order's status locally or records payMode, payAmount and sourceId and calls startPayment, which
 * opens MyOrderpayActivity to choose a channel. onActivityResult then picks AliPayHelper,
 * WeChatPayHandler or UnionPayHelper from the returned channel and payMode, and pays for
 * selectedSourceIds.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.adapter.czc_version10.NewOrdersManagmentListAdapter;
import dalvevex.cn.event.CartEvent;
import dalvevex.cn.event.OrderRefreshEvent;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.AliPayHelper;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.UnionPayHelper;
import dalvevex.cn.utils.cn.WeChatPayHandler;

@NBSInstrumented
public class OrderListInquireActivity extends ActivityBase implements View.OnClickListener {


    /**
     * Search box. Its text is sent as searchText on every list request, so a refresh or load-more
     * keeps filtering by whatever is typed at that moment.
     */
    @Bind(R.id.autoText)
    EditText autoText;
    /**
     * Pull container around the list. After each successful load, its mode is set to LOAD_MORE or
     * NONE depending on whether the page was full.
     */
    @Bind(R.id.order_list_classicFrameLayout)
    PtrClassicFrameLayout orderListClassicFrameLayout;


    @Bind(R.id.back_find)
    ImageButton backFind;
    @Bind(R.id.order_list_sale_recyclerView)
    ListView orderListSaleRecyclerView;
    /**
     * The ListView shows this view in place of rows while the adapter has no items.
     */
    ViewGroup emptyView;
    /**
     * 1-based number of the page last requested. It is reset to 1 on refresh, incremented before
     * load-more, and stepped back in onAfter if a load-more fails.
     */
    private int page = 1;
    /**
     * Every order loaded so far, across pages. The adapter is constructed from this list, and
     * broadcast row positions resolve back to orders held here.
     */
    private List<NewOrdersManagmentList2> orders = new ArrayList<>();
    
    /**
     * Amount for the pending payment: earnestMoney, sourceOrderPayMent or balancePayment,
     * depending on which broadcast flag started it. It is handed to the chooser as the "orderMy"
     * extra.
     */
    public String payAmount;

    /**
     * Ids that every payment helper pays for in onActivityResult. It holds either one source id,
     * or the orderIds of the selected orders each followed by a dash.
     */
    private String selectedSourceIds;
    /**
     * Kind of the pending payment: 1 for an ordinary order, 2 when the order's presell flag is
     * "2", and 22 for a balance payment. It selects the helper arguments in onActivityResult.
     */
    private int payMode = 0;
    /**
     * Source id of the order from the most recent Pay broadcast. With payMode 1 and list type -1,
     * it is used to look up that order's presell flag.
     */
    public String sourceId;
    /**
     * Registered in applyStatusBarStyle and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Public static, so it is readable outside this activity. It is true only after a Pay
     * broadcast for an order whose presell flag is "2".
     */
    public static boolean presellPayment = false;
    public static boolean pendingRefresh = false;
    /**
     * Null until the first successful load, and replaced after a delete. Broadcast positions index
     * into its items, and each item's parent is an order.
     */
    private NewOrdersManagmentListAdapter adapter;
    /**
     * Channel label returned by the chooser under "chose_value". It decides which payment helper
     * runs.
     */
    private String payChannel;
    /**
     * Same instance passed to the Alipay and WeChat helpers for every payment started from this
     * screen.
     */
    private LoadingHelper payCallback = new LoadingHelper();
    /**
     * Overwritten from the "payment" and "down" extras on every broadcast; a missing extra gives
     * 0.
     */
    public int paymentType;
    public int downType;
    public static boolean orderChanged = false;

    /**
     * List type from the "order_list" extra, 0 when absent. It selects the status filter in
     * loadOrders, the broadcast action suffix and the Alipay arguments.
     */
    public int orderListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_list_inquire);
        ButterKnife.bind(this);
        // Registered for OrderRefreshEvent delivery to onEvent, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        emptyView = (ViewGroup) findViewById(R.id.order_list_emptyView);
        // Once bound, the list shows emptyView instead of rows whenever the adapter is empty.
        orderListSaleRecyclerView.setEmptyView(emptyView);
        //获取传过来的fragment类型
        orderListType = getIntent().getIntExtra("order_list", 0);
        //让键盘自动弹出
        final Timer timer = new Timer();
        // After one second on the timer's own thread, this toggles the soft keyboard so it opens
        // for the search box. Cancelling the timer inside the task ends that thread, since the
        // task runs only once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) autoText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 1000);

        // The search listener is installed before the first load; no request is made until the
        // user searches or pulls.
        setupSearchListener();

        // The header is both the view drawn above the list and a UI handler, so it receives the
        // pull progress it displays.
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        orderListClassicFrameLayout.setHeaderView(header);
        orderListClassicFrameLayout.addPtrUIHandler(header);

        //注册订单状态变化的广播
        applyStatusBarStyle();
        //设置下拉刷新view
        setupPullToRefresh();
    }

    /**
     * Starts a fresh search from page 1 when the keyboard's search action fires. Returning false
     * in every case lets the editor also run its default handling.
     */
    private void setupSearchListener() {
        //editText的监听
        autoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadOrders(true);
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * ids must not be null. For "more", it joins the orderId of each selected order plus a dash,
     * so selecting orders 7 and 9 gives "7-9-". That value is stored in selectedSourceIds, or a
     * toast is shown if nothing is selected. Any other ids is stored as is, and MyOrderpayActivity
     * is started with request code 1011, carrying the ids and payAmount.
     */
    public void startPayment(int payMode, String ids, String payAmount) {
        if (ids.equals("more")) {
            String comIds = "";
            for (int i = 0; i < orders.size(); i++) {
                comIds = (orders.get(i).isSelect_order()) ? comIds + (orders.get(i).orderId + "-") : comIds;
            }
            if (comIds.length() > 0) {
                selectedSourceIds = comIds;
                LogUtils.debug("qiso1111", selectedSourceIds);
            } else {
                ToastUtils.show(OrderListInquireActivity.this, "没有选中订单");
            }
        } else {
            selectedSourceIds = ids;
            Intent it = new Intent(OrderListInquireActivity.this, MyOrderpayActivity.class);
            it.putExtra("sourceId", selectedSourceIds);
            it.putExtra("orderMy", payAmount);
            startActivityForResult(it, 1011);
        }
    }


    //接收订单信息状态改变时造成的刷新
    public void onEvent(OrderRefreshEvent event) {
        // EventBus delivers OrderRefreshEvent here by method-name convention. Only code 1 acts: it
        // clears the loaded orders and reloads page 1.
        if (event != null) {
            Intent it = new Intent();
            switch (event.code) {
                case 1:
                    orders.clear();
                    loadOrders(true);
            }
        }
    }


    /**
     * Builds the row-action receiver and registers it for the class simple name plus
     * orderListType, e.g. "OrderListInquireActivity0" for type 0. It must run after orderListType
     * is read, because the action depends on it. It then posts CartEvent(2).
     */
    public void applyStatusBarStyle() {
        //用于接收通知
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Orders_Management_NewActivity.needRefresh = true;
                LogUtils.info("position", orderListType + "");

                // Delete removes the row's parent order from orders, then builds a new adapter
                // over the shortened list instead of notifying the old one.
                if (intent.getBooleanExtra("Delete", false)) {
                    //删除
                    int position = intent.getExtras().getInt("position");
                    NewOrdersManagmentList2 order = adapter.getItems().get(position).parent;
                    LogUtils.debug("gffggffgsfd", position);
                    orders.remove(order);
                    if (adapter == null) return;
                    adapter = new NewOrdersManagmentListAdapter(orders, OrderListInquireActivity.this.context, orderListType + "", "1");
                    orderListSaleRecyclerView.setAdapter(adapter);
                }
                if (intent.getBooleanExtra("Receipt", false)) {

                    int position = intent.getExtras().getInt("position");
                    // Receipt sets the order's status to "3" in place and redraws the rows.
                    adapter.getItems().get(position).parent.setOrderStatus("3");
                    LogUtils.debug("gssdfd", "fgfdgffg");
                    if (adapter == null) return;
                    adapter.notifyDataSetChanged();
                }

                // Every broadcast must carry extras, because getExtras() is dereferenced here even
                // when no action flag is set.
                paymentType = intent.getExtras().getInt("payment");
                downType = intent.getExtras().getInt("down");

                if (intent.getBooleanExtra("Cancel", false)) {
                    int position = intent.getExtras().getInt("position");
                    // Cancel sets the order's status to "5" in place.
                    adapter.getItems().get(position).parent.setOrderStatus("5");
                    if (adapter == null) return;
                    adapter.notifyDataSetChanged();
                }

                // Pay chooses earnest money or full payment by the presell flag, which must not be
                // null. For example, presell "2" gives payMode 2 and earnestMoney. Any other flag
                // gives payMode 1 and sourceOrderPayMent. Passing a single source id makes
                // startPayment open the chooser at once.
                if (intent.getBooleanExtra("Pay", false)) {
                    int position = intent.getExtras().getInt("position");
                    NewOrdersManagmentList2 order = adapter.getItems().get(position).parent;
                    sourceId = order.sourceId;

                    if (order.getOrderPresell().equals("2")) {//前款
                        payMode = 2;
                        payAmount = order.earnestMoney;
                        presellPayment = true;
                        startPayment(-1, order.sourceId, payAmount);
                    } else {
                        payMode = 1;
                        payAmount = order.sourceOrderPayMent;
                        presellPayment = false;
                        startPayment(-1, order.sourceId, payAmount);
                    }
                } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
                    //尾款
                    int position = intent.getExtras().getInt("position");
                    // Pay_PreSale is a balance payment. The order must have at least one product,
                    // because the first product's id is read. The chooser opens only from the
                    // success callback of loadPresellGoods, which sets payMode 22 again.
                    NewOrdersManagmentList2 order = adapter.getItems().get(position).parent;
                    LogUtils.debug("asdsdsaas", intent.getExtras().getInt("position"));
                    presellPayment = false;
                    payAmount = order.balancePayment;
                    loadPresellGoods(order.orderProductlist.get(0).productId, order.orderId, order.sourceId, payAmount);
                    payMode = 22;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // The action string must match what senders use: the class simple name with orderListType
        // appended.
        intentFilter.addAction(OrderListInquireActivity.class.getSimpleName() + orderListType);
        registerReceiver(receiver, intentFilter);

        // Posted on every call to applyStatusBarStyle, right after registration.
        EventBus.getDefault().post(new CartEvent(2));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data are ignored entirely. Request 1011 starts a payment; any other
        // request code with data reloads page 1.
        if (null != data) {
            if (requestCode == 1011) {//选择支付类型
                payChannel = data.getStringExtra("chose_value");
                LogUtils.debug("ffgddf", payChannel);
                // A string switch throws on null, so the chooser must return "chose_value".
                // Unknown labels start nothing.
                switch (payChannel) {
                    case "支付宝":
                        // The third Alipay argument is 3 for ordinary and balance payments and 1
                        // for earnest money. The fourth is "wholeSale" except for a type -1
                        // ordinary order whose presell flag is not "3". List types other than -1
                        // and 0 start no Alipay payment.
                        if (payMode == 1) {
                            if (orderListType == -1) {
                                // sourceId comes from the last Pay broadcast. If no loaded order
                                // has it, the empty-tag branch is taken.
                                NewOrdersManagmentList2 payOrder = findOrderBySourceId(sourceId);
                                if (payOrder != null && "3".equals(payOrder.getOrderPresell())) {
                                    new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 3, "wholeSale", payCallback).pay(selectedSourceIds);
                                } else {
                                    new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 3, "", payCallback).pay(selectedSourceIds);
                                }

                            } else if (orderListType == 0) {
                                new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 3, "wholeSale", payCallback).pay(selectedSourceIds);
                            }
                        } else if (payMode == 2) {
                            if (orderListType == -1) {
                                new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 1, "wholeSale", payCallback).pay(selectedSourceIds);
                            } else if (orderListType == 0) {
                                new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 1, "wholeSale", payCallback).pay(selectedSourceIds);
                            }
                        } else if (payMode == 22) {
                            if (orderListType == -1) {
                                new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 3, "wholeSale", payCallback).pay(selectedSourceIds);
                            } else if (orderListType == 0) {
                                new AliPayHelper(OrderListInquireActivity.this, AliPayHelper.DEFAULT_MODE, 3, "wholeSale", payCallback).pay(selectedSourceIds);
                            }
                        }
                        break;
                    case "微信":
                        LogUtils.debug("fdfgfd", selectedSourceIds);
                        // The second argument tags the payment: the "1" tag for payMode 1, and the
                        // "2" tag for both earnest money and balance payments.
                        if (payMode == 1) {
                            new WeChatPayHandler(OrderListInquireActivity.this, payCallback).pay(selectedSourceIds, "New_Orders_Management_FranchiseeFragment1");
                        } else if (payMode == 2) {
                            new WeChatPayHandler(OrderListInquireActivity.this, payCallback).pay(selectedSourceIds, "New_Orders_Management_FranchiseeFragment2");
                        } else if (payMode == 22) {
                            new WeChatPayHandler(OrderListInquireActivity.this, payCallback).pay(selectedSourceIds, "New_Orders_Management_FranchiseeFragment2");
                        }
                        break;
                    case "银联":
                        LogUtils.debug("fdfgfd", selectedSourceIds + "BP");
                        // UnionPay is started the same way for every payMode and list type.
                        new UnionPayHelper(context).pay(selectedSourceIds, "2");

                        break;
                    default:

                        break;
                }
            } else {
                loadOrders(true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the receiver and EventBus registrations made during onCreate.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Linear search over the loaded orders that returns the first match. It returns null when
     * nothing matches, including when id is null, because equals(null) is false.
     */
    private NewOrdersManagmentList2 findOrderBySourceId(String id) {
        for (NewOrdersManagmentList2 order : orders) {
            if (order.sourceId != null && order.sourceId.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Posts only orderId to the presell endpoint. On success it ignores the body, sets payMode 22
     * and opens the chooser for sourceId with the given amount. Only onSuccess continues the
     * payment.
     */
    private void loadPresellGoods(String id, String orderId, final String sourceId, final String payAmount) {
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "goods/v3/selectGoodsPresell";
        LogUtils.debug("123456dfdsfdf", orderId);
        params.put("orderId", orderId);
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new JsonCallback2<String>(context, String.class) {
                    @Override
                    public void onSuccess(String singleInfo, okhttp3.Call e, Response response) {
                        payMode = 22;
                        startPayment(0, sourceId, payAmount);
                    }
                });
    }

    private void setupPullToRefresh() {
        orderListClassicFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Both checks test the ListView itself rather than the content view passed in.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, orderListSaleRecyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advances before loading; onAfter steps back if this request fails.
                page++;
                loadOrders(false);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down always restarts from the first page.
                page = 1;
                loadOrders(true);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, orderListSaleRecyclerView, header);
            }
        });
    }

    /**
     * Requests one page of 10 orders. The status filter depends on orderListType: type 3 sends
     * orderStatus 3; 1 or 2 send that value; 0 sends orderStatus1 0 and orderStatus2 12; any other
     * type, such as -1, sends no filter. A refresh resets page to 1 before the parameters are
     * built.
     */
    private void loadOrders(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", ImageLoaderApplication.getUserId());
        LogUtils.debug("userId***********", ImageLoaderApplication.getUserId());
        if (isRefresh) page = 1;
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("searchText", autoText.getText().toString());
        if (orderListType == 3) {
            params.put("orderStatus", "3");
        } else if (orderListType > 0 && orderListType < 3) {
            params.put("orderStatus", "" + orderListType);
            LogUtils.debug("123", "---------------------  " + orderListType + "  ---------------------");
        } else if (orderListType == 0) {
            params.put("orderStatus2", "12");
            params.put("orderStatus1", orderListType + "");
            LogUtils.debug("123", "---------------------代付款 " + orderListType + "  ---------------------");
        }
        LogUtils.debug("aaa119", params.toString());
        LogUtils.debug("123", "urllllllllllllllll");
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getOrderList")
                .params(params)
                .execute(new ListCallback<NewOrdersManagmentList2>(NewOrdersManagmentList2.class) {

                    @Override
                    public void onAfter(List<NewOrdersManagmentList2> newOrdersManagmentLists, Exception ex) {
                        super.onAfter(newOrdersManagmentLists, ex);
                        if (ex != null && !isRefresh && page > 1) {
                            page--;
                        }
                        orderListClassicFrameLayout.refreshComplete();
                    }

                    @Override
                    public void onSuccess(List<NewOrdersManagmentList2> newOrdersManagmentLists1, okhttp3.Call call, Response response) {
                        // A refresh clears orders before adding, so the list then holds page 1
                        // only. A load-more that returns nothing shows a toast and returns,
                        // leaving the orders, mode and adapter untouched.
                        if (isRefresh) {
                            orders.clear();
                            page = 1;
                        } else {
                            if (newOrdersManagmentLists1 == null || newOrdersManagmentLists1.isEmpty()) {
                                ToastUtils.showMessage("到底了");
                                return;
                            }
                        }
                        for (NewOrdersManagmentList2 order : newOrdersManagmentLists1) {
                            // Each order gets getDate() at the moment its page arrives.
                            order.date = getDate();
                        }
                        orders.addAll(newOrdersManagmentLists1);
                        // A full page of 10 keeps load-more enabled, because another page may
                        // follow. A shorter page sets mode NONE, which ends paging.
                        if (newOrdersManagmentLists1.size() >= 10)
                            orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                        else
                            orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

                        // The first success creates the adapter if the list view is still bound.
                        // Later successes call refreshProducts and then notifyDataSetChanged.
                        if (adapter == null) {
                            if (orderListSaleRecyclerView != null) {
                                adapter = new NewOrdersManagmentListAdapter(orders, context, orderListType + "", "1");
                                orderListSaleRecyclerView.setAdapter(adapter);
                            }
                        } else {
                            adapter.refreshProducts();
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Every click is wrapped in matching enter and exit trace calls. Only back_find has a
        // case, and it finishes the activity.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_find:
                finish();
                break;


        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

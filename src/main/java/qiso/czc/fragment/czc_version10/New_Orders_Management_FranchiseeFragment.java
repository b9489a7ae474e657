/*
 * Shows one tab of a franchisee's paged order list and starts payments for those orders.
 * Pull-to-refresh, `OrderEvent`s and payment results all call `loadOrders`, which fills the shared
 * `orders` list behind the adapter. A broadcast receiver, registered under an action ending in
 * `tabIndex`, edits that list or starts a payment for a row (delete, receipt, cancel, pay, presale
 * balance). `startPayment` opens `MyOrderpayActivity` for result 1011, and `onActivityResult`
 * sends the chosen channel to the matching helper. It relies on `payMode`, `selectedPosition` and
 * `selectedOrderIds`, which must be set before the chooser returns.
 */
package qiso.czc.fragment.czc_version10;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingRequest;
import dalvevex.cn.activity.cn.MyOrderpayActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.adapter.czc_version10.NewOrdersManagmentListAdapter;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.event.OrderEvent;
import qiso.czc.customview.czc_version10.InputFinishListener;
import qiso.czc.customview.czc_version10.PasswordPopup;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.NewOrdersManagmentList2;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AliPayUtil;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.Md5Utils;
import qiso.czc.utils.czc_version10.ToastHelper;
import qiso.czc.utils.czc_version10.UnionpayOrderHelper;
import qiso.czc.utils.czc_version10.WeixinPayHelper;

import dalvevex.cn.R;

/**
 * 我的订单界面展示
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("ValidFragment")
public class New_Orders_Management_FranchiseeFragment extends BaseFragment {

    /**
     * Inflated only once and kept across view recreations; `onCreateView` reuses it after
     * detaching it from its previous parent.
     */
    private View rootView;

    /**
     * Read from the `payment` extra of every broadcast on tab -1 (0 when the extra is absent); in
     * this class it is only logged after a wallet payment succeeds.
     */
    public int paymentValue;
    public int downValue;
    public String sourceId;
    public String title;
    public String payMoney;
    /**
     * Label of the channel returned by the payment chooser under `chose_value`; `onActivityResult`
     * switches on it.
     */
    public String payChannel;
    public NewOrdersManagmentListAdapter adapter;
    private ListView listView;
    private PtrClassicFrameLayout refreshLayout;
    private BroadcastReceiver updateReceiver;

    /**
     * Static, so it is shared by every instance of this fragment. The tab -1 `Pay` branch sets it
     * true for earnest orders (`orderPresell` "2") and false otherwise.
     */
    public static boolean isDepositPayment = false;// bool 值用来判断是否是定金支付
    /**
     * Static and shared; set true by both tab 0 pay branches, and this class never sets it back to
     * false.
     */
    public static boolean isTabZeroPayment = false;// bool 值用来判断是否是tab为0 选定状态
    public static boolean needsRefresh = false;
    /**
     * Index into `adapter.getProducts()` of the row being paid. It is read again after a wallet
     * payment and in the Alipay branch, so it must be set before the payment chooser opens.
     */
    int selectedPosition;


    /**
     * One-based page number sent as `pageCount`. Load-more increments it, a refresh resets it to
     * 1, and a failed load-more steps it back.
     */
    private int pageNumber = 1;
    /**
     * Which amount is being paid: 1 uses `sourceOrderPayMent`, 2 uses `earnestMoney`, 22 uses
     * `balancePayment`, and 0 means none is chosen. It selects the Alipay and WeChat branches in
     * `onActivityResult`.
     */
    private int payMode = 0;

    /**
     * The tab 0 earnest-payment branch sets this to 10; while it is 10, every `onResume` starts an
     * automatic refresh. This class does not clear it.
     */
    public int pendingRefreshFlag = 0;

    /**
     * Passed to every Alipay and WeChat helper created in `onActivityResult`.
     */
    private LoadingDialogHelper payParams = new LoadingDialogHelper();
    /**
     * Backing list handed to the adapter. The receiver removes orders from it, and `loadOrders`
     * clears it or appends to it.
     */
    private List<NewOrdersManagmentList2> orders = new ArrayList<>();
    /**
     * Chooses the receiver action name, the receiver branch, the status filter sent by
     * `loadOrders`, and the string given to the adapter.
     */
    private int tabIndex;
    private ViewGroup emptyView;

    /**
     * Only tabs -1, 0 and 2 have receiver branches; any other value only loads and shows its list.
     */
    public New_Orders_Management_FranchiseeFragment(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Registering here lets `onEvent` receive `OrderEvent`s from attach to detach; `onDetach`
     * removes the registration.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(">>>>>>>>pp", ">>>>>>>>pp");
        // When the view was built earlier, it is detached from its old container so it can be
        // returned again without re-inflating, and the cached view fields stay valid.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Views are looked up only on first inflation; later calls keep these same references.
            rootView = inflater.inflate(R.layout.fragment_mansgement_after_sale, container, false);

            listView = (ListView) rootView.findViewById(R.id.refundAfter_Sale_recyclerView);
            refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.refundAfter_Sale_ClassicFrameLayout);
            emptyView = (ViewGroup) rootView.findViewById(R.id.emptyView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is both the visible pull indicator and a UI handler, so it is set as the
        // header view and also registered for refresh-state callbacks.
        final PullToRefreshHeader header = new PullToRefreshHeader(context);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // After 200 ms on this thread's looper, `autoRefresh` fires `onRefreshBegin`, which loads
        // page 1 for this tab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                refreshLayout.autoRefresh();
            }
        }, 200);
        // The list shows `emptyView` whenever the adapter has no rows, including before the first
        // load finishes.
        listView.setEmptyView(emptyView);
        // The receiver is registered with each new view and unregistered in `onDestroyView`, so
        // the two stay paired per view.
        registerUpdateReceiver();
        setupPullToRefresh();
    }

    /**
     * Only type 1 acts: it empties the list and reloads page 1 for this tab. Other types and null
     * events change nothing.
     */
    public void onEvent(OrderEvent pe) {
        if (pe != null) {
            Intent intent = new Intent();
            if (pe.type == 1) {
                orders.clear();
                loadOrders(tabIndex, true);
            }


        }
    }

    /**
     * 刷新动画控制操作
     */
    public void finishRefreshDelayed() {
        // Despite its name, this starts a new automatic refresh, which reloads page 1 after 500 ms
        // on the main looper.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefresh();
                    }
                }, 500);
    }

    /**
     * 注册通知
     */
    public void registerUpdateReceiver() {
        // Handles row actions sent for this tab. Every extra's `position` indexes
        // `adapter.getProducts()`, and the entry's `parent` is the order it belongs to. The branch
        // taken depends on `tabIndex` and on which boolean extra is true.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Set for every broadcast, whatever the tab or action.
                Orders_Management_NewActivity.needRefresh = true;
                AppLog.logDebug("position", tabIndex + "");
                if (tabIndex == -1) {
                    // Removes the parent order from `orders` and then builds a new adapter over
                    // the list. For example, if an order owns the entries at positions 3 and 4,
                    // deleting position 4 removes the whole order, so both entries disappear.
                    if (intent.getBooleanExtra("Delete", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 order2 = adapter.getProducts().get(position).parent;
                        AppLog.logError("gffggffgsfd", position);
                        orders.remove(order2);
                        if (adapter == null) {
                            return;
                        }
                        adapter = new NewOrdersManagmentListAdapter(orders, New_Orders_Management_FranchiseeFragment.this.context, tabIndex + "", "2");
                        listView.setAdapter(adapter);
                    }
                    // Marks the order with status "3" in place and redraws; the list is not
                    // reloaded from the server.
                    if (intent.getBooleanExtra("Receipt", false)) {
                        int position = intent.getExtras().getInt("position");
                        adapter.getProducts().get(position).parent.setOrderStatus("3");
                        AppLog.logError("gssdfd", "fgfdgffg");
                        if (adapter == null) {
                            return;
                        }
                        adapter.notifyDataSetChanged();

                    }

                    // Read for every tab -1 broadcast, whichever action it carries.
                    paymentValue = intent.getExtras().getInt("payment");
                    downValue = intent.getExtras().getInt("down");
                    // Cancelling sets the parent order's status to "5" in place rather than
                    // removing it.
                    if (intent.getBooleanExtra("Cancel", false)) {
                        int position = intent.getExtras().getInt("position");
                        adapter.getProducts().get(position).parent.setOrderStatus("5");
                        if (adapter == null) {
                            return;
                        }
                        adapter.notifyDataSetChanged();

                    }

                    // For an earnest order (`orderPresell` "2"), it pays `earnestMoney` with kind
                    // "Prl" and `payMode` 2. Otherwise it pays `sourceOrderPayMent` with the
                    // presell value as the kind and `payMode` 1. `sourceId` and `selectedPosition`
                    // are kept for the result handling.
                    if (intent.getBooleanExtra("Pay", false)) {
                        int position = intent.getExtras().getInt("position");
                        selectedPosition = position;
                        NewOrdersManagmentList2 order = adapter.getProducts().get(position).parent;
                        sourceId = order.sourceId;
                        if (order.getOrderPresell().equals("2")) {
                            payMode = 2;
                            payMoney = order.earnestMoney;
                            isDepositPayment = true;
                            startPayment(-1, order.sourceId, payMoney, "Prl");
                        } else {
                            payMode = 1;
                            payMoney = order.sourceOrderPayMent;
                            isDepositPayment = false;
                            startPayment(-1, order.sourceId, payMoney, order.getOrderPresell());
                        }
                    } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 order = adapter.getProducts().get(position).parent;
                        AppLog.logError("asdsdsaas", intent.getExtras().getInt("position"));
                        selectedPosition = position;
                        isDepositPayment = false;
                        payMoney = order.balancePayment;
                        requestPresellGoods(order.orderProductlist.get(0).productId, order.orderId, order.sourceId, payMoney, "Pay_PreSale");
                        payMode = 22;
                    }
                } else if (tabIndex == 0) {
                    // Same choice of amount and `payMode` as tab -1, but it sets
                    // `isTabZeroPayment`. The earnest branch also sets `pendingRefreshFlag` to 10,
                    // so this tab refreshes each time it resumes afterwards.
                    if (intent.getBooleanExtra("Pay", false)) {
                        int position = intent.getExtras().getInt("position");
                        selectedPosition = position;
                        NewOrdersManagmentList2 order = adapter.getProducts().get(position).parent;
                        sourceId = order.sourceId;
                        isTabZeroPayment = true;
                        if (order.getOrderPresell().equals("2")) {
                            payMode = 2;
                            payMoney = order.earnestMoney;
                            startPayment(0, order.sourceId, payMoney, "Prl");
                            pendingRefreshFlag = 10;
                        } else {
                            payMode = 1;
                            payMoney = order.sourceOrderPayMent;
                            startPayment(0, order.sourceId, payMoney, order.getOrderPresell());
                        }
                    } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
                        int position = intent.getExtras().getInt("position");
                        AppLog.logError("adsdsasddsadsa", intent.getExtras().getInt("position"));
                        selectedPosition = position;
                        NewOrdersManagmentList2 order = adapter.getProducts().get(position).parent;
                        payMoney = order.balancePayment;
                        requestPresellGoods(order.orderProductlist.get(0).productId, order.orderId, order.sourceId, payMoney, "Pay_PreSale");
                        payMode = 22;
                        isTabZeroPayment = true;
                    } else if (intent.getBooleanExtra("Payresults", false)) {
                        orders.clear();
                        loadOrders(tabIndex, true);
                    } else if (intent.getBooleanExtra("WXPayResult", false)) {
                        orders.clear();
                        loadOrders(tabIndex, true);
                    } else if (intent.getBooleanExtra("Delete", false)) {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 order2 = adapter.getProducts().get(position).parent;
                        AppLog.logError("gffggffgsfd", position);
                        orders.remove(order2);
                        if (adapter == null) {
                            return;
                        }
                        adapter = new NewOrdersManagmentListAdapter(orders, New_Orders_Management_FranchiseeFragment.this.context, tabIndex + "", "2");
                        listView.setAdapter(adapter);
                    } else {
                        int position = intent.getExtras().getInt("position");
                        NewOrdersManagmentList2 order2 = adapter.getProducts().get(position).parent;
                        orders.remove(order2);
                        if (adapter == null) {
                            return;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (tabIndex == 2) {
                    // Here `position` is read before the action is checked. A receipt marks the
                    // order "3", opens the orders activity, then redraws this list.
                    int position = intent.getExtras().getInt("position");
                    if (intent.getBooleanExtra("Receipt", false)) {
                        adapter.getProducts().get(position).parent.setOrderStatus("3");
                        openOrdersActivity();
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        };
        // The action is the class name plus the tab, so tab 0 listens only for
        // `New_Orders_Management_FranchiseeFragment0`; senders must use that exact string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New_Orders_Management_FranchiseeFragment" + tabIndex);
        AppLog.logDebug("actionName", "New" + "update_orders_management_franchisee_fragment" + tabIndex);
        getActivity().registerReceiver(updateReceiver, intentFilter);
        // Posted each time the receiver is registered, which means once per view creation.
        EventBus.getDefault().post(new CartChangedEvent(2));
    }

    /**
     * Opens the order-management screen for franchisee orders with `sign` 4.
     */
    private void openOrdersActivity() {
        Intent intent = new Intent(context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        intent.putExtra("sign", 4);
        startActivity(intent);
    }

    /**
     * Id string passed to every payment channel in `onActivityResult`; `startPayment` fills it in.
     */
    private String selectedOrderIds;

    /**
     * Posts only `orderId` (`productId` is not sent). On success it ignores the response body and
     * starts payment with the given ids, amount and kind. If the request fails, no payment starts
     * from here.
     */
    private void requestPresellGoods(final String productId, final String orderId,
                                     final String orderIds, final String orderMoney, final String kind) {
        Map<String, String> params = new HashMap<>();
        String urll = ApiConfig.baseUrl + "goods/v3/selectGoodsPresell";
        AppLog.logError("123456dfdsfdf", orderId);
        params.put("orderId", orderId);
        OkHttpUtils.post(urll)
                .params(params)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        payMode = 22;
                        //订单编号
                        startPayment(0, orderIds, orderMoney, kind);
                    }

                });
    }

    /**
     * With `orderIds` "more", it joins the `orderId` of every selected order, each followed by "-"
     * (orders 11 and 15 give "11-15-"), and shows a toast if none is selected. Otherwise it stores
     * the single id and opens the payment chooser with request code 1011. The amount extra is read
     * from the `payMoney` field, so callers set that field first.
     */
    public void startPayment(int pos, String orderIds, String orderMoney, String kind) {
        String orderAllId = "";
        if (orderIds.equals("more")) {
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).isSelect_order()) {
                    orderAllId = orderAllId + orders.get(i).orderId + "-";
                }
            }
            if (orderAllId.length() > 0) {
                selectedOrderIds = orderAllId;
                AppLog.logError("qiso1111", selectedOrderIds);
            } else {
                ToastHelper.showShortToast(getActivity(), "没有选中订单");
            }
        } else {
            selectedOrderIds = orderIds;
            AppLog.logError("gdgfggfgffd", selectedOrderIds);
            Intent intent = new Intent(getActivity(), MyOrderpayActivity.class);
            intent.putExtra("sourceId", selectedOrderIds);
            intent.putExtra("orderMy", payMoney);
            intent.putExtra("kind",kind);
            intent.putExtra("sing","1");
            startActivityForResult(intent, 1011);
        }

    }

    /**
     * Results with no data do nothing. For request 1011 the payment channel is dispatched; any
     * other request code with data reloads page 1 of this tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 1011) {
                payChannel = data.getStringExtra("chose_value");
                AppLog.logError("ffgddf", payChannel);
                switch (payChannel) {
                    case "支付宝":
                        // Alipay pays only on tabs -1 and 0. Its third constructor argument is 3
                        // for `payMode` 1 and 22 and 1 for `payMode` 2; with `payMode` 0 nothing
                        // happens.
                        if (payMode == 1) {
                            if (tabIndex == -1) {
                                String presellType = adapter.getProducts().get(selectedPosition).parent.getOrderPresell();
                                if (presellType.equals("3")) {
                                    AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 3, "wholeSale", payParams);
                                    aliPayUtil.pay(selectedOrderIds);
                                } else {
                                    AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 3, "wholeSale", payParams);

                                    aliPayUtil.pay(selectedOrderIds);
                                }

                            } else if (tabIndex == 0) {
                                AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 3, "wholeSale", payParams);
                                aliPayUtil.pay(selectedOrderIds);
                            }
                        } else if (payMode == 2) {
                            if (tabIndex == -1) {
                                AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 1, "wholeSale", payParams);
                                aliPayUtil.pay(selectedOrderIds);
                            } else if (tabIndex == 0) {
                                AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 1, "wholeSale", payParams);
                                aliPayUtil.pay(selectedOrderIds);
                            }
                        } else if (payMode == 22) {
                            if (tabIndex == -1) {
                                AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 3, "wholeSale", payParams);
                                aliPayUtil.pay(selectedOrderIds);
                            } else if (tabIndex == 0) {
                                AliPayUtil aliPayUtil = new AliPayUtil(getActivity(), AliPayUtil.PAY_MODE, 3, "wholeSale", payParams);
                                aliPayUtil.pay(selectedOrderIds);
                            }
                        }
                        break;
                    // WeChat uses the tag ending in "1" for `payMode` 1 and the one ending in "2"
                    // for `payMode` 2 and 22; with `payMode` 0 nothing is requested.
                    case "微信":
                        AppLog.logError("fdfgfd", selectedOrderIds);
                        if (payMode == 1) {
                            WeixinPayHelper weixinPayHelper = new WeixinPayHelper(getActivity(), payParams);
                            weixinPayHelper.requestWeixinPayment(selectedOrderIds, "New_Orders_Management_FranchiseeFragment1");
                        } else if (payMode == 2) {
                            WeixinPayHelper weixinPayHelper = new WeixinPayHelper(getActivity(), payParams);
                            weixinPayHelper.requestWeixinPayment(selectedOrderIds, "New_Orders_Management_FranchiseeFragment2");
                        } else if (payMode == 22) {
                            WeixinPayHelper weixinPayHelper = new WeixinPayHelper(getActivity(), payParams);
                            weixinPayHelper.requestWeixinPayment(selectedOrderIds, "New_Orders_Management_FranchiseeFragment2");
                        }
                        break;
                    // This channel pays from the wallet after the user enters a password in a
                    // popup.
                    case "E农商贷":
                        showPayPopup(selectedOrderIds);
                        break;
                    // The UnionPay order is requested with the ids and "2", whatever the `payMode`
                    // or tab.
                    case "银联":
                        AppLog.logError("fdfgfd", selectedOrderIds + "BP");
                        UnionpayOrderHelper helper = new UnionpayOrderHelper(context);
                        helper.requestUnionpayOrder(selectedOrderIds, "2");
                        break;
                    default:
                        break;
                }
            } else {
                loadOrders(tabIndex, true);
            }

        }
    }

    /**
     * When input finishes, the popup closes and the password is passed through `Md5Utils.md5`
     * twice before `payWithWallet` sends it. The raw text is never sent.
     */
    private void showPayPopup(final String sourceId) {
        final PasswordPopup popup = new PasswordPopup(context);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popup.setInputListener(new InputFinishListener() {
            @Override
            public void onInputFinished(String password) {
                popup.dismiss();
                String md5Password = Md5Utils.md5(Md5Utils.md5(password));
                payWithWallet(md5Password, sourceId);
            }
        }).showAtBottom(refreshLayout);
    }

    /**
     * 使用钱包支付成功
     */
    protected void payWithWallet(final String password, String sourceId) {
        // Posts the ids, a fixed order name, the user id and the hashed password. On success it
        // reloads page 1, then opens the order screen. `sign` is 2 when `presellPayType` is "1"
        // and status is "12", 1 for other `presellPayType` "1" orders, and 2 for everything else.
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/payment")
                .params("sourceId", sourceId)
                .params("ordername", "订单")
                .params("uid", ImageLoaderApplication.getUserId())
                .params("payPassword", password)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastHelper.showShortToast("支付成功");
                        loadOrders(tabIndex, true);
                        AppLog.logError("grrggrfdfd", downValue);
                        AppLog.logError("assadsasd", paymentValue);
                        Intent intent = new Intent(New_Orders_Management_FranchiseeFragment.this.context, Orders_Management_NewActivity.class);
                        intent.putExtra("kind", "Franchisee");
                        // The reload above runs asynchronously, so this lookup still reads the row
                        // at `selectedPosition` from the data shown before the reload.
                        NewOrdersManagmentList2 order = adapter.getProducts().get(selectedPosition).parent;
                        if (order.presellPayType.equals("1")) {
                            if (order.orderStatus.equals("12")) {
                                intent.putExtra("sign", 2);
                            } else {
                                intent.putExtra("sign", 1);
                            }
                        } else {
                            intent.putExtra("sign", 2);
                        }
                        startActivity(intent);
                    }
                });
    }

    /**
     * Sets up both pull directions: pulling down refreshes page 1 and pulling up loads the next
     * page. Both checks test `listView` itself.
     */
    private void setupPullToRefresh() {

        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Load-more is allowed only when the list is scrolled to its end.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, listView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page advances before the request; `onAfter` undoes this if the request
                // fails.
                pageNumber++;
                loadOrders(tabIndex, false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNumber = 1;
                loadOrders(tabIndex, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });


    }

    /**
     * `orderStatus` is the tab index, mapped to request filters below; tab -1 sends no status
     * filter.
     */
    private void loadOrders(final int orderStatus, final boolean isRefresh) {
        if (isRefresh) pageNumber = 1;

        Map<String, String> params = new HashMap<>();
        params.put("userId", ImageLoaderApplication.getUserId());
        AppLog.logError("userId***********", ImageLoaderApplication.getUserId());
        params.put("pageCount", "" + pageNumber);
        params.put("pageSize", "10");
        params.put("myTitle", title);
        // Mapping examples: tab 4 sends "3", tab 2 sends "1", tab 3 sends "2", and tab 1 sends
        // "13".
        if (orderStatus == 4) {
            params.put("orderStatus", "3");
        } else if (orderStatus > 1 && orderStatus < 4) {
            params.put("orderStatus", "" + (orderStatus - 1));
            AppLog.logError("123", "---------------------  " + orderStatus + "  ---------------------");

        } else if (orderStatus == 0) {
            // Tab 0 sends two status keys, "12" and "0", instead of `orderStatus`.
            params.put("orderStatus2", "12");   // 待付款
            params.put("orderStatus1", orderStatus + "");   // 待付款
            AppLog.logError("123", "---------------------代付款 " + orderStatus + "  ---------------------");
        } else if (orderStatus == 1) {
            params.put("orderStatus", "13");
        }

        AppLog.logError("aaa119", params.toString());
        String urll = ApiConfig.baseUrl + "order/v41/getOrderList";
        AppLog.logError("123", "urllllllllllllllll");
        OkHttpUtils.post(urll)
                .params(params)
                .execute(new ListRequest<NewOrdersManagmentList2>(NewOrdersManagmentList2.class) {
                    // Runs after success or failure. A failed load-more steps the page back (a
                    // failed request for page 3 returns it to 2, so the next pull retries 3). It
                    // always ends the refresh animation.
                    @Override
                    public void onAfter(List<NewOrdersManagmentList2> newOrdersManagmentLists, Exception e) {
                        super.onAfter(newOrdersManagmentLists, e);
                        if (e != null && !isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onSuccess(List<NewOrdersManagmentList2> newOrdersManagmentLists, Call call, Response response) {
                        // A refresh replaces the list. An empty load-more shows a toast and keeps
                        // the current rows.
                        if (isRefresh) {
                            orders.clear();
                            pageNumber = 1;
                        } else {
                            if (newOrdersManagmentLists == null || newOrdersManagmentLists.isEmpty()) {
                                ToastHelper.showShortToast("到底了");
                                return;
                            }
                        }
                        // Each order is stamped with the value of this request's `getDate()`.
                        Iterator<NewOrdersManagmentList2> iterator = newOrdersManagmentLists.iterator();

                        while (iterator.hasNext()) {
                            NewOrdersManagmentList2 orderDetail1 = iterator.next();
                            orderDetail1.date = this.getDate();

                        }

                        // The adapter is created once, on the first successful load with a view;
                        // later loads refresh its products and notify it.
                        orders.addAll(newOrdersManagmentLists);
                        if (adapter == null) {
                            if (listView != null) {
                                adapter = new NewOrdersManagmentListAdapter(orders, context,
                                        orderStatus + "", "2");
                                listView.setAdapter(adapter);
                            }
                        } else {
                            adapter.refreshProducts();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Unregisters the receiver added in `onViewCreated`. It also resets `payMode` to 0, so a later
     * result before a new selection matches no Alipay or WeChat branch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.logError("dssaddsadsassadsdasd", "----onDestroyView-------");
        if (updateReceiver != null) {
            getActivity().unregisterReceiver(updateReceiver);
            payMode = 0;
        }

        // Releases any views bound to this fragment through ButterKnife.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logError("dssaddsadsassadsdasd", "----onStart-------");

    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logError("dssaddsadsassadsdasd", "----onStop-------");


    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logError("dssaddsadsassadsdasd", "----onPause-------");


    }

    /**
     * Refreshes on every resume once a tab 0 earnest payment has started, since the flag is never
     * cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.logError("dssaddsadsassadsdasd", "----onResume-------");
        if (pendingRefreshFlag == 10) {
            refreshLayout.autoRefresh();
        }


    }
}

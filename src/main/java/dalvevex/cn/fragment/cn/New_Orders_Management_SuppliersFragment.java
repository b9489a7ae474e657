/*
 * Shows a pull-to-refresh, paged list of supplier orders for one order type, and keeps it in step
 * with broadcasts sent from elsewhere. When the view is created, an automatic refresh runs. The
 * refresh handler and the load-more handler both call loadOrders, which posts the saved account
 * fields, the page number and a status filter derived from orderType, then either replaces or
 * extends the shared orders list. A broadcast receiver, registered once per fragment instance and
 * unregistered in onDestroy, removes items, changes their status or reloads from page 1. pageIndex
 * is shared by the pull handlers, loadOrders' callbacks and the receiver, and each of them moves
 * it.
 */
package dalvevex.cn.fragment.cn;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import dalvevex.cn.R;
import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.adapter.czc_version10.Orders_management_suppliers_listviewAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.fragment.czc_version10.BaseFragment;

/**
 * The lint suppression covers the constructor that takes an argument; a fragment that Android
 * recreates goes through the no-arg constructor, which leaves orderType at 0.
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class New_Orders_Management_SuppliersFragment extends BaseFragment {
    public int orderType;
    public Orders_management_suppliers_listviewAdapter adapter;
    private ListView listView;
    private PtrClassicFrameLayout ptrLayout;
    private ViewGroup emptyView;
    public BroadcastReceiver receiver;
    public ArrayList<OrdersManagmentListNew> orders = new ArrayList<>();
    public String label;
    /**
     * The endpoint is built once from ApiConfig.baseUrl when the fragment is created, so a later
     * change to baseUrl does not reach an existing instance.
     */
    public String orderListUrl = ApiConfig.baseUrl + "order/v41/getSupplierOrderList";
    public View rootView;
    /**
     * The page number loadOrders sends as pageCount; it starts at 1, rises by one on each
     * load-more, and drops back by one if that load fails.
     */
    int pageIndex = 1;
    public boolean loading = false;
    public LoadingHelper session = new LoadingHelper();

    /**
     * The type chooses both the status filter in loadOrders and the broadcast action the receiver
     * listens for.
     */
    public New_Orders_Management_SuppliersFragment(int type) {
        this.orderType = type;
    }

    public New_Orders_Management_SuppliersFragment() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated rootView is kept across view recreations; before returning it, it is
        // detached from its old parent, since adding a view that already has a parent throws
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_mansgement_after_sale, container, false);
            listView = (ListView) rootView.findViewById(R.id.refundAfter_Sale_recyclerView);
            ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.refundAfter_Sale_ClassicFrameLayout);
            emptyView = (ViewGroup) rootView.findViewById(R.id.emptyView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The custom header is both shown and registered as a UI handler, so it receives
        // pull-progress callbacks as well as being displayed.
        PullToRefreshHeader header = new PullToRefreshHeader(this.context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        // The delayed autoRefresh fires after initPtrHandler below has installed the handler, and
        // it triggers onRefreshBegin, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrLayout.autoRefresh();
            }
        }, 200);
        listView.setEmptyView(emptyView);
        // The receiver field is kept after registration, so when the view is recreated a second
        // receiver is not registered.
        if (receiver == null)
            registerOrderReceiver();
        initPtrHandler();
    }

    /**
     * Calls autoRefresh on the main looper 500 ms later, which reloads page 1 through
     * onRefreshBegin.
     */
    public void stopRefresh() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrLayout.autoRefresh();
            }
        }, 500);
    }

    public void registerOrderReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.log("12345", "" + orderType);
                // Every broadcast sets the activity's static needRefresh flag, whatever its extras
                // are.
                Orders_Management_NewActivity.needRefresh = true;
                // In the all-orders mode (orderType -1), each boolean extra is handled in turn, so
                // one intent can carry several of them. In any other mode, an intent without
                // Freight removes the item at its position.
                if (orderType == -1) {//全部的处理方案
                    if (intent.getBooleanExtra("Close", false)) {//交易关闭
                        // Close indexes the adapter's item list, not orders, so it is bounded by
                        // the adapter's size; with no adapter yet, the receiver returns at once
                        // and skips the remaining extras.
                        if (adapter == null)
                            return;
                        int position = positionOf(intent, adapter.getItems().size());
                        if (position >= 0) {
                            adapter.getItems().get(position).parent.setOrderStatus("5");
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (intent.getBooleanExtra("Delete", false)) {//删除订单
                        int position = positionOf(intent, orders.size());
                        if (position >= 0) {
                            orders.remove(position);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }

                    if (intent.getBooleanExtra("Refund", false)) {//同意退款
                        int position = positionOf(intent, orders.size());
                        if (position >= 0) {
                            orders.get(position).setOrderStatus("5");
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }

                    if (intent.getBooleanExtra("Refuse", false)) {//拒绝退款
                        int position = positionOf(intent, orders.size());
                        if (position >= 0) {
                            orders.get(position).setOrderStatus("3");
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }

                    // A freight change drops every item and reloads page 1 as a refresh.
                    if (intent.getBooleanExtra("Freight", false)) {//修改运费
                        orders.clear();
                        pageIndex = 1;
                        loadOrders(true);
                    }
                } else {
                    if (intent.getBooleanExtra("Freight", false)) {//修改运费
                        orders.clear();
                        pageIndex = 1;
                        loadOrders(true);
                    } else {
                        int position = positionOf(intent, orders.size());
                        if (position >= 0) {
                            orders.remove(position);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }

                }

            }
        };

        IntentFilter filter = new IntentFilter();
        // The action includes orderType, so a sender reaches only fragments of that type; for
        // example, type 2 listens for "update_orders_management_suppliers_fragment2".
        filter.addAction("update_orders_management_suppliers_fragment" + orderType);
        getActivity().registerReceiver(receiver, filter);

    }


    /**
     * Returns -1 when there are no extras or the index is out of range. For example, with size 3,
     * position 3 yields -1 and position 2 yields 2.
     */
    private static int positionOf(Intent intent, int size) {
        Bundle mbundle = intent.getExtras();
        if (mbundle == null)
            return -1;
        // Bundle.getInt returns 0 when the key is absent, so an intent that has extras but no
        // position targets item 0.
        int position = mbundle.getInt("position");
        return position >= 0 && position < size ? position : -1;
    }

    private void loadOrders(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        // The account fields come from the "shareData" preferences; a missing key is sent as an
        // empty string.
        SharedPreferences preferences = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE);
        map.put("loginphone", preferences.getString("userAccount", ""));
        map.put("pageCount", "" + pageIndex);
        map.put("uid", preferences.getString("userId", ""));
        map.put("channelId", preferences.getString("channelId", ""));

        LogUtils.log("GetPostMapPosition", "" + orderType);
        LogUtils.log("GetPostMap", map);
        // The order types map to filters as follows: 5 sends orderStatus2 4; 4 sends orderStatus1
        // 3; 0 sends orderStatus1 0 and orderStatus2 12; 1 sends orderStatus1 13; any other type
        // other than -1 sends orderStatus1 as orderType-1 (type 3 sends 2); and -1 sends no status
        // filter at all.
        if (orderType == 5) {
            map.put("orderStatus2", String.valueOf(4));
            LogUtils.log("ingtest", "xxxx");
        } else if (orderType == 4) {
            map.put("orderStatus1", String.valueOf(3));
        } else if (orderType == 0) {
            map.put("orderStatus1", String.valueOf(0));
            map.put("orderStatus2", String.valueOf(12));
            LogUtils.log("ingtest", "77889999");
        } else if (orderType == 1) {
            map.put("orderStatus1", String.valueOf(13));
        } else if (orderType != -1) {
            map.put("orderStatus1", String.valueOf(orderType - 1));
            LogUtils.log("ingtest", "xxxx");
        }
        OkHttpUtils.post(orderListUrl).params(map).execute(new ListCallback<OrdersManagmentListNew>(OrdersManagmentListNew.class) {
            @Override
            public void onAfter(List<OrdersManagmentListNew> t, Exception error) {
                super.onAfter(t, error);
                // Only a failed load-more steps the page back; for example, a failed request for
                // page 3 leaves pageIndex at 2, so the next pull asks for page 3 again.
                // refreshComplete is called whether the request succeeded or failed.
                if (error != null && !refresh && pageIndex > 1)
                    pageIndex--;
                if (ptrLayout != null)
                    ptrLayout.refreshComplete();
            }

            @Override
            public void onSuccess(List<OrdersManagmentListNew> beans, okhttp3.Call call, Response response) {

                // A refresh clears orders and treats a null result as empty, so the list can
                // become empty. A load-more that returns nothing leaves the list unchanged, shows
                // a toast and returns.
                if (refresh) {
                    orders.clear();
                    pageIndex = 1;
                    if (beans == null)
                        beans = new ArrayList<>();
                } else {
                    if (beans == null || beans.isEmpty()) {
                        ToastUtils.show("到底了");
                        return;
                    }
                }
                for (OrdersManagmentListNew bean : beans) {
                    // Each incoming bean is stamped with getDate() before it is added to orders.
                    bean.date = getDate();
                }
                orders.addAll(beans);
                // The adapter is created once over the shared orders list, and only when listView
                // exists; after that, new data goes through refreshItems followed by
                // notifyDataSetChanged.
                if (adapter == null) {
                    if (listView != null) {
                        adapter = new Orders_management_suppliers_listviewAdapter(getChildFragmentManager(), orders, New_Orders_Management_SuppliersFragment.this.context, orderType);
                        listView.setAdapter(adapter);
                    }
                } else {
                    adapter.refreshItems();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initPtrHandler() {
        ptrLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Load-more and refresh are both allowed only when listView has scrolled to its
                // bottom or top edge, as checked by the library's helpers.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, listView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageIndex rises before the request is made; onAfter undoes the step if the
                // request fails.
                pageIndex += 1;
                loadOrders(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadOrders(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through getActivity(), pairing with the registration in
        // registerOrderReceiver.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }
}

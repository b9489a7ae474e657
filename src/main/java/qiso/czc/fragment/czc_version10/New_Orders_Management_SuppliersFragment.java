/*
 * Shows a supplier's order list for one status tab and keeps it in step with the server and with
 * broadcasts. orderType, given to the constructor, chooses both the status parameters that
 * loadOrders sends and the broadcast action the receiver listens on. The handler set in
 * setupRefresh resets or advances pageIndex and calls loadOrders; its success callback fills
 * orderList, which is also handed to the adapter. The receiver edits rows by position or clears
 * the list and reloads. onViewCreated registers the receiver once and onDestroy unregisters it.
 */
package qiso.czc.fragment.czc_version10;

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
import com.lzy.okhttputils.e.d;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.z;

import qiso.czc.api.callback.ListRequest;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.adapter.czc_version10.Orders_management_suppliers_listviewAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * 供应商-订单管理页的订单列表fragment
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class New_Orders_Management_SuppliersFragment extends BaseFragment  {
    /**
     * Kept across view re-creation so the inflated layout and its looked-up views are reused
     * instead of rebuilt.
     */
    private View rootView;

    /**
     * Passed to the adapter when the adapter is created. This class only changes it in place
     * (clear, addAll, remove), never assigning a new list.
     */
    public ArrayList<OrdersManagmentListNew> orderList=new ArrayList<>();

    public Orders_management_suppliers_listviewAdapter adapter;
    public String orderListUrl = AppConfigs.baseUrl + "order/v41/getSupplierOrderList";//接口加上版本号
    /**
     * One-based page number, sent as pageCount. The refresh path resets it to 1 and the load-more
     * path increments it before requesting.
     */
    int pageIndex = 1;
    public String label;
    public boolean isLoading = false;

    public LoadingDialogHelper requestHelper=new LoadingDialogHelper();
    public int orderType;
    private ListView listView;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * A recreated fragment built through this no-argument constructor keeps orderType at 0, so it
     * shows the orderType 0 filter.
     */
    public New_Orders_Management_SuppliersFragment() {
    }
    /**
     * This non-default constructor is why lint's ValidFragment check is suppressed on the class.
     */
    public New_Orders_Management_SuppliersFragment(int status) {
        this.orderType = status;
    }




    @TargetApi(9)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A reused rootView may still be attached to its old container. A View can have only one
        // parent, and adding it again would throw IllegalStateException, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // itself. Views are looked up only on this first inflation and then kept in fields.
            rootView = inflater.inflate(R.layout.fragment_mansgement_after_sale, container, false);
            listView = (ListView) rootView.findViewById(R.id.refundAfter_Sale_recyclerView);
            refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.refundAfter_Sale_ClassicFrameLayout);
            emptyView = (ViewGroup) rootView.findViewById(R.id.emptyView);

        }
        return rootView;
    }

    private ViewGroup emptyView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This also runs when rootView is reused, so the header setup and the delayed post
        // repeat on every view creation; the receiver is registered once.
        super.onViewCreated(view, savedInstanceState);
        // Builds a new header object on each view creation and installs it on refreshLayout.
        final PullToRefreshHeader header = new PullToRefreshHeader(context);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        // new Handler() binds to the calling thread's looper, which is the main thread here. The
        // refreshLayout call is deferred by 200 ms instead of running inline.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.d();
            }
        }, 200);

        // ListView shows emptyView whenever its adapter is absent or empty, which covers the time
        // before the first load finishes.
        listView.setEmptyView(emptyView);
        if (orderUpdateReceiver == null)
            registerOrderReceiver();
        setupRefresh();
    }


    /**
     * 延迟0.5s后在主线程自动刷新。
     */
    public void stopRefreshDelayed() {
        // The handler is bound to the main looper explicitly, so this method can be called from
        // any thread; the posted call still runs on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.d();
            }
        }, 500);
    }

    /**
     * Kept so that onDestroy can unregister the same instance; it also shows onViewCreated whether
     * registration has already happened.
     */
    public BroadcastReceiver orderUpdateReceiver;

    /**
     * 注册广播
     * 并接收更新ui
     */
    public void registerOrderReceiver() {
        // Called once per fragment; onDestroy unregisters the receiver stored here.
        orderUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppLog.logError("12345", orderType + "");
                Orders_Management_NewActivity.j = true;
                // For the -1 tab, each flag is checked on its own, so one intent may carry
                // several. A missing position extra defaults to 0, which acts on the first row if
                // there is one.
                if (orderType == -1) {

                    if (intent.getBooleanExtra("Close",false)){
                        int p = intent.getIntExtra("position", 0);

                        if(adapter==null){
                            return;
                        }
                        // Close indexes adapter.getItems(), not orderList. Only a product row is
                        // handled: that row's parent order gets status "5". An out-of-range
                        // position or a row of another type does nothing.
                        if (isValidPosition(p, adapter.getItems().size())
                                && adapter.getItems().get(p) instanceof OrdersManagmentListNew.OrderProductlistBean) {
                            ((OrdersManagmentListNew.OrderProductlistBean) adapter.getItems().get(p)).parent.setOrderStatus("5");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Delete, Refund and Refuse index orderList directly. For example, Refuse with
                    // position 2 on a list of 5 sets order 2 to status "3", while position 5 is
                    // ignored.
                    if (intent.getBooleanExtra("Delete", false)) {
                        int p = intent.getIntExtra("position", 0);
                        if (isValidPosition(p, orderList.size()) && adapter != null) {
                            orderList.remove(p);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (intent.getBooleanExtra("Refund", false)) {
                        int p = intent.getIntExtra("position", 0);
                        if (isValidPosition(p, orderList.size()) && adapter != null) {
                            orderList.get(p).setOrderStatus("5");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (intent.getBooleanExtra("Refuse", false)) {
                        int p = intent.getIntExtra("position", 0);
                        if (isValidPosition(p, orderList.size()) && adapter != null) {
                            orderList.get(p).setOrderStatus("3");
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Freight discards every loaded page and reloads from page 1 with
                    // refresh=true, so the success callback rebuilds the list.
                    if (intent.getBooleanExtra("Freight", false)) {
                        orderList.clear();
                        pageIndex = 1;
                        loadOrders(true);
                    }
                } else {
                    // On tabs other than -1, any intent without Freight=true removes the order at
                    // its position from this tab's list.
                    if (intent.getBooleanExtra("Freight", false)) {
                        orderList.clear();
                        pageIndex = 1;
                        loadOrders(true);
                    } else {
                        int p = intent.getIntExtra("position", 0);
                        if (isValidPosition(p, orderList.size()) && adapter != null) {
                            orderList.remove(p);

                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // The action carries orderType, for example "update_orders_management_suppliers_fragment3"
        // for tab 3 or "...fragment-1" for -1, so a sender reaches a single tab.
        filter.addAction("update_orders_management_suppliers_fragment" + orderType);
        // Registered without a Handler argument, so onReceive runs on the main thread and can
        // touch orderList and the adapter directly.
        getActivity().registerReceiver(orderUpdateReceiver, filter);
    }



    /**
     * Rejects negative and too-large positions; for example, position 3 with size 3 returns false.
     */
    private static boolean isValidPosition(int position, int size) {
        return position >= 0 && position < size;
    }

    /**
     * 加载订单列表
     */
    private void loadOrders(final boolean refresh) {
        Map<String, String> params = new HashMap<>();

        // getActivity() is dereferenced, so the fragment must be attached. Missing preference
        // values are sent as empty strings.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE);
        params.put("loginphone", sharedPreferences.getString("userAccount", ""));
        params.put("pageCount", "" + pageIndex);
        params.put("uid", sharedPreferences.getString("userId", ""));
        params.put("channelId", sharedPreferences.getString("channelId", ""));


        AppLog.logError("GetPostMapPosition", orderType + "");
        AppLog.logError("GetPostMap", params);

        // The mapping from tab to filter is: 5 sends orderStatus2=4, 4 sends orderStatus1=3, 0
        // sends orderStatus1=0 plus orderStatus2=12, 1 sends orderStatus1=13, and -1 sends no
        // status at all.
        if (orderType == 5) {
            params.put("orderStatus2", String.valueOf(4));
            AppLog.logError("ingtest", "xxxx");
        } else if (orderType == 4) {
            params.put("orderStatus1", String.valueOf(3));
        } else if (orderType == 0) {
            params.put("orderStatus1", String.valueOf(0));
            params.put("orderStatus2", String.valueOf(12));
            AppLog.logError("ingtest", "77889999");
        } else if (orderType == 1) {

            params.put("orderStatus1", String.valueOf(13));


        } else if (orderType == -1) {
            //-1时不加状态筛选
        } else {
            // Any other tab sends orderStatus1 as orderType minus one; for example, tab 2 sends
            // "1" and tab 3 sends "2".
            params.put("orderStatus1", String.valueOf(orderType - 1));
            AppLog.logError("ingtest", "xxxx");
        }


        ((d) OkHttpUtils.b(orderListUrl).a(params))
                .a(new ListRequest<OrdersManagmentListNew>(OrdersManagmentListNew.class) {

                    @Override
                    public void a(List<OrdersManagmentListNew> list, Exception e) {
                        super.a(list, e);
                        // Undoes the increment made before a failed load-more. For example,
                        // pageIndex goes from 2 to 3, the request fails, and it returns to 2, so
                        // the next attempt asks for page 3 again. It is never lowered below 1.
                        if (e != null && !refresh && pageIndex > 1) {
                            pageIndex--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.c();
                        }
                    }

                    @Override
                    public void a(List<OrdersManagmentListNew> list, okhttp3.e call, z response) {
                        // A refresh replaces the whole list and resets pageIndex. A null result
                        // becomes an empty list, so the adapter is still created or notified and
                        // the empty view can appear.
                        if (refresh) {
                            orderList.clear();
                            pageIndex=1;
                            if (list == null)
                                list = new ArrayList<>();
                        } else if (list == null || list.isEmpty()) {
                            ToastHelper.showShortToast("到底了");
                            return;
                        }
                        //添加日期信息
                        for (OrdersManagmentListNew order : list) {
                            // Each order received is stamped with getDate() before it is added.
                            order.date = getDate();
                        }
                        orderList.addAll(list);

                        // The first successful load creates the adapter around orderList. If
                        // listView is still null, creation is skipped and happens on a later load.
                        if (adapter == null) {
                            if (listView != null) {
                                adapter = new Orders_management_suppliers_listviewAdapter(getChildFragmentManager(), orderList, New_Orders_Management_SuppliersFragment.this.context, orderType);
                                listView.setAdapter(adapter);
                            }
                        } else {
                            // The adapter's rows, which the receiver reads through getItems(),
                            // include product rows rather than only orderList's orders, so
                            // refreshItems runs before the change is announced.
                            adapter.refreshItems();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        refreshLayout.setPtrHandler(new b_2() {
            @Override
            public void a(PtrFrameLayout frame) {
                // Starts again from page 1 with refresh=true, so the success callback clears
                // orderList first.
                pageIndex = 1;
                loadOrders(true);
            }

            @Override
            public void b(PtrFrameLayout frame) {
                // Advances to the next page before requesting it; the error callback steps back if
                // the request fails.
                pageIndex++;
                loadOrders(false);
            }

            @Override
            public boolean d(PtrFrameLayout frame, View content, View header) {
                // Both checks run against listView rather than the content view passed in by the
                // layout.
                return b_2.c(frame, listView, header);
            }

            @Override
            public boolean b(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.a_2.a(frame, listView, header);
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
        // The null check covers a fragment destroyed before onViewCreated, which never registered.
        // Unregistering uses getActivity(), which is still set during onDestroy.
        if (orderUpdateReceiver != null) {
            getActivity().unregisterReceiver(orderUpdateReceiver);
        }

    }
}

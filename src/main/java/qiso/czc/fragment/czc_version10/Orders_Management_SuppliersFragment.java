/*
 * Shows one tab of a supplier's orders in a pull-to-refresh list, fetched page by page over HTTP
 * and kept in one list per tab status. onCreateView builds the view once, loads the first page
 * through loadData and registers a broadcast receiver whose action carries the status. Pull-down
 * clears the tab's list and refetches page 1, and pull-up asks for the next page. requestOrders
 * posts account and paging values read from shared preferences. On success, appendOrders and
 * mergeOrders append the orders to the tab's list, link each product to its order and either
 * refresh the adapter or create a new one, while RefreshHandler ends the pull gesture.
 */
package qiso.czc.fragment.czc_version10;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import qiso.czc.api.callback.ListRequest;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.adapter.czc_version10.Orders_management_suppliers_listviewAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * @description 订单管理 - 供应商端
 */
@Deprecated
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Orders_Management_SuppliersFragment extends MyBaesFragment {

    private View rootView;
    private ListView listView;
    private SharedPreferences preferences;
    private LayoutInflater inflater;
    private Handler handler;
    /**
     * Tab selector: -1 means all orders, 0 to 6 pick a tab. It chooses which list below is used
     * and which filter requestOrders sends.
     */
    private int status;
    /**
     * loadData creates only the list that matches status, so the other lists stay null in a given
     * instance.
     */
    private ArrayList<OrdersManagmentListNew> ordersAll;
    private ArrayList<OrdersManagmentListNew> ordersStatus0;
    private ArrayList<OrdersManagmentListNew> ordersStatus1;
    private ArrayList<OrdersManagmentListNew> ordersStatus2;
    private ArrayList<OrdersManagmentListNew> ordersStatus3;
    private ArrayList<OrdersManagmentListNew> ordersStatus4;
    private ArrayList<OrdersManagmentListNew> ordersStatus5;
    private ArrayList<OrdersManagmentListNew> ordersStatus6;
    private PullToRefreshListView refreshListView;
    private Orders_management_suppliers_listviewAdapter adapter;
    public String orderListUrl = ApiConfig.baseUrl + "order/v41/getSupplierOrderList";
    private boolean initialized;//标示变量是否已经被初始化过
    /**
     * 1-based page number sent as pageCount. Pull-up assumes 20 orders per page.
     */
    int pageIndex = 1;// 显示第几页
    /**
     * Tells mergeOrders to refresh the existing adapter instead of building a new one. It is set
     * before pull requests and cleared once a response is merged or fails.
     */
    private boolean isRefreshing = false;
    private BroadcastReceiver receiver;

    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    /**
     * Leaves status at Java's default of 0, so this instance shows tab 0.
     */
    public Orders_Management_SuppliersFragment() {
    }

    /**
     * status is the tab this fragment shows, -1 for all orders.
     */
    public Orders_Management_SuppliersFragment(int status) {
        this.status = status;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so the setup below runs once per fragment instance even if the view
        // is asked for again.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_orders_management_suppliers, container, false);
            this.inflater = inflater;

            refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.suppliers_pull_refresh_list);
            refreshListView.setScrollingWhileRefreshingEnabled(true);
            refreshListView.setEnabled(true);
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            // Any message to this handler ends the refresh animation. Callers send 1 but the value
            // is not read.
            handler = new RefreshHandler(refreshListView);
            listView = refreshListView.getRefreshableView();
            listView.setVerticalFadingEdgeEnabled(false);
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            registerForContextMenu(listView);
            // Must be set before loadData, which does nothing until initialized is true.
            initialized = true;
            // loadData also needs userVisible from the base class, so a tab that is not visible
            // yet fetches nothing here.
            loadData();
            // Registered once with the rootView setup and unregistered in onDestroy.
            registerOrderReceiver();
            preferences = getActivity().getSharedPreferences("shareData", Activity.MODE_PRIVATE);

            refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-down starts again at page 1 and empties the tab's list so the response
                    // replaces the rows instead of being added after them.
                    pageIndex = 1;
                    if (status == -1) {
                        ordersAll.clear();
                    } else if (status == 0) {
                        ordersStatus0.clear();
                    } else if (status == 1) {
                        ordersStatus1.clear();
                    } else if (status == 2) {
                        ordersStatus2.clear();
                    } else if (status == 3) {
                        ordersStatus3.clear();
                    } else if (status == 4) {
                        ordersStatus4.clear();
                    } else if (status == 5) {
                        ordersStatus5.clear();
                    } else if (status == 6) {
                        ordersStatus6.clear();
                    }
                    // The pull request merges into the same list, so mergeOrders only needs to
                    // refresh the adapter already in place.
                    isRefreshing = true;
                    requestOrders(status);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A missing "Net_Work" flag counts as offline.
                    if (preferences.getBoolean("Net_Work", false)) {
                        // A full page of 20 per loaded page means more may exist. With pageIndex 1
                        // and 20 orders, 20 > 20 is false and page 2 is requested. With 15 orders,
                        // 20 > 15 ends the pull with a toast.
                        if (pageIndex * 20 > getOrderCount()) {
                            handler.sendEmptyMessage(1);
                            ToastHelper.showShortToast(getActivity(), "没有更多订单了");
                        } else {
                            // Incremented before the request. onAfter steps it back if the request
                            // fails.
                            pageIndex++;
                            isRefreshing = true;
                            requestOrders(status);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                        ToastHelper.showShortToast(getActivity(), "网络已断开");
                    }

                }
            });
        }
        // A no-op listener, set again every time the view is returned.
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });

        // The cached rootView may still be attached to an earlier container, and adding a view
        // that already has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 获取当前集合的订单数量
     */
    public int getOrderCount() {
        // Reads the size of the list for the current status, or 0 for any other status.
        int returnInt = 0;
        switch (status) {
            case -1:
                returnInt = ordersAll.size();
                break;
            case 0:
                returnInt = ordersStatus0.size();
                break;
            case 1:
                returnInt = ordersStatus1.size();
                break;
            case 2:
                returnInt = ordersStatus2.size();
                break;
            case 3:
                returnInt = ordersStatus3.size();
                break;
            case 4:
                returnInt = ordersStatus4.size();
                break;
            case 5:
                returnInt = ordersStatus5.size();
                break;
            case 6:
                returnInt = ordersStatus6.size();
                break;
            default:
                break;
        }
        return returnInt;
    }

    @Override
    protected void loadData() {
        if (initialized && userVisible) {
            // A full reload always starts from the first page and shows the loading dialog, which
            // onSuccess or a failed onAfter dismisses.
            pageIndex = 1;
            loadingHelper.show(getActivity());
            // Undoes showEmptyView, which hides the list. The next line removes the empty view it
            // added.
            refreshListView.setVisibility(View.VISIBLE);
            ((ViewGroup) rootView.findViewById(R.id.fragment_orders_management)).removeAllViews();
            // A fresh list is assigned here and isRefreshing stays false, so mergeOrders builds a
            // new adapter over it.
            if (status == -1) {
                ordersAll = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 0) {
                ordersStatus0 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 1) {
                ordersStatus1 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 2) {
                ordersStatus2 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 3) {
                ordersStatus3 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 4) {
                ordersStatus4 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 5) {
                ordersStatus5 = new ArrayList<OrdersManagmentListNew>();
            } else if (status == 6) {
                ordersStatus6 = new ArrayList<OrdersManagmentListNew>();
            }
            requestOrders(status);
            AppLog.logError("12345", status + "");
        }
    }


    /**
     * 注册订单更新广播
     */
    public void registerOrderReceiver() {
        // Each broadcast updates the list in place instead of reloading, except "Freight", which
        // reloads from page 1.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                AppLog.logError("12345", status + "");
                // Sets a static flag on the activity for every broadcast, whatever extras it
                // carries.
                Orders_Management_NewActivity.needRefresh = true;
                if (status == -1) {
                    // For the all-orders tab the flags are checked one after another, so one
                    // intent can apply several of them. "Close" indexes the adapter's items and
                    // marks their parent order, while the flags that follow index ordersAll.
                    if (intent.getBooleanExtra("Close", false)) {
                        int position = intent.getIntExtra("position", 0);
                        if (adapter == null) return;
                        if (!isValidPosition(adapter.getItems(), position)) return;
                        // parent is filled in by mergeOrders for each product bean.
                        adapter.getItems().get(position).parent.setOrderStatus("5");
                        adapter.notifyDataSetChanged();
                    }
                    if (intent.getBooleanExtra("Delete", false)) {
                        int position = intent.getIntExtra("position", 0);
                        if (adapter == null || !isValidPosition(ordersAll, position)) return;
                        ordersAll.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    if (intent.getBooleanExtra("Refund", false)) {
                        int position = intent.getIntExtra("position", 0);
                        if (adapter == null || !isValidPosition(ordersAll, position)) return;
                        ordersAll.get(position).setOrderStatus("5");
                        adapter.notifyDataSetChanged();
                    }
                    if (intent.getBooleanExtra("Refuse", false)) {
                        int position = intent.getIntExtra("position", 0);
                        if (adapter == null || !isValidPosition(ordersAll, position)) return;
                        ordersAll.get(position).setOrderStatus("3");
                        adapter.notifyDataSetChanged();
                    }
                    // Clears the list and page and requests again. isRefreshing is false, so the
                    // merge creates a new adapter.
                    if (intent.getBooleanExtra("Freight", false)) {
                        ordersAll.clear();
                        pageIndex = 1;
                        requestOrders(-1);
                    }
                } else {
                    // On the other tabs "Freight" reloads the status 0 list from page 1.
                    if (intent.getBooleanExtra("Freight", false)) {
                        if (ordersStatus0 == null) return;
                        ordersStatus0.clear();
                        pageIndex = 1;
                        requestOrders(0);
                    } else {
                        // Any other broadcast removes the order at "position" from this tab's
                        // list. A missing position defaults to 0.
                        int position = intent.getIntExtra("position", 0);
                        if (adapter == null) return;
                        switch (status) {
                            case 0:
                                if (!isValidPosition(ordersStatus0, position)) return;
                                ordersStatus0.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                if (!isValidPosition(ordersStatus1, position)) return;
                                ordersStatus1.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                if (!isValidPosition(ordersStatus2, position)) return;
                                ordersStatus2.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                if (!isValidPosition(ordersStatus3, position)) return;
                                ordersStatus3.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 4:
                                if (!isValidPosition(ordersStatus4, position)) return;
                                ordersStatus4.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 5:
                                if (!isValidPosition(ordersStatus5, position)) return;
                                ordersStatus5.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 6:
                                if (!isValidPosition(ordersStatus6, position)) return;
                                ordersStatus6.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // The action ends with the status, so each tab gets only its own broadcasts. For example,
        // status 2 listens for "update_orders_management_suppliers_fragment2".
        filter.addAction("update_orders_management_suppliers_fragment" + status);
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Bounds check that also rejects a null list, so a stale position from a broadcast is ignored.
     */
    private static boolean isValidPosition(List<?> list, int position) {
        return list != null && position >= 0 && position < list.size();
    }

    /**
     * 获取订单
     *
     * @param status 订单的所处状态
     */
    private void requestOrders(final int status) {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("shareData", Activity.MODE_PRIVATE);
        map.put("loginphone", sharedPreferences.getString("userAccount", ""));
        // pageCount carries the page number, not a count of orders.
        map.put("pageCount", "" + pageIndex);
        AppLog.logError("ingtest", status + "");
        map.put("uid", sharedPreferences.getString("userId", ""));
        map.put("channelId", sharedPreferences.getString("channelId", ""));
        AppLog.logError("ingtestPageStart", sharedPreferences.getString("userAccount", ""));
        AppLog.logError("ingtestloginPhone", sharedPreferences.getString("userAccount", ""));
        AppLog.logError("uid", sharedPreferences.getString("userId", ""));
        AppLog.logError("channelId", sharedPreferences.getString("channelId", ""));
        // Maps the tab status to the request filter: 5 sends orderStatus2=4, 4 sends
        // orderStatus1=3, 0 sends orderStatus1=0 with orderStatus2=12, and 1 sends
        // orderStatus1=13. Any other status except -1 sends status minus 1, so 3 sends 2. -1 sends
        // no filter.
        if (status == 5) {
            map.put("orderStatus2", String.valueOf(4));
            AppLog.logError("ingtest", "xxxx");
        } else if (status == 4) {
            map.put("orderStatus1", String.valueOf(3));
        } else if (status == 0) {
            map.put("orderStatus1", String.valueOf(0));
            map.put("orderStatus2", String.valueOf(12));
            AppLog.logError("ingtest", "77889999");
        } else if (status == 1) {
            map.put("orderStatus1", String.valueOf(13));
        } else if (status != -1) {
            map.put("orderStatus1", String.valueOf(status - 1));
            AppLog.logError("ingtest", "xxxx");
        }
        Log.i("orderurl", "orderurl=" + orderListUrl);

        // The callback runs later, and onSuccess merges into the lists as they are at that point.
        OkHttpUtils.post(orderListUrl)
                .params(map)
                .execute(new ListRequest<OrdersManagmentListNew>(OrdersManagmentListNew.class) {


                    @Override
                    public void onAfter(List<OrdersManagmentListNew> list, Exception e) {
                        super.onAfter(list, e);
                        // A failed request ends the pull gesture and the loading dialog. The lists
                        // are left as they were.
                        handler.sendEmptyMessage(1);
                        // On failure the dialog and the refresh state are reset.
                        if (e != null) {
                            loadingHelper.dismiss();
                            isRefreshing = false;
                            // Undoes the pull-up increment. If page 3 was requested and failed,
                            // pageIndex goes back to 2 so the next pull asks for page 3 again.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<OrdersManagmentListNew> data, okhttp3.Call call, Response response) {
                        // Merges into the list for the fragment's status field, not the status
                        // argument of the request.
                        loadingHelper.dismiss();
                        AppLog.logError("position", Orders_Management_SuppliersFragment.this.status + "");

                        appendOrders(Orders_Management_SuppliersFragment.this.status, data);
                    }

                });
    }

    /**
     * Picks the list for the given status and merges into it. Unknown statuses are ignored.
     */
    private void appendOrders(int status, List<OrdersManagmentListNew> orders) {
        switch (status) {
            case -1:
                mergeOrders(orders, ordersAll, status);
                break;
            case 0:
                mergeOrders(orders, ordersStatus0, status);
                break;
            case 1:
                mergeOrders(orders, ordersStatus1, status);
                break;
            case 2:
                mergeOrders(orders, ordersStatus2, status);
                break;
            case 3:
                mergeOrders(orders, ordersStatus3, status);
                break;
            case 4:
                mergeOrders(orders, ordersStatus4, status);
                break;
            case 5:
                mergeOrders(orders, ordersStatus5, status);
                break;
            case 6:
                mergeOrders(orders, ordersStatus6, status);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the new orders in place, so the adapter that holds orderResults sees them. The list
     * is empty after the append only when nothing has loaded, and then the empty view is shown.
     */
    private void mergeOrders(List<OrdersManagmentListNew> orders, ArrayList<OrdersManagmentListNew> orderResults, int status) {
        orderResults.addAll(orders);
        if (orderResults.size() == 0) {
            showEmptyView();
        }
        // Links every product bean to its order through parent, which the "Close" broadcast relies
        // on. The loop walks the whole list again on each page.
        ArrayList<OrdersManagmentListNew.OrderProductlistBean> products = new ArrayList<>();
        for (int i = 0; i < orderResults.size(); i++) {
            OrdersManagmentListNew omln = orderResults.get(i);
            for (OrdersManagmentListNew.OrderProductlistBean bean : omln.orderProductlist) {
                products.add(bean);
                bean.parent = omln;
            }
        }

        // Pull paths reuse the adapter. The first load and broadcast reloads build a new one,
        // skipped while the fragment is detached from its activity.
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter != null) {
                adapter.refreshItems();
                adapter.notifyDataSetChanged();
            }
        } else {
            if (getActivity() != null) {
                adapter = new Orders_management_suppliers_listviewAdapter(getChildFragmentManager(),
                        orderResults, getActivity(), status);
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * 显示EmptyView
     */
    public void showEmptyView() {
        // Hides the list and adds the none_thing layout in its place. loadData removes it and
        // shows the list again on the next load.
        refreshListView.setVisibility(View.GONE);
        LinearLayout ordersLayout = (LinearLayout) rootView.findViewById(R.id.fragment_orders_management);
        // Inflated with no parent, and the layout params are supplied when the view is added
        // below.
        View nonethingView = inflater.inflate(R.layout.none_thing, null);
        LinearLayout nonetView = (LinearLayout) nonethingView.findViewById(R.id.none_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ordersLayout.addView(nonetView, layoutParams);
        ((TextView) rootView.findViewById(R.id.none_text)).setText("暂无相关订单!");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("Orders_Management_SuppliersFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Orders_Management_SuppliersFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. receiver is null if no view was ever
        // created.
        if (receiver != null) {//避免在销毁的时候出现空指针崩溃
            getActivity().unregisterReceiver(receiver);
        }
        // Drops pending refresh-complete messages so none reach the list after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the list it ends refreshes on, set once in onCreateView.
     */
    private class RefreshHandler extends Handler {
        private final PullToRefreshListView listView;

        public RefreshHandler(PullToRefreshListView listView) {
            this.listView = listView;
        }

        public void handleMessage(Message msg) {
            this.listView.onRefreshComplete();
        }
    }
}

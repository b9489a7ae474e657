/*
 * Searches the supplier's orders and shows them in a list that pages when pulled up. onCreate
 * binds the views, reads order_list into orderListType, opens the soft keyboard after a second and
 * installs the search and pull handlers. A search action or a refresh calls loadOrders(true) with
 * page 1, while a pull-up raises pageIndex and calls loadOrders(false). Both send the same filter,
 * and the callback either replaces or extends orderList, which the adapter shares, and decides
 * whether more pages can be pulled.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.adapter.czc_version10.Orders_management_suppliers_listviewAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class SupplierOrderListInquireActivity extends ActivityBase implements View.OnClickListener {

    @Bind(R.id.autoText)
    EditText autoText;
    @Bind(R.id.order_list_sale_recyclerView)
    ListView orderListSaleRecyclerView;
    @Bind(R.id.order_list_classicFrameLayout)
    PtrClassicFrameLayout orderListClassicFrameLayout;
    /**
     * One-based page number, sent as pageCount; loadOrders reads it when it builds the request, so
     * it must be set before each call.
     */
    private int pageIndex = 1;

    private Orders_management_suppliers_listviewAdapter listAdapter;
    /**
     * The adapter is built on this same list instance, so it is cleared and appended to in place
     * and never reassigned.
     */
    private List<OrdersManagmentListNew> orderList = new ArrayList<>();

    /**
     * Taken from the intent's order_list extra, 0 when absent, and mapped to status filters in
     * loadOrders.
     */
    public int orderListType;
    ViewGroup emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_list_inquire);
        ButterKnife.bind(this);
        emptyView = (ViewGroup) findViewById(R.id.order_list_emptyView);
        orderListSaleRecyclerView.setEmptyView(emptyView);
        orderListType = getIntent().getIntExtra("order_list", 0);
        // The timer fires once after 1000 ms and toggles the soft keyboard for the search box,
        // then cancels itself so its background thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) autoText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 1000);
        initSearchListener();
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        orderListClassicFrameLayout.setHeaderView(header);
        orderListClassicFrameLayout.addPtrUIHandler(header);
        // Mode only ever switches between NONE and LOAD_MORE, so fresh results come from the
        // search action rather than from a pull-down.
        orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        initPullToRefresh();
    }

    private void initSearchListener() {
        //订单搜索监听设置
        autoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    loadOrders(true);
                }
                // Returning false lets the editor's default handling of the action go on after the
                // search starts.
                return false;
            }
        });

    }

    private void initPullToRefresh() {
        orderListClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Checks the list view itself, not the content argument, to decide whether the
                // list is scrolled to its bottom.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, orderListSaleRecyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageIndex is raised before the request, and an empty or failed response
                // undoes it.
                pageIndex++;
                loadOrders(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadOrders(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, orderListSaleRecyclerView, header);
            }
        });
    }
    private void loadOrders(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getUserAccount());
        params.put("pageCount", "" + pageIndex);
        params.put("uid", ImageLoaderApplication.getUserId());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("searchText", autoText.getText().toString());
        // orderListType picks the status filter: 0 sends 0 and 12, 5 sends 5 and 8, 3 and 4 send
        // themselves, -1 sends no status filter, and any other value goes out as orderStatus1
        // alone. For example, type 7 posts orderStatus1=7 with no orderStatus2.
        if (orderListType==4){
            params.put("orderStatus1", String.valueOf(4));
            LogUtils.log("ingtest","xxxx");
        }else if (orderListType == 5) {
            params.put("orderStatus1", String.valueOf(5));
            params.put("orderStatus2", String.valueOf(8));
        } else if (orderListType == 3) {
            params.put("orderStatus1", String.valueOf(3));
        } else if (orderListType == 0) {
            params.put("orderStatus1", String.valueOf(0));
            params.put("orderStatus2", String.valueOf(12));
            LogUtils.log("ingtest","77889999");
        }else if (orderListType!=-1){
            params.put("orderStatus1", String.valueOf(orderListType));
            LogUtils.log("ingtest","xxxx");
        }
        OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getSupplierOrderList").
                params(params).execute(new ListCallback<OrdersManagmentListNew>(OrdersManagmentListNew.class) {
            @Override
            public void onAfter(List<OrdersManagmentListNew> ordersManagmentListNew_s, Exception e) {
                super.onAfter(ordersManagmentListNew_s, e);
                if (!refresh && (e != null || ordersManagmentListNew_s == null || ordersManagmentListNew_s.isEmpty())) {
                    pageIndex--;
                }
                orderListClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(List<OrdersManagmentListNew> ordersManagmentListNew_s, Call call, Response response) {
                // A refresh drops the old rows before the new page is added; an empty load-more
                // adds nothing and only shows the toast.
                if (refresh) {
                    orderList.clear();
                    pageIndex = 1;
                } else if (ordersManagmentListNew_s == null || ordersManagmentListNew_s.isEmpty()) {
                    ToastUtils.show("到底了");
                    return;
                }

              for (OrdersManagmentListNew o : ordersManagmentListNew_s) {
                    // Each order is stamped with getDate() before it reaches the shared list.
                    o.date = getDate();
                }
                orderList.addAll(ordersManagmentListNew_s);

                // More than 20 rows is taken as a sign that another page may exist: 21 rows turn
                // on LOAD_MORE, while 20 or fewer turn pulling off.
                if (ordersManagmentListNew_s.size() > 20) {
                    orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                } else {
                    orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
                }

                // The adapter is created on the first successful load, if the list view is still
                // bound. Later loads only refresh it, so it keeps reading the same orderList.
                if (listAdapter == null) {
                    if (orderListSaleRecyclerView != null) {
                        listAdapter = new Orders_management_suppliers_listviewAdapter(getSupportFragmentManager(), orderList, context, orderListType);
                        orderListSaleRecyclerView.setAdapter(listAdapter);
                    }
                } else {
                    listAdapter.refreshItems();
                    listAdapter.notifyDataSetChanged();
                }

            }

        });

    }

    @Override
    public void onClick(View v) {
        // Only back_find is handled; any other id falls through to the trace exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_find:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

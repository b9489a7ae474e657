/*
 * Shows a pull-to-refresh list of orders for three order statuses, fetched by POST for the user id
 * kept in preferences. onCreate sets the context, wires the views and starts the first load, and
 * each pull-down reloads. A successful response has each order stamped with a date, is flattened
 * into product rows and is handed to a list adapter. onAfter closes the loading dialog and ends
 * the refresh animation.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import qiso.czc.api.callback.ListRequest;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.OrdersManagementAdapter2;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.activity.cn.FragmentActivityBase;

//退货后售
@NBSInstrumented
public class RefundAfterActivity extends FragmentActivityBase implements View.OnClickListener {

    private ImageButton backButton;
    private PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Set to this activity in onCreate; the loader, the dialog and the date label all read it.
     */
    Context context;

    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();
    /**
     * Only while this is true does updateAdapter reuse the current adapter; otherwise every
     * response builds a new adapter.
     */
    private boolean pendingUpdate = false;
    /**
     * Sent as the page parameter; it starts at 1 and nothing in this class changes it.
     */
    private int pageNumber = 1;
    /**
     * Sent as myTitle with every request; it stays null unless assigned from outside.
     */
    public  String searchTitle;
    private OrdersManagementAdapter2 adapter;
    private ArrayList<OrdersManagmentListNew> orders = new ArrayList<>();

    /**
     * Passed to each new adapter as its sort flag.
     */
    private boolean useDefaultSort = true;


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_after);
        // Must come before initViews and loadOrders, since the refresh label and the loading
        // dialog both need this context.
        context = this;
        initViews();
        loadOrders();
    }

    private void initViews() {
        refreshList = (PullToRefreshListView) findViewById(R.id.franchisee_pull_refresh_list);
        refreshList.setVisibility(View.VISIBLE);
        refreshList.setScrollingWhileRefreshingEnabled(true);
        refreshList.setEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        backButton = (ImageButton) findViewById(R.id.refund_after_sale_back);
        backButton.setOnClickListener(this);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds the last-updated label from the current time, with date, time and
                // abbreviated fields, before reloading.
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadOrders();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.refund_after_sale_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void loadOrders() {

        // The dialog shown here is dismissed in both onSuccess and onAfter.
        loadingHelper.show(context);
        String url = ApiConfig.baseUrl  + "order/v3/getOrderList";
        Map<String, String> parameters = new HashMap<>();
        // A missing userId falls back to an empty string.
        SharedPreferences userDef = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        parameters.put("userId", userDef.getString("userId", ""));
        AppLog.logError("userId***********",userDef.getString("userId", ""));
        parameters.put("page", "" + pageNumber);
        parameters.put("myTitle", searchTitle);
        // The three statuses go under three separate keys.
        parameters.put("orderStatus", "6");
        parameters.put("orderStatus1", "7");
        parameters.put("orderStatus2", "8");
        Log.i("refundaurl","refundaurl="+url);
        OkHttpUtils.post(url).params(parameters).execute(new ListRequest<OrdersManagmentListNew>(OrdersManagmentListNew.class) {
            @Override
            public void onAfter(List<OrdersManagmentListNew> data, Exception e) {
                super.onAfter(data, e);
                loadingHelper.dismiss();
                refreshList.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<OrdersManagmentListNew> ordersManagmentListNews, okhttp3.Call call, Response response) {
                loadingHelper.dismiss();
                // Each order's date field is set from getDate() before the list reaches the
                // adapter.
                for(OrdersManagmentListNew l : ordersManagmentListNews) {
                    l.date = getDate();
                }
                updateAdapter(ordersManagmentListNews);
                Log.i("ordersManagmentListNews","ordersManagmentListNews="+ordersManagmentListNews);
            }
        });
    }

    /**
     * Flattens orders into product rows; for example, orders holding three and one products give
     * four rows. Each product's parent points back to its order, so a row can reach order-level
     * data.
     */
    private void updateAdapter(List<OrdersManagmentListNew> ordersManagmentListNew) {
        ArrayList<OrdersManagmentListNew.OrderProductlistBean> beans = new ArrayList<>();

        for (int i = 0; i < ordersManagmentListNew.size(); i++) {
            OrdersManagmentListNew bean = ordersManagmentListNew.get(i);
            for (OrdersManagmentListNew.OrderProductlistBean b : bean.orderProductlist) {
                Log.i("OrderProductlistBean","OrderProductlistBean"+b);
                beans.add(b);
                b.parent = bean;
            }
        }
        Log.i("OrdersManagmentListNew","OrdersManagmentListNew"+ordersManagmentListNew);
        // Clears the flag so that only one response reuses the adapter; if no adapter exists yet,
        // the rows are dropped.
        if (pendingUpdate) {
            pendingUpdate = false;
            if (adapter != null) {
                adapter.setOrderList(beans);
            }

        } else {
            adapter = new OrdersManagementAdapter2(beans, context, "1", useDefaultSort);
            listView.setAdapter(adapter);
        }
    }
}

/*
 * Lists refund and after-sale order products in a pull-to-refresh list. onCreate sets up the list,
 * then loadOrders posts the user's id, page and title together with order statuses 6, 7 and 8.
 * Each success flattens the returned orders into one row per product and either replaces the
 * adapter or appends to it. Pulling down stamps a last-updated label and reloads through the same
 * loadOrders path. Both success and error dismiss the loading dialog and end the refresh.
 */
package dalvevex.cn.activity.cn;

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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.adapter.cn.OrderProductAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshListView;
import dalvevex.cn.model.cn.OrdersManagmentListNew;
import dalvevex.cn.utils.cn.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class RefundAfterActivity extends FragmentActivityBase implements View.OnClickListener{
    private LoadingHelper loadingHelper = new LoadingHelper();
    private PullToRefreshListView refreshList;
    private ListView listView;
    private OrderProductAdapter adapter;
    /**
     * When true, the next result is appended to the current adapter instead of replacing it.
     * showOrderProducts resets it to false after use.
     */
    private boolean appendingMode = false;
    /**
     * Sent as the page parameter; starts at 1.
     */
    private int page = 1;
    private ArrayList<OrdersManagmentListNew> orders = new ArrayList<OrdersManagmentListNew>();
    /**
     * Passed to each new OrderProductAdapter.
     */
    private boolean showButtons = true;
    Context context;
    private ImageButton backButton;
    public String title;
    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_after);
        context = this;
        // Views must be looked up before loadOrders, because its callback uses refreshList and
        // listView.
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
                // The label holds the abbreviated date and time of the pull and is set before the
                // reload starts.
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadOrders();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_after_sale_back:
                finish();
                break;

        }


    }
    //调用网络请求的方法
    public void loadOrders() {
        loadingHelper.show(context);
        String url = ApiConfig.baseUrl + "order/v3/getOrderList";
    Map<String, String> params = new HashMap<String, String>();
        // userId comes from the shareData preferences and is sent as an empty string if it was
        // never stored.
        SharedPreferences prefs1 = context.getSharedPreferences("shareData",
                Context.MODE_PRIVATE);
        params.put("userId", prefs1.getString("userId", ""));
        LogUtils.log("userId***********", prefs1.getString("userId", ""));
        params.put("page", page + "");
        // title is put into the map as it stands, so a null title puts null into the map.
        params.put("myTitle",title);
        params.put("orderStatus","6");
        params.put("orderStatus1","7");
        params.put("orderStatus2","8");
        Log.i("refundaurl","refundaurl="+url);

       OkHttpUtils.b(url).a(params).a(new ListCallback<OrdersManagmentListNew>(OrdersManagmentListNew.class) {
            @Override
            public void onError(List<OrdersManagmentListNew> ordersManagmentListNews, Exception e) {
                // Error and success both dismiss the dialog and complete the refresh, so neither
                // outcome leaves the pull indicator running.
                super.onError(ordersManagmentListNews, e);
                loadingHelper.dismiss();
                refreshList.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<OrdersManagmentListNew> ordersManagmentListNews, Call call, Response response) {
                loadingHelper.dismiss();
                refreshList.onRefreshComplete();
                for(OrdersManagmentListNew bean:ordersManagmentListNews){
                    // Every order gets the same date value from getDate() before it is shown.
                    bean.date = getDate();
                }
                showOrderProducts(ordersManagmentListNews);
                Log.i("ordersManagmentListNews","ordersManagmentListNews="+ordersManagmentListNews);
            }
        });
    }

    private void showOrderProducts(List<OrdersManagmentListNew> ordersManagmentListNews) {
        ArrayList<OrdersManagmentListNew.OrderProductlistBean> data = new ArrayList<OrdersManagmentListNew.OrderProductlistBean>();
        for (int i = 0; i < ordersManagmentListNews.size(); i++) {
            OrdersManagmentListNew ordersManagmentListNew = ordersManagmentListNews.get(i);
            // Example: two orders holding three products and one product give four rows, and each
            // product points back to its order through parent.
            for (OrdersManagmentListNew.OrderProductlistBean orderSubBean : ordersManagmentListNew.orderProductlist) {
                Log.i("OrderProductlistBean","OrderProductlistBean"+orderSubBean);
                data.add(orderSubBean);
                orderSubBean.parent = ordersManagmentListNew;
            }
        }
        Log.i("OrdersManagmentListNew","OrdersManagmentListNew"+ordersManagmentListNews);
        if (appendingMode) {
            appendingMode = false;
            // In append mode, a missing adapter means the rows are dropped rather than shown.
            if (adapter != null) {
                adapter.appendData(data);
            }
        } else {
            // Replace mode builds a new adapter, so an empty reply clears the list.
            adapter = new OrderProductAdapter(data, context, "1", showButtons);
            listView.setAdapter(adapter);
        }
    }



}

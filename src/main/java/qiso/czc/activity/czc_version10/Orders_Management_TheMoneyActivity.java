/*
 * Shows an order's refund. loadRefunds posts the order id, together with the channel id and user
 * id stored in shared preferences, to the order detail API. On success it replaces moneyList with
 * a single MoneyGo row. Because moneyList is the same list the adapter holds, notifyDataSetChanged
 * is enough to redraw it. A pull-to-refresh reloads the data and also runs RefreshTask, which ends
 * the pull animation.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.http.callback.JsonCallback2;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.czc_version10.RefundAdapter;
import qiso.czc.api.ApiConfig;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.MoneyGo;
import qiso.czc.model.czc_version10.OrdersManagmentLDetailsNew;

/**
 * "查看退款": the refunds of one order ("orderId" extra), one row per refund record (method,
 * time, fee), read from the order's detail: the refund goes back to the account the order was
 * paid from. Pulled down to refresh.
 */
@NBSInstrumented
public class Orders_Management_TheMoneyActivity extends ActivityBase {

    ActivityBase pageContext = this;
    PullToRefreshListView listView;
    /**
     * Owned by this activity and shared with the adapter; clear it and refill it in place rather
     * than replacing it.
     */
    List<MoneyGo> moneyList = new ArrayList<>();
    RefundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_management_the_money);
        setTitleAndBack("查看退款");
        ((TextView) findViewById(R.id.the_money_order_id)).setText(getIntent().getStringExtra("orderId"));
        listView = (PullToRefreshListView) findViewById(R.id.the_money_list);
        listView.setAdapter(adapter = new RefundAdapter(this, moneyList));
        loadRefunds();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Puts the current time into the pull header's last-updated label before
                // reloading.
                String label = DateUtils.formatDateTime(pageContext, System.currentTimeMillis(), 524305);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadRefunds();
                // An AsyncTask goes through the tracing wrapper.
                NBSAsyncTaskInstrumentation.execute(new RefreshTask());
            }
        });
    }

    /** Asks for the order's detail and lists its refund: the pay method, the refund time and fee. */
    void loadRefunds() {
        // A missing channel id or user id is sent as an empty string.
        SharedPreferences preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("channelId", preferences.getString("channelId", ""));
        map.put("uid", preferences.getString("userId", ""));
        OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getOrderDetail").params(map)
                .execute(new JsonCallback2<OrdersManagmentLDetailsNew>(pageContext, OrdersManagmentLDetailsNew.class) {
                    @Override
                    public void onSuccess(OrdersManagmentLDetailsNew order, Call call, Response response) {
                        // Cleared before adding, so a refresh replaces the row instead of adding a
                        // duplicate; after a successful load the list holds exactly one row.
                        moneyList.clear();
                        moneyList.add(new MoneyGo(order.payNameType, order.refundTime, order.refundFee));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** Ends the pull once the list has been redrawn. */
    class RefreshTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
    }
}

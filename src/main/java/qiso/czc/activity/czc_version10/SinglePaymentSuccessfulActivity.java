/*
 * Shows a payment result, then a paged list of group buys. loadData copies condition, adds the
 * current page and posts the request. Its success callback either replaces or appends items, and
 * creates the adapter on the first response. Its onAfter callback ends the pull either way. page
 * and items stay consistent between pulls: a pull-down resets page to 1, a pull-up increases it,
 * and a failed pull-up takes the increase back.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.czc_version10.WholesaleAdapter2;
import qiso.czc.api.ApiRequest;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.model.czc_version10.WholesaleBean;
import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * Result screen of a paid wholesale (group) order: names the paid order ("sourceId"), opens the
 * buyer's order list from its orders entry, and lists the group buys now on, 20 a page: pull down
 * reloads, pull up loads the next page.
 */
@NBSInstrumented
public class SinglePaymentSuccessfulActivity extends ActivityBase {
    /** Group-buy kind sent as "current": 2 is the group buys now on, as WholesaleAdapter2 reads it. */
    static final int GROUP_BUYS_ON = 2;

    PullToRefreshScrollView refreshScrollView;
    RecyclerView listView;
    /**
     * The list handed to the adapter and shared with it; it is cleared and refilled in place.
     */
    ArrayList<WholesaleBean.WholesaleListBean> items = new ArrayList<>();
    WholesaleAdapter2 adapter;
    /**
     * The number of the last page requested, starting at 1.
     */
    int page = 1;
    /**
     * The fixed query. loadData copies it on every call, so "page" is never stored in it.
     */
    Map<String, String> condition = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_payment_successful);
        setTitleAndBack("支付成功");
        String sourceId = getIntent().getStringExtra("sourceId");
        ((TextView) findViewById(R.id.single_payment_successful_middle_textView))
                .setText("订单 " + (sourceId == null ? "" : sourceId) + " 已支付成功");
        findViewById(R.id.single_payment_successful_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                intent.putExtra("sign", 2);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        listView = (RecyclerView) findViewById(R.id.single_payment_successful_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setNestedScrollingEnabled(false);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.single_payment_successful_scroll);
        // BOTH turns on pull-down (reload) and pull-up (next page).
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Both branches reset to page 1. loadData clears items again on a successful
                // "Down" load, so the list is replaced, not appended to.
                if (adapter != null) {
                    page = 1;
                    items.clear();
                    loadData("Down", condition);
                } else {
                    page = 1;
                    loadData("Down", condition);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A short page means the last one was reached.
                if (page * 20 > items.size()) {
                    new NoMoreDataTask().execute();
                } else {
                    page++;
                    loadData("Up", condition);
                }
            }
        });
        // Sets the query fields; loadData adds the page to a copy of them on each call.
        condition.put("current", GROUP_BUYS_ON + "");
        condition.put("limit", "20");
        condition.put("categoryId", "");
        loadData("None", condition);
    }

    /** Loads page {@link #page} of the group buys with the given condition; "None" is the first load. */
    void loadData(final String type, Map<String, String> condition) {
        // A copy, so the page number does not leak into condition.
        Map<String, String> params = new HashMap<>(condition);
        params.put("page", page + "");
        ApiRequest.post("groupbuy/groupBuyList", params, new JsonRequest<WholesaleBean>(WholesaleBean.class) {
            @Override
            public void onSuccess(WholesaleBean data, Call call, Response response) {
                // An empty response leaves the current list and page unchanged; onAfter still ends
                // the pull.
                if (data == null || data.list == null) {
                    return;
                }
                // "None" (first load) and "Down" replace the list; only "Up" appends the next
                // page.
                if (!type.equals("Up")) {
                    items.clear();
                }
                items.addAll(data.list);
                // The adapter is created on the first successful response and reused afterwards,
                // which is why onPullDownToRefresh checks it for null.
                if (adapter == null) {
                    adapter = new WholesaleAdapter2(context, items, GROUP_BUYS_ON, null);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(WholesaleBean data, Exception e) {
                super.onAfter(data, e);
                // Takes back the page increase from a failed pull-up, so the next pull-up asks for
                // the same page again.
                if (e != null && type.equals("Up")) {
                    page--;
                }
                // Runs after success or failure, so the pull indicator never stays spinning.
                refreshScrollView.onRefreshComplete();
            }
        }, null);
    }

    /** Ends a pull-up when there is no further page. */
    class NoMoreDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Does no background work; onPostExecute ends the pull on the main thread and tells the
         * user there are no more pages.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshScrollView.onRefreshComplete();
            ToastHelper.showShortToast(context, "到底了");
        }
    }
}

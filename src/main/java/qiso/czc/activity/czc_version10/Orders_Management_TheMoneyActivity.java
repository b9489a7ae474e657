package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.RefundAdapter;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.MoneyGo;

/**
 * "查看退款": the refunds of one order ("orderId" extra), one row per refund record (method,
 * time, fee), pulled down to refresh.
 */
public class Orders_Management_TheMoneyActivity extends ActivityBase {

    ActivityBase pageContext = this;
    PullToRefreshListView listView;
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
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(pageContext, System.currentTimeMillis(), 524305);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                new RefreshTask().execute();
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

/*
 * Loads the current user's income records from the server and shows them in an expandable list,
 * with one group per year and that year's items beneath it, plus pull-to-refresh and an
 * empty-state view. onCreate creates the years and months lists, starts loadIncomeDetails, then
 * binds the refresh widget. A pull clears both lists and calls loadIncomeDetails again. The
 * success callback fills years and months in the same loop, so index i of each refers to the same
 * record, then builds a new adapter over them and expands every group.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.IncomeDetailAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshExpandableListView;
import qiso.czc.model.czc_version10.IncomeDetail;
import dalvevex.cn.utils.cn.StatusBarHelper;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Income_Expenditure_Query_Transaction_RecordsActivity extends ExpandableListActivity implements
        View.OnClickListener {
    private Context context = this;
    private List<String> years;
    /**
     * Parallel to years: months.get(i) holds the items shown under the group years.get(i).
     */
    private List<List<IncomeDetail.ListItem>> months;
    private IncomeDetailAdapter adapter;
    private ExpandableListView expandableList;
    private PullToRefreshExpandableListView refreshList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initSystemBar();
        setContentView(R.layout.activity_income_expenditure_query_transaction_records);
        // Both lists must exist before loadIncomeDetails runs, since its success callback appends
        // to them.
        years = new ArrayList<String>();
        months = new ArrayList<List<IncomeDetail.ListItem>>();
        // The request is sent before refreshList and expandableList are assigned, and the
        // callbacks use both, so this relies on the response being delivered after onCreate
        // returns.
        loadIncomeDetails();

        refreshList = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_expandable_list);
        expandableList = refreshList.getRefreshableView();
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Clearing first stops the reload from appending a second copy of every year;
                // notifying the old adapter keeps the visible rows in step with the emptied lists
                // while the request is in flight.
                years.clear();
                months.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadIncomeDetails();
            }
        });
    }

    private void loadIncomeDetails() {
        Map<String, String> params = new HashMap<>();
        // With no stored userId the value is an empty string, and it is still sent as supplierId.
        SharedPreferences sharedPreferences = getSharedPreferences("shareData", Activity.MODE_PRIVATE);
        String currentUserId = sharedPreferences.getString("userId", "");
        params.put("supplierId", currentUserId);
        OkHttpUtils.post(ApiConfig.baseUrl + "incomeQuery/getIncomeQueryDetail").
                params(params).execute(new ListCallback2<IncomeDetail>(this, IncomeDetail.class) {
            @Override
            public void onAfter(List<IncomeDetail> list, Exception exception) {
                // onAfter receives both the list and any exception, so the refresh indicator is
                // reset here rather than only in onSuccess.
                super.onAfter(list, exception);
                refreshList.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<IncomeDetail> list, Call call, Response response) {
                // An empty result shows the empty view but does not return, so an adapter with
                // zero groups is still set and the expand loop runs zero times.
                if (list.size() == 0) {
                    showEmptyView();
                }
                // Example: two records for years A and B give years [A, B] and months [itemsA,
                // itemsB], so groups 0 and 1 are created; equal years are not merged.
                for (int i = 0; i < list.size(); i++) {
                    years.add(list.get(i).getYear());
                    months.add(list.get(i).getMonth());
                }
                adapter = new IncomeDetailAdapter(context, years, months);
                setListAdapter(adapter);
                // Expanding each group shows every item without a tap; setGroupIndicator(null)
                // then hides the expand arrow.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandableList.expandGroup(i);
                }
                expandableList.setGroupIndicator(null);
            }
        });
    }

    /**
     * The translucent status flag is set only on API 19 (KITKAT) and up. StatusBarHelper runs on
     * every version.
     */
    private void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setTranslucent(true);
        mStatusBarHelper.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the handler, so a new case must break rather than
        // return for the exit call to run.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.income_expenditure_query_transaction_records_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 当元素为空时显示提示
     */
    public void showEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Hiding the refresh list also removes the pull gesture, so no reload can happen once the
        // empty view is shown.
        refreshList.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.expandable_list_Layout);
        View view = inflater.inflate(R.layout.none_thing, null);
        LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.none_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        layout.addView(layout1, params);
        TextView textView = (TextView) findViewById(R.id.none_text);
        textView.setText("暂无交易记录！");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

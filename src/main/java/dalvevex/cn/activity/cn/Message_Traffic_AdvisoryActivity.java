/*
 * Shows activity news items for the user whose userId is stored in the "shareData" preferences, in
 * a pull-to-refresh list. onCreate loads the preferences, then applyStatusBarStyle configures the
 * list, runs the first loadAdvisories and installs a refresh listener that empties the rows and
 * reloads. Each successful response replaces the advisories field and is wrapped in a new
 * MessageDateAdapter2. Errors and empty results call showEmptyView to swap the list for a
 * placeholder. The title keeps whatever the layout provides, since nothing here sets it.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.MessageDateAdapter2;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.TrafficAdvisory;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

/**
 * 活动资讯
 */

@NBSInstrumented
public class Message_Traffic_AdvisoryActivity extends ActivityBase implements View.OnClickListener {

    private Context activityContext = Message_Traffic_AdvisoryActivity.this;
    /**
     * Empty until the first response. After that it is the same list object the current adapter
     * was created with.
     */
    private List<TrafficAdvisory> advisories;
    private PullToRefreshListView refreshList;
    /**
     * Remains null until a load succeeds, so the refresh listener guards its notify call.
     */
    private MessageDateAdapter2 adapter;
    private SharedPreferences preferences;
    private LoadingHelper utilHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_all);

        // Assigned before applyStatusBarStyle because the first loadAdvisories inside it reads
        // userId from these preferences.
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);

        applyStatusBarStyle();
    }


    /**
     * setOverScrollMode requires API level 9, which this annotation states for lint.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void applyStatusBarStyle() {
        // This method only prepares the list. refreshList has to exist before loadAdvisories,
        // whose callbacks finish the refresh on it.
        refreshList = (PullToRefreshListView) this.findViewById(R.id.message_listView);

        refreshList.setScrollingWhileRefreshingEnabled(true);
        refreshList.setEnabled(true);
        final ListView listView = refreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        registerForContextMenu(listView);

        advisories = new ArrayList<>();
        loadAdvisories();


        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Records the time of this pull as an abbreviated date and time in the header.
                String label = DateUtils.formatDateTime(activityContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Clearing the list the adapter holds and notifying it removes the old rows while
                // the request runs.
                advisories.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadAdvisories();

            }
        });

        refreshList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });

    }

    public void loadAdvisories() {

        // Uses classification 2 in the query string of a GET to the same endpoint the other
        // message screens use. userId comes from the preferences on every call.
        OkHttpUtils.get(ApiConfig.baseUrl + "message/messPublish?userId="+preferences.getString("userId","")+"&messageClassification=2")
                .execute(new ListCallback2<TrafficAdvisory>(context,TrafficAdvisory.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The pull header is released whether the request fails or succeeds.
                        refreshList.onRefreshComplete();
                        showEmptyView();
                    }

                    @Override
                    public void onSuccess(List<TrafficAdvisory> list, Call call, Response response) {

                        refreshList.onRefreshComplete();
                        advisories = list;
                        // An empty response shows the placeholder, yet an adapter is still built
                        // and set on the now hidden list.
                        if (advisories.size() == 0) {
                            showEmptyView();
                        }

                        adapter = new MessageDateAdapter2(activityContext, advisories);
                        refreshList.setAdapter(adapter);


                    }
                });
    }


    public void showEmptyView() {
        // Inflates none_thing with no parent and lifts out none_layout. The params then make it
        // fill list_layout, centered, while the list is hidden.
        LayoutInflater inflater = LayoutInflater.from(this);
        refreshList.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.list_layout);
        View emptyView = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(emptyView, layoutParams);
        // This lookup only finds none_text because addView has just attached the placeholder to
        // the activity's view tree.
        TextView errorView = (TextView) this.findViewById(R.id.none_text);
        errorView.setText("暂无活动咨询!");
    }


    @Override
    public void onClick(View v) {
        // The handler is wrapped in the trace engine's enter and exit calls; message_back finishes
        // the activity.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.message_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

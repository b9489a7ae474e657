/*
 * Shows system notifications for the user whose userId is stored in the "shareData" preferences,
 * in a pull-to-refresh list. onCreate loads the preferences and sets the title, then
 * applyStatusBarStyle configures the list, runs the first loadNotifications and installs a refresh
 * listener that empties the rows and loads again. Each successful response replaces the
 * notifications field and wraps it in a fresh MessageDateAdapter. A failure or an empty result
 * calls showEmptyView, which hides the list and puts a placeholder message in its place. onClick
 * handles the back button.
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
import qiso.czc.adapter.czc_version10.MessageDateAdapter;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.SystemNotification;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

/**
 * 系统通知
 */

@NBSInstrumented
public class Message_System_NotificationActivity extends ActivityBase implements View.OnClickListener {

    private Context activityContext = Message_System_NotificationActivity.this;
    /**
     * Starts as an empty list. After each successful load it is the same list object that was
     * handed to the current adapter.
     */
    private List<SystemNotification> notifications;
    private PullToRefreshListView refreshList;
    /**
     * Null until the first successful load, which is why the refresh listener checks it before
     * notifying.
     */
    private MessageDateAdapter adapter;
    private SharedPreferences preferences;
    private LoadingHelper utilHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_all);

        // Must be assigned before applyStatusBarStyle runs, because that method starts
        // loadNotifications, which reads userId from these preferences.
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);

        TextView textView = (TextView) this.findViewById(R.id.message_title);
        textView.setText("系统通知");

        applyStatusBarStyle();
    }


    /**
     * setOverScrollMode needs API level 9, which this annotation declares for lint.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void applyStatusBarStyle() {
        // Sets up the list rather than any status bar. refreshList must be found before
        // loadNotifications starts, because both request callbacks call onRefreshComplete on it.
        refreshList = (PullToRefreshListView) this.findViewById(R.id.message_listView);

        refreshList.setScrollingWhileRefreshingEnabled(true);
        refreshList.setEnabled(true);
        final ListView listView = refreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        registerForContextMenu(listView);

        notifications = new ArrayList<>();
        loadNotifications();


        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Stamps the pull header with the current date and time in abbreviated form, such
                // as a short month name followed by the time.
                String label = DateUtils.formatDateTime(activityContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Empties the list the current adapter was built with and notifies it, so the old
                // rows disappear while the new request is pending.
                notifications.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadNotifications();

            }
        });

        refreshList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });

    }

    public void loadNotifications() {

        // Sends classification 1 in the query string of a GET to the shared message endpoint. The
        // userId is read from preferences on every call, so a changed id is picked up on the next
        // refresh.
        OkHttpUtils.get(ApiConfig.baseUrl + "message/messPublish?userId="+preferences.getString("userId","")+"&messageClassification=1")
                .execute(new ListCallback2<SystemNotification>(context, SystemNotification.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Ends the pull animation on both outcomes; otherwise the header would
                        // stay in its refreshing state.
                        refreshList.onRefreshComplete();
                        showEmptyView();
                    }

                    @Override
                    public void onSuccess(List<SystemNotification> list, Call call, Response response) {
                        refreshList.onRefreshComplete();
                        // A null list leaves the previous rows and adapter as they were. An empty
                        // list still gets an adapter, set after the placeholder is shown.
                        if (list != null) {
                            notifications = list;
                            if (notifications.size() == 0) {
                                showEmptyView();
                            }
                            adapter = new MessageDateAdapter(activityContext, notifications);
                            refreshList.setAdapter(adapter);
                        }
                    }
                });
    }

    public void showEmptyView() {
        // The none_thing layout is inflated without a parent, so the params below supply its full
        // width and height and its centering when it is added to list_layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        refreshList.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.list_layout);
        View emptyView = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(emptyView, layoutParams);
        // Looked up through the activity only after addView, because until then the placeholder is
        // not part of the activity's view tree.
        TextView errorView = (TextView) this.findViewById(R.id.none_text);
        errorView.setText("暂无系统通知!");
    }



    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler so the trace engine records the
        // click. Only message_back is handled, and it closes the screen.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.message_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

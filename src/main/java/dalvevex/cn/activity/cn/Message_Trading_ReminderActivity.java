/*
 * Shows trade reminders for the user whose userId is stored in the "shareData" preferences, in a
 * pull-to-refresh list. onCreate sets the title and calls applyStatusBarStyle, which configures
 * the list, runs the first loadReminders and installs a refresh listener that clears the rows and
 * loads again. loadReminders posts a form request. On success it replaces the reminders field and
 * builds a new TradeRemindAdapter; errors and empty results go to showEmptyView. messageHandler
 * refreshes the adapter whenever it receives a message, and onDestroy drops anything still queued
 * on it.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.TradeRemindAdapter;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.TradeRemind;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

/**
 * 交易提醒
 */

@NBSInstrumented
public class Message_Trading_ReminderActivity extends ActivityBase implements View.OnClickListener {

    private Context activityContext = Message_Trading_ReminderActivity.this;
    /**
     * Begins empty. After a successful load it is the response list itself, shared with the
     * adapter built from it.
     */
    private List<TradeRemind> reminders;
    private PullToRefreshListView refreshList;
    /**
     * Null until the first successful load. Both messageHandler and the refresh listener check it
     * before calling notifyDataSetChanged.
     */
    private TradeRemindAdapter adapter;
    private LoadingHelper utilHelper = new LoadingHelper();

    /**
     * Handles messages on the thread that created it, here the main thread during construction.
     * Any message just redraws the current adapter, so the message contents are ignored.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_all);

        TextView textView = (TextView) this.findViewById(R.id.message_title);
        textView.setText("交易提醒");
        applyStatusBarStyle();

    }


    /**
     * Declares API level 9 to lint for the setOverScrollMode call below.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void applyStatusBarStyle() {
        // Configures the list, not a status bar. refreshList must be assigned before
        // loadReminders, because both request callbacks use it.
        refreshList = (PullToRefreshListView) this.findViewById(R.id.message_listView);

        refreshList.setScrollingWhileRefreshingEnabled(true);
        refreshList.setEnabled(true);
        final ListView listView = refreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus.
        registerForContextMenu(listView);

        reminders = new ArrayList<>();
        loadReminders();


        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Shows when the user last pulled, as an abbreviated date plus time.
                String label = DateUtils.formatDateTime(activityContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Clears the list the adapter was built with, then notifies it, so stale rows
                // vanish before the reload answers.
                reminders.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadReminders();

            }
        });

        refreshList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });

    }

    public void loadReminders() {

        Map<String, String> params = new HashMap<>();
        // The preferences are fetched on each load rather than kept in a field, so the current
        // userId is always the one sent.
        params.put("userId", Message_Trading_ReminderActivity.this.getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("userId", ""));
        // Classification 3 travels as a form field of a POST. The notification and advisory
        // screens instead put their value in a GET query string.
        params.put("messageClassification", "3");
        OkHttpUtils.post(ApiConfig.baseUrl + "message/messPublish").params(params)
                .execute(new ListCallback2<TradeRemind>(context, TradeRemind.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Ends the refresh animation before the placeholder replaces the list.
                        refreshList.onRefreshComplete();
                        showEmptyView();
                    }

                    @Override
                    public void onSuccess(List<TradeRemind> list, Call call, Response response) {
                        refreshList.onRefreshComplete();
                        // The response list becomes the field, so a later refresh clears the very
                        // list this adapter was given.
                        reminders = list;
                        if (reminders.size() == 0) {
                            showEmptyView();
                        }
                        // A new adapter is created for every response instead of refilling the old
                        // one, and setAdapter swaps it in.
                        adapter = new TradeRemindAdapter(activityContext, reminders);
                        refreshList.setAdapter(adapter);

                    }
                });
    }

    public void showEmptyView() {
        // The placeholder is inflated without a parent. The params below make it fill list_layout
        // and center it, while the list itself is set to GONE.
        LayoutInflater inflater = LayoutInflater.from(this);
        refreshList.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.list_layout);
        View emptyView = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(emptyView, layoutParams);
        // Found only after addView has attached the placeholder to the activity's view tree.
        TextView errorView = (TextView) this.findViewById(R.id.none_text);
        errorView.setText("暂无提醒消息!");
    }

    @Override

    public void onClick(View v) {
        // The trace engine is notified on entry and exit; message_back is the only id acted on,
        // and it finishes the activity.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.message_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Passing null to removeCallbacksAndMessages removes every pending callback and message, so
     * none reaches handleMessage after the activity has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    /*
    * 释放handler引用
    * */
        messageHandler.removeCallbacksAndMessages(null);
    }

}

/*
 * Contact hub with three rows. New friends opens the system message screen, good friends opens the
 * friend list, and team friends opens the team list. After the views are set up in onCreate, the
 * activity registers itself with ContactEvents, and it unregisters in onDestroy.
 */
package dalvevex.cn.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.helper.ContactEvents;

/**
 * 联系列表
 */
@NBSInstrumented
public class ContactListActivity extends BaseUIActivity implements View.OnClickListener {


    public static void start(Context context) {
        Intent intent = new Intent(context, ContactListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "联系人";
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Matched by the unregister call in onDestroy, so the registration lasts exactly as long
        // as the activity.
        ContactEvents.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ContactEvents.unregister(this);
    }

    private void initViews() {
        // These three row ids must exist in activity_contact_list, or the listener calls below
        // fail.
        LinearLayout llNewFriend = (LinearLayout) findViewById(R.id.ll_new_friend);
        LinearLayout llGoodFriend = (LinearLayout) findViewById(R.id.ll_good_friend);
        LinearLayout llTeamFriend = (LinearLayout) findViewById(R.id.ll_team_friend);
        llNewFriend.setOnClickListener(this);
        llGoodFriend.setOnClickListener(this);
        llTeamFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each row id maps to one target screen. Clicks from any other view only pass through the
        // tracing calls.
        switch (v.getId()) {
            case R.id.ll_new_friend:
                SystemMessageActivity.start(this);
                break;
            case R.id.ll_good_friend:
                GoodFriendListActivity.start(this);
                break;
            case R.id.ll_team_friend:
                // The number is passed to TeamListActivity.start as it is.
                TeamListActivity.start(this, 131074);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Shows one IM contact's display name, taken from NimUserInfoCache, together with the raw account,
 * and its button opens a P2P chat with that contact. start is the entry point: the account travels
 * as the "account" extra, and onCreate reads it back into the account field.
 */
package qiso.czc.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.model.ToolBarOptions;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.activity.BaseUIActivity;
import qiso.czc.im.session.SessionHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A contact's profile: name and IM account, and a button that opens a chat with them.
 */
@NBSInstrumented
public class UserProfileActivity extends BaseUIActivity {

    private static final String EXTRA_ACCOUNT = "account";

    private String account;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.user_profile_title;
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.tv_user_name)).setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
        ((TextView) findViewById(R.id.tv_user_account)).setText(account);
        findViewById(R.id.btn_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Uses the account field read in onCreate, so the chat opens with the contact this
                // screen was started for.
                SessionHelper.startP2PChat(UserProfileActivity.this, account);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}

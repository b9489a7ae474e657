/*
 * Shows one team invitation, team join application or friend request carried in an SDK
 * SystemMessage and lets the user accept or reject it. start passes the message as a serializable
 * Intent extra, onCreate reads it back, and initViews fills the header views from it. A tap on
 * agree or reject sends the matching SDK request through respondToInvite. Its callback then writes
 * the new status both to the SDK store and to the in-memory message and calls refreshStatus, which
 * swaps the button row for a status label. Backing out always reports RESULT_OK to the caller.
 */
package dalvevex.cn.im.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.helper.ImMessageFormatter;

@NBSInstrumented
public class TeamVerifyDetailActivity extends BaseUIActivity implements View.OnClickListener {

    /**
     * Holds the message being shown. After a successful or expired response it is reassigned to
     * the updated instance, so later taps and refreshes see the new status.
     */
    private SystemMessage systemMessage;    // 群邀请/申请 消息

    private HeadImageView headImage;
    private TextView teamNameView;
    private TextView teamDescView;
    private TextView timeView;
    private TextView supplierNameView;

    private LinearLayout submitLayout;
    private TextView agreeButton;
    private TextView rejectButton;
    private TextView statusView;

    /**
     * The value stored under this key must be Serializable, because onCreate reads it back with
     * getSerializableExtra.
     */
    private static final String EXTRA_SYSTEM_MESSAGE = "EXTRA_SYSTEM_MESSAGE";

    /**
     * The context must be an Activity, since it is cast in order to start for a result with
     * request code 10000; any other Context type throws ClassCastException.
     */
    public static void start(Context context, SystemMessage message) {
        Intent intent = new Intent(context, TeamVerifyDetailActivity.class);
        intent.putExtra(EXTRA_SYSTEM_MESSAGE, message);

        ((Activity) context).startActivityForResult(intent, 10000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_verify_detail;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "群邀请";
        setupToolbar(R.id.toolbar, options);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences this message at once, so the activity must be launched with the
        // extra, as start does.
        systemMessage = (SystemMessage) getIntent().getSerializableExtra(EXTRA_SYSTEM_MESSAGE);

        initViews();
    }

    private void initViews() {
        headImage = (HeadImageView) findViewById(R.id.img_head);
        teamNameView = (TextView) findViewById(R.id.tv_team_name);
        teamDescView = (TextView) findViewById(R.id.tv_team_desc);
        timeView = (TextView) findViewById(R.id.tv_time);
        supplierNameView = (TextView) findViewById(R.id.tv_supplier_name);

        submitLayout = (LinearLayout) findViewById(R.id.ll_submit);
        agreeButton = (TextView) findViewById(R.id.tv_agree);
        rejectButton = (TextView) findViewById(R.id.tv_reject);
        agreeButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        statusView = (TextView) findViewById(R.id.tv_status);

        headImage.loadTeamIcon(systemMessage.getFromAccount());
        Team team = TeamDataCache.getInstance().getTeamById(systemMessage.getTargetId());
        // When the team is not in the local cache, the raw target id string is shown in place of a
        // name.
        String teamName = team == null ? systemMessage.getTargetId() : team.getName();
        teamNameView.setText(teamName);

        timeView.setText(TimeUtil.getTimeShowString(systemMessage.getTime(), false));
        supplierNameView.setText("邀请人：" + NimUserInfoCache.getInstance().getUserDisplayNameEx(systemMessage.getFromAccount()));

        // Runs on first display as well, so a message that was already handled opens showing its
        // outcome instead of the buttons.
        refreshStatus(systemMessage);
    }

    // 消息处理
    private void respondToInvite(final SystemMessage message, final boolean pass) {
        // One callback serves every branch below. Success records passed or declined, a failure
        // code goes to handleRequestFailure, and an exception only shows a toast.
        RequestCallback<Void> callback = new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                updateMessageStatus(pass, message);
            }

            @Override
            public void onFailed(int code) {
                handleRequestFailure(code, message);
            }

            @Override
            public void onException(Throwable exception) {
                // The message stays pending so the user can try again.
                Toast.makeText(TeamVerifyDetailActivity.this, "操作失败，请重试", Toast.LENGTH_SHORT).show();
            }
        };

        // The team id comes from getTargetId and the other party from getFromAccount. A message of
        // any type other than these three sends no request, so the view stays unchanged.
        if (message.getType() == SystemMessageType.TeamInvite) {
            if (pass) {
                NIMClient.getService(TeamService.class).acceptInvite(message.getTargetId(), message.getFromAccount()).setCallback(callback);
            } else {
                NIMClient.getService(TeamService.class).declineInvite(message.getTargetId(), message.getFromAccount(), "").setCallback(callback);
            }
        } else if (message.getType() == SystemMessageType.ApplyJoinTeam) {
            if (pass) {
                NIMClient.getService(TeamService.class).passApply(message.getTargetId(), message.getFromAccount()).setCallback(callback);
            } else {
                NIMClient.getService(TeamService.class).rejectApply(message.getTargetId(), message.getFromAccount(), "").setCallback(callback);
            }
        } else if (message.getType() == SystemMessageType.AddFriend) {
            // Friend requests use a single call with pass as the accept flag; the team branches
            // each use two methods and send an empty reason when rejecting.
            NIMClient.getService(FriendService.class).ackAddFriendRequest(message.getFromAccount(), pass).setCallback(callback);
        }
    }

    // 根据消息处理状态刷新显示
    public void refreshStatus(SystemMessage message) {
        // Visibility depends on the formatter's text, not on the status enum. Only the exact text
        // 未处理 keeps the agree/reject row; any other text hides the row and appears in the status
        // label.
        String status = ImMessageFormatter.getStatusText(message);
        if(TextUtils.equals(status, "未处理")) {
            submitLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        } else {
            submitLayout.setVisibility(View.GONE);

            statusView.setText(status);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps pass to passed and anything else to declined. It writes the status by message id to the
     * SDK store and also onto the in-memory object, which is what refreshStatus formats.
     */
    private void updateMessageStatus(boolean pass, SystemMessage message) {
        SystemMessageStatus status = SystemMessageStatus.passed;
        if (!pass) {
            status = SystemMessageStatus.declined;
        }

        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
        message.setStatus(status);
        systemMessage = message;
        refreshStatus(systemMessage);
    }

    private void handleRequestFailure(int code, SystemMessage message) {
        // Any failure code except RES_ETIMEOUT marks the message expired, both in storage and in
        // memory, and hides the buttons. A timeout changes nothing, so the row stays visible for a
        // retry.
        if (code != ResponseCode.RES_ETIMEOUT) {
            // 消息过期
            SystemMessageStatus status = (SystemMessageStatus.expired);
            NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
            message.setStatus(status);
            systemMessage = message;
            refreshStatus(systemMessage);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch, so each click is traced once
        // whichever button it came from.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_reject:
                // Both buttons act on the current systemMessage field, which holds the latest
                // status after any earlier response.
                respondToInvite(systemMessage, false);
                break;
            case R.id.tv_agree:
                respondToInvite(systemMessage, true);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller that used start receives RESULT_OK
        // on back whether or not the message was handled.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}

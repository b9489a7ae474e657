/*
 * Lists the account's stored system messages, one text line each, and opens the detail screen for
 * the tapped one. loadMessages fills the messages list and the adapter in the same order, so a
 * list position indexes both. onCreate runs loadMessages once and onActivityResult runs it again.
 * The adapter must exist before loadMessages runs, and onCreate builds it first.
 */
package dalvevex.cn.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.helper.ImMessageFormatter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Team invites, team applications and friend requests; a tap opens one to accept or decline it.
 */
@NBSInstrumented
public class SystemMessageActivity extends BaseUIActivity {

    /**
     * At most this many messages are fetched, starting at offset 0; any beyond that are not shown.
     */
    private static final int PAGE_SIZE = 100;

    private final List<SystemMessage> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.system_message_title;
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = (ListView) findViewById(R.id.lv_system_message);
        // Starts empty; loadMessages fills it, so it must be built before the call at the end of
        // onCreate.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // position indexes messages directly because loadMessages adds one line per
                // message, in the same order.
                TeamVerifyDetailActivity.start(SystemMessageActivity.this, messages.get(position));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        loadMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen may have accepted or declined the request.
        if (requestCode == 10000) {
            loadMessages();
        }
    }

    /**
     * Rebuilds both lists from scratch; clearing first keeps a reload from appending duplicates.
     * Each line is the sender's display name, the description and the status in full-width
     * brackets. For example, an unanswered friend request gives "<name> 请求添加你为好友（未处理）".
     */
    private void loadMessages() {
        messages.clear();
        // A blocking query on the calling thread, which is the main thread when called from
        // onCreate or onActivityResult.
        messages.addAll(NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, PAGE_SIZE));
        List<String> lines = new ArrayList<>();
        for (SystemMessage message : messages) {
            lines.add(NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount()) + " "
                    + describe(message) + "（" + ImMessageFormatter.getStatusText(message) + "）");
        }
        adapter.clear();
        adapter.addAll(lines);
    }

    /**
     * Any type other than a team invite or a team application falls through to the friend-request
     * text.
     */
    private static String describe(SystemMessage message) {
        switch (message.getType()) {
            case TeamInvite:
                return "邀请你加入群 " + message.getTargetId();
            case ApplyJoinTeam:
                return "申请加入群 " + message.getTargetId();
            default:
                return "请求添加你为好友";
        }
    }
}

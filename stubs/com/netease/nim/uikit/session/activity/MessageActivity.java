/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.CustomMessageHelper;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat screen: the session's messages (custom ones drawn by the app's registered holder), the
 * customization's action buttons, a goods card to send when the chat is about goods, and a text box.
 */
public class MessageActivity extends UI implements Container.Proxy {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";

    private String account;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        customization = NimUIKit.getSessionCustomization();
        final GoodsChatDto goods = NimUIKit.getSessionGoods();
        Container container = new Container(this, account, sessionType, this);
        if (goods != null) {
            container.nimId = goods.nimId;
            container.supplierId = goods.supplierId;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        String name = getIntent().getStringExtra(EXTRA_TITLE);
        title.setText(TextUtils.isEmpty(name) ? UserInfoHelper.getUserTitleName(account, sessionType) : name);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout actionRow = new LinearLayout(this);
        if (customization != null && customization.actions != null) {
            for (int i = 0; i < customization.actions.size(); i++) {
                final BaseAction action = customization.actions.get(i);
                action.setContainer(container);
                action.setIndex(i);
                actionRow.addView(button(getString(action.getTitleId()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick();
                    }
                }));
            }
        }
        if (goods != null && !TextUtils.isEmpty(goods.goods_title)) {
            actionRow.addView(button("发送商品", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(CustomMessageHelper.createGoodsMessageItem(account, sessionType, goods));
                }
            }));
        }
        root.addView(actionRow);

        LinearLayout inputRow = new LinearLayout(this);
        final EditText input = new EditText(this);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(button("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    sendMessage(MessageBuilder.createTextMessage(account, sessionType, text));
                    input.setText("");
                }
            }
        }));
        root.addView(inputRow);
        setContentView(root);

        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
        showMessages();
    }

    @Override
    public void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        showMessages();
    }

    /** An OK result goes to the action whose request code it carries, with the action's own code; every result goes to the customization. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (resultCode == RESULT_OK && customization != null && customization.actions != null
                && index >= 0 && index < customization.actions.size()) {
            customization.actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void showMessages() {
        messageList.removeAllViews();
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(account, sessionType);
        Class<? extends MsgViewHolderBase> holder = NimUIKit.getCustomMsgViewHolder();
        for (IMMessage message : messages) {
            // This stub uses one app holder for every custom message that has a remote extension,
            // unlike the UIKit, which picks a holder by the attachment's class as registered with
            // NimUIKit.registerMsgItemViewHolder.
            if (message.getMsgType() == MsgTypeEnum.custom && holder != null && message.getRemoteExtension() != null) {
                try {
                    messageList.addView(holder.newInstance().bind(this, messageList, message));
                    continue;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Any other message, of whatever type, becomes one "name: content" text line, unlike
            // the UIKit, which has its own holders for text, image, audio and other message types;
            // the sender's name is always looked up as a P2P user.
            TextView line = new TextView(this);
            line.setText(UserInfoHelper.getUserTitleName(message.getFromAccount(), SessionTypeEnum.P2P) + ": " + message.getContent());
            messageList.addView(line);
        }
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}

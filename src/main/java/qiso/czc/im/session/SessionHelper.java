/*
 * Sets up the NIM UI kit's chat windows and starts one-to-one, goods and team chats. init must run
 * first: it registers the custom attachment parser, the goods message view holder, an avatar
 * listener and the forward and revoke filters. Each start method hands NimUIKit.startChatting a
 * session customization. P2P and goods chats share one lazily built default customization. Team
 * chats use a second one that adds sticker attachments and closes the chat when the team is
 * dismissed or left. Both customizations put a GoodsMessageAction in the input panel, so goods
 * cards can be sent from any chat.
 */
package qiso.czc.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.CustomAttachParser;
import com.netease.nim.uikit.session.extension.StickerAttachment;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import qiso.czc.im.ImManager;
import qiso.czc.im.session.action.GoodsMessageAction;
import qiso.czc.im.session.viewholder.GoodsViewHolder;

/**
 * 会话窗口帮助类
 */
public class SessionHelper {

    /**
     * Call once before any chat is opened; the registrations below act on the UI kit globally.
     */
    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // Adds GoodsViewHolder so messages that carry goods data are drawn as product cards.
        registerCustomMsgViewHolder();
        registerSessionListener();
        registerMsgForwardFilter();
        registerMsgRevokeFilter();
    }


    /**
     * 启动聊天界面
     */
    public static void startP2PChat(Context context, String account) {
        // Opens with an empty display name and no anchor, so the chat shows its normal latest
        // history.
        startP2PChatWithNameAndMessage(context, account, "", null);
    }

    /**
     * 启动聊天界面，并显示 userName
     */
    public static void startP2PChatWithName(Context context, String account, String userName) {
        startP2PChatWithNameAndMessage(context, account, userName, null);
    }

    /**
     * 启动聊天界面，指定启动显示的消息记录
     */
    public static void startP2PChatWithNameAndMessage(Context context, String account, String userName, IMMessage anchor) {
        // Both branches make the same call, so the chat always opens with the default
        // customization and the given anchor, whatever the logged-in account is.
        if (TextUtils.isEmpty(ImManager.getAccount()) || ImManager.getAccount().equals(account)) {
            NimUIKit.startChatting(context, account, userName, SessionTypeEnum.P2P, getDefaultCustomization(), anchor);
        } else {
            NimUIKit.startChatting(context, account, userName, SessionTypeEnum.P2P, getDefaultCustomization(), anchor);
        }
    }

    public static void startGoodsChat(Context context, GoodsChatDto goodsDto, IMMessage anchor) {
        // Opens only when someone is logged in and the goods owner's chat account is not the
        // user's own; otherwise nothing happens and no error is raised.
        if (!TextUtils.isEmpty(ImManager.getAccount()) && !ImManager.getAccount().equals(goodsDto.userChatAccount)) {
            NimUIKit.startChatting(context, goodsDto, SessionTypeEnum.P2P, getDefaultCustomization(), anchor);
        }
    }

    public static void startTeamChat(Context context, String tid) {
        startTeamChatWithMessage(context, tid, null);
    }

    public static void startTeamChatWithMessage(Context context, String tid, IMMessage anchor) {
        // Team sessions use the sticker customization so that leaving or dismissing the team can
        // close the window.
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, getStickerCustomization(), anchor);
    }

    // 定制化单聊界面
    private static SessionCustomization defaultCustomization;

    /**
     * Built on the first call and cached in the static field, so every later P2P or goods chat
     * shares the same instance and action list.
     */
    private static SessionCustomization getDefaultCustomization() {
        if (defaultCustomization == null) {
            defaultCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // Returns null, so this customization produces no sticker attachment object
                    // even though withSticker is set below.
                    return null;
                }

            };

            // The goods action lets the user pick a product and send it as a card in this chat.
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new GoodsMessageAction());

            defaultCustomization.actions = actions;
            defaultCustomization.withSticker = true;
        }

        return defaultCustomization;
    }

    // 定制化群聊界面
    private static SessionCustomization stickerCustomization;

    /**
     * Built once, like the default customization, and shared by every team chat.
     */
    private static SessionCustomization getStickerCustomization() {
        if (stickerCustomization == null) {
            stickerCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    // Request code 4 with RESULT_OK is the result checked here. The chat activity
                    // finishes when the reason extra is RESULT_EXTRA_REASON_DISMISS or
                    // RESULT_EXTRA_REASON_QUIT. Any other reason, or a missing one, leaves it
                    // open.
                    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                        String tid = data.getStringExtra("RESULT_EXTRA_REASON");
                        boolean needFinish = false;
                        if (tid != null) {
                            if (tid.equals("RESULT_EXTRA_REASON_DISMISS") ||
                                    tid.equals("RESULT_EXTRA_REASON_QUIT")) {
                                needFinish = true;
                            }
                        }
                        if (needFinish) {
                            activity.finish();
                        }
                    }
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // Wraps the chosen sticker category and item so the team chat can send it as a
                    // custom attachment.
                    return new StickerAttachment(category, item);
                }
            };

            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new GoodsMessageAction());

            stickerCustomization.actions = actions;
            stickerCustomization.withSticker = true;
        }

        return stickerCustomization;
    }

    /**
     * 会话窗口消息列表的头像点击事件处理
     */
    private static void registerSessionListener() {
        // Both callbacks are empty, so tapping or long-pressing an avatar does nothing.
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }
        });
    }

    /**
     * 消息转发过滤器。过滤附件仍在传输或传输失败的收到的消息。
     */
    private static void registerMsgForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {

            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Only incoming messages are blocked. For example, a received image still
                // downloading (transferring) or whose download failed cannot be forwarded, while a
                // sent message with a failed upload can still be forwarded.
                return message.getDirect() ==
                        MsgDirectionEnum.In &&
                        (message.getAttachStatus() ==
                                AttachStatusEnum.transferring ||
                                message.getAttachStatus() ==
                                        AttachStatusEnum.fail);
            }
        });
    }

    /**
     * 消息撤回过滤器。会话对象是自己的消息不可撤回。
     */
    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {

            @Override
            public boolean shouldIgnore(IMMessage message) {
                // A message is blocked from revoke when its session id is the logged-in account,
                // that is, a chat with oneself.
                return ImManager.getAccount().equals(message.getSessionId());
            }
        });
    }

    /**
     * 注册商品消息的ViewHolder
     */
    private static void registerCustomMsgViewHolder() {
        // Registered by class, so the UI kit creates the holder instances itself.
        NimUIKit.registerCustomMsgViewHolder(GoodsViewHolder.class);
    }

}

/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/** The kit's settings, the app's providers and listeners, and the way into a chat. */
public class NimUIKit {
    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static String account;
    private static ContactEventListener contactEventListener;
    /**
     * The session listener and the forward and revoke filters are only stored in this stub, which
     * has no getters for them, while the UIKit hands them out to its chat screens.
     */
    private static SessionEventListener sessionListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static Class<? extends MsgViewHolderBase> customMsgViewHolder;
    /** The chat being opened; its customization and goods do not travel in an Intent. */
    private static SessionCustomization sessionCustomization;
    private static GoodsChatDto sessionGoods;

    public static void init(Context ctx, UserInfoProvider infoProvider, ContactProvider provider) {
        context = ctx.getApplicationContext();
        userInfoProvider = infoProvider;
        contactProvider = provider;
        ScreenUtil.init(context);
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static String getAccount() {
        return account;
    }

    public static void clearCache() {
        NimUserInfoCache.getInstance().clear();
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    /** The holder that draws custom messages. */
    public static void registerCustomMsgViewHolder(Class<? extends MsgViewHolderBase> holder) {
        customMsgViewHolder = holder;
    }

    public static Class<? extends MsgViewHolderBase> getCustomMsgViewHolder() {
        return customMsgViewHolder;
    }

    /**
     * Every startChatting here drops anchor, while the UIKit passes it on to the chat screen so
     * that the chat opens at that message.
     */
    public static void startChatting(Context ctx, String id, String title, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {
        open(ctx, id, title, sessionType, customization, null);
    }

    public static void startChatting(Context ctx, String id, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {
        open(ctx, id, null, sessionType, customization, null);
    }

    /** A goods chat goes to the supplier's chat account when it is known, else to the shop's IM account. */
    public static void startChatting(Context ctx, GoodsChatDto goods, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {
        String id = TextUtils.isEmpty(goods.supplierChatAccount) ? goods.nimId : goods.supplierChatAccount;
        open(ctx, id, goods.supplierChatName, sessionType, customization, goods);
    }

    public static SessionCustomization getSessionCustomization() {
        return sessionCustomization;
    }

    public static GoodsChatDto getSessionGoods() {
        return sessionGoods;
    }

    private static void open(Context ctx, String id, String title, SessionTypeEnum sessionType, SessionCustomization customization, GoodsChatDto goods) {
        sessionCustomization = customization;
        sessionGoods = goods;
        Intent intent = new Intent(ctx, MessageActivity.class);
        intent.putExtra(MessageActivity.EXTRA_ACCOUNT, id);
        intent.putExtra(MessageActivity.EXTRA_TITLE, title);
        intent.putExtra(MessageActivity.EXTRA_TYPE, sessionType);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}

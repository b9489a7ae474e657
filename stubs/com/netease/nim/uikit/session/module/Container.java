/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The chat an action works in: its screen, the other side, and the shop it is about. */
public class Container {
    public interface Proxy {
        void sendMessage(IMMessage message);
    }

    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final Proxy proxy;
    /** IM account of the supplier's shop, for a goods chat. */
    public String nimId;
    public String supplierId;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, Proxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}

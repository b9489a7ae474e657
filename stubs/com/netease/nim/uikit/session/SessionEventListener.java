/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}

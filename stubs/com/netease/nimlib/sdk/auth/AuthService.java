/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Login and logout. There is no IM server: an account and token that are both non-empty are
 * accepted; anything else is refused as a wrong account or token.
 */
public class AuthService {
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            NIMClient.setStatus(StatusCode.PWD_ERROR);
            return new AbortableFuture<>(ResponseCode.RES_EUIDPASS, null);
        }
        account = info.getAccount();
        NIMClient.setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(ResponseCode.RES_SUCCESS, info);
    }

    public void logout() {
        account = null;
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}

/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk;

/** Online status of the IM account. */
public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, PWD_ERROR;

    /** True for the statuses after which the SDK gives up logging in by itself. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}

/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

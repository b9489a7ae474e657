/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk;

/** Folds the three outcomes into one onResult(code, result, exception). */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}

/*
 * Part of the small working replacement of okhttputils 1.x (see OkHttpUtils): the callback base that
 * BaseRequest.execute drives.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Before the request is built, on the calling thread. */
    public void onBefore(BaseRequest request) {
    }

    /** On okhttp's thread; an exception sends the request to onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came; e is null when the answer had a non-2xx code. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after onSuccess (t set) or onError (e set, or both null). */
    public void onAfter(T t, Exception e) {
    }
}

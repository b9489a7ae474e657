/*
 * Part of the small working replacement of okhttputils 1.x (see OkHttpUtils): a request builder that
 * sends through okhttp 3 and hands the answer to an AbsCallback on the main thread.
 */
package com.lzy.okhttputils.request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    /** Kept with the request: with no cache mode, as here, every answer comes from the network. */
    protected String cacheKey;
    protected long cacheTime;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** Values are sent as their text (some callers build the map as Map<String, Object>). */
    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> p : params.entrySet()) {
                this.params.put(p.getKey(), p.getValue() == null ? null : String.valueOf(p.getValue()));
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The okhttp request for this builder's URL, headers and params. */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * onBefore runs first, on the calling thread, so it can still add headers and params. The answer
     * is parsed on okhttp's thread; onSuccess or onError, then onAfter, run on the main thread. An
     * answer with a non-2xx code goes to onError with no exception.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(buildRequest(builder));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callback, call, response, null);
                    return;
                }
                try {
                    final T t = callback.parseNetworkResponse(response);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                            callback.onAfter(t, null);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, call, response, e);
                }
            }
        });
    }

    private static <T> void fail(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}

/*
 * A small working replacement of okhttputils 1.x (com.lzy.okhttputils), written from this app's calls:
 * requests go out through okhttp 3 and their callbacks run on the main thread.
 */
package com.lzy.okhttputils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    /** The application, kept as the library keeps it. */
    private static Application context;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpUtils setConnectTimeout(int millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuilt();
    }

    public OkHttpUtils setReadTimeOut(int millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuilt();
    }

    public OkHttpUtils setWriteTimeOut(int millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuilt();
    }

    /** Logs each request's method, URL and answer code under the tag. */
    public OkHttpUtils debug(final String tag) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                Log.d(tag, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            }
        });
        return rebuilt();
    }

    private synchronized OkHttpUtils rebuilt() {
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    /** Runs the task on the main thread's looper. */
    public static void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

/*
 * Thin GET and POST helpers that prefix ApiConfig.baseUrl to a relative path, attach params and a
 * tag, and run the request with the given callback.
 */
package qiso.czc.api;

import java.util.Map;

import qiso.czc.utils.czc_version10.AppConfigs;

/**
 * 二次封装回调
 */

public class ApiRequest {

    /**
     * subUrl is appended as-is, so with a base ending in "/" it should not start with one, e.g.
     * "user/info".
     */
    public static <T> void get(String subUrl,Map<String, String> params , com.lzy.okhttputils.callback.AbsCallback<T> callback, Object tag){
         com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl+subUrl)
                 .params(params)
        .tag(tag)
        .execute(callback);
    }

    public static <T> void post(String subUrl,Map<String, String> params,com.lzy.okhttputils.callback.AbsCallback<T> callback,Object tag){
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl+subUrl)
                .params(params)
        .tag(tag)
        .execute(callback);

    }
}

/*
 * Initialises the shared OkHttpUtils client with the application. Both environments use 60 s
 * connect, read and write timeouts; only the test environment turns on debug logging under the
 * "OkHttpUtils" tag.
 */
package qiso.czc.api;

import android.app.Application;

import qiso.czc.utils.czc_version10.AppChecker;

/**
 * 二次封装okhttp
 */

public class OkHttpSetup {

    public static void init(Application app) {
        com.lzy.okhttputils.OkHttpUtils.init(app);
        if (AppChecker.isProductionEnv()) {
            // 正式环境
            com.lzy.okhttputils.OkHttpUtils.getInstance()
                    .setConnectTimeout(60000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000);
        }else{
            // 测试环境
            com.lzy.okhttputils.OkHttpUtils.getInstance()
                    .debug("OkHttpUtils")
                    .setConnectTimeout(60000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000);
        }
    }


}

package qiso.czc.api;

import android.app.Application;

import qiso.czc.utils.czc_version10.AppChecker;

/**
 * 二次封装okhttp
 */

public class OkHttpSetup {

    public static void init(Application app) {
        // Called with the Application before the chained calls below. The two branches differ only
        // by the extra "OkHttpUtils" call.
        com.lzy.okhttputils.a_2.a(app);
        if (AppChecker.isProductionEnv()) {
            // 正式环境
            com.lzy.okhttputils.a_2.a()
                    .c(60000)
                    .a(60000)
                    .b(60000);
        }else{
            // 测试环境
            com.lzy.okhttputils.a_2.a()
                    .c("OkHttpUtils")
                    .c(60000)
                    .a(60000)
                    .b(60000);
        }
    }


}

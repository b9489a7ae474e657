/*
 * Refreshes the stored login token. It reads longToken and userId from the app's shared
 * preferences and sends them as a GET request to the login/autoLogin endpoint. On success it
 * writes the returned token and expiry back under longToken and longExpire.
 */
package qiso.czc.utils.czc_version10;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.JsonRequest;
import dalvevex.cn.model.cn.User;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

public class AutoLoginHelper {

    public static void autoLogin() {
        String url = ApiConfig.baseUrl + "login/autoLogin";
        // getString falls back to an empty string, so the request is still sent when the keys are
        // missing, with empty apiToken and uid values.
        String longToken = ImageLoaderApplication.getAppShare().getString("longToken", "");
        String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
        Map<String,String> params = new HashMap<>();
        params.put("apiToken", longToken);
        params.put("uid", userId);
        AppLog.logError("fbffggffdfd",userId);

        com.lzy.okhttputils.request.GetRequest baseRequest = com.lzy.okhttputils.OkHttpUtils.get(url).params(params);
        baseRequest.execute(new JsonRequest<User>(User.class) {
            @Override
            public void onSuccess(User bean, okhttp3.Call call, okhttp3.Response response) {
                // Only onSuccess is overridden here, so this method changes the stored token only
                // when a User is delivered; commit() writes synchronously.
                SharedPreferences.Editor editor = ImageLoaderApplication.getAppShare().edit();
                editor.putString("longToken", bean.apiToken);
                editor.putString("longExpire", bean.expire);
                editor.commit();

                AppLog.logError("gfgdfdgfg","------------"+bean.expire);
            }
        });
    }
}

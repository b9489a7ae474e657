/*
 * Acts as a pass-through screen. On creation it fires a channel/setChannel POST, opens
 * MainActivity and finishes itself, and it never sets a layout of its own.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;

public class PayNullActiviy extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is only started here and its callback does nothing, so MainActivity opens
        // without waiting for a reply.
        applyStatusBarStyle();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    private void applyStatusBarStyle() {
        // Logs the stored channelId, or an empty string when none is saved.
        LogUtils.log("qiso", ImageLoaderApplication.getAppShare().getString("channelId", ""));
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        String url = ApiConfig.baseUrl + "channel/setChannel";
        PostRequest request = OkHttpUtils.post(url);
        request.params(params).execute(new StringCallback(context) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });


    }
}

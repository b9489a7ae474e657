package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.okhttputils.a_2;
import com.lzy.okhttputils.e.d;

import java.util.HashMap;
import java.util.Map;

import okhttp3.e;
import okhttp3.z;

import dalvevex.cn.net.callback.StringCallback;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;

public class PayNullActiviy extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarStyle();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    private void applyStatusBarStyle() {
        LogUtils.log("qiso", ImageLoaderApplication.getAppShare().getString("channelId", ""));
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        String url = ApiConfig.BASE_URL + "channel/setChannel";
        d request = a_2.b(url);
        ((d) request.a(params)).a(new StringCallback(context) {

            @Override
            public void a(String s, e call, z response) {
            }
        });


    }
}

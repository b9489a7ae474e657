/*
 * Activity with no screen of its own: onCreate sends a channel request, opens CZC_MainActivity and
 * finishes itself, so it only forwards the user to the main screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.okhttputils.e.d;

import java.util.HashMap;
import java.util.Map;

import okhttp3.e;
import okhttp3.z;

import qiso.czc.http.callback.ResponseCallback;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.AppLog;

public class PayNullActiviy extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBar();
        startActivity(new Intent(this, CZC_MainActivity.class));
        finish();
    }


    /**
     * Logs the stored channelId, or an empty string when unset, under the qiso tag. It then passes
     * a one-entry map and the channel/setChannel URL built on AppConfigs.baseUrl into the request
     * chain, whose onSuccess ignores the response.
     */
    private void applyStatusBar() {
        AppLog.logError("qiso", ImageLoaderApplication.getAppShare().getString("channelId", ""));
        Map<String, String> data = new HashMap<>();
        data.put("", "");
        ((d) com.lzy.okhttputils.a_2.b(AppConfigs.baseUrl + "channel/setChannel").a(data)).a(new ResponseCallback(this.context) {
            @Override
            public void onSuccess(String s, e call, z response) {
            }
        });
    }
}

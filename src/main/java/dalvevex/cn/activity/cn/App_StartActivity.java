package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import qiso.czc.service.czc_version10.Network_Monitor_Service;

/**
 * The launcher: starts the network monitor, then opens the first-run guide, the main screen after a
 * saved login, or the login screen.
 */
public class App_StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, Network_Monitor_Service.class));
        SharedPreferences prefs = getSharedPreferences("shareData", MODE_PRIVATE);
        Class<?> next;
        if (prefs.getBoolean("isFirstOpen", true)) {
            next = GuidancePageActivity.class;
        } else if (prefs.getBoolean("userLoading", false)) {
            next = MainActivity.class;
        } else {
            next = NewMember_Login_Activity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}

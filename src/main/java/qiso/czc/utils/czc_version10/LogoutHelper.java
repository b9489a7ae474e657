/*
 * Signs the user out by blanking the saved account fields in the "shareData" preferences.
 * clearSession only edits preferences, while logout calls it first and then starts the login
 * screen.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import dalvevex.cn.activity.cn.NewMember_Login_Activity;

/**
 * 退出登录工具类
 */
public class LogoutHelper {

    private Context context;

    /**
     * Defaults to -1 and is set by the second constructor; logout and clearSession do not read it.
     */
    private int mode = -1;

    public LogoutHelper(Context context) {
        this.context = context;
    }

    public LogoutHelper(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * 执行退出登录操作，跳转到登录页面
     */
    public void logout() {
        clearSession();
        Intent intent = new Intent(context, NewMember_Login_Activity.class);
        context.startActivity(intent);
    }

    /**
     * Forgets the saved login without opening the login screen.
     */
    public void clearSession() {
        SharedPreferences preferences = context
                .getSharedPreferences("shareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userAccount", "");
        editor.putString("userPassword", "");
        editor.putString("userType", "");
        editor.putString("userId", "");
        editor.putBoolean("userLoading", false);
        // When push had been switched off (isClose true), the flag is reset and JPush delivery is
        // resumed.
        boolean isClose = preferences.getBoolean("isClose", false);
        if (isClose) {
            editor.putBoolean("isClose", false);
            JPushInterface.resumePush(context);
        }
        // commit writes synchronously, and none of the edits above are stored until this call.
        editor.commit();
    }
}

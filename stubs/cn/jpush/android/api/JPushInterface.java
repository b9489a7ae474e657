// Plain stand-in for the JPush client (cn.jpush.android.api): there is no push service here, so these calls do
// nothing and no registration id is ever given.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void onResume(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}

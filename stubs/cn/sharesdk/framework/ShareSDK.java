// Plain stand-in for ShareSDK (cn.sharesdk.framework): there are no share platforms here, so starting and
// stopping the SDK do nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}

/*
 * Handles a custom-notification broadcast by showing a short toast and writing an info log line
 * that holds the app's custom-notification action name.
 */
package dalvevex.cn.im.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.log.LogUtil;

// 自定义通知广播接收器
public class CustomNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "demo11", Toast.LENGTH_SHORT).show();
        LogUtil.i("demo11", context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
    }
}

/*
 * Opens a business's dedicated home screen when this broadcast arrives, passing on the "companyId"
 * string extra read from the received intent.
 */
package dalvevex.cn.im.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dalvevex.cn.activity.cn.BusinessHomeActivity;

/**
 * 跳转到商家的专属界面
 */
public class BusinessHomeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {

        // Null when the sender left out the extra; the value is passed on as it is.
        String companyId = intent.getStringExtra("companyId");
        BusinessHomeActivity.startNewTask(context,companyId);
    }
}

/*
 * Starts the customer service screen from any kind of Context.
 */
package dalvevex.cn.utils.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dalvevex.cn.activity.cn.Customer_ServiceActivity;

/**
 * Opens customer service.
 */
public class ServiceHelper {

    public void open(Context context) {
        Intent intent = new Intent(context, Customer_ServiceActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Removes the app's posted notification whose id is the R.id.notification_ecchat resource, using
 * the NotificationManager obtained from the given context.
 */
package qiso.czc.utils.czc_version10;

import android.app.NotificationManager;
import android.content.Context;

import dalvevex.cn.R;

public class NotificationHelper {
    public static void cancelEcChatNotification(Context context){
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(R.id.notification_ecchat);
    }
}

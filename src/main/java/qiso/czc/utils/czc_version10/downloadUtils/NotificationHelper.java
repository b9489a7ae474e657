/*
 * Shows one status-bar notification for the download service and rewrites it as the download
 * changes state. A single instance, built from the first Context passed in, holds the builder, the
 * notification ID and a PendingIntent to an empty Intent. Because of this, every update replaces
 * the same notification. The title and text are kept in fields between calls.
 */
package qiso.czc.utils.czc_version10.downloadUtils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.File;

import qiso.czc.utils.czc_version10.downloadUtils.service.DownloadService;

import dalvevex.cn.R;

public class NotificationHelper {
    private static NotificationHelper instance = null;
    private Context context = null;
    private NotificationManager notificationManager = null;
    private Notification.Builder builder = null;

    /**
     * The ID is fixed, so each notify call replaces the earlier notification instead of adding a
     * new one.
     */
    private int notificationId = 100012;

    private PendingIntent pendingIntent = null;
    private Intent intent = null;
    private String title = null;
    private String contentText = null;

    // 单例模式
    private NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.applog);
        builder.setWhen(System.currentTimeMillis());
        intent = new Intent();
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pendingIntent);
    }

    /**
     * Once the instance exists, later Context arguments are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * 生成状态通知消息
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateNotification(int state, int progress, String message, String path) {
        // States that set no text, namely prepare and unknown values, keep the contentText from
        // the previous call, and an unknown state also keeps the previous title. For example,
        // after a downloading update at 40%, a prepare update shows "准备下载" with "下载进度: 40%".
        switch (state) {
            case DownloadService.STATE_PREPARE:
                title = "准备下载";
                break;

            case DownloadService.STATE_DOWNLOADING:
                title = "正在下载";
                contentText = "下载进度: " + progress + "%";
                break;

            case DownloadService.STATE_COMPLETED:
                title = "下载完成";
                // path must be non-null here. The text names the folder that holds the file, not
                // the file itself.
                contentText = "保存在" + new File(path).getParent();
                break;

            case DownloadService.STATE_CANCELLED:
                title = "下载取消";
                contentText = "错误信息:" + message;
                break;

            case DownloadService.STATE_ERROR:
                title = "下载错误";
                contentText = "错误信息:" + message;
                break;

            default:
                break;
        }
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }
}

/*
 * Holds the IM module's process-wide static state: the current account, the default status-bar
 * notification config and the application context. Other IM classes read these values.
 * setAppContext must run before anything uses AccountPrefs or shows the update-failed toast,
 * because both dereference getAppContext().
 */
package qiso.czc.im;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import qiso.czc.im.login.LogoutHelper;

public class ImManager {

    private static String account;
    private static StatusBarNotificationConfig notificationConfig;
    private static Context appContext;

    public static String getAccount() {

        return account;
    }

    /**
     * Also pushes the account to NimUIKit, whereas clearAccount below resets only the local field.
     */
    public static void setAccount(String account) {
        ImManager.account = account;
        NimUIKit.setAccount(account);
    }

    public static void clearAccount() {
        account = null;
    }

    /** The IM side of an app logout: saved credentials, caches and the SDK session. */
    public static void release() {
        LogoutHelper.logoutAll();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        // Keeps the application context, so an Activity passed in is not retained by this static
        // field.
        appContext = context.getApplicationContext();
    }
}

/*
 * Passes the notification switch and the status-bar config straight to NotificationConfigHelper.
 * The ring and do-not-disturb switches are edited by reading that config, changing one field and
 * handing it back.
 */
package dalvevex.cn.im.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import qiso.czc.im.account.NotificationConfigHelper;

/**
 * The message settings' view of the IM notification settings held by NotificationConfigHelper.
 * The ring and do-not-disturb switches live in the saved status-bar config.
 */
public class NotificationConfigCache {

    public static boolean getNotificationToggle() {
        return NotificationConfigHelper.isNotificationEnabled();
    }

    public static void setNotificationToggle(boolean on) {
        NotificationConfigHelper.setNotificationEnabled(on);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return NotificationConfigHelper.getStatusConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        NotificationConfigHelper.setStatusConfig(config);
    }

    public static boolean getRingToggle() {
        StatusBarNotificationConfig config = getStatusConfig();
        // With no saved config the ring value is the default of a new StatusBarNotificationConfig,
        // while do-not-disturb then reads as false.
        return config == null ? new StatusBarNotificationConfig().ring : config.ring;
    }

    public static void setRingToggle(boolean on) {
        StatusBarNotificationConfig config = getStatusConfig();
        // With no saved config the change is dropped, and no config is created.
        if (config != null) {
            config.ring = on;
            setStatusConfig(config);
        }
    }

    public static boolean getDownTimeToggle() {
        StatusBarNotificationConfig config = getStatusConfig();
        return config != null && config.downTimeToggle;
    }

    public static void setDownTimeToggle(boolean on) {
        StatusBarNotificationConfig config = getStatusConfig();
        if (config != null) {
            config.downTimeToggle = on;
            setStatusConfig(config);
        }
    }
}

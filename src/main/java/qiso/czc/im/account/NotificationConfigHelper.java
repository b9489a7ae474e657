/*
 * Reads and writes the IM notification switch and the status-bar notification config in
 * AccountPrefs' shared preferences. The config is flattened to one JSON string under a single key
 * and rebuilt field by field on read. A missing required key or an unknown entrance class comes
 * back as null instead of throwing. getStatusConfig and setStatusConfig only forward to the
 * longer-named pair.
 */
package qiso.czc.im.account;

import android.app.Activity;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM notification settings, kept beside the saved account in AccountPrefs' preferences: the
 * notification switch, and the status-bar config (with its ring and do-not-disturb switches) as JSON.
 */
public class NotificationConfigHelper {

    private static final String KEY_NOTIFICATION = "notification_toggle";
    private static final String KEY_STATUS_CONFIG = "status_bar_notification_config";

    /** On until the user turns it off. */
    public static boolean isNotificationEnabled() {
        return AccountPrefs.getPrefs().getBoolean(KEY_NOTIFICATION, true);
    }

    public static void setNotificationEnabled(boolean enabled) {
        // commit writes synchronously, so the value is stored when the call returns.
        AccountPrefs.getPrefs().edit().putBoolean(KEY_NOTIFICATION, enabled).commit();
    }

    /** The saved config, or null when none is saved. */
    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        String saved = AccountPrefs.getPrefs().getString(KEY_STATUS_CONFIG, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // A missing required key throws JSONException and the whole config reads as null; only
            // notificationSound and notificationEntrance may be absent.
            config.ring = json.getBoolean("ring");
            config.downTimeToggle = json.getBoolean("downTimeToggle");
            config.notificationSound = json.optString("notificationSound", null);
            config.ledARGB = json.getInt("ledARGB");
            config.ledOnMs = json.getInt("ledOnMs");
            config.ledOffMs = json.getInt("ledOffMs");
            config.notificationSmallIconId = json.getInt("notificationSmallIconId");
            String entrance = json.optString("notificationEntrance", null);
            if (entrance != null) {
                // The entrance activity is stored by class name; a name that no longer resolves
                // makes the whole read return null through the catch.
                config.notificationEntrance = Class.forName(entrance).asSubclass(Activity.class);
            }
            return config;
        } catch (JSONException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Saving null removes the saved config. */
    public static void saveStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = AccountPrefs.getPrefs().edit();
        if (config == null) {
            editor.remove(KEY_STATUS_CONFIG);
        } else {
            try {
                JSONObject json = new JSONObject()
                        .put("ring", config.ring)
                        .put("downTimeToggle", config.downTimeToggle)
                        .put("ledARGB", config.ledARGB)
                        .put("ledOnMs", config.ledOnMs)
                        .put("ledOffMs", config.ledOffMs)
                        .put("notificationSmallIconId", config.notificationSmallIconId);
                // Null optional fields are left out of the JSON, and the reader's fallbacks turn
                // their absence back into null.
                if (config.notificationSound != null) {
                    json.put("notificationSound", config.notificationSound);
                }
                if (config.notificationEntrance != null) {
                    json.put("notificationEntrance", config.notificationEntrance.getName());
                }
                editor.putString(KEY_STATUS_CONFIG, json.toString());
            } catch (JSONException e) {
                // Rethrown unchecked before commit, so nothing half-built is saved.
                throw new IllegalStateException(e);
            }
        }
        editor.commit();
    }

    /**
     * Alias of getStatusBarNotificationConfig.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        return getStatusBarNotificationConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        saveStatusBarNotificationConfig(config);
    }
}

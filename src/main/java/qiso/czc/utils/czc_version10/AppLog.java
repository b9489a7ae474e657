/*
 * Static wrappers around android.util.Log that print debug and error messages only while
 * DEBUG_ENABLED is true; the one-argument form uses the shared TAG.
 */
package qiso.czc.utils.czc_version10;

import android.util.Log;

/**
 * Log日志输出类
 */
public class AppLog {

    public static String TAG = "applog";
    public static boolean DEBUG_ENABLED = !AppChecker.isReleaseMode();


    public static void logMessage(String msg) {
        if (DEBUG_ENABLED) logDebug(TAG, msg);
    }

    /**
     * Delegates to logDebug, so the DEBUG_ENABLED check still applies here.
     */
    public static void logMessage(String tag, Object msg) {
        logDebug(tag, msg);
    }

    public static void logError(String tag, Object msg) {
        if (DEBUG_ENABLED) Log.e(tag, msg + "");
    }

    public static void logDebug(String tag, Object msg) {
        if (DEBUG_ENABLED) {
            Log.d(tag, msg + "");
        }
    }

}

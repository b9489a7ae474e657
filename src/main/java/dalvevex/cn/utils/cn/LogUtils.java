/*
 * Every method forwards to AppLog.logError whatever its name suggests (debug, info, print, d, i).
 * Only the one-argument log chooses the tag itself.
 */
package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.AppLog;

/**
 * The dalvevex screens' name for AppLog: every name they log under writes one error-level line,
 * outside release mode only.
 */
public class LogUtils {

    /**
     * With no tag given, the message is logged under AppLog.TAG rather than a caller's tag.
     */
    public static void log(String msg) {
        AppLog.logError(AppLog.TAG, msg);
    }

    public static void log(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    /**
     * Despite the name, no debug level is used, and the same holds for info, d and i below.
     */
    public static void debug(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void info(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void logInfo(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void print(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void e(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void d(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }

    public static void i(String tag, Object msg) {
        AppLog.logError(tag, msg);
    }
}

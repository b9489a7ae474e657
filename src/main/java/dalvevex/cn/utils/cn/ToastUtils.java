/*
 * Each of the fifteen static methods is a one-line forward to ToastHelper. A message therefore
 * shows the same way whichever name a screen calls, except for the length chosen by showShort.
 */
package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * The dalvevex screens' name for ToastHelper. The context argument is not needed: ToastHelper
 * shows through the application. showShort is the short toast, every other name the normal one.
 */
public class ToastUtils {

    public static void show(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void show(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showTip(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showToast(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showToast(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showMessage(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showMessage(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showText(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showWithContext(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    /**
     * A warning has no style of its own; it shows the same normal toast as show.
     */
    public static void showWarning(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    /**
     * A success message has no style of its own either; both overloads make the plain showToast
     * call.
     */
    public static void showSuccess(String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showSuccess(Context context, String msg) {
        ToastHelper.showToast(msg);
    }

    public static void showGlobal(String msg) {
        ToastHelper.showToast(msg);
    }

    /**
     * showLong does not pick a longer duration; it makes the same showToast call as the other
     * names.
     */
    public static void showLong(String msg) {
        ToastHelper.showToast(msg);
    }

    /**
     * This is the only method routed to showShortToast, so switching a screen from show to
     * showShort changes how long its toast stays.
     */
    public static void showShort(String msg) {
        ToastHelper.showShortToast(msg);
    }
}

/*
 * Static shortcuts that pass toast text or a string resource id to ImageLoaderApplication. The
 * deprecated overloads ignore their Context and behave like the matching context-free ones.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

public class ToastHelper {
    @Deprecated
    public static void showShortToast(Context context, String msg) {
        ImageLoaderApplication.showToastShort(msg);
    }

    @Deprecated
    public static void showToast(Context context, String msg) {
        ImageLoaderApplication.showToast(msg);
    }

    public static void showShortToast(String msg) {
        ImageLoaderApplication.showToastShort(msg);
    }

    /**
     * The id is passed unchanged to ImageLoaderApplication.showToastShort.
     */
    public static void showShortToast(int stringResId) {
        ImageLoaderApplication.showToastShort(stringResId);
    }

    public static void showToast(String msg) {
        ImageLoaderApplication.showToast(msg);
    }
}

/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size in pixels; read from the system until init gives a context. */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        measure(context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth() {
        ensure();
        return screenWidth;
    }

    public static int getDisplayHeight() {
        ensure();
        return screenHeight;
    }

    /** A dialog takes 85% of the narrower screen edge. */
    public static int getDialogWidth() {
        ensure();
        return (int) (Math.min(screenWidth, screenHeight) * 0.85);
    }

    private static void ensure() {
        if (screenWidth == 0) {
            measure(Resources.getSystem().getDisplayMetrics());
        }
    }

    private static void measure(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}

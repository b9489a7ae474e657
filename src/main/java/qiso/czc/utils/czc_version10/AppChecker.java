package qiso.czc.utils.czc_version10;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

/**
 * App检查类
 */
public class AppChecker {
    public static boolean isMainPackage() {
        String packageName = ImageLoaderApplication.getAppContext().getPackageName();
        String prefix = "dalvevex.cn";
        // Exact match; a package name that merely starts with this value returns false.
        return prefix.equals(packageName);
    }

    /**
     * Production unless a test URL is saved (TestUrlActivity): with one, the app talks to that server.
     */
    public static boolean isProductionEnv() {
        return TextUtils.isEmpty(ImageLoaderApplication.getSpTestUrl());
    }

    /**
     * A release build: the application is not debuggable.
     */
    public static boolean isReleaseMode() {
        return (ImageLoaderApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}

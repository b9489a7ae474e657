/*
 * Reads build constants, the ANDROID_ID setting, the package's version name and the active
 * network. The ID and version getters turn null or a missing package into an empty string, and the
 * network helpers share one lookup of the connectivity service's active network.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

/**
 * Device and network facts sent with every request (BaseRequest.commonParams, User-Agent).
 */
public class DeviceInfoUtils {

    public static String getDeviceInfo() {
        // Example: manufacturer M, model X and release 13 give "M X; Android 13".
        return getManufacturer() + " " + getModel() + "; Android " + getOsVersion();
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** versionName, or "" when the package is not found. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** "WIFI", "MOBILE", "OTHER", or "NONE" when offline. */
    public static String getNetworkType2(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked first so that a null or not-yet-connected network reads as NONE before any type
        // test.
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // Any other transport, such as Ethernet or Bluetooth, reads as OTHER.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
    }

    public static boolean isNetworkAvailable() {
        // Depends on ImageLoaderApplication having already stored its context.
        NetworkInfo info = activeNetwork(ImageLoaderApplication.getAppContext());
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which both callers read as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}

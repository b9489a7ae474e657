/*
 * Holds fixed permission sets for camera, storage, calendar and phone features and passes them to
 * EasyPermissions to check or request them on an Activity.
 */
package qiso.czc.utils.czc_version10.a;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    /**
     * The camera set also includes external storage writing, so one request covers both.
     */
    public static final String[] cameraPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };

    public static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static final String[] calendarPermissions = { Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR };

    public static final String[] phonePermissions = { Manifest.permission.CALL_PHONE };

    /**
     * The rationale text explains the request to the user, and the user's answer comes back
     * through the Activity under the same requestCode.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String[] perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    public static boolean hasPermissions(Activity activity, String[] perms) {
        return EasyPermissions.hasPermissions(activity, perms);
    }
}

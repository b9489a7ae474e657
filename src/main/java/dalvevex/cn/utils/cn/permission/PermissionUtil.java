/*
 * Adds single-permission checks and requests, plus the camera set, on top of PermissionHelper, all
 * through EasyPermissions. The permission sets storagePermissions and cameraPermissions are
 * inherited from PermissionHelper.
 */
package dalvevex.cn.utils.cn.permission;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.a.PermissionHelper;

/**
 * PermissionHelper with the single-permission and camera forms the dalvevex screens call.
 */
public class PermissionUtil extends PermissionHelper {

    /**
     * The camera request's results come back to the activity under this code, so that is how its
     * permission callbacks tell them apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0x71;

    public static final String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The storage set, indexed by the screens that compare a granted permission with it. */
    public static final String[] storagePermissionList = storagePermissions;

    public static boolean hasPermission(Activity activity, String permission) {
        return EasyPermissions.hasPermissions(activity, permission);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String permission) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permission);
    }

    /**
     * Uses the application context, so it can be called without an activity at hand.
     */
    public static boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(ImageLoaderApplication.getAppContext(), cameraPermissions);
    }

    /**
     * EasyPermissions may show this rationale to the user before the system dialog appears.
     */
    public static void requestCameraPermission(Activity activity) {
        EasyPermissions.requestPermissions(activity, "拍照需要相机和存储权限，请允许", CAMERA_REQUEST_CODE, cameraPermissions);
    }
}

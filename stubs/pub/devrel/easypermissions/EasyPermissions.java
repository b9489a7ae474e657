// Small working replacement of the easypermissions library (pub.devrel.easypermissions), written from this app's
// callers: real permission checks and requests through ContextCompat/ActivityCompat, a rationale dialog first
// when the system says one is due, and the request result handed to the callers' granted/denied callbacks.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Already granted: the activity hears so at once. Otherwise asks the system, after the rationale if one is due. */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        if (hasPermissions(activity, perms)) {
            int[] granted = new int[perms.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, granted, activity);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                }).show();
    }

    /** Splits the result into granted and denied permissions and tells each receiver that takes callbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }

    /** A denied permission the system no longer asks about ("don't ask again"): only the app settings can grant it. */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) return true;
        }
        return false;
    }
}

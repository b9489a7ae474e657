package qiso.czc.utils.czc_version10.a;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    /** Forwards the system's answer to EasyPermissions, as the app's screens do. */
    public static class CallingActivity extends Activity implements EasyPermissions.PermissionCallbacks {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            heard.add("granted " + requestCode + " " + perms);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            heard.add("denied " + requestCode + " " + perms);
        }
    }

    @Test
    public void callPermissionIsAskedOfTheSystemAndItsAnswerReachesTheScreen() {
        CallingActivity activity = Robolectric.buildActivity(CallingActivity.class).setup().get();
        assertFalse(PermissionHelper.hasPermissions(activity, PermissionHelper.phonePermissions));

        PermissionHelper.requestPermissions(activity, "拨打客服电话需要电话权限", 3, PermissionHelper.phonePermissions);
        assertArrayEquals(PermissionHelper.phonePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(3, PermissionHelper.phonePermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied 3 [" + Manifest.permission.CALL_PHONE + "]", activity.heard.get(0));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(PermissionHelper.hasPermissions(activity, PermissionHelper.phonePermissions));
        PermissionHelper.requestPermissions(activity, "拨打客服电话需要电话权限", 3, PermissionHelper.phonePermissions);
        assertEquals("granted 3 [" + Manifest.permission.CALL_PHONE + "]", activity.heard.get(1));
    }
}

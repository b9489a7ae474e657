/*
 * Checks under Robolectric, with a plain Application, the phone permission set of
 * PermissionHelper. The set starts ungranted, is exactly what requestPermissions passes to the
 * system, and reads as held after the shadow application grants it.
 */
package qiso.czc.utils.czc_version10.a;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    /** The call set is the call permission alone: it is what the system is asked for, and it holds once that is granted. */
    @Test
    public void callPermissionIsAskedOfTheSystemAndHeldOnceGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A freshly built Robolectric activity holds no runtime permissions, so this check must
        // report false before any grant.
        assertFalse(PermissionHelper.hasPermissions(activity, PermissionHelper.phonePermissions));

        PermissionHelper.requestPermissions(activity, "拨打客服电话需要电话权限", 108, PermissionHelper.phonePermissions);
        // Only the requested permissions are asserted; the rationale text and request code 108 go
        // unchecked.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting through the application's shadow is what the later permission check reads.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(PermissionHelper.hasPermissions(activity, PermissionHelper.phonePermissions));
    }
}

/*
 * Tests the screen that picks the app's base URL, either from its list or from a typed URL. The
 * confirm button saves the chosen URL, sets it as the API base, starts the start screen, finishes,
 * and calls System.exit(0). confirm() installs a security manager that turns that exit into an
 * exception, so the test keeps running and can then check the saved URL and the intent that was
 * started.
 */
package dalvevex.cn.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.App_StartActivity;
import dalvevex.cn.activity.cn.TestUrlActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test URL screen saves the chosen URL (the app's base URL from then on) and restarts the app.
 * The restart ends with System.exit(0); here that call is stopped, after what it follows has run.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTestUrlTest {
    /**
     * The URL the list's first row is expected to hold; the tests click row 0 and then expect this
     * value to be saved.
     */
    private static final String LISTED = "http://127.0.0.1:8080/controller/app/";

    @After
    public void allowExit() {
        // Removes any security manager a test left behind, so exits in later tests are not
        // blocked.
        System.setSecurityManager(null);
    }

    @Test
    public void theChosenListedUrlIsSavedAndTheAppRestarted() {
        TestUrlActivity screen = Robolectric.buildActivity(TestUrlActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // A RecyclerView makes no view holders until it is laid out, so without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        confirm(screen);
        assertEquals(LISTED, ImageLoaderApplication.getSpTestUrl());
        // Confirming also switches the live API base, not only the saved preference.
        assertEquals(LISTED, ApiConfig.baseUrl);
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(App_StartActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTypedUrlIsSavedOnceItIsSelected() {
        TestUrlActivity screen = Robolectric.buildActivity(TestUrlActivity.class).setup().get();
        // A port that differs from LISTED, so a saved value can only have come from the typed
        // field.
        String typed = "http://127.0.0.1:9090/controller/app/";
        ((EditText) screen.findViewById(R.id.my_url_et)).setText(typed);
        Button use = (Button) screen.findViewById(R.id.my_url_btn);
        // The typed URL counts only after its button is pressed; the button text changes from 未选中
        // to 已选中 to show it is selected.
        assertEquals("未选中", use.getText().toString());
        use.performClick();
        assertEquals("已选中", use.getText().toString());

        confirm(screen);
        assertEquals(typed, ImageLoaderApplication.getSpTestUrl());
    }

    @Test
    public void aSavedListedUrlLeavesTheTypedUrlUnselected() {
        // Saved before the screen opens, so the screen starts with a listed URL already chosen.
        ImageLoaderApplication.saveSpTestUrl(LISTED);
        TestUrlActivity screen = Robolectric.buildActivity(TestUrlActivity.class).setup().get();
        assertEquals("未选中", ((Button) screen.findViewById(R.id.my_url_btn)).getText().toString());
    }

    /**
     * Presses the confirm button; the screen's System.exit(0) at its end throws instead of ending the run.
     * ButterKnife's one-click-a-frame guard is opened before the click, and the looper reopens it after.
     */
    private static void confirm(TestUrlActivity screen) {
        // checkPermission allows everything, so only an exit is blocked; checkExit throws with the
        // status so the test can check it was 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Opens ButterKnife's click guard before the click below, as the javadoc above describes.
        dalvevex.cn.MainShop.enableClicks();
        try {
            screen.findViewById(R.id.dialog_buttom_check_sure_btn).performClick();
            // Reached only if the click never calls System.exit.
            fail("the restart should end the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The manager is removed before the looper runs, so work posted by the screen runs
            // without it.
            System.setSecurityManager(null);
            ShadowLooper.idleMainLooper();
        }
    }
}

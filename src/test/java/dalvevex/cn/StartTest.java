/*
 * Checks the launch routing of the start screen through the saved flags in the shareData
 * preferences. A first run goes to a six-page guide whose jump button opens login and clears
 * isFirstOpen. Later runs open login, or the main screen once userLoading is true. It also checks
 * that a guide page shows the image for its index. Each test reads and writes the preferences
 * directly and relies on Robolectric giving it a fresh application.
 */
package dalvevex.cn;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalvevex.cn.activity.cn.App_StartActivity;
import dalvevex.cn.activity.cn.GuidancePageActivity;
import dalvevex.cn.activity.cn.GuideItemActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * setup runs the start screen through create, start and resume, and the intent it started is
     * returned to show where it routes.
     */
    private Intent launch() {
        App_StartActivity start = Robolectric.buildActivity(App_StartActivity.class).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensGuideAndItsJumpButtonLeadsToLogin() {
        Intent next = launch();
        assertEquals(GuidancePageActivity.class.getName(), next.getComponent().getClassName());
        GuidancePageActivity guide = Robolectric.buildActivity(GuidancePageActivity.class, next).setup().get();
        // The guide's pager must hold six pages.
        assertEquals(6, ((ViewPager) guide.findViewById(R.id.viewPager)).getAdapter().getCount());
        guide.findViewById(R.id.buttons).performClick();
        assertEquals(NewMember_Login_Activity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with a default of true, so the test passes only if the jump wrote
        // false.
        assertFalse(prefs().getBoolean("isFirstOpen", true));
    }

    @Test
    public void laterStartsOpenLoginOrMainAsTheSavedLoginImplies() {
        // commit writes at once, so the launch below already reads the flag as false.
        prefs().edit().putBoolean("isFirstOpen", false).commit();
        assertEquals(NewMember_Login_Activity.class.getName(), launch().getComponent().getClassName());
        // With the first run over, userLoading true sends the same launch to the main screen
        // instead of to login.
        prefs().edit().putBoolean("userLoading", true).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void guideItemShowsItsPagesImage() {
        GuideItemActivity item = Robolectric.buildActivity(GuideItemActivity.class, new Intent().putExtra("pageIndex", 2)).setup().get();
        // Page index 2 must set the guide_02 image as the view's background resource.
        assertEquals(R.mipmap.guide_02, shadowOf(item.findViewById(R.id.image_guide).getBackground()).getCreatedFromResId());
    }

    /**
     * The same file and mode as the app, so values written here are the ones the screens read.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }
}

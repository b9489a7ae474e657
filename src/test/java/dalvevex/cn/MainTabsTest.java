/*
 * Exercises MainActivity's five tabs and what they trigger, all against the ShopServer that
 * MainShop starts with a saved login. The triggered work covers the push registration upload, the
 * version check and its UpdateDialog, the login prompt when logged out, EventBus tab switching,
 * double-back exit and the update download service. Each test creates its own MainShop, either
 * directly or through updateDialogFor, and the @After method stops it. Tab state is read through
 * shown, which insists that exactly one fragment in R.id.content is added and not hidden. Started
 * screens are read from Robolectric's queues of started intents, draining to the last one where a
 * tap may start several.
 */
package dalvevex.cn;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import de.greenrobot.event.EventBus;

import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.customview.cn.UpdateDialog;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.fragment.cn.BrandFragment;
import dalvevex.cn.fragment.cn.CartMainFragment;
import dalvevex.cn.fragment.cn.MessageClassificationFragment;
import dalvevex.cn.fragment.cn.NewHomeFragment;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.utils.czc_version10.downloadUtils.FileUtils;
import qiso.czc.utils.czc_version10.downloadUtils.service.DownloadService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs, push registration, version check and exit, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainShop shop;

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    @Test
    public void savedLoginOpensHomeAndEachTabShowsItsPage() throws Exception {
        shop = MainShop.start();
        // Saved before MainActivity opens, so the registration upload it sends carries this id.
        MainShop.prefs().edit().putString("RegistrationID", "rid-7").commit();
        final MainActivity main = shop.open(MainActivity.class);
        MainShop.settleUntil(() -> !shop.sent("jpush/uploadRegistrationId").isEmpty());
        JSONObject upload = shop.sent("jpush/uploadRegistrationId").get(0).getJSONObject("query");
        assertEquals("rid-7", upload.getString("registrationId"));
        // The mobile is the userAccount that MainShop saves at start.
        assertEquals("13800138000", upload.getString("mobile"));
        assertEquals("1", upload.getString("device"));
        assertTrue(shown(main) instanceof NewHomeFragment);

        main.findViewById(R.id.find_layout).performClick();
        assertTrue(shown(main) instanceof BrandFragment);
        main.findViewById(R.id.message_layout).performClick();
        assertTrue(shown(main) instanceof MessageClassificationFragment);
        main.findViewById(R.id.menu_layout).performClick();
        assertTrue(shown(main) instanceof CartMainFragment);
        // The cart's requests are asynchronous, so the wait must come before the anyMatch below
        // inspects the record.
        MainShop.settleUntil(() -> !shop.sent("purchase/v4/getPurchase").isEmpty());
        // The cart's pages ask at the same time, in no fixed order: one of them is the ordinary goods (orderType 1).
        assertTrue(shop.sent("purchase/v4/getPurchase").stream().anyMatch(r -> "1".equals(r.optJSONObject("form").optString("orderType"))));
        main.findViewById(R.id.mine_layout).performClick();
        assertTrue(shown(main) instanceof NewUserFragment);
        // The wallet text arrives only after the mine tab's request returns, so the test waits for
        // the exact value before asserting it.
        MainShop.settleUntil(() -> "1280.50".equals(text(main, R.id.user_cash_wallets)));
        assertEquals("1280.50", text(main, R.id.user_cash_wallets));
        assertEquals("13800138000", shop.sent("order/v41/getuserordermess").get(0).getJSONObject("form").getString("loginphone"));
        // isFranchisee is static and outlives the test; MainShop.stop resets it.
        assertTrue(NewUserFragment.isFranchisee);
        MainShop.png(main, "main-mine-tab");

        // The cart tab's tap also asks for the version; the stand-in's "no update" shows no dialog.
        assertEquals("1", shop.sent("version/getVersion").get(0).getJSONObject("query").getString("systemType"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    /** Logged out, the cart tab keeps its tab and prompts the full login, which logs the store in and shows the main screen anew. */
    @Test
    public void cartTabsLoginPromptLogsInAndShowsTheMainScreenLoggedIn() throws Exception {
        shop = MainShop.start();
        // Clears the saved login flag that MainShop set, so the app treats the user as logged out.
        MainShop.prefs().edit().putBoolean("userLoading", false).commit();
        MainActivity main = shop.open(MainActivity.class);
        main.findViewById(R.id.menu_layout).performClick();
        // Logged out, the cart tap leaves the home fragment showing and starts the login screen
        // instead.
        assertTrue(shown(main) instanceof NewHomeFragment);
        Intent prompt = lastStarted(main);
        assertEquals(NewMember_Login_Activity.class.getName(), prompt.getComponent().getClassName());

        // Opening the login screen with the prompt's own intent keeps any extras the main screen
        // put in it.
        final NewMember_Login_Activity login = shop.open(NewMember_Login_Activity.class, prompt);
        ((EditText) login.findViewById(R.id.login_name)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret12");
        login.findViewById(R.id.login_button).performClick();
        // Login answers asynchronously, so the wait peeks without consuming. The intent is taken
        // off the queue only on the next line.
        MainShop.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login finishes the old main screen, and the fresh MainActivity below opens
        // with the login's intent.
        assertTrue(main.isFinishing());
        MainActivity loggedIn = shop.open(MainActivity.class, next);
        loggedIn.findViewById(R.id.menu_layout).performClick();
        assertTrue(shown(loggedIn) instanceof CartMainFragment);
        MainShop.settleUntil(() -> !shop.sent("purchase/v4/getPurchase").isEmpty());
        MainShop.png(loggedIn, "main-cart-after-prompt-login");
    }

    @Test
    public void tabEventsSwitchTabsAndPickTheCartPage() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        EventBus.getDefault().post(new TabSwitchEvent(5));
        // The assertion comes straight after post, so the mine tab must switch while the event is
        // delivered.
        assertTrue(shown(main) instanceof NewUserFragment);
        EventBus.getDefault().post(new TabSwitchEvent(4));
        // An always-true condition only idles the main looper once, letting the cart fragment
        // build its pager before the two-argument event asks for page index 2.
        MainShop.settleUntil(() -> true);
        EventBus.getDefault().post(new TabSwitchEvent(4, 2));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.cart_main_viewPager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void optionalUpdateShowsTheDialogThatBackCloses() throws Exception {
        Dialog dialog = updateDialogFor("2");
        // A versionName of 9.9 is shown with a V prefix.
        assertEquals("V9.9", ((TextView) dialog.findViewById(R.id.rectangle_vsion)).getText().toString());
        // The content "更快,更稳" is split at the comma and each part is numbered from 1, with a blank
        // line between parts and a newline at the end.
        assertEquals("1.更快\n\n2.更稳\n", ((TextView) dialog.findViewById(R.id.rectangle_context)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rectangle_close).getVisibility());
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHasNoCloseAndIgnoresBack() throws Exception {
        Dialog dialog = updateDialogFor("1");
        // Status "1" hides the close button, and the back press below leaves the dialog showing,
        // while status "2" above keeps both.
        assertEquals(View.GONE, dialog.findViewById(R.id.rectangle_close).getVisibility());
        pressBack(dialog);
        assertTrue(dialog.isShowing());
    }

    /** Taps the cart tab with the stand-in offering version 99 under this status; returns the dialog shown. */
    private Dialog updateDialogFor(String status) throws Exception {
        // Writes this body as the version/getVersion answer in a temp copy of the project data.
        // Version 99 is offered under the given status with an empty download url.
        shop = MainShop.startWith(tmp.newFolder("data"), "version/getVersion", "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\","
                + "\"return_context\":{\"status\":\"" + status + "\",\"version\":\"99\",\"versionName\":\"9.9\",\"content\":\"更快,更稳\",\"url\":\"\"}}");
        MainActivity main = shop.open(MainActivity.class);
        main.findViewById(R.id.menu_layout).performClick();
        // The dialog appears only after the version request returns, so the test waits for
        // ShadowDialog's latest dialog to be an UpdateDialog.
        MainShop.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backTwiceClearsThePushAliasAndExits() throws Exception {
        shop = MainShop.start();
        MainShop.prefs().edit().putString("RegistrationID", "rid-7").commit();
        MainActivity main = shop.open(MainActivity.class);
        main.onBackPressed();
        // The first back press only shows the toast and keeps the screen; the second one finishes
        // it.
        assertEquals("再按一次退出云品汇", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The alias-clearing request goes out after the screen finishes, so the test waits for it
        // to be recorded.
        MainShop.settleUntil(() -> !shop.sent("jpush/cleanTagAlias").isEmpty());
        assertEquals("rid-7", shop.sent("jpush/cleanTagAlias").get(0).getJSONObject("query").getString("registrationId"));
    }

    @Test
    public void updateDownloadSavesTheApkAndOpensTheInstaller() throws Exception {
        shop = MainShop.start();
        // Swaps the API path in the server URL for the image path. The file's size is compared
        // below with stubs/shop-data/web/img/goods.png, so the download should return that file's
        // bytes.
        String url = shop.server.apiUrl().replace("/controller/app/", "/img/goods.png");
        Intent start = new Intent().putExtra("url", url).putExtra("versionCode", "9.9").putExtra("downloadType", 102).putExtra("downloadForce", false);
        // Calls onStartCommand directly with flags 0 and start id 1; the extras above are what the
        // service is given.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The installer is started from the service, so the wait reads the application's queue of
        // started activities, not a screen's.
        MainShop.settleUntil(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileUtils.getInternalDownloadDir(), "app_9.9.apk");
        // The saved apk may land in either the internal or the external download folder, so both
        // are tried.
        if (!apk.exists()) apk = new File(FileUtils.getExternalDownloadDir(), "app_9.9.apk");
        assertEquals(new File("stubs/shop-data/web/img/goods.png").length(), apk.length());
    }

    private static void pressBack(Dialog dialog) {
        // A back press is sent as a down event and then an up event, as a real key would send
        // them.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Fragment shown(MainActivity main) {
        // Tab clicks and events queue fragment changes; running them first makes the check see the
        // tab just chosen.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && f.isAdded() && !f.isHidden()) {
                // Fails with "one tab at a time" when a second fragment in the content area is
                // added and not hidden.
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        assertNotNull(visible);
        return visible;
    }

    private static Intent lastStarted(MainActivity main) {
        // Drains the queue and keeps the last intent, which is null when nothing was started.
        Intent next, last = null;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) last = next;
        return last;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}

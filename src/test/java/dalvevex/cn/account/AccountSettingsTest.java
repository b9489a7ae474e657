/*
 * Tests the settings screens: the rows of the settings list, feedback, changing the login and pay
 * passwords, the version check, clearing the cache and signing out. The settings, security and
 * change-password screens are all built as live activities. That lets the test check that a
 * successful login password change finishes all three and opens the login screen. Lists are
 * measured and laid out by hand so their row views exist for getChildAt and clicks. Preferences
 * are seeded before a screen is built, and the sent requests show values taken from them.
 */
package dalvevex.cn.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.User_SetActivity;
import dalvevex.cn.activity.cn.User_Set_Account_SecurityActivity;
import dalvevex.cn.activity.cn.User_Set_FeedbackActivity;
import dalvevex.cn.activity.cn.User_Set_Login_PsActivity;
import dalvevex.cn.activity.cn.User_Set_PayPassword_Security_EditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: its rows, feedback sent to the stand-in, changing the login password, signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Null in tests that never start a server, such as the cache and sign-out tests, which is why
     * stop checks it.
     */
    private Stand stand;

    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void feedbackFromTheSettingsListReachesTheServer() throws Exception {
        stand = Stand.start();
        // userType 1 seeded here is the user type the feedback request must carry.
        Stand.prefs().edit().putString("userAccount", "13800138000").putString("userType", "1").commit();
        User_SetActivity settings = Robolectric.buildActivity(User_SetActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.user_set_listView);
        rows.measure(0, 0);
        // A height of 2000 leaves room for all 8 rows, so row views up to index 7 exist.
        rows.layout(0, 0, 720, 2000);
        assertEquals(8, rows.getAdapter().getCount());
        // Row 4 is the feedback row, and clicking it starts the feedback screen.
        assertEquals("意见反馈", ((TextView) rows.getChildAt(4).findViewById(R.id.user_set_listView_text)).getText().toString());
        rows.getChildAt(4).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();

        User_Set_FeedbackActivity feedback = Robolectric.buildActivity(User_Set_FeedbackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.user_set_feedback_edit_opinion)).setText("希望增加童鞋品类");
        ((EditText) feedback.findViewById(R.id.user_set_feedback_edit_)).setText("13800138000");
        feedback.findViewById(R.id.user_set_feedback_send).performClick();

        // The form field feedbackmess holds JSON text, so it is parsed again.
        JSONObject sent = new JSONObject(stand.sent("userfeedback/feedbackMess").getJSONObject("form").getString("feedbackmess"));
        assertEquals("希望增加童鞋品类", sent.getString("feedbackContent"));
        assertEquals("13800138000", sent.getString("loginPhone"));
        assertEquals("1", sent.getString("userType"));
        // The screen closes after the server accepts, and the thank-you toast is checked
        // afterwards.
        Stand.until(feedback::isFinishing);
        assertEquals("感谢您宝贵的意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingTheLoginPasswordSendsBothDoubleMd5EndsTheSessionAndOpensTheLogin() throws Exception {
        stand = Stand.start();
        // userLoading set to true is the saved session that a successful change must clear.
        Stand.prefs().edit().putString("userAccount", "13800138000").putString("userType", "1").putBoolean("userLoading", true).commit();
        // Settings is built but never clicked, so the test can check that it too finishes after
        // the change.
        User_SetActivity settings = Robolectric.buildActivity(User_SetActivity.class).setup().get();
        User_Set_Account_SecurityActivity security = Robolectric.buildActivity(User_Set_Account_SecurityActivity.class).setup().get();
        security.findViewById(R.id.user_set_account_passwordLayout).performClick();
        User_Set_Login_PsActivity change = Robolectric.buildActivity(User_Set_Login_PsActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.user_loginps1)).setText("secret12");
        ((EditText) change.findViewById(R.id.user_loginps2)).setText("newpass34");
        ((EditText) change.findViewById(R.id.user_loginps3)).setText("newpass35");
        // The confirmation differs from the new password, so the screen refuses locally and sends
        // nothing.
        change.findViewById(R.id.user_login_button).performClick();
        Stand.settle();
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.wasSent("users/setnewpassMD5"));

        ((EditText) change.findViewById(R.id.user_loginps3)).setText("newpass34");
        change.findViewById(R.id.user_login_button).performClick();
        // Both the old and new passwords go out doubled MD5 inside the newpass JSON text.
        JSONObject sent = new JSONObject(stand.sent("users/setnewpassMD5").getJSONObject("form").getString("newpass"));
        assertEquals("13800138000", sent.getString("loginphone"));
        assertEquals(Stand.md5(Stand.md5("secret12")), sent.getString("loginpassword"));
        assertEquals(Stand.md5(Stand.md5("newpass34")), sent.getString("newpassword"));
        // The session flag is cleared only after the server's answer, so the test waits for it.
        Stand.until(() -> !Stand.prefs().getBoolean("userLoading", false));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful change finishes all three screens and opens the login screen.
        assertTrue(change.isFinishing() && security.isFinishing() && settings.isFinishing());
        assertEquals(NewMember_Login_Activity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingThePayPasswordSendsBothDoubleMd5() throws Exception {
        stand = Stand.start();
        User_Set_Account_SecurityActivity security = Robolectric.buildActivity(User_Set_Account_SecurityActivity.class).setup().get();
        security.findViewById(R.id.user_set_pay_passwordLayout).performClick();
        android.app.Activity change = Robolectric.buildActivity(User_Set_PayPassword_Security_EditActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.user_password1)).setText("135790");
        ((EditText) change.findViewById(R.id.user_password2)).setText("246802");
        ((EditText) change.findViewById(R.id.user_password3)).setText("246802");
        change.findViewById(R.id.user_button).performClick();

        // Pay passwords are sent as plain form fields, not wrapped in JSON text, each doubled MD5.
        JSONObject sent = stand.sent("wallet/resetPayPass").getJSONObject("form");
        assertEquals(Stand.md5(Stand.md5("135790")), sent.getString("password"));
        assertEquals(Stand.md5(Stand.md5("246802")), sent.getString("newPassword"));
        Stand.until(change::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** The current-version row shows the installed version; with the server at that version, a tap finds no update. */
    @Test
    public void currentVersionRowShowsTheVersionAndFindsNoUpdate() throws Exception {
        stand = Stand.start();
        User_SetActivity settings = Robolectric.buildActivity(User_SetActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.user_set_listView);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        // Row 7, the last, shows the installed version, 1.0.
        assertEquals("1.0", ((TextView) rows.getChildAt(7).findViewById(R.id.user_set_listView_monitor)).getText().toString());
        rows.getChildAt(7).performClick();
        // Either a toast, meaning no update, or a dialog, meaning an update, ends the wait. The
        // asserts then require the toast and no dialog.
        Stand.until(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Clearing the cache from its row also empties the folders inside the cache. */
    @Test
    public void clearingTheCacheEmptiesItsSubFolders() throws Exception {
        // The file sits in a subfolder of the cache dir, so clearing must reach below the top
        // level.
        File old = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images"), "old.jpg");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());
        User_SetActivity settings = Robolectric.buildActivity(User_SetActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.user_set_listView);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        // Row 3 clears the cache, and the dialog's positive button confirms it.
        rows.getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();

        assertFalse(old.exists());
    }

    @Test
    public void signingOutForgetsTheSavedLogin() throws Exception {
        // No server is started here; the test seeds a saved login that signing out must forget.
        Stand.prefs().edit().putBoolean("userLoading", true).putString("userId", "10001").commit();
        User_SetActivity settings = Robolectric.buildActivity(User_SetActivity.class).setup().get();
        settings.findViewById(R.id.user_set_btnSign_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.positive_btn).performClick();

        assertFalse(Stand.prefs().getBoolean("userLoading", false));
        // An empty default means the user id was either cleared to empty or removed.
        assertEquals("", Stand.prefs().getString("userId", ""));
        assertFalse(confirm.isShowing());
    }
}

/*
 * Tests the login screen end to end. logIn fills the phone and password and taps login. The server
 * answers with a status, and each test checks the request the screen sent, the screen it started
 * next, or the shared preferences it saved. A test replaces the answer for one path through
 * Stand.answers with a fresh temporary folder; status builds the usual SUCCESS body carrying a
 * status code and message. Status 5 leads to the error screen, 11 and 12 to two registration
 * steps, and 2 keeps the login screen and shows the server's message. The last test checks that an
 * expired token renews itself through autoLogin.
 */
package dalvevex.cn.account;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.LoginErrorActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.NewOptimizeRegisterActivity;
import dalvevex.cn.activity.cn.NewRegisterThreeActivity;
import dalvevex.cn.activity.cn.User_helper_centerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen against the shop server stand-in, what it sends and where each answer leads; session recovery. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * Gives each test its own empty folder for Stand.answers, and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Stand stand;

    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void sendsDoubleMd5PasswordSavesTheLoginAndOpensMain() throws Exception {
        stand = Stand.start();
        NewMember_Login_Activity login = logIn("13800138000", "secret12");
        // The next screen starts only after the server answers, so the test waits for it. peek
        // leaves the intent in place, so getNextStartedActivity below still returns it.
        Stand.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        // The form field login holds JSON text, so it is parsed a second time to read its members.
        JSONObject sent = new JSONObject(stand.sent("login/loginMD5").getJSONObject("form").getString("login"));
        assertEquals("13800138000", sent.getString("loginphone"));
        // The password is sent as the MD5 of its MD5, for example md5(md5("secret12")), not as
        // typed.
        assertEquals(Stand.md5(Stand.md5("secret12")), sent.getString("loginpassword"));
        assertEquals("2", sent.getString("appType"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login saves the logged-in flag, user id, token and phone under these
        // preference keys.
        assertTrue(Stand.prefs().getBoolean("userLoading", false));
        assertEquals("10001", Stand.prefs().getString("userId", ""));
        assertEquals("stand-in-token-10001", Stand.prefs().getString("longToken", ""));
        assertEquals("13800138000", Stand.prefs().getString("numberName", ""));
    }

    @Test
    public void theSuppliersPhoneLogsInAsTheSupplier() throws Exception {
        stand = Stand.start();
        NewMember_Login_Activity login = logIn("13900139000", "secret12");
        Stand.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        // The default answers tell the two phones apart: this one comes back as user 20001 with
        // user type 0 and a store name.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", Stand.prefs().getString("userType", ""));
        assertEquals("20001", Stand.prefs().getString("userId", ""));
        assertEquals("示例鞋业", Stand.prefs().getString("storeName", ""));
        assertEquals("13900139000", Stand.prefs().getString("userAccount", ""));
    }

    @Test
    public void wrongPasswordKeepsLoginScreenAndShowsServerMessage() throws Exception {
        stand = Stand.start(Stand.answers(tmp.newFolder(), "login/loginMD5", status("2", "手机号或密码错误")));
        NewMember_Login_Activity login = logIn("13800138000", "wrongpass");
        // No activity starts on failure, so the wait is on the toast text itself.
        Stand.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The logged-in flag must still be unset after a refused login.
        assertFalse(Stand.prefs().getBoolean("userLoading", false));
    }

    @Test
    public void failedReviewShowsTheReasonAndItsLinkReopensRegistrationForTheAccount() throws Exception {
        // Status 5 carries a reason and a remark; the reason is what the error screen must show.
        stand = Stand.start(Stand.answers(tmp.newFolder(), "login/loginMD5",
                "{\"return_code\":\"SUCCESS\",\"return_context\":{\"status\":\"5\",\"reason\":\"门头照片不清晰\",\"remark\":\"请重新上传\"}}"));
        NewMember_Login_Activity login = logIn("13800138000", "secret12");
        Stand.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginErrorActivity.class.getName(), next.getComponent().getClassName());
        LoginErrorActivity error = Robolectric.buildActivity(LoginErrorActivity.class, next).setup().get();
        assertEquals("门头照片不清晰", ((TextView) error.findViewById(R.id.reason)).getText().toString());
        error.findViewById(R.id.toEdit).performClick();
        Intent again = shadowOf(error).getNextStartedActivity();
        assertEquals(NewOptimizeRegisterActivity.class.getName(), again.getComponent().getClassName());
        // The edit link reopens registration in completion mode for the same phone, passed as
        // loginfor.
        assertEquals("completion", again.getStringExtra("completion"));
        assertEquals("13800138000", again.getStringExtra("loginfor"));
    }

    @Test
    public void accountsToReRegisterOrToCompleteGoToTheirRegistrationStep() throws Exception {
        stand = Stand.start(Stand.answers(tmp.newFolder(), "login/loginMD5", status("11", "请重新填写资料")));
        NewMember_Login_Activity login = logIn("13800138000", "secret12");
        Stand.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewOptimizeRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("loginfor"));
        // For status 11, the already doubled MD5 password is handed on as completionPs together
        // with the phone.
        assertEquals(Stand.md5(Stand.md5("secret12")), next.getStringExtra("completionPs"));

        // The server is restarted with a status 12 answer. The same login screen is clicked again,
        // and its fields still hold the earlier phone and password.
        stand.stop();
        stand = Stand.start(Stand.answers(tmp.newFolder(), "login/loginMD5", status("12", "")));
        login.findViewById(R.id.login_button).performClick();
        Stand.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewRegisterThreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("TwoRegister"));
        // Status 12 opens the third registration step, marked with TwoRegister yes and sign 1.
        assertEquals("1", next.getStringExtra("sign"));
    }

    @Test
    public void withoutTheNetworkMonitorsFlagNothingIsSent() throws Exception {
        stand = Stand.start();
        // Clearing Net_Work before the click makes the screen show its busy message instead of
        // sending a request.
        Stand.prefs().edit().putBoolean("Net_Work", false).commit();
        logIn("13800138000", "secret12");
        Stand.settle();

        assertEquals("系统繁忙,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.wasSent("login/loginMD5"));
    }

    @Test
    public void anExpiredTokenIsRenewedByAutoLogin() throws Exception {
        stand = Stand.start(Stand.answers(tmp.newFolder(),
                "helpcenter/getHelpTypeList", "{\"return_code\":\"TOKEN_EXPIRED\",\"return_msg\":\"登录已过期\"}",
                "login/autoLogin", "{\"return_code\":\"SUCCESS\",\"return_context\":{\"apiToken\":\"renewed\",\"expire\":\"4102444800000\"}}"));
        // The saved user id and token are what autoLogin must send as uid and apiToken.
        Stand.prefs().edit().putString("userId", "10001").putString("longToken", "old-token").commit();
        // Opening the help-type screen requests getHelpTypeList, whose TOKEN_EXPIRED answer
        // triggers autoLogin.
        Robolectric.buildActivity(User_helper_centerActivity.class).setup();

        JSONObject renew = stand.sent("login/autoLogin");
        assertEquals("old-token", renew.getJSONObject("query").getString("apiToken"));
        assertEquals("10001", renew.getJSONObject("query").getString("uid"));
        // longToken becomes the renewed token only after the autoLogin answer is handled, so the
        // test waits for it.
        Stand.until(() -> "renewed".equals(Stand.prefs().getString("longToken", "")));
        assertEquals("renewed", Stand.prefs().getString("longToken", ""));
    }

    private static String status(String status, String message) {
        // For example, status("2", "x") yields
        // {"return_code":"SUCCESS","return_context":{"status":"2","return_message":"x"}}.
        return "{\"return_code\":\"SUCCESS\",\"return_context\":{\"status\":\"" + status + "\",\"return_message\":\"" + message + "\"}}";
    }

    private static NewMember_Login_Activity logIn(String phone, String password) {
        // Builds a fresh login screen on each call and returns it, so the caller can see what it
        // started.
        NewMember_Login_Activity login = Robolectric.buildActivity(NewMember_Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }
}

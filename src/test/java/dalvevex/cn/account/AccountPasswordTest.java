/*
 * Tests resetting the login password. The find-password link on the login screen opens the reset
 * screen. That screen first checks that the phone is registered, then asks for an SMS code of type
 * 2, and finally sends the code with the doubled MD5 new password before returning to the login
 * screen. Other tests cover an unregistered phone, two new passwords that differ, and
 * Password_SettingActivity staying open when the server refuses. Each negative test asserts that
 * its path was never sent, since sending comes only after the screen's own checks pass.
 */
package dalvevex.cn.account;

import android.content.Intent;
import android.widget.EditText;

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
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.Password_Handling_New_Activity;
import dalvevex.cn.activity.cn.Password_SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Resetting the login password from the login screen: registered check, SMS code, new password. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {
    /**
     * A fresh folder per test for the replaced server answers; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Stand stand;

    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void aRegisteredPhoneGetsACodeAndSetsANewPassword() throws Exception {
        stand = Stand.start();
        NewMember_Login_Activity login = Robolectric.buildActivity(NewMember_Login_Activity.class).setup().get();
        login.findViewById(R.id.login_findpassword).performClick();
        Password_Handling_New_Activity reset = Robolectric.buildActivity(Password_Handling_New_Activity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Stand.settle();
        type(reset, R.id.userNameEt, "13800138000");
        // This one tap sends checkIfRegist and then, for a registered phone, sendshortmsg. Both
        // are read back below in that order.
        reset.findViewById(R.id.captchaGetBtn).performClick();

        assertEquals("13800138000", stand.sent("users/checkIfRegist").getJSONObject("form").getString("loginphone"));
        JSONObject sms = stand.sent("short/sendshortmsg").getJSONObject("form");
        // The reset flow asks for code type 2, whereas registration asks for type 1.
        assertEquals("2", sms.getString("type"));
        assertEquals("13800138000", sms.getString("mobile"));
        Stand.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.captchaEt, "4821");
        type(reset, R.id.psdEt, "newpass34");
        type(reset, R.id.confirmEt, "newpass34");
        reset.findViewById(R.id.commitBtn).performClick();
        JSONObject sent = stand.sent("users/v2/setNewPasswordMD5").getJSONObject("form");
        assertEquals("13800138000", sent.getString("loginphone"));
        assertEquals("4821", sent.getString("mobileCode"));
        // The new password is sent as md5(md5("newpass34")); the code goes as typed.
        assertEquals(Stand.md5(Stand.md5("newpass34")), sent.getString("newpassword"));
        // Success returns to the login screen only after the answer arrives, so the test waits for
        // the started intent.
        Stand.until(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(NewMember_Login_Activity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnregisteredPhoneGetsNoCode() throws Exception {
        // Only the registration check is answered with an error, so no code may be requested
        // afterwards.
        stand = Stand.start(Stand.answers(tmp.newFolder(), "users/checkIfRegist",
                "{\"return_code\":\"USER_NOT_REGISTERED\",\"return_msg\":\"该手机号未注册\"}"));
        Password_Handling_New_Activity reset = Robolectric.buildActivity(Password_Handling_New_Activity.class).setup().get();
        type(reset, R.id.userNameEt, "13700137000");
        reset.findViewById(R.id.captchaGetBtn).performClick();
        Stand.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.wasSent("short/sendshortmsg"));
    }

    @Test
    public void differentNewPasswordsAreNotSent() throws Exception {
        stand = Stand.start();
        Password_Handling_New_Activity reset = Robolectric.buildActivity(Password_Handling_New_Activity.class).setup().get();
        type(reset, R.id.userNameEt, "13800138000");
        type(reset, R.id.captchaEt, "4821");
        type(reset, R.id.psdEt, "newpass34");
        // The confirmation swaps the last two digits, so the two passwords differ and the screen
        // must refuse locally.
        type(reset, R.id.confirmEt, "newpass43");
        reset.findViewById(R.id.commitBtn).performClick();
        Stand.settle();

        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.wasSent("users/v2/setNewPasswordMD5"));
    }

    /** A new password that the server refuses is reported as the server words it, and the screen stays. */
    @Test
    public void aRefusedNewPasswordIsReportedAndTheScreenStays() throws Exception {
        // This screen posts to setNewPasswordMD5 without v2, and takes the phone from its
        // loginphone extra.
        stand = Stand.start(Stand.answers(tmp.newFolder(), "users/setNewPasswordMD5",
                "{\"return_code\":\"FAIL\",\"return_msg\":\"该手机号未注册\"}"));
        Password_SettingActivity set = Robolectric.buildActivity(Password_SettingActivity.class,
                new Intent().putExtra("loginphone", "13700137000")).setup().get();
        ((EditText) set.findViewById(R.id.setting_ps_password)).setText("newpass34");
        ((EditText) set.findViewById(R.id.setting_ps_confirm)).setText("newpass34");
        set.findViewById(R.id.setting_ps_button).performClick();
        assertEquals("13700137000", stand.sent("users/setNewPasswordMD5").getJSONObject("form").getString("loginphone"));
        Stand.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // The screen must stay open after a refusal so the user can try again.
        assertFalse(set.isFinishing());
    }

    /**
     * Sets the text of the EditText with this id on the reset screen.
     */
    private static void type(Password_Handling_New_Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}

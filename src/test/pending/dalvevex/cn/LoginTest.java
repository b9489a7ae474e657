package dalvevex.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import qiso.czc.api.ApiConfig;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen against the shop server stand-in: what it sends, and where each answer leads. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void sendsDoubleMd5PasswordAndOpensMainOnSuccess() throws Exception {
        NewMember_Login_Activity login = loginAgainst(new File("stubs/shop-data"));
        typeAndLogIn(login, "13800138000", "secret12");
        for (int i = 0; i < 100 && shadowOf(login).peekNextStartedActivity() == null; i++) settle();

        JSONObject request = sent("/controller/app/login/loginMD5");
        JSONObject sent = new JSONObject(request.getJSONObject("form").getString("login"));
        assertEquals("13800138000", sent.getString("loginphone"));
        assertEquals(md5(md5("secret12")), sent.getString("loginpassword"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("userLoading", false));
        assertEquals("10001", prefs().getString("userId", ""));
        assertEquals("stand-in-token-10001", prefs().getString("longToken", ""));
    }

    @Test
    public void wrongPasswordKeepsLoginScreenAndShowsServerMessage() throws Exception {
        File data = tmp.newFolder("data");
        File answer = new File(data, "controller/app/login/loginMD5.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), ("{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":"
                + "{\"status\":\"2\",\"return_message\":\"手机号或密码错误\"}}").getBytes(StandardCharsets.UTF_8));
        NewMember_Login_Activity login = loginAgainst(data);
        typeAndLogIn(login, "13800138000", "wrongpass");
        for (int i = 0; i < 100 && !"手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()); i++) settle();

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("userLoading", false));
    }

    /** Starts the stand-in on a free port and points the app at it, as TestUrlActivity does. */
    private NewMember_Login_Activity loginAgainst(File data) throws Exception {
        server = ShopServer.start(0, data);
        prefs().edit().putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true).commit();
        ApiConfig.baseUrl = server.apiUrl();
        return Robolectric.buildActivity(NewMember_Login_Activity.class).setup().get();
    }

    /** The stand-in's record of the first request to this path. */
    private JSONObject sent(String path) throws Exception {
        for (String line : server.record().split("\n")) {
            if (!line.isEmpty() && new JSONObject(line).getString("path").equals(path)) return new JSONObject(line);
        }
        throw new AssertionError("no request to " + path + " in " + server.record());
    }

    private static void typeAndLogIn(NewMember_Login_Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    private static void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }
}

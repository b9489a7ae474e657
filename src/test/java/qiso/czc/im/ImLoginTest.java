package qiso.czc.im;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import dalvevex.cn.im.helper.ChatLauncher;
import qiso.czc.api.ApiConfig;
import qiso.czc.im.account.AccountPrefs;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** IM login after the app login: the IM account and token the shop server gives are logged in with and saved. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void appLoginLogsTheUserIntoImAndSavesTheImCredentials() throws Exception {
        server = ShopServer.start(0, new File("stubs/shop-data"));
        ApiConfig.baseUrl = server.apiUrl();
        // ImLoginHelper makes its endpoint URL once, when first loaded; this test JVM runs one server per test.
        java.lang.reflect.Field url = qiso.czc.im.login.ImLoginHelper.class.getDeclaredField("userInfoUrl");
        url.setAccessible(true);
        url.set(null, server.apiUrl() + "netease/getUserInfo");

        ChatLauncher.connect("10001");
        for (int i = 0; i < 100 && AccountPrefs.getToken() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        JSONObject request = null;
        for (String line : server.record().split("\n")) {
            if (line.contains("/controller/app/netease/getUserInfo")) request = new JSONObject(line);
        }
        assertEquals("10001", request.getJSONObject("form").getString("imUid"));
        // The login's success saved the account and token the server gave, and made the account the app's own.
        JSONObject given = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/netease/getUserInfo.imUid-10001.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(given.getString("accid"), AccountPrefs.getAccount());
        assertEquals(given.getString("token"), AccountPrefs.getToken());
        assertEquals(given.getString("accid"), ImManager.getAccount());
    }
}

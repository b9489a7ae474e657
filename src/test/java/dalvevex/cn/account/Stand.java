package dalvevex.cn.account;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import qiso.czc.api.ApiConfig;
import shopserver.ShopServer;

/**
 * The account tests' shop server stand-in: started on a free port with the app pointed at it as
 * TestUrlActivity does (the saved test URL), the network monitor's flag set, and the waits for its
 * answers to come back to the main thread.
 */
final class Stand {
    final ShopServer server;

    private Stand(ShopServer server) {
        this.server = server;
    }

    static Stand start(File data) throws Exception {
        Stand stand = new Stand(ShopServer.start(0, data));
        dalvevex.cn.MainShop.enableClicks();
        prefs().edit().putString("testUrl", stand.server.apiUrl()).putBoolean("Net_Work", true).commit();
        ApiConfig.baseUrl = stand.server.apiUrl();
        return stand;
    }

    /** The shipped data. */
    static Stand start() throws Exception {
        return start(new File("stubs/shop-data"));
    }

    /** A data folder holding only the given answers: path, body, path, body, ... */
    static File answers(File dir, String... pathsAndBodies) throws Exception {
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            File file = new File(dir, "controller/app/" + pathsAndBodies[i] + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    void stop() {
        server.stop();
    }

    /** The first request to this path under /controller/app/, once it has arrived. */
    JSONObject sent(final String path) throws Exception {
        until(() -> find(path) != null);
        return find(path);
    }

    boolean wasSent(String path) throws Exception {
        return find(path) != null;
    }

    private JSONObject find(String path) throws Exception {
        for (String line : server.record().split("\n")) {
            if (!line.isEmpty() && new JSONObject(line).getString("path").equals("/controller/app/" + path)) {
                return new JSONObject(line);
            }
        }
        return null;
    }

    /** Runs the main looper (where the answers' callbacks land) until the condition holds, 10 s at most. */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets requests that should not happen have their chance to. */
    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}

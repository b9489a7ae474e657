package dalvevex.cn.account;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.Callable;

import dalvevex.cn.MainShop;
import shopserver.ShopServer;

/** The account tests' shop server stand-in (MainShop.serve: no one logged in) and its first request to a path. */
final class Stand {
    final ShopServer server;

    private Stand(ShopServer server) {
        this.server = server;
    }

    static Stand start(File data) throws Exception {
        return new Stand(MainShop.serve(data));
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
        List<JSONObject> all = MainShop.sent(server, path);
        return all.isEmpty() ? null : all.get(0);
    }

    static void until(Callable<Boolean> condition) throws Exception {
        MainShop.settleUntil(condition);
    }

    /** Lets requests that should not happen have their chance to. */
    static void settle() throws Exception {
        MainShop.settle();
    }

    static SharedPreferences prefs() {
        return MainShop.prefs();
    }

    static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}

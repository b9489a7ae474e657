package dalvevex.cn.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import qiso.czc.api.ApiConfig;
import qiso.czc.im.login.FriendApi;
import qiso.czc.im.login.ImLoginHelper;
import shopserver.ShopServer;

/** The supplier part's tests: the shop stand-in on a free port, a logged-in user pointing at it, waiting and reading. */
final class SupplierTests {
    private SupplierTests() {
    }

    /** Starts the stand-in on the project's data, one answer replaced when path is given; user 10001 is logged in. */
    static ShopServer serve(File dir, String path, String body) throws Exception {
        File data = new File("stubs/shop-data");
        if (path != null) {
            copy(data.toPath(), dir.toPath());
            File answer = new File(dir, "controller/app/" + path + ".json");
            answer.getParentFile().mkdirs();
            Files.write(answer.toPath(), body.getBytes(StandardCharsets.UTF_8));
            data = dir;
        }
        ShopServer server = ShopServer.start(0, data);
        dalvevex.cn.MainShop.enableClicks();
        prefs().edit().putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true)
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
        ApiConfig.baseUrl = server.apiUrl();
        // The IM helpers make their endpoint URLs once, when first loaded; a test JVM runs one server per test.
        point(ImLoginHelper.class, "userInfoUrl", "netease/getUserInfo");
        point(FriendApi.class, "searchUrl", "netease/searchUser");
        point(FriendApi.class, "addFriendUrl", "netease/addFriend");
        return server;
    }

    private static void point(Class<?> holder, String field, String path) throws Exception {
        Field url = holder.getDeclaredField(field);
        url.setAccessible(true);
        url.set(null, ApiConfig.baseUrl + path);
    }

    static ShopServer serve() throws Exception {
        return serve(null, null, null);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until done holds: the answers come back on other threads and post there. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        if (!done.call()) throw new AssertionError("timed out");
    }

    /** Lets pending requests come back. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The requests to this path (under controller/app/), in order, each as its query and form fields together. */
    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String line : server.record().split("\n")) {
            if (line.isEmpty()) continue;
            JSONObject request = new JSONObject(line);
            if (!request.getString("path").equals("/controller/app/" + path)) continue;
            JSONObject fields = request.getJSONObject("form");
            JSONObject query = request.optJSONObject("query");
            if (query != null) {
                for (Iterator<String> it = query.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (!fields.has(k)) fields.put(k, query.get(k));
                }
            }
            found.add(fields);
        }
        return found;
    }

    /** Waits for a request to path and gives the last one's fields. */
    static JSONObject last(final ShopServer server, final String path) throws Exception {
        await(() -> !sent(server, path).isEmpty());
        List<JSONObject> all = sent(server, path);
        return all.get(all.size() - 1);
    }

    /** Draws the screen into target/<name>.png (run under GraphicsMode NATIVE). */
    static void png(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void copy(Path from, Path to) throws Exception {
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

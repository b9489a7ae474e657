package dalvevex.cn.wallet;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import qiso.czc.api.ApiConfig;
import shopserver.ShopServer;

/** The wallet part's tests: the shop stand-in on a free port, a logged-in user, waiting and reading. */
final class WalletTests {
    private WalletTests() {
    }

    /** Starts the stand-in and points the app at it as TestUrlActivity does; user 10001 is logged in as userType. */
    static ShopServer serve(String userType) throws Exception {
        ShopServer server = ShopServer.start(0, new File("stubs/shop-data"));
        RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE).edit()
                .putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true).putBoolean("userLoading", true)
                .putString("userId", "10001").putString("userType", userType).putString("userAccount", "13800000000")
                .putString("longToken", "stand-in-token-10001").commit();
        ApiConfig.baseUrl = server.apiUrl();
        dalvevex.cn.MainShop.enableClicks();
        return server;
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        if (!done.call()) throw new AssertionError("timed out");
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The record lines of the requests to this path (under controller/app/). */
    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        return dalvevex.cn.MainShop.sent(server, path);
    }

    /** Waits for a request to path and gives the last one's form and query fields. */
    static JSONObject form(final ShopServer server, final String path) throws Exception {
        await(() -> !sent(server, path).isEmpty());
        List<JSONObject> all = sent(server, path);
        JSONObject last = all.get(all.size() - 1);
        JSONObject fields = last.getJSONObject("form");
        JSONObject query = last.optJSONObject("query");
        if (query != null) {
            for (java.util.Iterator<String> it = query.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!fields.has(k)) fields.put(k, query.get(k));
            }
        }
        return fields;
    }

    /** Draws the screen into target/<name>.png (run under GraphicsMode NATIVE). */
    static void png(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package dalvevex.cn.buy;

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
import java.util.concurrent.TimeUnit;

import qiso.czc.api.ApiConfig;
import shopserver.ShopServer;

/** The buy part's tests: the shop stand-in on a free port, a logged-in retailer, waiting and reading. */
final class BuyTests {
    private BuyTests() {
    }

    /** Starts the stand-in on its data and points the app at it as TestUrlActivity does; a retailer is logged in. */
    static ShopServer serve(File data) throws Exception {
        ShopServer server = ShopServer.start(0, data);
        dalvevex.cn.MainShop.enableClicks();
        prefs().edit().putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true)
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
        ApiConfig.baseUrl = server.apiUrl();
        return server;
    }

    static ShopServer serve() throws Exception {
        return serve(new File("stubs/shop-data"));
    }

    /**
     * Ends a test: the screens' requests still on their way come back and run their callbacks
     * now, none is left running into the next test, and the stand-in stops.
     */
    static void stop(ShopServer server) throws Exception {
        settle();
        com.lzy.okhttputils.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        settle();
        if (server != null) server.stop();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until done holds: the answers come back on other threads and post there. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        if (!done.call()) throw new AssertionError("timed out");
    }

    /** Lets pending requests come back. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(40);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The record lines of the requests to this path (under controller/app/). */
    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        return dalvevex.cn.MainShop.sent(server, path);
    }

    /** Waits for a request to path and gives the last one's form fields. */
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

    /** The texts shown under this view. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof android.widget.TextView && view.isShown()) {
            found.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    /**
     * Draws the screen into target/<name>.png when the tests run with native graphics
     * (-Drobolectric.graphicsMode=NATIVE); otherwise there is nothing to draw and no file is made.
     */
    static void png(Activity screen, String name) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        View root = screen.getWindow().getDecorView();
        int w = 720, h = 1280;
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            settle();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

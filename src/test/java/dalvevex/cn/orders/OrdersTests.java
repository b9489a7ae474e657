package dalvevex.cn.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import qiso.czc.api.ApiConfig;
import shopserver.ShopServer;

/** The orders part's tests: the shop stand-in on a free port, a logged-in retailer, waiting, finding and reading. */
final class OrdersTests {
    private OrdersTests() {
    }

    static ShopServer serve(File data) throws Exception {
        ShopServer server = ShopServer.start(0, data);
        dalvevex.cn.MainShop.enableClicks();
        RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE).edit()
                .putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true).putBoolean("userLoading", true)
                .putString("userId", "10001").putString("userType", "1").putString("channelId", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
        ApiConfig.baseUrl = server.apiUrl();
        return server;
    }

    static ShopServer serve() throws Exception {
        return serve(new File("stubs/shop-data"));
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        if (!done.call()) throw new AssertionError("timed out");
    }

    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        return dalvevex.cn.MainShop.sent(server, path);
    }

    /** Waits for a request to path and gives the last one's fields (form and query together). */
    static JSONObject form(final ShopServer server, final String path) throws Exception {
        await(() -> !sent(server, path).isEmpty());
        List<JSONObject> all = sent(server, path);
        JSONObject last = all.get(all.size() - 1);
        JSONObject fields = last.getJSONObject("form");
        JSONObject query = last.optJSONObject("query");
        if (query != null) {
            for (Iterator<String> it = query.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!fields.has(k)) fields.put(k, query.get(k));
            }
        }
        return fields;
    }

    /** The first shown view under root whose text is exactly text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Clicks and lets the main looper run, so ButterKnife's debounce is on again before the next click. */
    static void click(View view) {
        dalvevex.cn.MainShop.enableClicks();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Draws the screen into target/<name>.png (run under GraphicsMode NATIVE). */
    static void png(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = 720, h = 1280;
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

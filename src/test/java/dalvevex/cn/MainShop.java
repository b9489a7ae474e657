package dalvevex.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import qiso.czc.api.ApiConfig;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import shopserver.ShopServer;

/** The tests' link to the shop server stand-in (the main screen's with a saved login), and the waits and readers every part shares. */
public final class MainShop {
    final ShopServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private MainShop(File data) throws Exception {
        server = serve(data);
        prefs().edit().putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800138000").putString("storeName", "星光鞋店").commit();
    }

    /** Starts the stand-in on data on a free port and points the app at it as TestUrlActivity does (the saved test URL, the network monitor's flag). */
    public static ShopServer serve(File data) throws Exception {
        ShopServer server = ShopServer.start(0, data);
        enableClicks();
        prefs().edit().putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true).commit();
        ApiConfig.baseUrl = server.apiUrl();
        return server;
    }

    /** The stand-in with the project's data. */
    static MainShop start() throws Exception {
        return new MainShop(new File("stubs/shop-data"));
    }

    /** The stand-in with the project's data, one answer replaced (path under controller/app, body). */
    static MainShop startWith(File dir, String path, String body) throws Exception {
        return new MainShop(dataWith(dir, path, body));
    }

    /** A copy of the project's data in dir, one answer replaced (path under controller/app, body). */
    public static File dataWith(File dir, String path, String body) throws Exception {
        copy(new File("stubs/shop-data"), dir);
        File answer = new File(dir, "controller/app/" + path + ".json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** Opens a screen (created, resumed, visible); stop() destroys it, so it leaves no subscription behind. */
    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** The requests recorded for this path, in order. */
    List<JSONObject> sent(String path) throws Exception {
        return sent(server, path);
    }

    /** The record lines of the requests a stand-in got for this path (under controller/app/), in order. */
    public static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String line : server.record().split("\n")) {
            if (!line.isEmpty() && new JSONObject(line).getString("path").equals("/controller/app/" + path)) {
                out.add(new JSONObject(line));
            }
        }
        return out;
    }

    /** Waits for a request to path and gives the last one's form fields, its query's added. */
    public static JSONObject form(final ShopServer server, final String path) throws Exception {
        await(() -> !sent(server, path).isEmpty());
        List<JSONObject> all = sent(server, path);
        return fields(all.get(all.size() - 1));
    }

    /** A record line's form fields with the query's that the form lacks. */
    public static JSONObject fields(JSONObject request) throws Exception {
        JSONObject fields = request.getJSONObject("form");
        JSONObject query = request.optJSONObject("query");
        if (query != null) {
            for (Iterator<String> it = query.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!fields.has(k)) fields.put(k, query.get(k));
            }
        }
        return fields;
    }

    /** Lets requests to the stand-in come back, and the main thread's clock run on, until the condition holds (about 5 s at most). */
    public static void settleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** settleUntil, failing when the condition still does not hold. */
    public static void await(Callable<Boolean> done) throws Exception {
        settleUntil(done);
        if (!done.call()) throw new AssertionError("timed out");
    }

    /** A finger drag on the view from one height to another, as the pull-to-refresh views take it. */
    public static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {fromY, fromY + (toY - fromY) / 10, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 300, ys[i], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3, MotionEvent.ACTION_UP, 300, toY, 0));
    }

    /** Lets pending requests come back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(40);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Ends a part's test: the screens' requests still on their way come back and run their callbacks
     * now, none is left running into the next test, and the stand-in stops.
     */
    public static void stop(ShopServer server) throws Exception {
        settle();
        com.lzy.okhttputils.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        settle();
        if (server != null) server.stop();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    /** The rows of a list's own adapter, without a pull-to-refresh list's header row. */
    public static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The texts shown under this view. */
    public static List<String> texts(View view) {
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
     * Draws the activity's window, laid out twice so that what the first layout loads shows, into target/<name>.png
     * when the test runs with native graphics (its class's @GraphicsMode or -Drobolectric.graphicsMode=NATIVE); else no file is made.
     */
    public static void png(Activity activity, String name) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Destroys the screens opened and clears the roles the mine tab sets, which outlive a test. */
    void stop() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        NewUserFragment.isFranchisee = NewUserFragment.isBuyer = NewUserFragment.isStoreAccount = NewUserFragment.showCompanyInfo = false;
        server.stop();
    }

    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File f : from.listFiles()) {
            File t = new File(to, f.getName());
            if (f.isDirectory()) {
                copy(f, t);
            } else {
                Files.copy(f.toPath(), t.toPath());
            }
        }
    }

    /** ButterKnife's click guard is static: a click in an earlier test whose re-enable never ran would swallow the next ones. */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

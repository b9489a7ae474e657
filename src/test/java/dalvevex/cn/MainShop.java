package dalvevex.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import qiso.czc.api.ApiConfig;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import shopserver.ShopServer;

/** The main screen's tests' link to the shop server stand-in: a saved login pointing at it. */
public final class MainShop {
    final ShopServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private MainShop(File data) throws Exception {
        server = ShopServer.start(0, data);
        enableClicks();
        prefs().edit().putString("testUrl", server.apiUrl()).putBoolean("Net_Work", true).putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800138000").putString("storeName", "星光鞋店").commit();
        ApiConfig.baseUrl = server.apiUrl();
    }

    /** The stand-in with the project's data. */
    static MainShop start() throws Exception {
        return new MainShop(new File("stubs/shop-data"));
    }

    /** The stand-in with the project's data, one answer replaced (path under controller/app, body). */
    static MainShop startWith(File dir, String path, String body) throws Exception {
        copy(new File("stubs/shop-data"), dir);
        File answer = new File(dir, "controller/app/" + path + ".json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return new MainShop(dir);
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

    /** Lets requests to the stand-in come back, and the main thread's clock run on, until the condition holds (about 5 s at most). */
    static void settleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    /** Draws the activity's window into a PNG under target/. */
    static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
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

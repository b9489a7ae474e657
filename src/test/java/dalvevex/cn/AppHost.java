/*
 * Drives the app from its launcher in a single Robolectric test. It first seeds the "shareData"
 * preferences from system properties, then builds the start activity and keeps following whatever
 * activity the shown one starts until none is started. It then prints the final screen's class and
 * visible texts and renders that screen into a PNG file. settle pumps the main looper while real
 * time passes so replies from background threads can run their callbacks, and texts collects
 * visible text depth-first.
 */
package dalvevex.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.activity.cn.App_StartActivity;

/**
 * The start command (README): Robolectric is the host. It creates the application from the manifest,
 * opens the launcher, follows the screens it starts, prints the texts shown and writes a PNG.
 * -Dapp.url=http://127.0.0.1:PORT/controller/app/ saves the test URL first (the shop server stand-in);
 * -Dapp.firstRunDone=true skips the first-run guide; -Dapp.savedLogin=true starts as the stand-in's retailer
 * (user 10001) already logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("app.url");
        // Each value is written with commit(), before the start activity is built, so that
        // activity's first read already sees it.
        if (url != null && !url.isEmpty()) {
            app.getSharedPreferences("shareData", Context.MODE_PRIVATE).edit().putString("testUrl", url).commit();
        }
        if ("true".equals(System.getProperty("app.firstRunDone"))) {
            app.getSharedPreferences("shareData", Context.MODE_PRIVATE).edit().putBoolean("isFirstOpen", false).commit();
        }
        if ("true".equals(System.getProperty("app.savedLogin"))) {
            // The saved-login case also clears isFirstOpen, so it includes what app.firstRunDone
            // does.
            app.getSharedPreferences("shareData", Context.MODE_PRIVATE).edit().putBoolean("isFirstOpen", false)
                    .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                    .putString("channelId", "1").putString("userAccount", "13800000000")
                    .putString("longToken", "stand-in-token-10001").putString("storeName", "示例便利店").commit();
        }
        Activity shown = Robolectric.buildActivity(App_StartActivity.class).setup().get();
        Intent next;
        // getNextStartedActivity consumes the intent it returns, so each started screen is
        // followed once; only the latest built activity is asked for its next start.
        while ((next = Shadows.shadowOf(shown).getNextStartedActivity()) != null) {
            // The class comes from the intent's component and the activity is built with that
            // intent, so its extras reach the new screen.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            settle();
        }
        settle();
        System.out.println("SCREEN: " + shown.getClass().getName());
        for (String text : texts(shown.getWindow().getDecorView())) {
            System.out.println("TEXT: " + text);
        }
        // Defaults to target/app-start.png, relative to the working directory; app.png overrides
        // it.
        String png = System.getProperty("app.png", "target/app-start.png");
        View root = shown.getWindow().getDecorView();
        // 720×1280 pixels is the 360×640dp qualifier at xhdpi, where 1dp is 2 pixels.
        int w = 720, h = 1280;
        // The decor view is measured and laid out at exactly that size before drawing, so the
        // bitmap is filled with the full screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + new java.io.File(png).getAbsolutePath());
    }

    /** Lets the app's requests to the stand-in come back and run their callbacks. */
    static void settle() throws InterruptedException {
        // 20 rounds of 50 ms give background threads about one second to post replies, each round
        // running what has been posted so far; the final idle runs whatever arrived during the
        // last sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Returning here skips the whole subtree of a hidden or gone view, not just its own text.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out; a view's own text comes before its children's, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}

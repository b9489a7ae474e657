/*
 * Helpers shared by the orders tests: most forward to MainShop, one finds a view by its visible
 * text, and one clicks and then drains the main looper. serve seeds the preferences with a
 * logged-in session right after the server starts, so screens built afterwards run as user 10001.
 */
package dalvevex.cn.orders;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import dalvevex.cn.MainShop;
import shopserver.ShopServer;

/** The orders part's tests: the shop stand-in (MainShop's) with a logged-in retailer, finding and clicking. */
final class OrdersTests {
    private OrdersTests() {
    }

    /**
     * commit writes synchronously, so any activity built after serve returns reads this session;
     * userId 10001 is the value tests later assert in requests.
     */
    static ShopServer serve(File data) throws Exception {
        ShopServer server = MainShop.serve(data);
        MainShop.prefs().edit().putBoolean("userLoading", true)
                .putString("userId", "10001").putString("userType", "1").putString("channelId", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
        return server;
    }

    static ShopServer serve() throws Exception {
        // The relative path resolves against the test run's working directory.
        return serve(new File("stubs/shop-data"));
    }

    static void await(Callable<Boolean> done) throws Exception {
        MainShop.await(done);
    }

    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        return MainShop.sent(server, path);
    }

    static JSONObject form(final ShopServer server, final String path) throws Exception {
        return MainShop.form(server, path);
    }

    /** The first shown view under root whose text is exactly text, or null. */
    static View withText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there; the match
        // is exact on the full text, depth-first in child order.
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
        // Starts from the window's decor view so toolbars and content are both searched.
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Clicks and lets the main looper run, so ButterKnife's debounce is on again before the next click. */
    static void click(View view) {
        dalvevex.cn.MainShop.enableClicks();
        view.performClick();
        // Without draining the looper, work the click posted would still be pending when the test
        // reads the result.
        ShadowLooper.idleMainLooper();
    }

    static Dialog lastDialog() {
        // May be null before any dialog is shown, or a dialog already dismissed; callers poll
        // until it is the kind they expect.
        return ShadowDialog.getLatestDialog();
    }

    static void png(Activity screen, String name) throws Exception {
        // Forwards to MainShop.png with the screenshot name.
        MainShop.png(screen, name);
    }
}

package dalvevex.cn.buy;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import dalvevex.cn.MainShop;
import shopserver.ShopServer;

/** The buy part's tests: the shop stand-in (MainShop's) with a logged-in retailer. */
final class BuyTests {
    private BuyTests() {
    }

    /** Starts the stand-in on its data and points the app at it as TestUrlActivity does; a retailer is logged in. */
    static ShopServer serve(File data) throws Exception {
        ShopServer server = MainShop.serve(data);
        MainShop.prefs().edit()
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
        return server;
    }

    static ShopServer serve() throws Exception {
        return serve(new File("stubs/shop-data"));
    }

    static void stop(ShopServer server) throws Exception {
        MainShop.stop(server);
    }

    static void await(Callable<Boolean> done) throws Exception {
        MainShop.await(done);
    }

    static void settle() throws InterruptedException {
        MainShop.settle();
    }

    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        return MainShop.sent(server, path);
    }

    static JSONObject form(final ShopServer server, final String path) throws Exception {
        return MainShop.form(server, path);
    }

    static List<String> texts(View view) {
        return MainShop.texts(view);
    }

    static void png(Activity screen, String name) throws Exception {
        MainShop.png(screen, name);
    }
}

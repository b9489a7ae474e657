package dalvevex.cn.wallet;

import android.app.Activity;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import dalvevex.cn.MainShop;
import shopserver.ShopServer;

/** The wallet part's tests: the shop stand-in (MainShop's) with a logged-in user. */
final class WalletTests {
    private WalletTests() {
    }

    /** Starts the stand-in and points the app at it as TestUrlActivity does; user 10001 is logged in as userType. */
    static ShopServer serve(String userType) throws Exception {
        ShopServer server = MainShop.serve(new File("stubs/shop-data"));
        MainShop.prefs().edit().putBoolean("userLoading", true)
                .putString("userId", "10001").putString("userType", userType).putString("userAccount", "13800000000")
                .putString("longToken", "stand-in-token-10001").commit();
        return server;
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

    static void png(Activity screen, String name) throws Exception {
        MainShop.png(screen, name);
    }
}

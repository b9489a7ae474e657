package dalvevex.cn.supplier;

import android.app.Activity;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dalvevex.cn.MainShop;
import qiso.czc.api.ApiConfig;
import qiso.czc.im.login.FriendApi;
import qiso.czc.im.login.ImLoginHelper;
import shopserver.ShopServer;

/** The supplier part's tests: the shop stand-in (MainShop's) with a logged-in user and the IM helpers pointing at it. */
final class SupplierTests {
    private SupplierTests() {
    }

    /** Starts the stand-in on the project's data, one answer replaced when path is given; user 10001 is logged in. */
    static ShopServer serve(File dir, String path, String body) throws Exception {
        ShopServer server = MainShop.serve(path == null ? new File("stubs/shop-data") : MainShop.dataWith(dir, path, body));
        MainShop.prefs().edit()
                .putBoolean("userLoading", true).putString("userId", "10001").putString("userType", "1")
                .putString("userAccount", "13800000000").putString("longToken", "stand-in-token-10001").commit();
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

    static void await(Callable<Boolean> done) throws Exception {
        MainShop.await(done);
    }

    static void settle() throws InterruptedException {
        MainShop.settle();
    }

    /** The requests to this path (under controller/app/), in order, each as its query and form fields together. */
    static List<JSONObject> sent(ShopServer server, String path) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : MainShop.sent(server, path)) found.add(MainShop.fields(request));
        return found;
    }

    /** Waits for a request to path and gives the last one's fields. */
    static JSONObject last(final ShopServer server, final String path) throws Exception {
        return MainShop.form(server, path);
    }

    static void png(Activity screen, String name) throws Exception {
        MainShop.png(screen, name);
    }
}

/*
 * Tests the app's HTTP layer end to end against a JDK HttpServer on a free port of 127.0.0.1. The
 * server answers under /controller/app/ from the answers map and records each request's fields in
 * sent. Requests go out through OkHttpUtils with JsonCallback2 or ListCallback2, and the test
 * checks which callback they reach. The callbacks run on the main looper, so await idles it while
 * polling. The cases cover a parsed envelope, a list, failures with their toasts, a
 * logged-in-elsewhere answer and an expired token.
 */
package qiso.czc.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okhttputils.OkHttpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.czc_version10.CatagoryModel;
import qiso.czc.model.czc_version10.CreateOrders;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DeviceInfoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests go out through okhttputils to a server on 127.0.0.1 named by the saved test URL, and the
 * envelope's answers reach the app's callback classes on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, port and maps.
     */
    private HttpServer server;
    /** path under controller/app/ -> answer body; a missing path answers 500 */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** path -> form or query fields of the last request to it */
    private final Map<String, Map<String, String>> sent = new ConcurrentHashMap<>();
    private Activity screen;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/controller/app/", this::answer);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/controller/app/";
        // What TestUrlActivity does: set the base URL and save it.
        ApiConfig.baseUrl = url;
        ImageLoaderApplication.saveSpTestUrl(url);
        // The callbacks below take this activity as their context.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        // The path after the prefix is the key into both maps, so /controller/app/cart/list gives
        // cart/list.
        String path = ex.getRequestURI().getPath().substring("/controller/app/".length());
        // A GET carries its fields in the query and a POST in its body; the raw query is used
        // whenever there is one.
        String form = ex.getRequestURI().getRawQuery() != null ? ex.getRequestURI().getRawQuery() : read(ex.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        // Pairs without an '=' are skipped, names and values are URL-decoded, and a later
        // duplicate name replaces an earlier one.
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        // The User-Agent header is stored among the fields so a test can compare it; an absent
        // header is stored as the text null.
        fields.put("User-Agent", String.valueOf(ex.getRequestHeaders().getFirst("User-Agent")));
        // Only the last request to each path is kept.
        sent.put(path, fields);
        String body = answers.get(path);
        byte[] bytes = (body == null ? "server error" : body).getBytes(StandardCharsets.UTF_8);
        // A path with no answer gets a 500 with a short body, which the tests expect the layer to
        // treat as a load error.
        ex.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1 at the end of the stream; a 0 could only come from an empty
        // buffer.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** Runs the main looper until done holds (the callbacks are posted there). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Allows at most 200 rounds of idling plus a 25 ms sleep, about 5 seconds, before the
        // final check fails with "timed out".
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.call());
    }

    private static SharedPreferences prefs() {
        // The preferences file the tests use to set and read the user id and tokens.
        return RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    @Test
    public void jsonAnswerReachesOnSuccessParsedWithTheCommonFieldsSent() throws Exception {
        // The layer is expected to add this id to the request as uid.
        prefs().edit().putString("userId", "u1").commit();
        answers.put("order/v2/createOrder", "{\"return_code\":\"SUCCESS\",\"return_context\":{\"payOrderId\":\"P7\"},\"return_date\":\"2030-01-02\"}");
        final Object[] got = new Object[2];
        OkHttpUtils.post(ApiConfig.baseUrl + "order/v2/createOrder").params("totalAmount", "12")
                .execute(new JsonCallback2<CreateOrders>(screen, CreateOrders.class) {
                    @Override
                    public void onSuccess(CreateOrders order, Call call, Response response) {
                        got[0] = order;
                        // getDate is read inside the callback, where it returns the envelope's
                        // return_date.
                        got[1] = getDate();
                    }
                });
        await(() -> got[0] != null);
        assertEquals("P7", ((CreateOrders) got[0]).payOrderId);
        assertEquals("2030-01-02", got[1]);
        Map<String, String> fields = sent.get("order/v2/createOrder");
        assertEquals("12", fields.get("totalAmount"));
        assertEquals("u1", fields.get("uid"));
        // The layer sends the device info string as its User-Agent.
        assertEquals(DeviceInfoUtils.getDeviceInfo(), fields.get("User-Agent"));
    }

    @Test
    public void listAnswerReachesOnSuccessAsAList() throws Exception {
        answers.put("goods/getoneCatagory", "{\"status\":\"0\",\"results\":[{\"categoryName\":\"A\"},{\"categoryName\":\"B\"}]}");
        final Object[] got = new Object[1];
        OkHttpUtils.get(ApiConfig.baseUrl + "goods/getoneCatagory")
                .execute(new ListCallback2<CatagoryModel>(screen, CatagoryModel.class) {
                    @Override
                    public void onSuccess(List<CatagoryModel> list, Call call, Response response) {
                        got[0] = list;
                    }
                });
        await(() -> got[0] != null);
        List<?> list = (List<?>) got[0];
        assertEquals(2, list.size());
        assertEquals("B", ((CatagoryModel) list.get(1)).categoryName);
    }

    /** A failed envelope, a non-array list and a server error go to onError, each with its toast. */
    @Test
    public void failuresReachOnErrorAndAreShown() throws Exception {
        answers.put("ticket/getTicket", "{\"return_code\":\"NO_TICKET\",\"return_msg\":\"No tickets left\"}");
        // Slot 0 marks an unexpected success, slot 1 holds the error, and slot 2 holds the return
        // code read in onError.
        final Object[] got = new Object[3];
        OkHttpUtils.post(ApiConfig.baseUrl + "ticket/getTicket").execute(new JsonCallback2<String>(screen, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                got[0] = "success";
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError is what shows the toast checked below.
                super.onError(call, response, e);
                got[1] = e;
                got[2] = getReturnCode();
            }
        });
        await(() -> got[1] != null);
        assertNull(got[0]);
        assertEquals("No tickets left", ((Exception) got[1]).getMessage());
        assertEquals("NO_TICKET", got[2]);
        assertEquals("No tickets left", ShadowToast.getTextOfLatestToast());

        // Here results is an object, not an array, so ListCallback2 must fail before onSuccess.
        answers.put("goods/getoneCatagory", "{\"status\":\"0\",\"results\":{\"categoryName\":\"A\"}}");
        final Exception[] listError = new Exception[1];
        OkHttpUtils.get(ApiConfig.baseUrl + "goods/getoneCatagory").execute(new ListCallback2<CatagoryModel>(screen, CatagoryModel.class) {
            @Override
            public void onSuccess(List<CatagoryModel> list, Call call, Response response) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // There is no super call here, so this failure adds no toast; the toast checked at
                // the end comes from the 500.
                listError[0] = e;
            }
        });
        await(() -> listError[0] != null);
        assertTrue(listError[0].getMessage().startsWith("返回的data不是Json数组"));

        final boolean[] after = new boolean[1];
        // No answer is set for this path, so the server replies 500.
        OkHttpUtils.get(ApiConfig.baseUrl + "no/such/path").execute(new JsonCallback2<String>(screen, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                // The super call keeps the layer's own after-work, and the flag marks that the
                // request has ended.
                super.onAfter(s, e);
                after[0] = true;
            }
        });
        await(() -> after[0]);
        assertEquals(screen.getString(dalvevex.cn.R.string.tip_load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInElsewhereOpensTheLoginScreen() throws Exception {
        answers.put("cart/list", "{\"return_code\":\"LOGGED_IN_ELSEWHERE\",\"return_msg\":\"x\"}");
        final boolean[] after = new boolean[1];
        OkHttpUtils.post(ApiConfig.baseUrl + "cart/list").execute(new JsonCallback2<String>(screen, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                after[0] = true;
            }
        });
        await(() -> after[0]);
        // The login screen is started from the application context, so the application's shadow
        // holds the intent.
        assertEquals(NewMember_Login_Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenLogsInAgainAndKeepsTheNewToken() throws Exception {
        prefs().edit().putString("userId", "u1").putString("longToken", "OLD").commit();
        answers.put("cart/list", "{\"return_code\":\"TOKEN_EXPIRED\",\"return_msg\":\"expired\"}");
        answers.put("login/autoLogin", "{\"return_code\":\"SUCCESS\",\"return_context\":{\"apiToken\":\"NEW\",\"expire\":\"2031\"}}");
        // Only this request is made here; the auto-login request is expected to come from the
        // layer once it sees TOKEN_EXPIRED.
        OkHttpUtils.post(ApiConfig.baseUrl + "cart/list").execute(new JsonCallback2<String>(screen, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
        await(() -> "NEW".equals(prefs().getString("longToken", "")));
        // The auto-login sent the old token and the saved user id, and its answer's apiToken and
        // expire replaced longToken and longExpire.
        assertEquals("OLD", sent.get("login/autoLogin").get("apiToken"));
        assertEquals("u1", sent.get("login/autoLogin").get("uid"));
        assertEquals("2031", prefs().getString("longExpire", ""));
    }
}

/*
 * Tests of the refund and after-sale screens, run under Robolectric against a local ShopServer
 * that answers each request from JSON files in a data folder. Each test starts the server, builds
 * one activity, waits until the server's answer reaches the screen, then checks the form fields
 * the screen sent and the intent it started next. Tests that need changed answers build a copy of
 * the data under the per-test temporary folder and serve that instead. The server field is shared
 * between a test and the After method, which stops it.
 */
package dalvevex.cn.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.MyRefundActivity;
import dalvevex.cn.activity.cn.MyRefundApplyActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.RefundAfterSaleActivity;
import qiso.czc.activity.czc_version10.MyRefundSelectApplyActivity;
import qiso.czc.customview.czc_version10.WheelProgressDialog;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds and after-sale: the buyer's application, the choice of refund kind, the two sides' refund lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersRefundTest {
    /**
     * A fresh empty folder for each test, so altered data copies never leak from one test into
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test that talks to the server; left null by tests that never start one, which is
     * why stop() checks for null.
     */
    ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** The stand-in's data with the order detail of an order still awaiting delivery (status 1). */
    File dataWithUnshippedOrder() throws Exception {
        // from is relative, so the stub data is looked up from the directory the tests run in.
        Path from = new File("stubs/shop-data").toPath(), to = tmp.getRoot().toPath();
        // try-with-resources closes the directory handles the walk holds open.
        try (Stream<Path> all = Files.walk(from)) {
            // The cast lets a for-each loop run over the stream. Files.walk yields each directory
            // before its contents, so the target directory exists before any file is copied into
            // it.
            for (Path p : (Iterable<Path>) all::iterator) {
                // Maps each source path to the same relative place under the temporary root; the
                // root itself maps to the temporary root, which createDirectories accepts although
                // it already exists.
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q);
            }
        }
        // Files.copy without options throws if the target exists, so this copy runs at most once
        // per test folder.
        Path detail = to.resolve("controller/app/order/v41/getOrderDetail.json");
        // The match needs the exact spacing and trailing comma; if the data is formatted
        // differently nothing is replaced and the order stays at status 2.
        String text = new String(Files.readAllBytes(detail), StandardCharsets.UTF_8).replace("\"orderStatus\": 2,", "\"orderStatus\": 1,");
        Files.write(detail, text.getBytes(StandardCharsets.UTF_8));
        return to.toFile();
    }

    /** The refund orders list whose request fails (the server answers nothing) closes its loading dialog. */
    @Test
    public void refundOrdersCloseTheLoadingDialogWhenTheListFails() throws Exception {
        // An empty answer body for the list request; the test expects the loading dialog to be
        // closed anyway.
        server = OrdersTests.serve(MainShop.dataWith(tmp.getRoot(), "order/v3/getOrderList", ""));
        Robolectric.buildActivity(qiso.czc.activity.czc_version10.RefundAfterActivity.class).setup().get();
        // Waiting only proves the request reached the server, so the dialog is checked after
        // MainShop.settle().
        OrdersTests.await(() -> !OrdersTests.sent(server, "order/v3/getOrderList").isEmpty());
        MainShop.settle();
        // The last dialog shown must be the loading wheel itself and no longer be showing.
        Dialog loading = OrdersTests.lastDialog();
        assertTrue(loading instanceof WheelProgressDialog);
        assertFalse(loading.isShowing());
    }

    /**
     * Depth-first search returning the root itself if it is a ListView, else the first one found
     * in child order, or null when the tree holds none.
     */
    static ListView listIn(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A refund-only application for an unshipped order: the whole amount, the chosen reason and the note go out. */
    @Test
    public void applyForRefundOnly() throws Exception {
        server = OrdersTests.serve(dataWithUnshippedOrder());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRefundApplyActivity.class)
                .putExtra("title", "仅退款").putExtra("orderId", "201612100001").putExtra("refundType", 1).putExtra("refundStatus", 2);
        final MyRefundApplyActivity screen = Robolectric.buildActivity(MyRefundApplyActivity.class, intent).setup().get();
        OrdersTests.form(server, "v_3_2/refund/refundReasons");
        // Reads the screen's private refundReasons field, so the reason picker is opened only
        // after the reasons answer was stored.
        final java.lang.reflect.Field reasonsLoaded = MyRefundApplyActivity.class.getDeclaredField("refundReasons");
        reasonsLoaded.setAccessible(true);
        OrdersTests.await(() -> reasonsLoaded.get(screen) != null);
        final TextView money = (TextView) screen.findViewById(R.id.moneyTv);
        // The amount shows once the order detail answer arrives; 128.00 is also what goes out as
        // refundFee below.
        OrdersTests.await(() -> money.getText().toString().equals("¥128.00"));

        // A first submit with no reason chosen must show a toast and send no apply request.
        OrdersTests.click(screen.findViewById(R.id.sumbitBtn));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(OrdersTests.sent(server, "v_3_2/refund/apply").isEmpty());

        OrdersTests.click(screen.findViewById(R.id.reasonTv));
        // The reason picker is a dialog; its list is found inside the dialog window's view tree.
        ListView reasons = listIn(OrdersTests.lastDialog().getWindow().getDecorView());
        // The data answers exactly one reason, so item 0 is chosen and its id is expected to go
        // out as 3.
        assertEquals(1, reasons.getCount());
        shadowOf(reasons).performItemClick(0);
        ((EditText) screen.findViewById(R.id.remarkTv)).setText("不想要了，请退款");
        OrdersTests.png(screen, "orders-refund-apply");
        OrdersTests.click(screen.findViewById(R.id.sumbitBtn));
        JSONObject sent = OrdersTests.form(server, "v_3_2/refund/apply");
        assertEquals("201612100001", sent.getString("orderId"));
        assertEquals("128.00", sent.getString("refundFee"));
        assertEquals("3", sent.getString("refundReasonId"));
        // The same value as the refundStatus of 2 put in the intent above.
        assertEquals("2", sent.getString("applyService"));
        assertEquals("不想要了，请退款", sent.getString("msgDesc"));
    }

    /** One tap on an order's after-sale entry opens the choice of refund kind. */
    @Test
    public void afterSaleEntryOpensTheRefundChoice() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Details_Activity.class).putExtra("orderId", "201612100001");
        final Orders_Details_Activity screen = Robolectric.buildActivity(Orders_Details_Activity.class, intent).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(screen, "申请售后") != null);
        OrdersTests.click(OrdersTests.withText(screen, "申请售后"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyRefundSelectApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The choice screen opens the application form as a return with refund (1) or as a refund only (2). */
    @Test
    public void refundKindChoiceOpensTheForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRefundSelectApplyActivity.class).putExtra("orderId", "201612100001");
        MyRefundSelectApplyActivity screen = Robolectric.buildActivity(MyRefundSelectApplyActivity.class, intent).setup().get();
        OrdersTests.click(screen.findViewById(R.id.layout1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyRefundApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("refundStatus", 0));
        assertEquals("201612100001", next.getStringExtra("orderId"));
        // Choosing a kind finishes the choice screen, so the second choice is checked on a freshly
        // built one from the same intent.
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(MyRefundSelectApplyActivity.class, intent).setup().get();
        OrdersTests.click(screen.findViewById(R.id.layout2));
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("refundStatus", 0));
    }

    /** The buyer's after-sale list asks the terminal list, the supplier's the supplier list with the tab's refund type. */
    @Test
    public void refundListsAskTheirSide() throws Exception {
        server = OrdersTests.serve();
        final MyRefundActivity buyer = Robolectric.buildActivity(MyRefundActivity.class).setup().get();
        JSONObject asked = OrdersTests.form(server, "v_4_1/refund/terminalRefundList");
        assertEquals("10001", asked.getString("uid"));
        // The buyer's request carries no refund type, unlike each of the supplier's.
        assertFalse(asked.has("refundType"));
        OrdersTests.await(() -> OrdersTests.withText(buyer, "红富士苹果") != null);
        // The buyer sees the refund's state, not the supplier's action buttons.
        assertTrue(OrdersTests.withText(buyer, "待供应商处理") != null);
        assertTrue(OrdersTests.withText(buyer, "同意退款") == null);

        final RefundAfterSaleActivity supplier = Robolectric.buildActivity(RefundAfterSaleActivity.class).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(supplier, "同意退款") != null);
        // The supplier screen sends one list request per refund type; waiting for all three keeps
        // the check below from seeing only part of them.
        OrdersTests.await(() -> OrdersTests.sent(server, "v_4_1/refund/supplierRefundList").size() == 3);
        // A TreeSet sorts and drops duplicates, so the order in which the tab requests arrive does
        // not matter and the set prints as [1, 2, 3].
        java.util.Set<String> types = new java.util.TreeSet<>();
        for (JSONObject line : OrdersTests.sent(server, "v_4_1/refund/supplierRefundList")) {
            types.add(line.getJSONObject("form").getString("refundType"));
        }
        assertEquals("[1, 2, 3]", types.toString());

        // The refund orders list (registered, opened from its intent) sums each order up.
        final qiso.czc.activity.czc_version10.RefundAfterActivity orders = Robolectric.buildActivity(qiso.czc.activity.czc_version10.RefundAfterActivity.class).setup().get();
        // The summary line joins the refunded item count with the refund total and the freight
        // note.
        OrdersTests.await(() -> OrdersTests.withText(orders, "共退1件，退款合计：￥130.00(含运费)") != null);
    }
}

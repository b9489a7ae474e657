/*
 * Tests the two cashier screens, the wallet pay screen, the WeChat result entry and the wholesale
 * result, each against a local ShopServer. cashier() and latestCashierModes() start the server,
 * open a screen and wait until its pay modes have loaded; pick() lays out the list and taps a row.
 * Tests then tap the pay button and check the forms recorded per endpoint. MyOrderpayActivity.kind
 * and payOrderId are statics that WXPayEntryActivity reads, so stop() clears them along with the
 * server. The wholesale tests use MainShop helpers to drag the pull-to-refresh scroll and to serve
 * an edited copy of the data.
 */
package dalvevex.cn.buy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.MyMoneyBag_Orderpay_Activity;
import dalvevex.cn.activity.cn.MyOrderpayActivity;
import dalvevex.cn.activity.cn.MyOrderpayLatestActivity;
import dalvevex.cn.activity.cn.NewUnionpayActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import dalvevex.cn.wxapi.WXPayEntryActivity;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier creates the order and hands it to the chosen payment; the stand-ins leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyPayTest {
    /**
     * Holds the edited data folder for the failed-page test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ShopServer server;

    /** Also clears the cashier's statics that the tests set, so no later test inherits them. */
    @After
    public void stop() throws Exception {
        MyOrderpayActivity.kind = null;
        MyOrderpayActivity.payOrderId = null;
        BuyTests.stop(server);
    }

    private MyOrderpayActivity cashier() throws Exception {
        server = BuyTests.serve();
        // These extras reappear in the forms checked below: orderjson and addressid in
        // order/findPayStatus, and orderjson as purchaseidList plus invoice, amount and address in
        // order/v2/createOrder.
        Intent intent = new Intent().putExtra("orderjson", BuyCheckoutTest.ORDERS).putExtra("addressid", "8002")
                .putExtra("totalAmount", "118.0").putExtra("isNeedInvoice", "示例便利店").putExtra("kind", "Now")
                .putExtra("orderpay", "118.00").putExtra("extra_purchaseid_list", "[{\"purchaseid\":\"20001\"}]");
        intent.setClassName("dalvevex.cn", MyOrderpayActivity.class.getName());
        final MyOrderpayActivity cashier = Robolectric.buildActivity(MyOrderpayActivity.class, intent).setup().visible().get();
        final RecyclerView modes = (RecyclerView) cashier.findViewById(R.id.order_activity_pay_RecyclerView);
        // The pay modes arrive from order/findPayStatus; three rows means that answer has been
        // shown.
        BuyTests.await(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 3);
        return cashier;
    }

    /** Picks the pay mode in this row with one tap on the row. */
    private static void pick(MyOrderpayActivity cashier, int row) throws Exception {
        RecyclerView modes = (RecyclerView) cashier.findViewById(R.id.order_activity_pay_RecyclerView);
        BuyTests.settle();
        // An exact 720 by 1000 layout gives each of the three rows a holder that can be tapped.
        modes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 720, 1000);
        modes.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void weChatPaymentCreatesTheOrderAndAsksForItsPrepayButStaysUnpaid() throws Exception {
        MyOrderpayActivity cashier = cashier();
        // The pay-mode request already carries the order JSON and the address from the intent.
        JSONObject modesAsked = BuyTests.form(server, "order/findPayStatus");
        assertEquals(BuyCheckoutTest.ORDERS, modesAsked.getString("orderjson"));
        assertEquals("8002", modesAsked.getString("deliverId"));
        pick(cashier, 0);
        // Picking a mode makes the pay button clickable.
        assertTrue(cashier.findViewById(R.id.order_payBtn).isClickable());
        BuyTests.png(cashier, "buy-cashier");

        cashier.findViewById(R.id.order_payBtn).performClick();
        // Paying first creates the order, from the intent's values.
        JSONObject created = BuyTests.form(server, "order/v2/createOrder");
        assertEquals(BuyCheckoutTest.ORDERS, created.getString("purchaseidList"));
        assertEquals("示例便利店", created.getString("isNeedInvoice"));
        assertEquals("118.0", created.getString("totalAmount"));
        assertEquals("8002", created.getString("deliverId"));
        JSONObject wechat = BuyTests.form(server, "weixinpay/payment");
        // The WeChat prepay request names the order by an id that the intent does not hold, so it
        // comes from the server's createOrder answer.
        assertEquals("P20240001", wechat.getString("sourceId"));
        assertEquals("订单", wechat.getString("ordername"));
        BuyTests.settle();
        // WeChat is not on this machine: nothing reports the order paid
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    /** One tap on a pay mode's row picks it: the pay button takes taps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cashierPicksAPayModeOnOneTap() throws Exception {
        MyOrderpayActivity cashier = cashier();
        // Row 1 is picked here; the unionPay test shows that row 1 is the UnionPay mode.
        pick(cashier, 1);
        BuyTests.png(cashier, "buy-cashier-one-tap");
        assertTrue(cashier.findViewById(R.id.order_payBtn).isClickable());
    }

    /** A new order that cannot be created, the server being out of reach, cancels the payment and closes the cashier. */
    @Test
    public void cashierClosesWhenTheOrderCannotBeCreated() throws Exception {
        MyOrderpayActivity cashier = cashier();
        pick(cashier, 0);
        // The server is stopped after a mode is picked, so the pay tap's createOrder fails; the
        // cashier then finishes.
        BuyTests.stop(server);
        server = null;
        cashier.findViewById(R.id.order_payBtn).performClick();
        BuyTests.await(cashier::isFinishing);
    }

    /** The latest cashier for order P20240001, its pay modes loaded and laid out. */
    private RecyclerView latestCashierModes() throws Exception {
        // Opens the latest cashier on an existing order number rather than on order JSON.
        return latestCashierModes(new Intent().putExtra("sourceId", "P20240001").putExtra("orderMy", "118.00").putExtra("kind", "Now"));
    }

    private RecyclerView latestCashierModes(Intent intent) throws Exception {
        server = BuyTests.serve();
        MyOrderpayLatestActivity cashier = Robolectric.buildActivity(MyOrderpayLatestActivity.class, intent).setup().visible().get();
        RecyclerView modes = (RecyclerView) cashier.findViewById(R.id.order_activity_pay_RecyclerView);
        // Six items: the pay modes together with their group titles.
        BuyTests.await(() -> modes.getAdapter().getItemCount() == 6);
        modes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 720, 1000);
        return modes;
    }

    @Test
    public void latestCashierShowsEachGroupsPayModesUnderItsTitle() throws Exception {
        RecyclerView modes = latestCashierModes();
        // Position 1 holds the WeChat mode, just under its group's title row.
        assertEquals("微信支付", ((TextView) modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_pay_mode_tv)).getText().toString());
    }

    /** One tap on a pay mode's row picks it: its check mark shows and the pay button takes taps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void latestCashierPicksAPayModeOnOneTap() throws Exception {
        RecyclerView modes = latestCashierModes();
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The list's context is the activity that holds it, so the cashier can be reached from the
        // list.
        MyOrderpayLatestActivity cashier = (MyOrderpayLatestActivity) modes.getContext();
        BuyTests.png(cashier, "buy-latest-cashier");
        assertTrue(cashier.findViewById(R.id.order_payBtn).isClickable());
        // The tapped row's check button becomes selected after a single tap.
        assertTrue(modes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.order_pay_mode_bt).isSelected());
    }

    @Test
    public void unionPayOpensTheBankPayPageForTheCreatedOrder() throws Exception {
        MyOrderpayActivity cashier = cashier();
        pick(cashier, 1);
        cashier.findViewById(R.id.order_payBtn).performClick();
        JSONObject bank = BuyTests.form(server, "agbank/payOrder");
        assertEquals("P20240001", bank.getString("sourceId"));
        // The bank request names the created order and sends payment type "2".
        assertEquals("2", bank.getString("paymentType"));
        // The bank page opens only after the server answers, so the test waits for the start.
        BuyTests.await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent page = shadowOf(cashier).getNextStartedActivity();
        assertEquals(NewUnionpayActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("Unionpay").endsWith("/page/agbank-pay.html"));
    }

    /** A new order that cannot be created, the server being out of reach, cancels the payment and closes the latest cashier. */
    @Test
    public void latestCashierClosesWhenTheOrderCannotBeCreated() throws Exception {
        // With orderjson instead of sourceId, the latest cashier has to create the order when pay
        // is tapped, and that request fails once the server is stopped.
        RecyclerView modes = latestCashierModes(new Intent().putExtra("orderjson", BuyCheckoutTest.ORDERS).putExtra("orderpay", "118.00").putExtra("kind", "Now"));
        MyOrderpayLatestActivity cashier = (MyOrderpayLatestActivity) modes.getContext();
        modes.findViewHolderForAdapterPosition(1).itemView.performClick();
        BuyTests.stop(server);
        server = null;
        cashier.findViewById(R.id.order_payBtn).performClick();
        BuyTests.await(cashier::isFinishing);
    }

    /** The order pay screen hands a UnionPay choice back to its caller under the name the caller pays by. */
    @Test
    public void orderPayScreenReturnsUnionPay() throws Exception {
        server = BuyTests.serve();
        Intent intent = new Intent().putExtra("sourceId", "P20240001").putExtra("orderpay", "118.00");
        // The wallet screen loads the balance first; the test waits until wallet/getWalletByUid
        // has been sent.
        MyMoneyBag_Orderpay_Activity pay = Robolectric.buildActivity(MyMoneyBag_Orderpay_Activity.class, intent).setup().visible().get();
        BuyTests.await(() -> !BuyTests.sent(server, "wallet/getWalletByUid").isEmpty());
        BuyTests.settle();
        pay.findViewById(R.id.ib_unionpay).performClick();
        BuyTests.settle();
        pay.findViewById(R.id.Order_Btn).performClick();
        assertTrue(pay.isFinishing());
        // The choice goes back through the result code and the chose_value extra.
        assertEquals(5, shadowOf(pay).getResultCode());
        assertEquals("银联", shadowOf(pay).getResultIntent().getStringExtra("chose_value"));
    }

    @Test
    public void weChatResultsLeadToTheOrderListOrTheWholesaleResult() throws Exception {
        // onResp is called directly with a hand-built PayResp, so WeChat itself is not needed.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // An errCode of -2 is the WeChat SDK's user-cancel code; it leads to the order list with
        // sign 1 and closes the entry screen.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(Orders_Management_NewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("sign", 0));
        assertTrue(entry.isFinishing());

        // a paid answer, set by this test's own call: a wholesale order shows its result screen
        MyOrderpayActivity.kind = "wholeSale";
        // payOrderId becomes the sourceId of the result screen; these statics are cleared again in
        // stop().
        MyOrderpayActivity.payOrderId = "P20240001";
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp ok = new PayResp();
        // An errCode of 0 is success.
        ok.errCode = 0;
        paid.onResp(ok);
        next = shadowOf(paid).getNextStartedActivity();
        assertEquals(SinglePaymentSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P20240001", next.getStringExtra("sourceId"));
    }

    /** The wholesale result lists the group buys now on; a short page ends the pull-up, a pull-down asks page 1 again. */
    @Test
    public void wholesaleResultListsTheGroupBuysOnAndPages() throws Exception {
        server = BuyTests.serve();
        Intent intent = new Intent().putExtra("sourceId", "P20240001");
        final SinglePaymentSuccessfulActivity result = Robolectric.buildActivity(SinglePaymentSuccessfulActivity.class, intent).setup().visible().get();
        JSONObject asked = BuyTests.form(server, "groupbuy/groupBuyList");
        // The first group-buy request sends current "2" and page "1".
        assertEquals("2", asked.getString("current"));
        assertEquals("1", asked.getString("page"));
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.single_payment_successful_list);
        BuyTests.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        BuyTests.settle();
        BuyTests.png(result, "buy-wholesale-result");
        assertTrue(BuyTests.texts(result.getWindow().getDecorView()).contains("团购电饭煲"));

        View scroll = result.findViewById(R.id.single_payment_successful_scroll);
        // Dragging from y 1000 up to 200 is a pull-up. The served page is short, so it only toasts
        // that the end was reached and sends no request.
        MainShop.drag(scroll, 1000, 200);
        BuyTests.await(() -> "到底了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BuyTests.sent(server, "groupbuy/groupBuyList").size());
        // Dragging from y 200 down to 1000 is a pull-down, which asks for page 1 again, making two
        // requests in all.
        MainShop.drag(scroll, 200, 1000);
        BuyTests.await(() -> BuyTests.sent(server, "groupbuy/groupBuyList").size() == 2);
        assertEquals("1", BuyTests.form(server, "groupbuy/groupBuyList").getString("page"));
    }

    /** A group-buy page of the wholesale result that fails is asked for again by the next pull-up. */
    @Test
    public void wholesaleResultAsksAFailedGroupBuyPageAgain() throws Exception {
        // page 1 is full (20 group buys), so a pull-up asks page 2, which the server refuses
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/groupbuy/groupBuyList.json").toPath()), StandardCharsets.UTF_8));
        JSONArray two = answer.getJSONObject("return_context").getJSONArray("list");
        JSONArray full = new JSONArray();
        // Fills the page to 20 entries by alternating the two served ones (i % 2 gives 0, 1, 0, 1,
        // …), so the list counts as full and a pull-up asks for the next page.
        for (int i = 0; i < 20; i++) full.put(two.get(i % 2));
        answer.getJSONObject("return_context").put("list", full);
        // Serves a copy of the data with the full page 1, then adds a FAIL answer for page 2.
        File data = MainShop.dataWith(tmp.newFolder(), "groupbuy/groupBuyList", answer.toString());
        Files.write(new File(data, "controller/app/groupbuy/groupBuyList.page-2.json").toPath(),
                "{\"return_code\":\"FAIL\",\"return_msg\":\"系统繁忙\",\"return_context\":{}}".getBytes(StandardCharsets.UTF_8));
        server = BuyTests.serve(data);
        final SinglePaymentSuccessfulActivity result = Robolectric.buildActivity(SinglePaymentSuccessfulActivity.class,
                new Intent().putExtra("sourceId", "P20240001")).setup().visible().get();
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.single_payment_successful_list);
        BuyTests.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        BuyTests.settle();
        View scroll = result.findViewById(R.id.single_payment_successful_scroll);
        // Two pull-ups: the first expects 2 requests in all and the second expects 3. Each first
        // scrolls the inner view far past its end, so that the drag starts at the bottom.
        for (int pull = 1; pull <= 2; pull++) {
            final int asked = 1 + pull;
            ((PullToRefreshScrollView) scroll).getRefreshableView().scrollTo(0, 100000);
            MainShop.drag(scroll, 1000, 200);
            MainShop.settleUntil(() -> BuyTests.sent(server, "groupbuy/groupBuyList").size() == asked);
            BuyTests.settle();
        }
        List<JSONObject> sent = BuyTests.sent(server, "groupbuy/groupBuyList");
        // The second and third requests both ask for page 2, so the failed page is asked for again
        // instead of being skipped.
        assertEquals(3, sent.size());
        assertEquals("2", MainShop.fields(sent.get(1)).getString("page"));
        assertEquals("2", MainShop.fields(sent.get(2)).getString("page"));
    }
}

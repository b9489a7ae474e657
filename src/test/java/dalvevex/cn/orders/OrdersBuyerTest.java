package dalvevex.cn.orders;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.MyOrderpayActivity;
import dalvevex.cn.activity.cn.OrderListInquireActivity;
import dalvevex.cn.activity.cn.Order_Details_RefundSuccessActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import dalvevex.cn.activity.cn.px_OrderToAppsDirectedTo;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the list, the order detail and its confirm-receipt action. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersBuyerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** The buyer opens an order awaiting receipt, sees it, confirms receipt: the order goes back as received. */
    @Test
    public void confirmReceiptFromOrderDetail() throws Exception {
        server = OrdersTests.serve();
        // The detail opens over the order list, which confirming receipt closes with it.
        Robolectric.buildActivity(Orders_Management_NewActivity.class, new Intent().putExtra("kind", "Franchisee")).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Details_Activity.class).putExtra("orderId", "201612100001");
        final Orders_Details_Activity screen = Robolectric.buildActivity(Orders_Details_Activity.class, intent).setup().get();
        JSONObject asked = OrdersTests.form(server, "order/v41/getOrderDetail");
        assertEquals("201612100001", asked.getString("orderId"));
        assertEquals("10001", asked.getString("uid"));
        OrdersTests.await(() -> OrdersTests.withText(screen, "确认收货") != null);
        OrdersTests.png(screen, "orders-detail");

        OrdersTests.click(OrdersTests.withText(screen, "确认收货"));
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        JSONObject sent = OrdersTests.form(server, "order/comfirmorder");
        assertEquals("201612100001", sent.getString("orderId"));
        assertEquals("3", sent.getString("orderStatus"));
        assertEquals("13800000000", sent.getString("loginphone"));
        OrdersTests.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Orders_Management_NewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("sign", 0));
    }

    /** The buyer's order list asks for the logged-in user's first page; a refunded order's row leads to where the money went. */
    @Test
    public void orderListShowsOrdersAndRefundedOrderLeadsToTheMoney() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee");
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        JSONObject asked = OrdersTests.form(server, "order/v41/getOrderList");
        assertEquals("10001", asked.getString("userId"));
        assertEquals("1", asked.getString("pageCount"));
        OrdersTests.await(() -> OrdersTests.withText(screen, "红富士苹果") != null);
        View money = OrdersTests.withText(screen, "钱款去向");
        assertNotNull(money);
        OrdersTests.click(money);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity", next.getComponent().getClassName());
        assertEquals("201612080002", next.getStringExtra("orderId"));
        // 查看退款 lists the refund the order holds: back to the account it was paid from, its time and fee.
        final Orders_Management_TheMoneyActivity refunds = Robolectric.buildActivity(Orders_Management_TheMoneyActivity.class, next).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(refunds, "返回支付宝账户") != null);
        assertEquals("201612080002", OrdersTests.form(server, "order/v41/getOrderDetail").getString("orderId"));
        assertNotNull(OrdersTests.withText(refunds, "(2026-12-12 15:30:00)"));
        assertNotNull(OrdersTests.withText(refunds, "￥130.00"));
        OrdersTests.png(refunds, "orders-the-money");

        // The refunded order's own detail screen (registered, opened from its intent) lists the order's goods.
        Intent refunded = new Intent(RuntimeEnvironment.getApplication(), Order_Details_RefundSuccessActivity.class).putExtra("orderId", "201612080002");
        final Order_Details_RefundSuccessActivity detail = Robolectric.buildActivity(Order_Details_RefundSuccessActivity.class, refunded).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(detail, "东北大米") != null);
        assertNotNull(OrdersTests.withText(detail, "钱款去向"));
    }

    /** The list's search opens the order search; the keyboard's action key there sends the typed words and lists what the server finds. */
    @Test
    public void orderSearchSendsTheTypedWords() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee");
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        OrdersTests.click(screen.findViewById(R.id.order_find));
        final OrderListInquireActivity search = Robolectric.buildActivity(OrderListInquireActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText words = (EditText) search.findViewById(R.id.autoText);
        words.setText("苹果");
        // The keyboard's action key sends the field's own IME action.
        words.onEditorAction(words.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        OrdersTests.await(() -> OrdersTests.withText(search, "红富士苹果") != null);
        // the list's own pages ask too, in any order: one request carries the words
        boolean searched = false;
        for (JSONObject request : OrdersTests.sent(server, "order/v41/getOrderList")) {
            searched |= "苹果".equals(MainShop.fields(request).optString("searchText"));
        }
        assertTrue(searched);
        OrdersTests.png(search, "orders-search");
    }

    /** Cancelling an unpaid order from the list sends the chosen cause, and the list reloads and shows the order closed. */
    @Test
    public void cancelledOrderReloadsTheList() throws Exception {
        // The list answers only the stand-in's unpaid order (the last one).
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/order/v41/getOrderList.json").toPath()), StandardCharsets.UTF_8));
        JSONArray all = answer.getJSONArray("return_context");
        String orders = answer.put("return_context", new JSONArray().put(all.get(all.length() - 1))).toString();
        File data = MainShop.dataWith(tmp.newFolder(), "order/v41/getOrderList", orders);
        // every tab answers this list
        new File(data, "controller/app/order/v41/getOrderList.orderStatus1-0.json").delete();
        server = OrdersTests.serve(data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee");
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(screen, "取消订单") != null);
        assertNotNull(OrdersTests.withText(screen, "去支付"));
        OrdersTests.click(OrdersTests.withText(screen, "取消订单"));
        Orders_management_PopupWindowActivity causes = Robolectric.buildActivity(Orders_management_PopupWindowActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        // The server now answers the order as closed (status 5).
        Files.write(new File(data, "controller/app/order/v41/getOrderList.json").toPath(),
                orders.replace("\"orderStatus\":\"0\"", "\"orderStatus\":\"5\"").getBytes(StandardCharsets.UTF_8));
        OrdersTests.click(causes.findViewById(R.id.orders_management_popw_complete));
        JSONObject sent = OrdersTests.form(server, "order/v41/cancelorder");
        assertEquals("S201612110003", sent.getString("sourceId"));
        assertEquals("我不想买了", sent.getString("cancelCause"));
        // Each tab's list reloads on its own answer: wait until none still offers the payment.
        OrdersTests.await(() -> OrdersTests.withText(screen, "交易关闭") != null && OrdersTests.withText(screen, "去支付") == null);
        OrdersTests.png(screen, "orders-cancelled");
    }

    /** The stand-in's data with one answer's text changed (path under controller/app). */
    File dataWith(String path, String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/" + path + ".json").toPath()), StandardCharsets.UTF_8);
        return MainShop.dataWith(tmp.getRoot(), path, text.replace(from, to));
    }

    /** The buyer's order list open, scrolled down to the row that shows orderId; a tap there opens that order's detail. */
    Orders_Details_Activity detailFromList(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee");
        final Orders_Management_NewActivity list = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(list, "东北大米") != null);
        View row = OrdersTests.withText(list, "东北大米");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView rows = (ListView) row.getParent();
        for (int p = 1; OrdersTests.withText(rows, orderId) == null; p++) {
            assertTrue(orderId + " shows in no row", p < rows.getCount());
            rows.setSelection(p);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        row = OrdersTests.withText(rows, orderId);
        while (row.getParent() != rows) row = (View) row.getParent();
        OrdersTests.click(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(orderId, next.getStringExtra("orderId"));
        return Robolectric.buildActivity(Orders_Details_Activity.class, next).setup().get();
    }

    /** The list's unpaid order opens as itself; 去支付 on its detail, confirmed, opens the cashier for that order. */
    @Test
    public void payFromOrderDetailOpensTheCashier() throws Exception {
        server = OrdersTests.serve();
        final Orders_Details_Activity screen = detailFromList("201612110003");
        OrdersTests.await(() -> OrdersTests.withText(screen, "去支付") != null);
        assertEquals("201612110003", OrdersTests.form(server, "order/v41/getOrderDetail").getString("orderId"));
        OrdersTests.png(screen, "orders-detail-unpaid");

        OrdersTests.click(OrdersTests.withText(screen, "去支付"));
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S201612110003", next.getStringExtra("sourceId"));
        assertEquals("58.00", next.getStringExtra("orderMy"));
        assertTrue(OrdersTests.sent(server, "order/updateproductmoney").isEmpty());
    }

    /** The refunded order's detail offers 钱款去向, which lists that order's refund. */
    @Test
    public void refundedOrderDetailLeadsToItsRefund() throws Exception {
        server = OrdersTests.serve();
        final Orders_Details_Activity screen = detailFromList("201612080002");
        OrdersTests.await(() -> OrdersTests.withText(screen, "钱款去向") != null);
        OrdersTests.png(screen, "orders-detail-refunded");

        OrdersTests.click(OrdersTests.withText(screen, "钱款去向"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Orders_Management_TheMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201612080002", next.getStringExtra("orderId"));
        final Orders_Management_TheMoneyActivity refunds = Robolectric.buildActivity(Orders_Management_TheMoneyActivity.class, next).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(refunds, "返回支付宝账户") != null);
        assertNotNull(OrdersTests.withText(refunds, "￥130.00"));
        OrdersTests.png(refunds, "orders-detail-the-money");
    }

    /** 支付尾款 on a presale order awaiting its balance, confirmed, opens the balance screen, whose 去支付 opens the cashier for the balance. */
    @Test
    public void payPresaleBalanceFromOrderDetail() throws Exception {
        String text = new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/order/v41/getOrderDetail.json").toPath()), StandardCharsets.UTF_8);
        text = text.replace("\"orderStatus\": 2,", "\"orderStatus\": 12,").replace("\"presellPayType\": \"0\"", "\"presellPayType\": \"1\"")
                .replace("\"balance_payment_pay\": \"0.00\"", "\"balance_payment_pay\": \"60.00\"");
        server = OrdersTests.serve(MainShop.dataWith(tmp.getRoot(), "order/v41/getOrderDetail", text));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Details_Activity.class).putExtra("orderId", "201612100001");
        final Orders_Details_Activity screen = Robolectric.buildActivity(Orders_Details_Activity.class, intent).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(screen, "支付尾款") != null);
        OrdersTests.click(OrdersTests.withText(screen, "支付尾款"));
        assertEquals("201612100001", OrdersTests.form(server, "goods/v3/selectGoodsPresell").getString("orderId"));
        // The confirm dialog follows the answer's loading dialog.
        OrdersTests.await(() -> OrdersTests.lastDialog() != null && OrdersTests.lastDialog().findViewById(R.id.positive_btn) != null);
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        final px_OrderToAppsDirectedTo balance = Robolectric.buildActivity(px_OrderToAppsDirectedTo.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertNotNull(OrdersTests.withText(balance, "￥60.0"));
        OrdersTests.png(balance, "orders-presale-balance");
        OrdersTests.click(OrdersTests.withText(balance, "去支付"));
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201612100001", next.getStringExtra("sourceId"));
        assertEquals("60.0", next.getStringExtra("orderMy"));
        assertEquals("Pay_PreSale", next.getStringExtra("kind"));
    }

    /** 去支付 on an unpaid order's row in the order list, confirmed, opens the cashier for that order. */
    @Test
    public void payFromOrderListOpensTheCashier() throws Exception {
        final Orders_Management_NewActivity screen = openListWithAnUnpaidOrder();
        OrdersTests.png(screen, "orders-list-unpaid");

        OrdersTests.click(OrdersTests.withText(screen, "去支付"));
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S201612100001", next.getStringExtra("sourceId"));
        assertEquals("128.00", next.getStringExtra("orderMy"));
    }

    /** Alipay chosen in the cashier opened from the all-orders list goes on to pay that order. */
    @Test
    public void alipayChosenForAnOrderOfTheAllOrdersListGoesOnToPay() throws Exception {
        final Orders_Management_NewActivity screen = openListWithAnUnpaidOrder();
        OrdersTests.click(OrdersTests.withText(screen, "去支付"));
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), cashier.getComponent().getClassName());

        shadowOf(screen).receiveResult(cashier, android.app.Activity.RESULT_OK, new Intent().putExtra("chose_value", "支付宝"));
        assertEquals("支付宝支付未完成，订单未支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The mine tab's 待付款 cell opens the list on that tab, which lists only the unpaid order; its detail's 去支付 opens the cashier at that order's amount. */
    @Test
    public void unpaidTabListsTheUnpaidOrderWhoseCashierShowsItsAmount() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee").putExtra("sign", 1);
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.view_pager);
        final View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        OrdersTests.await(() -> OrdersTests.withText(page, "201612110003") != null);
        assertEquals(null, OrdersTests.withText(page, "201612080002"));
        assertEquals(null, OrdersTests.withText(page, "201612100001"));

        // the order's row opens its detail
        View row = OrdersTests.withText(page, "201612110003");
        while (!row.isClickable()) row = (View) row.getParent();
        OrdersTests.click(row);
        final Orders_Details_Activity detail = Robolectric.buildActivity(Orders_Details_Activity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(detail, "去支付") != null);
        OrdersTests.click(OrdersTests.withText(detail, "去支付"));
        OrdersTests.click(OrdersTests.lastDialog().findViewById(R.id.positive_btn));
        final MyOrderpayActivity cashier = Robolectric.buildActivity(MyOrderpayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("S201612110003", OrdersTests.form(server, "wallet/v3/checkOrderAmount").getString("sourceId"));
        OrdersTests.await(() -> OrdersTests.withText(cashier, "¥58.00元") != null);
    }

    /** Buying again from a row of the order search's list asks the server to rebuild that row's order, not the list's first. */
    @Test
    public void buyAgainAsksForTheTappedOrder() throws Exception {
        server = OrdersTests.serve();
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<qiso.czc.model.czc_version10.NewOrdersManagmentList2> orders = new java.util.ArrayList<>();
        for (String id : new String[] {"201612100001", "201612090001"}) {
            qiso.czc.model.czc_version10.NewOrdersManagmentList2 order = new qiso.czc.model.czc_version10.NewOrdersManagmentList2();
            order.orderId = id;
            order.orderPresell = "0";
            orders.add(order);
        }
        new qiso.czc.adapter.czc_version10.OrderListAdapter(orders, screen, "0").buyAgain(orders.get(1));
        assertEquals("201612090001", OrdersTests.form(server, "order/v41/buyAgain").getString("orderId"));
    }

    /** Opens the all-orders list with one unpaid order, once its 去支付 shows. */
    private Orders_Management_NewActivity openListWithAnUnpaidOrder() throws Exception {
        server = OrdersTests.serve(dataWith("order/v41/getOrderList", "\"orderStatus\": \"2\",", "\"orderStatus\": \"0\", \"date\": \"${now}\","));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Franchisee");
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        OrdersTests.await(() -> OrdersTests.withText(screen, "去支付") != null);
        return screen;
    }
}

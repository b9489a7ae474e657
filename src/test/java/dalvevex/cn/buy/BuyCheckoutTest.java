/*
 * Drives the order confirmation screen, My_orderActivity, under Robolectric against a local
 * ShopServer that each test starts and stop() ends. Most tests go through open(), which starts the
 * server, opens the screen on ORDERS and waits until the loaded order has rendered. The tests then
 * check the forms the server recorded per endpoint through BuyTests.form and BuyTests.sent. Tests
 * that stop the server early also null the field, so the @After call is handed null rather than
 * the stopped server.
 */
package dalvevex.cn.buy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.IdentityCompileActivity;
import dalvevex.cn.activity.cn.MyCouponSelectActivity;
import dalvevex.cn.activity.cn.MyOrderpayActivity;
import dalvevex.cn.activity.cn.My_orderActivity;
import dalvevex.cn.event.TabSwitchEvent;
import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order confirmation shows the stand-in's order, takes a supplier coupon and an invoice, and hands the order to the cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyCheckoutTest {
    /**
     * One purchase with two products, an empty userTicketId and useTicket Y.
     * theOrdersDiscountShows pre-sets a coupon by replacing the exact text "userTicketId":"" in
     * this string, so that substring must stay as it is. BuyPayTest reuses this constant as the
     * cashier's orderjson and expects it forwarded unchanged.
     */
    static final String ORDERS = "[{\"purchaseid\":\"5001\",\"userTicketId\":\"\",\"useTicket\":\"Y\",\"remark\":\"\",\"purchaseProudct\":[{\"purchaseProductid\":\"7001\"},{\"purchaseProductid\":\"7002\"}]}]";
    private ShopServer server;

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    /**
     * The server starts before the activity is built because setup already sends order/purchases,
     * which the first test reads straight after this returns.
     */
    private My_orderActivity open() throws Exception {
        server = BuyTests.serve();
        Intent intent = new Intent().putExtra("orders_json", ORDERS).putExtra("kind", "Now");
        intent.setClassName("dalvevex.cn", My_orderActivity.class.getName());
        final My_orderActivity order = Robolectric.buildActivity(My_orderActivity.class, intent).setup().visible().get();
        // Waits until the decor view's texts contain the consignee name the server returns, which
        // shows that the order/purchases answer has been rendered.
        BuyTests.await(() -> BuyTests.texts(order.getWindow().getDecorView()).contains("李四"));
        return order;
    }

    @Test
    public void confirmsTheOrderWithACouponAndAnInvoiceAndOpensTheCashier() throws Exception {
        My_orderActivity order = open();
        // The first load forwards the orders_json extra verbatim as purchaseidList.
        assertEquals(ORDERS, BuyTests.form(server, "order/purchases").getString("purchaseidList"));
        BuyTests.png(order, "buy-checkout");

        ListView companies = (ListView) order.findViewById(R.id.order_listView);
        // Renders the first supplier row straight from the adapter, with a throwaway parent, so
        // its coupon row can be clicked without laying out the ListView.
        View company = companies.getAdapter().getView(0, null, new FrameLayout(order));
        company.findViewById(R.id.couponLayout).performClick();
        Intent choose = shadowOf(order).getNextStartedActivity();
        assertEquals(MyCouponSelectActivity.class.getName(), choose.getComponent().getClassName());
        MyCouponSelectActivity coupons = Robolectric.buildActivity(MyCouponSelectActivity.class, choose).setup().visible().get();
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        // The list is settled, then measured and laid out at an exact 720 by 1280, so that a view
        // holder exists for position 0; findViewHolderForAdapterPosition returns null for rows
        // that were never laid out.
        BuyTests.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the chosen coupon reloads the order with it
        BuyTests.await(() -> BuyTests.sent(server, "order/purchases").size() == 2);
        JSONObject reloaded = new JSONArray(BuyTests.form(server, "order/purchases").getString("purchaseidList")).getJSONObject(0);
        assertEquals("9101", reloaded.getString("userTicketId"));
        assertEquals("Y", reloaded.getString("useTicket"));
        // Lets the reloaded order render before the invoice is typed and the order placed.
        BuyTests.settle();

        ((EditText) order.findViewById(R.id.order_invoice_edittext)).setText("示例便利店");
        order.findViewById(R.id.order_place_button).performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("示例便利店", pay.getStringExtra("isNeedInvoice"));
        // The address id is not in ORDERS, so it comes from the order the server returned.
        assertEquals("8002", pay.getStringExtra("addressid"));
        // the coupon (满100减10) takes 10.00 off the 649.00
        assertEquals("639.0", pay.getStringExtra("totalAmount"));
        // The cashier gets the order JSON as a string and still finds purchase 5001 in its first
        // element.
        assertEquals("5001", new JSONArray(pay.getStringExtra("orderjson")).getJSONObject(0).getString("purchaseid"));
    }

    /** An order the stand-in prices with a coupon shows the coupon's discount on its 优惠 line. */
    @Test
    public void theOrdersDiscountShows() throws Exception {
        server = BuyTests.serve();
        // Starting with the coupon already in the order makes the first load priced with it, so no
        // coupon screen is needed.
        Intent intent = new Intent().putExtra("orders_json", ORDERS.replace("\"userTicketId\":\"\"", "\"userTicketId\":\"9101\"")).putExtra("kind", "Now");
        intent.setClassName("dalvevex.cn", My_orderActivity.class.getName());
        final My_orderActivity order = Robolectric.buildActivity(My_orderActivity.class, intent).setup().visible().get();
        final TextView discount = (TextView) order.findViewById(R.id.order_preferential_volume);
        // The discount field stays empty until the server's answer is shown, so a non-empty text
        // marks the load; the expected amount matches the 10.00 taken off in the coupon test.
        BuyTests.await(() -> discount.getText().length() > 0);
        assertEquals("-¥10.00", discount.getText().toString());
    }

    @Test
    public void aPhoneThatIsNoNumberStopsTheOrder() throws Exception {
        My_orderActivity order = open();
        ((EditText) order.findViewById(R.id.my_order_payment_phone)).setText("123");
        order.findViewById(R.id.order_place_button).performClick();
        assertEquals("请输入有效的电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** The cross-border ID screen, as the order confirmation opens it: the saved ID shows, and its 确认 saves it and hands the number back. */
    @Test
    public void identityConfirmSavesTheId() throws Exception {
        server = BuyTests.serve();
        // Built without an intent; the screen fetches the saved identity itself, and the test
        // waits until the name field has been filled from it.
        final IdentityCompileActivity identity = Robolectric.buildActivity(IdentityCompileActivity.class).setup().visible().get();
        final EditText name = (EditText) identity.findViewById(R.id.userNameEt);
        BuyTests.await(() -> name.getText().toString().equals("张三"));
        ((CheckBox) identity.findViewById(R.id.agreeCheck)).setChecked(true);
        // The confirm control is found by its text among the children of the layout root. If
        // several match, the last one wins. If none match, confirm stays null and the click below
        // throws.
        ViewGroup form = (ViewGroup) ((ViewGroup) identity.findViewById(android.R.id.content)).getChildAt(0);
        View confirm = null;
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals("确认")) confirm = child;
        }
        confirm.performClick();
        // The save request carries the name and ID number that were loaded into the form.
        JSONObject sent = BuyTests.form(server, "order/saveIdentityDatas");
        assertEquals("张三", sent.getString("name"));
        assertEquals("330106199001011234", sent.getString("identityCard"));
        // The result intent is read only once the screen is finishing, after it has set its
        // result.
        BuyTests.await(identity::isFinishing);
        assertEquals("330106199001011234", shadowOf(identity).getResultIntent().getStringExtra("identity_id"));
    }

    /** Another address picked in the address list reloads the order for it, and the order shows that consignee. */
    @Test
    public void pickedAddressReloadsTheOrderForIt() throws Exception {
        final My_orderActivity order = open();
        order.findViewById(R.id.order_address_layout_have).performClick();
        // The request intent is kept because receiveResult below must be given the same intent to
        // route the answer.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        dalvevex.cn.activity.cn.Address_SelectActivity addresses = Robolectric.buildActivity(dalvevex.cn.activity.cn.Address_SelectActivity.class, pick).setup().visible().get();
        final ListView list = (ListView) addresses.findViewById(R.id.address_select_listView);
        // The address list loads asynchronously; two rows mean the server's address list has
        // arrived.
        BuyTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the first row is 张三's address, 8001
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not pass results between separately built activities, so the address
        // screen's result code and intent are handed to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The reload after the pick sends the picked address as deliverId.
        BuyTests.await(() -> "8001".equals(BuyTests.form(server, "order/purchases").getString("deliverId")));
        BuyTests.await(() -> BuyTests.texts(order.getWindow().getDecorView()).contains("张三"));
    }

    /** A reload that cannot reach the server shows that the network is out of reach, and the order stays open. */
    @Test
    public void reloadWithoutTheServerShowsTheNetworkFailure() throws Exception {
        final My_orderActivity order = open();
        // With the server gone and the field nulled, the reload below has nothing to reach.
        BuyTests.stop(server);
        server = null;
        // A TabSwitchEvent posted on the default EventBus makes the open order screen load again.
        EventBus.getDefault().post(new TabSwitchEvent(1000));
        BuyTests.await(() -> order.getString(R.string.tip_no_internet).equals(ShadowToast.getTextOfLatestToast()));
        // The failed reload only toasts; the screen keeps running.
        assertFalse(order.isFinishing());
    }
}

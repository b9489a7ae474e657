/*
 * Tests the cart screen against a local shop server: loading purchases, count changes, deletion,
 * selection totals, settling, edit mode, and the empty page. Screens are opened through open(),
 * which keeps their controllers so stop() can destroy them, ending the event subscriptions that
 * CartActivity and its bar rely on. Spec rows are found by purchase product id through the
 * adapter, and row() lays the list out so the row's views can be clicked. Requests are checked
 * through the server's record of forms, and counts of getPurchase loads are compared to detect a
 * reload.
 */
package dalvevex.cn.buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.CartActivity;
import dalvevex.cn.activity.cn.My_orderActivity;
import qiso.czc.model.czc_version10.Cart;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart shows the stand-in's purchase, sends count changes and deletions, and keeps counts in stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyCartTest {
    private ShopServer server;
    /**
     * Every screen that open() built, so stop() can take each one through pause, stop and destroy.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
        // Without destroying them, screens from earlier tests would still be subscribed to cart
        // events and would react to later tests.
        for (ActivityController<? extends Activity> screen : opened) screen.pause().stop().destroy();
    }

    /** Opens a screen that stop() destroys, so its event subscriptions end with the test. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void showsThePurchaseSendsACountChangeAndDeletesASpec() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Spec 7001 is expected to start at count 5, so one press of add sends 6 below.
        int white = specRow(list, "7001");
        // every page of the cart loads its own order type; the first page holds normal goods
        boolean normalGoods = false;
        // A cart with several pages sends several getPurchase requests; at least one of them has
        // to ask for orderType 1.
        for (org.json.JSONObject request : BuyTests.sent(server, "purchase/v4/getPurchase")) {
            normalGoods |= "1".equals(request.getJSONObject("form").getString("orderType"));
        }
        assertTrue(normalGoods);
        // The number of loads so far, so a reload after the deletion shows up as a larger count.
        final int loads = BuyTests.sent(server, "purchase/v4/getPurchase").size();
        BuyTests.png(cart, "buy-cart");

        row(list, white).findViewById(R.id.add_btn).performClick();
        JSONObject sent = new JSONObject(BuyTests.form(server, "purchase/v4/updatepurchaseProductnum").getString("purchaseProduct"));
        assertEquals("7001", sent.getString("purchaseProductid"));
        // 5 + 1 = 6; the new count is sent, not the step.
        assertEquals(6, sent.getInt("productNumber"));
        // The row's model takes the new count only after the server answers.
        BuyTests.await(() -> spec(list, white).productNumber == 6);

        // A long press on a spec row asks for confirmation in a dialog, whose positive button
        // deletes the spec.
        row(list, white).findViewById(R.id.rootView).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        JSONArray deleted = new JSONArray(BuyTests.form(server, "purchase/v4/deletePurchase").getString("purchaseidList"));
        // The deletion is grouped by purchase: a list of purchases, each holding its
        // purchaseProudct list of specs.
        assertEquals("7001", deleted.getJSONObject(0).getJSONArray("purchaseProudct").getJSONObject(0).getString("purchaseProductid"));
        // the deletion reloads the cart
        BuyTests.await(() -> BuyTests.sent(server, "purchase/v4/getPurchase").size() > loads);
    }

    @Test
    public void countStaysWithinOneAndTheStock() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        int black = specRow(list, "7002");
        // The model's count is set directly to test the limits without a request for each step.
        spec(list, black).productNumber = 100;
        row(list, black).findViewById(R.id.add_btn).performClick();
        // At count 100, add is refused with a toast that the stock holds only 100.
        assertEquals("库存只有100件", ShadowToast.getTextOfLatestToast());
        spec(list, black).productNumber = 1;
        // At count 1, subtract does nothing, so no update request may go out from either press.
        row(list, black).findViewById(R.id.subtraction_btn).performClick();
        BuyTests.settle();
        assertTrue(BuyTests.sent(server, "purchase/v4/updatepurchaseProductnum").isEmpty());
    }

    @Test
    public void barTotalsTheSelectionAndSettlesItInTheOrderConfirmation() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        int black = specRow(list, "7002");
        TextView total = cart.findViewById(R.id.cart_main_total);
        // a spec's check box tells the bar through the cart's change event: 6 x 59.00
        row(list, black).findViewById(R.id.detail_check_box_image).performClick();
        assertEquals("合计: ¥354.00", total.getText().toString());
        // Selecting all brings in the other spec: 649.00 - 354.00 = 295.00 for the rest of the
        // purchase.
        cart.findViewById(R.id.cart_main_all_check).performClick();
        assertEquals("合计: ¥649.00", total.getText().toString());
        assertTrue(cart.findViewById(R.id.cart_main_all_check).isSelected());
        BuyTests.png(cart, "buy-cart-bar");

        // Settling opens the order confirmation with the selected purchases as JSON.
        cart.findViewById(R.id.cart_main_settle).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(My_orderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("Now", order.getStringExtra("kind"));
        JSONObject purchase = new JSONArray(order.getStringExtra("orders_json")).getJSONObject(0);
        assertEquals("5001", purchase.getString("purchaseid"));
        assertEquals("7001", purchase.getJSONArray("purchaseProudct").getJSONObject(0).getString("purchaseProductid"));
        assertEquals("7002", purchase.getJSONArray("purchaseProudct").getJSONObject(1).getString("purchaseProductid"));
        // Opening the order screen sends that same JSON unchanged as the purchaseidList of
        // order/purchases.
        open(My_orderActivity.class, order);
        assertEquals(order.getStringExtra("orders_json"), BuyTests.form(server, "order/purchases").getString("purchaseidList"));
    }

    @Test
    public void settleWithNothingSelectedOpensNothing() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        // Used here only to wait until the rows have loaded; nothing is selected before settle is
        // pressed.
        specRow(cart.findViewById(R.id.recyclerView), "7001");
        cart.findViewById(R.id.cart_main_settle).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void editDeletesAndCollectsTheSelectedSpecs() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Selects only spec 7001 before edit mode, so the delete that follows sends just that
        // spec.
        row(list, specRow(list, "7001")).findViewById(R.id.detail_check_box_image).performClick();
        // Edit mode turns the edit button into 完成 and hides settle.
        cart.findViewById(R.id.cart_main_edit).performClick();
        assertEquals("完成", ((TextView) cart.findViewById(R.id.cart_main_edit)).getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_main_settle).getVisibility());
        // select mode lists no spec rows
        assertEquals(-1, position(list, "7001"));
        // Counted before the delete, so the reload it triggers can be awaited.
        final int loads = BuyTests.sent(server, "purchase/v4/getPurchase").size();
        cart.findViewById(R.id.cart_main_delete).performClick();
        JSONArray deleted = new JSONArray(BuyTests.form(server, "purchase/v4/deletePurchase").getString("purchaseidList"));
        assertEquals(1, deleted.length());
        assertEquals(1, deleted.getJSONObject(0).getJSONArray("purchaseProudct").length());
        assertEquals("7001", deleted.getJSONObject(0).getJSONArray("purchaseProudct").getJSONObject(0).getString("purchaseProductid"));
        BuyTests.await(() -> BuyTests.sent(server, "purchase/v4/getPurchase").size() > loads);
        // Lets the reload finish before select all, so select all acts on the reloaded rows.
        BuyTests.settle();

        cart.findViewById(R.id.cart_main_all_check).performClick();
        cart.findViewById(R.id.cart_main_collect).performClick();
        JSONArray collected = new JSONArray(BuyTests.form(server, "purchase/v4/androidpurchaseProductToCollect").getString("purchaseProduct"));
        // After the reload, selecting all and collecting sends both specs.
        assertEquals(2, collected.length());
    }

    /** Waits for the cart rows and gives the adapter position of the spec row with this id. */
    private static int specRow(final RecyclerView list, final String id) throws Exception {
        BuyTests.await(() -> position(list, id) >= 0);
        // Recomputed after the wait, which stops as soon as the row is present.
        return position(list, id);
    }

    private static int position(RecyclerView list, String id) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // the last row is the adapter's footer, not a cart item
        for (int i = 0; adapter != null && i < adapter.getItemCount() - 1; i++) {
            // The cast assumes the cart's adapter is a CartProductAdapter, which holds purchase
            // header rows and spec rows together.
            Object item = ((qiso.czc.adapter.czc_version10.CartProductAdapter) adapter).getItem(i);
            if (item instanceof Cart.SpecDetail && id.equals(((Cart.SpecDetail) item).purchaseProductId)) return i;
        }
        return -1;
    }

    private static Cart.SpecDetail spec(RecyclerView list, int position) {
        // The caller must pass a spec row's position, such as one from specRow(), or the cast
        // fails.
        return (Cart.SpecDetail) ((qiso.czc.adapter.czc_version10.CartProductAdapter) list.getAdapter()).getItem(position);
    }

    @Test
    public void anEmptyPageSaysSoAndLeadsBackToTheShop() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = open(CartActivity.class, new Intent());
        final android.support.v4.view.ViewPager pages = cart.findViewById(R.id.cart_main_viewPager);
        // Page index 2 is expected to hold no goods.
        pages.setCurrentItem(2);
        BuyTests.await(() -> BuyTests.texts(pages).contains("购物车还是空的"));
        BuyTests.png(cart, "buy-cart-empty");
        View stroll = null;
        // The link is found among the page's touchable views by its text 去逛逛.
        for (View v : pages.getTouchables()) {
            if (v instanceof android.widget.TextView && "去逛逛".equals(((android.widget.TextView) v).getText().toString())) stroll = v;
        }
        stroll.performClick();
        // The link leads to the main screen.
        assertEquals(dalvevex.cn.activity.cn.MainActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bound row at this position, laid out on the screen. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the list bind the row at this position.
        list.scrollToPosition(position);
        BuyTests.settle();
        // A 5000-pixel-tall layout gives the list room to bind the scrolled-to row, so
        // findViewHolderForAdapterPosition finds it.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

package dalvevex.cn.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.CartActivity;
import qiso.czc.model.czc_version10.Cart;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: the cart shows the stand-in's purchase, sends count changes and deletions, and keeps counts in stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyCartTest {
    private ShopServer server;

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    @Test
    public void showsThePurchaseSendsACountChangeAndDeletesASpec() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().visible().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        int white = specRow(list, "7001");
        // every page of the cart loads its own order type; the first page holds normal goods
        boolean normalGoods = false;
        for (org.json.JSONObject request : BuyTests.sent(server, "purchase/v4/getPurchase")) {
            normalGoods |= "1".equals(request.getJSONObject("form").getString("orderType"));
        }
        assertTrue(normalGoods);
        final int loads = BuyTests.sent(server, "purchase/v4/getPurchase").size();
        BuyTests.png(cart, "buy-cart");

        row(list, white).findViewById(R.id.add_btn).performClick();
        JSONObject sent = new JSONObject(BuyTests.form(server, "purchase/v4/updatepurchaseProductnum").getString("purchaseProduct"));
        assertEquals("7001", sent.getString("purchaseProductid"));
        assertEquals(6, sent.getInt("productNumber"));
        BuyTests.await(() -> spec(list, white).productNumber == 6);

        row(list, white).findViewById(R.id.rootView).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        JSONArray deleted = new JSONArray(BuyTests.form(server, "purchase/v4/deletePurchase").getString("purchaseidList"));
        assertEquals("7001", deleted.getJSONObject(0).getJSONArray("purchaseProudct").getJSONObject(0).getString("purchaseProductid"));
        // the deletion reloads the cart
        BuyTests.await(() -> BuyTests.sent(server, "purchase/v4/getPurchase").size() > loads);
    }

    @Test
    public void countStaysWithinOneAndTheStock() throws Exception {
        server = BuyTests.serve();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().visible().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        int black = specRow(list, "7002");
        spec(list, black).productNumber = 100;
        row(list, black).findViewById(R.id.add_btn).performClick();
        assertEquals("库存只有100件", ShadowToast.getTextOfLatestToast());
        spec(list, black).productNumber = 1;
        row(list, black).findViewById(R.id.subtraction_btn).performClick();
        BuyTests.settle();
        assertTrue(BuyTests.sent(server, "purchase/v4/updatepurchaseProductnum").isEmpty());
    }

    /** Waits for the cart rows and gives the adapter position of the spec row with this id. */
    private static int specRow(final RecyclerView list, final String id) throws Exception {
        BuyTests.await(() -> position(list, id) >= 0);
        return position(list, id);
    }

    private static int position(RecyclerView list, String id) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // the last row is the adapter's footer, not a cart item
        for (int i = 0; adapter != null && i < adapter.getItemCount() - 1; i++) {
            Object item = ((qiso.czc.adapter.czc_version10.CartProductAdapter) adapter).getItem(i);
            if (item instanceof Cart.SpecDetail && id.equals(((Cart.SpecDetail) item).purchaseProductId)) return i;
        }
        return -1;
    }

    private static Cart.SpecDetail spec(RecyclerView list, int position) {
        return (Cart.SpecDetail) ((qiso.czc.adapter.czc_version10.CartProductAdapter) list.getAdapter()).getItem(position);
    }

    /** The bound row at this position, laid out on the screen. */
    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        BuyTests.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

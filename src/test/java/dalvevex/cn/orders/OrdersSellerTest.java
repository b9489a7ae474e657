/*
 * Drives the supplier's order screens under Robolectric against a local shop server. It checks
 * both what the screens show and the form bodies they post. Each test starts the server through
 * OrdersTests.serve, which also writes a logged-in session into the app's preferences, and the
 * @After hook stops it so the next test gets a fresh one. Tests build an activity or fragment and
 * wait with OrdersTests.await until the server's answer reaches the views. They then click through
 * OrdersTests.click and read back the posted request with OrdersTests.form. The two shipping tests
 * share shipDialog, which opens order 201612100003's detail and returns its ship dialog.
 */
package dalvevex.cn.orders;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Order_Detail_gysActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.SupplierOrderListInquireActivity;
import qiso.czc.activity.czc_version10.Orders_Management_Change_PriceActivity;
import qiso.czc.fragment.czc_version10.Orders_Management_SuppliersFragment;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller order management: the supplier's order list and the price change. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersSellerTest {
    ShopServer server;

    @After
    public void stop() {
        // The null check covers a test that throws before serve returns, leaving the field unset.
        if (server != null) server.stop();
    }

    /** The supplier changes an order's freight: the form shows the order, the new freight goes out in deliveryMess. */
    @Test
    public void changeFreightOfAnOrder() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_Change_PriceActivity.class).putExtra("orderId", "201612100003");
        final Orders_Management_Change_PriceActivity screen = Robolectric.buildActivity(Orders_Management_Change_PriceActivity.class, intent).setup().get();
        // Ties the request for the order to the orderId extra passed in the intent.
        assertEquals("201612100003", OrdersTests.form(server, "order/getReadyUpdateproductmoney").getString("orderId"));
        final TextView number = (TextView) screen.findViewById(R.id.chang_price_orderNumber);
        // The order's data arrives asynchronously, so the test waits until the order number is
        // bound before reading the other fields.
        OrdersTests.await(() -> "201612100003".equals(number.getText().toString()));
        assertEquals("张三", ((TextView) screen.findViewById(R.id.chang_price_user)).getText().toString());
        // Saves a screenshot of the filled form under this name through MainShop.png.
        OrdersTests.png(screen, "orders-change-price");

        ((EditText) screen.findViewById(R.id.chang_price_changingEdit)).setText("8");
        // Typing 8 updates the after-postage label at once, with the currency sign and two
        // decimals, before any button is clicked.
        assertEquals("￥8.00", ((TextView) screen.findViewById(R.id.chang_price_afterPostage)).getText().toString());
        OrdersTests.click(screen.findViewById(R.id.chang_price_btn_Modify));
        // The modify button posts the change to this path; form returns that request's fields.
        JSONObject sent = OrdersTests.form(server, "order/updateproductmoney");
        // deliveryMess is itself a JSON string inside the form field, so it is parsed a second
        // time before its keys are read.
        JSONObject mess = new JSONObject(sent.getString("deliveryMess"));
        assertEquals("201612100003", mess.getString("orderid"));
        // The freight goes out as the two-decimal string 8.00, not as the typed 8.
        assertEquals("8.00", mess.getString("freight"));
    }

    /** The supplier clears the freight, changes the product's price and makes shipping free: the total is the new price times the count. */
    @Test
    public void freeShippingAfterAPriceChange() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_Change_PriceActivity.class).putExtra("orderId", "201612100003");
        final Orders_Management_Change_PriceActivity screen = Robolectric.buildActivity(Orders_Management_Change_PriceActivity.class, intent).setup().get();
        final ListView products = (ListView) screen.findViewById(R.id.chang_price_listView);
        // Product rows exist only after the order's products arrive, and the first row's edit
        // field is used below.
        OrdersTests.await(() -> products.getChildCount() > 0);

        ((EditText) screen.findViewById(R.id.chang_price_changingEdit)).setText("");
        ((EditText) products.getChildAt(0).findViewById(R.id.chang_price_listview_changingEdit)).setText("30");
        // Runs whatever the two edits posted to the main looper, so the new price is in place
        // before the free-shipping tap.
        ShadowLooper.idleMainLooper();
        OrdersTests.click(screen.findViewById(R.id.chang_price_imageFree));
        // With the price set to 30, the expected 90.00 means the first product's count is 3 in the
        // served data, and free shipping adds no freight.
        assertEquals("￥90.00", ((TextView) screen.findViewById(R.id.chang_price_totalActual)).getText().toString());
    }

    /** The supplier's order list asks for the logged-in supplier's orders and shows them. */
    @Test
    public void supplierOrderListShowsOrders() throws Exception {
        server = OrdersTests.serve();
        // The kind extra Suppliers opens the supplier variant of the order screen, which asks the
        // supplier list endpoint below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Suppliers");
        final Orders_Management_NewActivity screen = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        JSONObject asked = OrdersTests.form(server, "order/v41/getSupplierOrderList");
        // uid 10001 is the userId that OrdersTests.serve writes into the preferences, so the list
        // is asked for the logged-in user.
        assertEquals("10001", asked.getString("uid"));
        OrdersTests.await(() -> OrdersTests.withText(screen, "赣南脐橙") != null);
        // withText already skips hidden subtrees; isShown also requires the view to be attached to
        // a window.
        assertTrue(OrdersTests.withText(screen, "赣南脐橙").isShown());
    }

    /** A supplier order tab other than the first asks for and lists its own statuses: tab 3 asks orderStatus1 2. */
    @Test
    public void supplierOrderTabListsItsOwnStatus() throws Exception {
        server = OrdersTests.serve();
        // A bare FragmentActivity hosts the tab, so the fragment runs without the pager of the
        // full screen.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Orders_Management_SuppliersFragment tab = new Orders_Management_SuppliersFragment(3);
        // The tab is marked visible before it is attached, as the tab the user is looking at would
        // be.
        tab.setUserVisibleHint(true);
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // request is read on the next line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The status goes out as a string form field.
        assertEquals("2", OrdersTests.form(server, "order/v41/getSupplierOrderList").getString("orderStatus1"));
        OrdersTests.await(() -> OrdersTests.withText(screen, "红富士苹果") != null);
        OrdersTests.png(screen, "orders-seller-tab");
    }

    /** The list's search button opens the order search; the keyboard's search key asks for the typed text in the tab's statuses (全部: any). */
    @Test
    public void searchFromTheSupplierOrderList() throws Exception {
        server = OrdersTests.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class).putExtra("kind", "Suppliers");
        Orders_Management_NewActivity list = Robolectric.buildActivity(Orders_Management_NewActivity.class, intent).setup().get();
        OrdersTests.click(list.findViewById(R.id.order_find));
        // getNextStartedActivity consumes the intent recorded by the click, and the search screen
        // is built from that same intent, so its extras carry over.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SupplierOrderListInquireActivity.class.getName(), next.getComponent().getClassName());
        SupplierOrderListInquireActivity search = Robolectric.buildActivity(SupplierOrderListInquireActivity.class, next).setup().get();

        EditText field = (EditText) search.findViewById(R.id.autoText);
        field.setText("赣南");
        // The soft keyboard's action key sends the field's own IME action.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // The search reuses the supplier list endpoint, with searchText added to the form.
        JSONObject asked = OrdersTests.form(server, "order/v41/getSupplierOrderList");
        assertEquals("赣南", asked.getString("searchText"));
        // asked from the 全部 tab: no status
        assertEquals(false, asked.has("orderStatus1"));
        // Results render on the search screen itself, so the wait looks there and not in the list
        // screen.
        OrdersTests.await(() -> OrdersTests.withText(search, "赣南脐橙") != null);
        OrdersTests.png(search, "orders-seller-search");
    }

    /** An order awaiting delivery opens as itself with its ship button; the chosen express and number go out for that order. */
    @Test
    public void shipFromTheOrderDetail() throws Exception {
        server = OrdersTests.serve();
        // Uses the server started on the line above, which shipDialog's detail screen talks to.
        AlertDialog dialog = shipDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.emsNumEt)).setText("SF123");
        // The positive button sends the shipment with the chosen courier and the typed number.
        OrdersTests.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        JSONObject sent = OrdersTests.form(server, "v_3_2/refund/sendGoods");
        assertEquals("201612100003", sent.getString("orderId"));
        // The typed tracking number goes out as deliveryId, next to the orderId from the detail's
        // intent.
        assertEquals("SF123", sent.getString("deliveryId"));
    }

    /** A chosen express with no tracking number keeps the ship dialog open with what was entered, and nothing goes out. */
    @Test
    public void shipWithoutANumberKeepsTheDialog() throws Exception {
        server = OrdersTests.serve();
        AlertDialog dialog = shipDialog();
        Spinner express = (Spinner) dialog.findViewById(R.id.spinner);
        express.setSelection(1);
        OrdersTests.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // An AlertDialog's positive button dismisses by default, so a dialog still showing means
        // the click handler kept it open.
        assertTrue(dialog.isShowing());
        // The courier picked before the click is still selected, so the entered choice is not
        // reset.
        assertEquals(1, express.getSelectedItemPosition());
        // sent returns every recorded request to the path, so an empty list proves nothing was
        // posted.
        assertTrue(OrdersTests.sent(server, "v_3_2/refund/sendGoods").isEmpty());
    }

    /** The ship dialog of order 201612100003's detail, opened by its 发货 button while the order shows 未发货. */
    private static AlertDialog shipDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_Detail_gysActivity.class)
                .putExtra("orderId", "201612100003").putExtra("sign", "item").putExtra("orderPresell", "0").putExtra("extraorStrast", "0");
        Order_Detail_gysActivity detail = Robolectric.buildActivity(Order_Detail_gysActivity.class, intent).setup().get();
        TextView ship = (TextView) detail.findViewById(R.id.order_evaluate_btn);
        // The ship button gets its label only once the detail has loaded, so waiting on it keeps
        // the click from landing too early.
        OrdersTests.await(() -> "发货".equals(ship.getText().toString()));
        // The status label confirms the order is in the state in which the ship button applies.
        assertEquals("未发货", ((TextView) detail.findViewById(R.id.order_status_show)).getText().toString());
        OrdersTests.click(ship);
        // The dialog shows asynchronously, so the helper polls the latest dialog until it is an
        // AlertDialog, then returns that same latest dialog.
        OrdersTests.await(() -> OrdersTests.lastDialog() instanceof AlertDialog);
        return (AlertDialog) OrdersTests.lastDialog();
    }

    /** The supplier's 联系买家 on an order's detail opens the chat with that order's buyer. */
    @Test
    public void contactTheBuyerFromTheOrderDetail() throws Exception {
        server = OrdersTests.serve();
        // Overrides the userId and userType that serve stored, so the detail is opened under
        // account 20001 and not the buyer 10001.
        dalvevex.cn.MainShop.prefs().edit().putString("userId", "20001").putString("userType", "0").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_Detail_gysActivity.class)
                .putExtra("orderId", "201612090001").putExtra("orderPresell", "0");
        Order_Detail_gysActivity detail = Robolectric.buildActivity(Order_Detail_gysActivity.class, intent).setup().get();
        TextView contact = (TextView) detail.findViewById(R.id.layout_custom);
        // The status label is set once the detail has loaded, so the contact label can be read
        // after it.
        OrdersTests.await(() -> "未发货".equals(((TextView) detail.findViewById(R.id.order_status_show)).getText().toString()));
        assertEquals("联系买家", contact.getText().toString());
        OrdersTests.click(contact);
        // The chat starts only after an IM lookup, so peekNextStartedActivity, which does not
        // consume the intent, is polled before getNextStartedActivity takes it.
        OrdersTests.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.netease.nim.uikit.session.activity.MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("winwu-10001", chat.getStringExtra("account"));
        // The lookup went out for imUid 10001, the same user as the chat account above.
        assertEquals("10001", OrdersTests.form(server, "netease/getUserInfo").getString("imUid"));
    }
}

/*
 * Robolectric tests that drive the goods management screen against a local ShopServer started
 * through SupplierTests. They check the JSON fields the screen sends and what its lists show
 * afterwards. Each test starts the server, opens the screen with open(), and waits in onSale() for
 * the first tab's two rows. It then uses confirm() to press a button on row 0 and accept the
 * dialog that button raises. Two tests replace one endpoint's answer with a FAIL body to check
 * that the row stays. The @After method destroys the activity before it stops the server.
 */
package dalvevex.cn.supplier;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Commodity_ManagementActivity;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import shopserver.ShopServer;

import static dalvevex.cn.supplier.SupplierTests.await;
import static dalvevex.cn.supplier.SupplierTests.last;
import static dalvevex.cn.supplier.SupplierTests.settle;
import static org.junit.Assert.assertEquals;

/** The supplier's goods management: goods by status, taking them off sale, deleting them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupplierGoodsTest {
    /**
     * Gives each test its own folder for the copy of the data that has one answer replaced; JUnit
     * deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test; it stays null if a test fails before starting the server.
     */
    private ShopServer server;
    private ActivityController<Commodity_ManagementActivity> controller;

    /** Closing the screen lets its tab lists give up their receivers, which the next screen registers again. */
    @After
    public void close() {
        // The controller is null when a test fails before open(), so the check keeps teardown from
        // throwing and hiding the test's own failure.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    @Test
    public void takingGoodsOffSaleSendsTheNewStatusAndDropsTheRow() throws Exception {
        // With no arguments, serve() uses the unchanged project data and logs user 10001 in before
        // the screen is opened.
        server = SupplierTests.serve();
        Commodity_ManagementActivity screen = open();
        ListView list = onSale(screen);
        // last() waits for a request to this path and returns the newest one's fields, which here
        // are from the first tab's load.
        JSONObject query = last(server, "goods/v2/getGoodsByLoginphoneAndStatus");
        assertEquals("13800000000", query.getString("loginphone"));
        assertEquals("6", query.getString("status"));
        SupplierTests.png(screen, "supplier-goods");

        // On the first tab, btn1 must raise the off-sale prompt; confirming it sends the update
        // for 60001, the id of row 0.
        confirm(list, R.id.commodity_management_btn1, "确认要下架商品？");
        JSONObject update = last(server, "goods/v13/updateGoodsStatus");
        assertEquals("4", update.getString("goodStatus"));
        assertEquals("60001", update.getString("goodsId"));
        // The row is removed after the answer arrives, so the test polls until the count drops
        // from two to one.
        await(() -> MainShop.rows(list).getCount() == 1);
    }

    /** A delete the server refuses keeps the row and shows the server's reason. */
    @Test
    public void refusedDeleteKeepsTheRow() throws Exception {
        // Only the delete endpoint answers FAIL in this data copy, so the list loads still succeed
        // and fill both rows.
        server = SupplierTests.serve(tmp.newFolder(), "goods/v13/deleteGoodsStatus",
                "{\"return_code\":\"FAIL\",\"return_msg\":\"商品有未完成的订单\",\"return_context\":\"\"}");
        Commodity_ManagementActivity screen = open();
        ListView list = onSale(screen);

        confirm(list, R.id.commodity_management_btn2, "确认要删除商品？");
        // The request still goes out with row 0's id; only the answer refuses it.
        assertEquals("60001", last(server, "goods/v13/deleteGoodsStatus").getString("goodsId"));
        // The toast must carry the answer's return_msg text, not a fixed message of the screen's
        // own.
        await(() -> "商品有未完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        // This is checked after the toast, once the answer has been handled, so two rows mean
        // nothing was removed.
        assertEquals(2, MainShop.rows(list).getCount());
    }

    /** A shelving the server refuses keeps the row on the off-sale tab and shows the server's reason. */
    @Test
    public void refusedShelvingKeepsTheRow() throws Exception {
        // Here only the status update fails, which is the call the off-sale tab's shelving button
        // makes.
        server = SupplierTests.serve(tmp.newFolder(), "goods/v13/updateGoodsStatus",
                "{\"return_code\":\"FAIL\",\"return_msg\":\"商品资料不全\",\"return_context\":\"\"}");
        Commodity_ManagementActivity screen = open();
        // Waiting for the first tab's rows means the screen has finished its first load before the
        // tab changes.
        onSale(screen);
        ((ViewPager) screen.findViewById(R.id.myView_pager)).setCurrentItem(1);
        // The pager can hold several tab fragments; list stays null until the one whose "position"
        // argument is 1 (the second tab) is found.
        ListView list = null;
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab.getArguments().getInt("position") == 1) {
                list = ((PullToRefreshListView) tab.getView().findViewById(R.id.suppliers_pull_refresh_list)).getRefreshableView();
            }
        }
        // The lambda below can only capture an effectively final local, so the found list is
        // copied here.
        final ListView offSale = list;
        // The data holds one off-sale good, and its id is 60003.
        await(() -> offSale.getAdapter() != null && MainShop.rows(offSale).getCount() == 1);

        // On this tab, the same btn1 asks to put the good on sale rather than take it off.
        confirm(offSale, R.id.commodity_management_btn1, "确认要上架商品？");
        assertEquals("60003", last(server, "goods/v13/updateGoodsStatus").getString("goodsId"));
        await(() -> "商品资料不全".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MainShop.rows(offSale).getCount());
    }

    /** Each tab asks for the goods of its own status. */
    @Test
    public void secondTabAsksForGoodsWaitingToBeShelved() throws Exception {
        server = SupplierTests.serve();
        Commodity_ManagementActivity screen = open();
        onSale(screen);
        ((ViewPager) screen.findViewById(R.id.myView_pager)).setCurrentItem(1);
        // Changing the tab starts that tab's own load, so the poll waits until the newest goods
        // query carries status 5 instead of the first tab's 6.
        await(() -> "5".equals(last(server, "goods/v2/getGoodsByLoginphoneAndStatus").getString("status")));
    }

    private Commodity_ManagementActivity open() {
        // setup() runs create, start, postCreate and resume, and visible() attaches the window so
        // that views lay out and take clicks; the controller is kept for close().
        controller = Robolectric.buildActivity(Commodity_ManagementActivity.class).setup().visible();
        return controller.get();
    }

    /** The first tab's list, once its goods have come. */
    private static ListView onSale(Commodity_ManagementActivity screen) throws Exception {
        // findViewById on the activity returns the first matching view in the hierarchy, which is
        // taken as the on-sale tab's list.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.suppliers_pull_refresh_list)).getRefreshableView();
        // The adapter is null until the load ends; waiting for two rows covers both the attach and
        // the data.
        await(() -> list.getAdapter() != null && MainShop.rows(list).getCount() == 2);
        return list;
    }

    /** Presses a button of the first row and confirms the dialog it asks. */
    private static void confirm(ListView list, int button, String prompt) throws Exception {
        ListAdapter adapter = MainShop.rows(list);
        // Row 0 is built straight from the adapter with no convertView, so the click does not
        // depend on how the list laid itself out.
        View row = adapter.getView(0, null, list);
        row.findViewById(button).performClick();
        // The newest dialog is the one this click opened; checking its text ties the button to its
        // action before confirming.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertEquals(prompt, ((android.widget.TextView) content.findViewById(R.id.content_text)).getText().toString());
        content.findViewById(R.id.positive_btn).performClick();
        // Pending work is run after the confirm so that the caller's checks see the request and
        // its effects.
        settle();
    }
}

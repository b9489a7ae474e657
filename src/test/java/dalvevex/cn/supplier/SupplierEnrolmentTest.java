/*
 * Tests the supplier's campaign screens against the local shop server. It covers the campaign
 * list, the goods screen that joins checked goods to a campaign, a refused goods list, and the
 * joined tab. The list tests count and inflate rows through MainShop.rows on the list inside the
 * pull-to-refresh wrapper. Goods screens open through openGoods, which waits for the two goods in
 * the served data. Requests are read back with last and sent to check the fields that went out.
 */
package dalvevex.cn.supplier;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Enrolment_NameActivity;
import dalvevex.cn.activity.cn.Supplier_CommodityActivity;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import shopserver.ShopServer;

import static dalvevex.cn.supplier.SupplierTests.await;
import static dalvevex.cn.supplier.SupplierTests.last;
import static dalvevex.cn.supplier.SupplierTests.sent;
import static dalvevex.cn.supplier.SupplierTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier's campaigns and joining one with checked goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupplierEnrolmentTest {
    /**
     * Gives each test a fresh folder for a server with a one-off reply.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void checkedGoodsJoinTheChosenCampaign() throws Exception {
        server = SupplierTests.serve();
        Enrolment_NameActivity campaigns = Robolectric.buildActivity(Enrolment_NameActivity.class).setup().visible().get();
        ListView list = ((PullToRefreshListView) campaigns.findViewById(R.id.enrolment_listView)).getRefreshableView();
        // Rows are counted through MainShop.rows and not the list's adapter directly; two
        // campaigns come from the served data.
        await(() -> list.getAdapter() != null && MainShop.rows(list).getCount() == 2);
        // No dialog is left showing once the list has loaded, so the loading dialog was closed.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        assertEquals("10001", last(server, "activity/getAttendActivity").getString("userId"));
        SupplierTests.png(campaigns, "supplier-campaigns");

        // The row is inflated with getView instead of being taken from the laid-out list, and its
        // join button is clicked.
        MainShop.rows(list).getView(0, null, list).findViewById(R.id.enrolment_name_listItem_btn).performClick();
        Intent next = shadowOf(campaigns).getNextStartedActivity();
        assertEquals(Supplier_CommodityActivity.class.getName(), next.getComponent().getClassName());
        Supplier_CommodityActivity goods = openGoods(next);
        JSONObject asked = last(server, "activity/getAttendActivityGoods");
        // Campaign 701 and category 101 come from the first row.
        assertEquals("701", asked.getString("activicyId"));
        assertEquals("101", asked.getString("categoryId"));

        // Tapping the edit control shows the button bar that holds the join button.
        goods.findViewById(R.id.favorites_editText).performClick();
        assertEquals(View.VISIBLE, goods.findViewById(R.id.favorites_btnLayout).getVisibility());
        ListView goodsList = (ListView) goods.findViewById(R.id.favorites_listView);
        // The box is checked on a freshly inflated row, yet the join request carries that goods,
        // so the choice is kept outside this view.
        goodsList.getAdapter().getView(0, null, goodsList).findViewById(R.id.supplier_commodity_listView_checkbox).performClick();
        goods.findViewById(R.id.favorites_btn).performClick();

        JSONObject joined = last(server, "activity/addActivityGoods");
        assertEquals("701", joined.getString("activicyId"));
        assertEquals("10001", joined.getString("userId"));
        // couponGoods is a JSON array sent as a string, so it is parsed again.
        JSONArray chosen = new JSONArray(joined.getString("couponGoods"));
        assertEquals(1, chosen.length());
        assertEquals("60001", chosen.getJSONObject(0).getString("goodsId"));
        // The success toast follows the server's answer, so it is polled.
        await(() -> "加入活动成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** With nothing checked no request goes; select-all sends every goods. */
    @Test
    public void joinSendsOnlyCheckedGoods() throws Exception {
        server = SupplierTests.serve();
        // Opened directly with the ids the campaign row passes, skipping the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Supplier_CommodityActivity.class)
                .putExtra("activityId", "701").putExtra("categoryId", "101");
        Supplier_CommodityActivity goods = openGoods(intent);

        goods.findViewById(R.id.favorites_editText).performClick();
        goods.findViewById(R.id.favorites_btn).performClick();
        // settle runs the posted work so the toast can be read.
        settle();
        assertEquals("没有选中商品！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(server, "activity/addActivityGoods").isEmpty());

        // The choose-all control checks every goods, so both go out in list order, 60002 second.
        goods.findViewById(R.id.favorites_choseView).performClick();
        goods.findViewById(R.id.favorites_btn).performClick();
        JSONArray chosen = new JSONArray(last(server, "activity/addActivityGoods").getString("couponGoods"));
        assertEquals(2, chosen.length());
        assertEquals("60002", chosen.getJSONObject(1).getString("goodsId"));
    }

    /** A goods list the server refuses shows its reason and closes the loading dialog. */
    @Test
    public void refusedGoodsListClosesLoading() throws Exception {
        // This server answers the goods request with return_code FAIL and a return_msg, and the
        // screen shows that message as a toast.
        server = SupplierTests.serve(tmp.newFolder(), "activity/getAttendActivityGoods",
                "{\"return_code\":\"FAIL\",\"return_msg\":\"活动已结束\",\"return_context\":\"\"}");
        Robolectric.buildActivity(Supplier_CommodityActivity.class,
                new Intent().putExtra("activityId", "701").putExtra("categoryId", "101")).setup().visible();
        await(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed on the failure path too.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    /** The joined tab lists campaigns by their end date, with nothing to join. */
    @Test
    public void joinedTabShowsEndDatesWithoutJoinButton() throws Exception {
        server = SupplierTests.serve();
        Enrolment_NameActivity campaigns = Robolectric.buildActivity(Enrolment_NameActivity.class).setup().visible().get();
        ((ViewPager) campaigns.findViewById(R.id.enrolment_pager)).setCurrentItem(1);
        // Switching the pager to page 1 requests the joined campaigns for the logged-in user.
        assertEquals("10001", last(server, "activity/gethasAttendActivity").getString("userId"));
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the
        // joined tab's fragment is found by that tag.
        Fragment joined = campaigns.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.enrolment_pager + ":1");
        ListView list = ((PullToRefreshListView) joined.getView().findViewById(R.id.enrolment_listView)).getRefreshableView();
        await(() -> list.getAdapter() != null && MainShop.rows(list).getCount() == 1);
        View row = MainShop.rows(list).getView(0, null, list);
        // The joined row shows the campaign's end date after its label.
        assertEquals("活动结束日期: 2027-02-28", ((TextView) row.findViewById(R.id.enrolment_name_listItem_date)).getText().toString());
        // INVISIBLE, not GONE, so the row keeps the button's space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.enrolment_name_listItem_btn).getVisibility());
    }

    /**
     * Returns only after the adapter holds the two served goods, so callers can click rows and
     * read the goods request at once.
     */
    private static Supplier_CommodityActivity openGoods(Intent intent) throws Exception {
        Supplier_CommodityActivity goods = Robolectric.buildActivity(Supplier_CommodityActivity.class, intent).setup().visible().get();
        ListView list = (ListView) goods.findViewById(R.id.favorites_listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return goods;
    }
}

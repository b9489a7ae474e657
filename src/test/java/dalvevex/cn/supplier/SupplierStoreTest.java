/*
 * Robolectric tests that open a supplier's store page for company 20001 against ShopServer and
 * check both the requests it sends and what it shows. The checks cover the header, the goods grid,
 * sorting, collecting, the full-reduction list, the company profiles and paging retry. open()
 * starts the page and waits for the three goods in the data. click() counts goods requests before
 * a sort click and returns the new one, and text() reads a TextView. Screens reached from the page
 * are built from the intent the activity's shadow recorded, because Robolectric does not start
 * them itself. One test stops the server mid-test; another serves a full first page and a failing
 * second page.
 */
package dalvevex.cn.supplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.BusinessHome_Company_ProfileActivity;
import dalvevex.cn.activity.cn.Company_ProfileActivity;
import dalvevex.cn.activity.cn.FullReductionActivity;
import dalvevex.cn.activity.cn.GetCouponsActivity;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import shopserver.ShopServer;

import static dalvevex.cn.supplier.SupplierTests.await;
import static dalvevex.cn.supplier.SupplierTests.last;
import static dalvevex.cn.supplier.SupplierTests.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A supplier's store page (header, goods grid, sorting, collecting) and its company profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupplierStoreTest {
    /**
     * Holds the changed data copy for the paging test; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ShopServer server;

    /**
     * collectThatFailsIsUndone stops the server itself and sets the field to null, so the null
     * check avoids a second stop.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void storePageShowsTheSuppliersShopAndCollectsIt() throws Exception {
        server = SupplierTests.serve();
        BusinessHomeActivity page = open();

        // The header load sends the page's companyId extra under the name supplierId.
        assertEquals("20001", last(server, "found/showBrandInfo2").getString("supplierId"));
        JSONObject goods = last(server, "goods/getGoodsByCompanyIdListNew");
        assertEquals("20001", goods.getString("supplierId"));
        // The first goods load uses sortType 1; the sort test checks the other values.
        assertEquals("1", goods.getString("sortType"));
        assertEquals("示例鞋业", text(page, R.id.nameTv));
        assertEquals("128人已收藏", text(page, R.id.people_collect));
        assertEquals("满500减50", text(page, R.id.business_full_reduction_tv));
        assertEquals(3, ((GridView) page.findViewById(R.id.gridView)).getAdapter().getCount());
        // The collect button is shown only once the page knows the collect state, so the click
        // must wait for it.
        await(() -> page.findViewById(R.id.collection_tv).getVisibility() == View.VISIBLE);
        SupplierTests.png(page, "supplier-store");

        page.findViewById(R.id.collection_tv).performClick();
        JSONObject collect = last(server, "usercollect/brandAndCompanyCollect");
        assertEquals("10001", collect.getString("userId"));
        // A store collect sends type 3, with the supplier's id as contentId.
        assertEquals("3", collect.getString("type"));
        assertEquals("20001", collect.getString("contentId"));
        assertEquals("已收藏", text(page, R.id.collection_tv));
    }

    /** The store's full-reduction line lists the store's full reductions; a card opens that reduction's tiers. */
    @Test
    public void fullReductionLineListsTheStoresOffers() throws Exception {
        server = SupplierTests.serve();
        BusinessHomeActivity page = open();
        // The click only records an intent; the offers screen is then built from that intent.
        page.findViewById(R.id.business_full_reduction_rl).performClick();
        GetCouponsActivity offers = Robolectric.buildActivity(GetCouponsActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        final RecyclerView list = (RecyclerView) offers.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("20001", last(server, "promoact/supplierFulls").getString("companyUserId"));
        SupplierTests.png(offers, "supplier-store-full-reductions");
        // A RecyclerView makes view holders only when laid out, so it is measured and laid out at
        // 720 pixels wide (360dp at xhdpi's factor of 2) to create holder 0 for the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.coupons_reduction_all).performClick();
        Intent tiers = shadowOf(offers).getNextStartedActivity();
        assertEquals(FullReductionActivity.class.getName(), tiers.getComponent().getClassName());
        // The tier screen gets the offer's id as actFullId.
        assertEquals("9003", tiers.getStringExtra("actFullId"));
    }

    /** Each sort control reloads page 1 with its sort type; price flips between rising and falling; the new tab asks its own list. */
    @Test
    public void sortControlsAndTabsReloadTheGoodsTheirWay() throws Exception {
        server = SupplierTests.serve();
        BusinessHomeActivity page = open();

        // Sales sort sends 3; the price control alternates, sending 2 on the first click and 4 on
        // the second.
        assertEquals("3", click(page, R.id.sell_tv).getString("sortType"));
        assertEquals("2", click(page, R.id.pic_click_layout).getString("sortType"));
        assertEquals("4", click(page, R.id.pic_click_layout).getString("sortType"));
        // The combined sort is checked on pageCount to show that a sort click reloads from page 1.
        assertEquals("1", click(page, R.id.multiple_tv).getString("pageCount"));

        // The new-goods tab calls a different endpoint and hides the sort bar for the grid.
        page.findViewById(R.id.new_bus_layout).performClick();
        assertEquals("20001", last(server, "goods/getGoodsThirtyByCompanyIdList").getString("supplierId"));
        assertEquals(View.GONE, page.findViewById(R.id.gridViewTabLayout).getVisibility());
    }

    /** A collect request that cannot reach the server puts the button back and says so. */
    @Test
    public void collectThatFailsIsUndone() throws Exception {
        server = SupplierTests.serve();
        BusinessHomeActivity page = open();
        // The wait lets the page finish loading while the server still runs, so only the collect
        // request fails.
        await(() -> page.findViewById(R.id.collection_tv).getVisibility() == View.VISIBLE);
        server.stop();
        // Null stops the @After method from stopping the server a second time.
        server = null;

        page.findViewById(R.id.collection_tv).performClick();
        await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        // The button is unselected and its label back to the padded text, so the optimistic change
        // was undone.
        assertFalse(page.findViewById(R.id.collection_tv).isSelected());
        assertEquals("  收藏  ", text(page, R.id.collection_tv));
    }

    /** The summary opens the loaded company's profile; the brand company profile loads its own. */
    @Test
    public void companyProfilesShowTheCompany() throws Exception {
        server = SupplierTests.serve();
        BusinessHomeActivity page = open();
        page.findViewById(R.id.summary_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BusinessHome_Company_ProfileActivity.class.getName(), next.getComponent().getClassName());
        // No visible() here, since only text is read and no clicks follow.
        BusinessHome_Company_ProfileActivity profile = Robolectric.buildActivity(BusinessHome_Company_ProfileActivity.class, next).setup().get();
        assertEquals("示例鞋业", text(profile, R.id.company_nametv));
        assertEquals("专注女鞋批发十年。", text(profile, R.id.company_profiletv));
        assertEquals("2个", text(profile, R.id.judge_number));

        // The brand profile is opened straight from an intent carrying Kind_Id 401, not from the
        // store page.
        Intent brand = new Intent(RuntimeEnvironment.getApplication(), Company_ProfileActivity.class).putExtra("Kind_Id", "401");
        Company_ProfileActivity brandProfile = Robolectric.buildActivity(Company_ProfileActivity.class, brand).setup().get();
        assertTrue(last(server, "found/showBrandInfo").getString("brandCompanyId").equals("401"));
        // The counts arrive with the load, so the test polls rather than asserting at once.
        await(() -> "2个".equals(text(brandProfile, R.id.brandNumtv)));
        assertEquals("浙江省温州市鹿城区", text(brandProfile, R.id.appellationtv));
    }

    /** A goods page of the store that fails is asked for again by the next pull-up. */
    @Test
    public void aFailedGoodsPageIsAskedAgain() throws Exception {
        // page 1 is full (20 goods), so a pull-up asks page 2, which the server refuses
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop-data/controller/app/goods/getGoodsByCompanyIdListNew.json").toPath()), StandardCharsets.UTF_8));
        // The data's answer holds three goods; repeating them by i % 3 (0,1,2,0,…) fills 20 items,
        // the full page that makes a pull-up ask for page 2.
        JSONArray three = answer.getJSONArray("return_context");
        JSONArray full = new JSONArray();
        for (int i = 0; i < 20; i++) full.put(three.get(i % 3));
        File data = tmp.newFolder();
        // The first-page answer in the new data copy is replaced by the 20-item answer.
        server = SupplierTests.serve(data, "goods/getGoodsByCompanyIdListNew", answer.put("return_context", full).toString());
        // This answer file sits next to the replaced one for requests with pageCount 2, so page 2
        // gets FAIL while page 1 keeps its 20 goods.
        Files.write(new File(data, "controller/app/goods/getGoodsByCompanyIdListNew.pageCount-2.json").toPath(),
                "{\"return_code\":\"FAIL\",\"return_msg\":\"系统繁忙\"}".getBytes(StandardCharsets.UTF_8));
        // The page is opened here instead of through open(), because open() waits for three goods
        // and this first page has 20.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomeActivity.class).putExtra("companyId", "20001");
        BusinessHomeActivity page = Robolectric.buildActivity(BusinessHomeActivity.class, intent).setup().visible().get();
        GridView grid = (GridView) page.findViewById(R.id.gridView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
        SupplierTests.settle();
        PullToRefreshScrollView scroll = (PullToRefreshScrollView) page.findViewById(R.id.scrollView);
        // Two pull-ups: asked = 1 + pull, so the waits expect the 2nd and then the 3rd goods
        // request.
        for (int pull = 1; pull <= 2; pull++) {
            final int asked = 1 + pull;
            // Scrolling to the bottom first places the scroll view at its end, so the drag acts as
            // a pull-up.
            scroll.getRefreshableView().scrollTo(0, 100000);
            MainShop.drag(scroll, 1000, 200);
            MainShop.settleUntil(() -> sent(server, "goods/getGoodsByCompanyIdListNew").size() == asked);
            SupplierTests.settle();
        }
        List<JSONObject> pages = sent(server, "goods/getGoodsByCompanyIdListNew");
        // Three requests: page 1, then page 2 twice, which shows the failed page was asked again
        // rather than skipped.
        assertEquals(3, pages.size());
        assertEquals("2", pages.get(1).getString("pageCount"));
        assertEquals("2", pages.get(2).getString("pageCount"));
    }

    /**
     * Every test except the paging one opens company 20001 this way.
     */
    private BusinessHomeActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomeActivity.class).putExtra("companyId", "20001");
        BusinessHomeActivity page = Robolectric.buildActivity(BusinessHomeActivity.class, intent).setup().visible().get();
        GridView grid = (GridView) page.findViewById(R.id.gridView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        return page;
    }

    /** Clicks a sort control and gives the goods request it makes. */
    private JSONObject click(BusinessHomeActivity page, int id) throws Exception {
        // Counting first lets the wait tell the click's request apart from those already sent;
        // last() alone would return an earlier load at once.
        int before = sent(server, "goods/getGoodsByCompanyIdListNew").size();
        page.findViewById(id).performClick();
        await(() -> sent(server, "goods/getGoodsByCompanyIdListNew").size() > before);
        return last(server, "goods/getGoodsByCompanyIdListNew");
    }

    private static String text(android.app.Activity screen, int id) {
        // Assumes the id names a TextView and reads its current text as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the main screen's home tab and the screens it leads to under Robolectric, against a server
 * that MainShop starts. The tests check what each page shows and which screen each tap starts,
 * with which extras. Each test starts its own MainShop, and the @After method stops it. startWith
 * swaps one endpoint's reply and takes a fresh folder from the TemporaryFolder rule. Replies
 * arrive asynchronously, so assertions first wait through settleUntil or settle. Requests the app
 * sent are read back through sent(path) to check their form or query fields, and png saves
 * screenshots.
 */
package dalvevex.cn;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.activity.cn.HomeFragment_Discount_CouponActivity;
import dalvevex.cn.activity.cn.Home_EventShopActivity;
import dalvevex.cn.activity.cn.Home_advertisementActivity;
import dalvevex.cn.activity.cn.Home_webActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.HomeFloatDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab filled from the stand-in, where its banners, categories, campaigns and coupon lead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainHomeTest {
    /**
     * JUnit gives each test a new directory from this rule and deletes it afterwards; startWith
     * receives it as its data folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept as a field so stop() can shut it down even when an assertion fails midway; it stays
     * null in a test that never starts one.
     */
    private MainShop shop;

    @After
    public void stop() {
        // The null check covers a test that failed before MainShop.start returned.
        if (shop != null) shop.stop();
    }

    /**
     * Checks the home tab's counts, the floating coupon, and where a category and a campaign lead.
     */
    @Test
    public void homeShowsTheStandInsBannersCategoriesAndCampaigns() throws Exception {
        shop = MainShop.start();
        final MainActivity main = shop.open(MainActivity.class);
        final ListView campaigns = (ListView) main.findViewById(R.id.home_campaign_list);
        final GridView categories = (GridView) main.findViewById(R.id.home_category_grid);
        final ViewPager banners = (ViewPager) main.findViewById(R.id.home_banner_pager);
        // The adapters are filled only after the replies arrive, so this waits for all three
        // before reading the counts.
        MainShop.settleUntil(() -> campaigns.getAdapter().getCount() == 3 && categories.getCount() == 4 && banners.getAdapter() != null);
        assertEquals(3, campaigns.getAdapter().getCount()); // header + 2 campaigns
        assertEquals("女鞋", ((TextView) categories.getAdapter().getView(0, null, categories).findViewById(R.id.home_gridview_text)).getText().toString());
        // The banner adapter reports Integer.MAX_VALUE rather than the number of banners, so that
        // value is what the test checks.
        assertEquals(Integer.MAX_VALUE, banners.getAdapter().getCount());

        // The floating coupon appears over the home page; tapping its picture opens the coupon centre.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opening the main screen shows this dialog before any other, so the latest dialog is the
        // floating coupon.
        assertTrue(dialog instanceof HomeFloatDialog);
        // Waiting until the R.id.home view is visible means the picture is on screen before it is
        // clicked.
        MainShop.settleUntil(() -> dialog.findViewById(R.id.home).getVisibility() == android.view.View.VISIBLE);
        dialog.findViewById(R.id.home_fragment_dialog_img).performClick();
        // One click both dismisses the dialog and starts the coupon centre.
        assertFalse(dialog.isShowing());
        assertEquals(HomeFragment_Discount_CouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainShop.png(main, "main-home-tab");

        // A category of type 1 opens its goods list; a campaign opens its goods with its id.
        categories.getAdapter().getView(0, null, categories).performClick();
        // getNextStartedActivity hands out started intents in order. The coupon centre's intent
        // was already consumed above, so this one comes from the category click.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(PresellListGoodsActivity.class.getName(), list.getComponent().getClassName());
        // The category's id travels as Kind_Id, and "101" must be the id of the first category in
        // the server's reply.
        assertEquals("101", list.getStringExtra("Kind_Id"));
        // The list holds that category's goods.
        PresellListGoodsActivity women = shop.open(PresellListGoodsActivity.class, list);
        // The goods screen is opened with the very intent the category click produced, so it
        // receives the same Kind_Id.
        final GridView goods = (GridView) women.findViewById(R.id.new_goods_gridView);
        MainShop.settleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        assertEquals("真皮女士单鞋", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.new_home_recommend_description)).getText().toString());
        // Position 1 is taken because position 0 is the header counted in the adapter.
        campaigns.getAdapter().getView(1, null, campaigns).performClick();
        Intent campaign = shadowOf(main).getNextStartedActivity();
        assertEquals(Home_EventShopActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("3001", campaign.getStringExtra("activityId"));
    }

    /** A coupon reply without its return code closes the full-screen coupon dialog, so the home page takes taps again. */
    @Test
    public void floatingCouponClosesOnAReplyWithoutItsCode() throws Exception {
        // The replacement reply holds only an empty return_msg, with no return_code at all.
        shop = MainShop.startWith(tmp.newFolder("data"), "ticket/v3/getTicketCpp", "{\"return_msg\":\"\"}");
        shop.open(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HomeFloatDialog);
        // Both conditions must hold at once, so the wait ends only after the request has been sent
        // and the dialog has closed.
        MainShop.settleUntil(() -> !shop.sent("ticket/v3/getTicketCpp").isEmpty() && !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    /**
     * Clicks four banners in order and checks which screen each one starts.
     */
    @Test
    public void bannersOpenByTheirType() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        final ViewPager banners = (ViewPager) main.findViewById(R.id.home_banner_pager);
        MainShop.settleUntil(() -> banners.getAdapter() != null);
        // Type 1 is a web page, type 3 a campaign, type 5 the coupon centre, type 2 the ad's goods.
        String[] expected = {Home_webActivity.class.getName(), Home_EventShopActivity.class.getName(), HomeFragment_Discount_CouponActivity.class.getName(), Home_advertisementActivity.class.getName()};
        // Each pass overwrites this, so after the loop it holds the fourth banner's intent, the
        // one for the ad screen.
        Intent ad = null;
        for (int i = 0; i < expected.length; i++) {
            ((android.view.View) banners.getAdapter().instantiateItem(banners, i)).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(expected[i])) next = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i], next.getComponent().getClassName());
            if (i == 0) assertEquals(shop.server.apiUrl().replace("/controller/app/", "/page/spring.html"), next.getStringExtra("html"));
            if (i == 1) assertEquals("3001", next.getStringExtra("activityId"));
            ad = next;
        }
        // The ad screen searches the banner's words and shows the found goods.
        Home_advertisementActivity adScreen = shop.open(Home_advertisementActivity.class, ad);
        GridView goods = (GridView) adScreen.findViewById(R.id.event_title_girdView);
        MainShop.settleUntil(() -> goods.getAdapter() != null);
        // The first searchGoods request carries the banner's words as searchcontent in its query.
        assertEquals("毛巾", shop.sent("goods/v41/searchGoods").get(0).getJSONObject("query").getString("searchcontent"));
        assertEquals(2, goods.getAdapter().getCount());
        MainShop.png(adScreen, "main-home-ad");
    }

    /** With two banners, each page the pager keeps beside the shown one has its banner in its place. */
    @Test
    public void twoBannersEachHoldTheirOwnPage() throws Exception {
        // Both banners use identical JSON, so each page is identified by its left edge rather than
        // by its picture.
        String ad = "{\"flashviewImg\":\"${server}/img/banner.png\",\"flashviewLink\":\"\",\"bytype\":\"5\"}";
        shop = MainShop.startWith(tmp.newFolder("data"), "index/getCarouselAdvertising",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_date\":\"${now}\",\"return_context\":[" + ad + "," + ad + "]}");
        final ViewPager banners = (ViewPager) shop.open(MainActivity.class).findViewById(R.id.home_banner_pager);
        MainShop.settleUntil(() -> banners.getAdapter() != null);
        // Jumping to page 1 without animation makes the pager lay out the pages on both sides of
        // it, pages 0 and 2.
        banners.setCurrentItem(1, false);
        MainShop.settle();
        // With a width of 0, every expected left edge would be 0, and any single child would
        // satisfy every page.
        assertTrue(banners.getWidth() > 0);
        for (int page = 0; page <= 2 && page < banners.getAdapter().getCount(); page++) {
            boolean placed = false;
            // Pages sit side by side, so page n must have a child whose left edge is n times the
            // pager width. With a width of 720, page 2 needs a child at 1440.
            for (int i = 0; i < banners.getChildCount(); i++) placed |= banners.getChildAt(i).getLeft() == page * banners.getWidth();
            assertTrue("page " + page, placed);
        }
    }

    /**
     * Checks the coupon list request, then claiming the first coupon through its image.
     */
    @Test
    public void couponCentreListsTheCouponsAndClaimsOne() throws Exception {
        shop = MainShop.start();
        final HomeFragment_Discount_CouponActivity centre = shop.open(HomeFragment_Discount_CouponActivity.class);
        final GridView coupons = (GridView) centre.findViewById(R.id.home_discount_coupon_);
        MainShop.settleUntil(() -> coupons.getAdapter() != null);
        assertEquals(2, coupons.getAdapter().getCount());
        // The list request's form asks for ticketType "4".
        assertEquals("4", shop.sent("ticket/getTicketList").get(0).getJSONObject("form").getString("ticketType"));
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.home_listview_image_).performClick();
        // The success toast appears only after the addUserTicket reply is handled, so waiting for
        // it also ensures the request was sent.
        MainShop.settleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim sends the ticketId of the coupon at position 0.
        assertEquals("9001", shop.sent("ticket/addUserTicket").get(0).getJSONObject("form").getString("ticketId"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks the campaign's first load, the sort tabs' requests, and the extras a product cell
     * passes on.
     */
    @Test
    public void campaignGoodsLoadAndTheSortTabsAskAgain() throws Exception {
        shop = MainShop.start();
        final Home_EventShopActivity shopPage = shop.open(Home_EventShopActivity.class,
                new Intent().putExtra("activityId", "3001"));
        final GridView goods = (GridView) shopPage.findViewById(R.id.gridView);
        MainShop.settleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        assertEquals(2, goods.getAdapter().getCount());
        JSONObject first = shop.sent("activity/getActivityGoods").get(0).getJSONObject("form");
        assertEquals("3001", first.getString("activityId"));
        // The first load asks for sortType 0 on page 1.
        assertEquals("0", first.getString("sortType"));
        assertEquals("1", first.getString("pageCount"));
        MainShop.png(shopPage, "main-campaign-goods");

        // The tabs' clicks are debounced until the next frame, so each waits for the one before.
        for (int id : new int[]{R.id.sell_tv, R.id.pic_click_layout, R.id.pic_click_layout}) {
            shopPage.findViewById(id).performClick();
            // An always-true condition only lets pending work run between clicks, so the next
            // click is not swallowed by the debounce.
            MainShop.settleUntil(() -> true);
        }
        // Four requests in all: the first load plus one per click.
        MainShop.settleUntil(() -> shop.sent("activity/getActivityGoods").size() == 4);
        assertEquals("1", shop.sent("activity/getActivityGoods").get(1).getJSONObject("form").getString("sortType"));
        assertEquals("2", shop.sent("activity/getActivityGoods").get(2).getJSONObject("form").getString("sortType"));
        // Two taps on pic_click_layout send sortType 2 and then 3, so repeating a tap changes the
        // sort type rather than resending it.
        assertEquals("3", shop.sent("activity/getActivityGoods").get(3).getJSONObject("form").getString("sortType"));

        goods.getAdapter().getView(0, null, goods).performClick();
        Intent product = shadowOf(shopPage).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The product screen receives the goods' id and also the campaign's id under ActivitysId.
        assertEquals("20001", product.getStringExtra("Good_Id"));
        assertEquals("3001", product.getStringExtra("ActivitysId"));
    }
}

/*
 * Drives the product screens under Robolectric against a local shop server and checks both what
 * the screens show and which forms reach the server. Most tests start the server through
 * BuyTests.serve and build an activity from an Intent. They then wait with BuyTests.await for
 * asynchronous loading, click views, and follow the Intent recorded by
 * shadowOf(...).getNextStartedActivity() into the next screen. Some tests rewrite one server
 * answer inside a temporary folder before serving, so that a single field differs from the default
 * data. Two tests need no server at all and build an activity or adapter directly.
 */
package dalvevex.cn.buy;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.PhotoActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ProductDetailsRecommendActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.Product_details_Shop_GoodsActivity;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page shows the stand-in's goods, and the chosen sizes and counts go into the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyProductTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so data copied or
     * rewritten by one test never reaches another.
     */
    @org.junit.Rule
    public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();
    private ShopServer server;

    /**
     * Runs after each test, whether it passes or fails, so a server started by a failing test is
     * still stopped.
     */
    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    /**
     * Follows the whole buy path for goods 30001: product page, buy button, size choice with two
     * taps on the first size, and confirm, which must post one cart line with a count of 2.
     */
    @Test
    public void productPageLeadsToSpecChoiceWhoseCountsGoIntoTheCart() throws Exception {
        server = BuyTests.serve();
        // The product screen takes the goods id from the Good_Id extra, and the first request it
        // sends must carry the same id, as asserted below.
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        // setup() carries the activity from create through resume, so its loading requests are
        // already under way when the wait starts.
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        // the coupon rows of the page have a nameTv of their own
        BuyTests.await(() -> BuyTests.texts(product.getWindow().getDecorView()).contains("帆布休闲鞋"));
        // form reads back the parameters the server received on that path, which ties the page's
        // request to the Good_Id extra.
        assertEquals("30001", BuyTests.form(server, "goods/v41/getProductInfo").getString("goodsId"));
        // await treats a null lookup as not yet loaded, so the button is found again once the
        // product info has been bound.
        BuyTests.await(() -> product.findViewById(R.id.buyBtn) != null);
        BuyTests.png(product, "buy-product");

        product.findViewById(R.id.buyBtn).performClick();
        // getNextStartedActivity takes the earliest started Intent not yet read, so the buy click
        // itself must have started the selection screen.
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(ProductFeatureSelectionActivity.class.getName(), next.getComponent().getClassName());
        // Type is the selection mode handed to the next screen; the flash-sale test below opens
        // the same screen with 4.
        assertEquals("1", next.getStringExtra("Type"));
        final ProductFeatureSelectionActivity spec = Robolectric.buildActivity(ProductFeatureSelectionActivity.class, next).setup().visible().get();
        final ListView sizes = (ListView) spec.findViewById(R.id.feature_selection_product_listView1);
        // The served data gives goods 30001 exactly two size rows.
        BuyTests.await(() -> sizes.getAdapter() != null && sizes.getAdapter().getCount() == 2);
        // row inflates a fresh view from the adapter rather than reading a ListView child; its
        // controls still reach the listeners the adapter binds.
        View size38 = row(sizes, 0);
        // Two taps on this size's plus control, count2, raise its count from 0 to 2.
        size38.findViewById(R.id.feature_selection_product_footage_count2).performClick();
        size38.findViewById(R.id.feature_selection_product_footage_count2).performClick();
        BuyTests.settle();
        // The total adds up every chosen size, so two taps on one size give a total of 2 pairs.
        assertEquals("共选购2双", text(spec, R.id.feature_selection_product_total_countNum));
        BuyTests.png(spec, "buy-spec");

        spec.findViewById(R.id.feature_selection_product_confirm).performClick();
        // Confirm posts the cart request, whose form carries the supplier, the presale flag and
        // the chosen lines.
        org.json.JSONObject form = BuyTests.form(server, "purchase/v3/addPurchase");
        assertEquals("20001", form.getString("supplierId"));
        assertEquals("1", form.getString("orderPresell"));
        // productlist arrives as a JSON string inside the form, so it is parsed a second time with
        // fastjson.
        JSONArray lines = JSONArray.parseArray(form.getString("productlist"));
        assertEquals(1, lines.size());
        JSONObject line = lines.getJSONObject(0);
        assertEquals("30001", line.getString("productId"));
        // p1 is the price id of the first size row; the second size was never chosen, so it adds
        // no line and the size stays 1.
        assertEquals("p1", line.getString("skuStockPriceId"));
        assertEquals(2, line.getIntValue("productNumber"));
        // The test only waits for a dialog to be showing once the cart request has gone out.
        BuyTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A size of the second colour taken out of the chosen list, while the first colour is shown, leaves it no count. */
    @Test
    public void takingOutTheSecondColoursSizeClearsItsCount() throws Exception {
        // Opens the selection screen directly, with goods, type and supplier given as extras
        // instead of coming from the product page.
        server = BuyTests.serve();
        Intent open = new Intent().putExtra("Good_Id", "30001").putExtra("Type", "1").putExtra("supplierId", "20001");
        open.setClassName("dalvevex.cn", ProductFeatureSelectionActivity.class.getName());
        final ProductFeatureSelectionActivity spec = Robolectric.buildActivity(ProductFeatureSelectionActivity.class, open).setup().visible().get();
        final ListView colours = (ListView) spec.findViewById(R.id.feature_selection_product_left_listView);
        final ListView sizes = (ListView) spec.findViewById(R.id.feature_selection_product_listView1);
        // The left list holds two colours, and the size list shows only the sizes of the colour
        // that is selected.
        BuyTests.await(() -> colours.getAdapter() != null && colours.getAdapter().getCount() == 2);
        // Selecting colour 1 switches the size list to that colour's single size.
        colours.performItemClick(row(colours, 1), 1, 1);
        assertEquals(1, sizes.getAdapter().getCount());
        row(sizes, 0).findViewById(R.id.feature_selection_product_footage_count2).performClick();
        // One plus tap on that size makes colour 1's numinfo badge read 1, which shows that counts
        // are kept per colour.
        assertEquals("1", ((TextView) row(colours, 1).findViewById(R.id.numinfo)).getText().toString());
        // Switching back to colour 0 means the size taken out below belongs to a colour that is
        // not on screen.
        colours.performItemClick(row(colours, 0), 0, 0);

        // pop_listView lists the sizes chosen so far; its only row is colour 1's size, and
        // local_delete removes it.
        row((ListView) spec.findViewById(R.id.pop_listView), 0).findViewById(R.id.local_delete).performClick();
        // Colour 1's badge must be hidden, not merely show 0, once no size of that colour is
        // chosen.
        assertEquals(View.GONE, row(colours, 1).findViewById(R.id.numinfo).getVisibility());
        BuyTests.png(spec, "buy-spec-taken-out");
    }

    /** A flash-sale item (limit 5, one size in the first colour): the plus button stops at the limit. */
    /** A supplier's goods grid shows the supplier's goods with nothing left over it. */
    @Test
    public void aSuppliersGoodsGridIsLeftUncoveredOnceLoaded() throws Exception {
        // The supplier's goods screen is opened with only a supplierId; the grid is the inner
        // GridView of the pull-to-refresh wrapper.
        server = BuyTests.serve();
        Intent open = new Intent().putExtra("supplierId", "20001");
        Product_details_Shop_GoodsActivity goods = Robolectric.buildActivity(Product_details_Shop_GoodsActivity.class, open).setup().visible().get();
        final GridView grid = ((PullToRefreshGridView) goods.findViewById(R.id.shop_goods_gridview)).getRefreshableView();
        // The served data gives supplier 20001 exactly two goods.
        BuyTests.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("20001", BuyTests.form(server, "goods/getGoodsBySupplierId").getString("supplierId"));
        // No dialog may still be showing once the grid is filled, so any dialog shown while
        // loading must already be dismissed.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    /**
     * Opens the selection screen as a flash sale: Type 4, secondsId k1, number 5 as the purchase
     * limit and an empty activityId.
     */
    @Test
    public void aFlashSaleCountStopsAtItsPurchaseLimit() throws Exception {
        server = BuyTests.serve();
        Intent open = new Intent().putExtra("Good_Id", "2011").putExtra("Type", "4").putExtra("secondsId", "k1")
                .putExtra("number", "5").putExtra("supplierId", "20001").putExtra("activityId", "");
        open.setClassName("dalvevex.cn", ProductFeatureSelectionActivity.class.getName());
        final ProductFeatureSelectionActivity spec = Robolectric.buildActivity(ProductFeatureSelectionActivity.class, open).setup().visible().get();
        final ListView sizes = (ListView) spec.findViewById(R.id.feature_selection_product_listView1);
        // This goods has a single size in the first colour, so the size list must show one row.
        BuyTests.await(() -> sizes.getAdapter() != null && sizes.getAdapter().getCount() == 1);
        // Six taps is one more than the limit; a count with no cap would read 6.
        for (int i = 0; i < 6; i++) {
            // Here the plus control is the screen's own count2, not a size row's as in the first
            // test.
            spec.findViewById(R.id.feature_selection_product_count2).performClick();
        }
        assertEquals("5", text(spec, R.id.feature_selection_product_textView));
    }

    /**
     * Opens the recommendations from the product page, checks that all three goods fit whole on
     * the first screen, and taps the third.
     */
    @Test
    public void recommendationsShowEveryGoodsOnTheFirstScreenAndOpenTheTappedOne() throws Exception {
        server = BuyTests.serve();
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> product.findViewById(R.id.recommendTv) != null);
        product.findViewById(R.id.recommendTv).performClick();
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(ProductDetailsRecommendActivity.class.getName(), next.getComponent().getClassName());
        final ProductDetailsRecommendActivity recommend = Robolectric.buildActivity(ProductDetailsRecommendActivity.class, next).setup().visible().get();
        final android.widget.GridView grid = (android.widget.GridView) recommend.findViewById(R.id.product_details_recommend_middle_gridView);
        BuyTests.await(() -> grid.getAdapter() != null);
        assertEquals("all", BuyTests.form(server, "goods/v41/getGoodsAssociatedlist").getString("flag"));
        BuyTests.png(recommend, "buy-recommend");
        View root = recommend.getWindow().getDecorView();
        // 720 by 1280 pixels is the 360 by 640 dp screen from @Config at xhdpi's factor of 2;
        // measuring and laying out the window makes the child positions real.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Three children means the grid made a view for every recommended goods without scrolling.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            android.graphics.Rect seen = new android.graphics.Rect();
            // Each child must be visible, end at or above pixel 1280 and show its full height, so
            // no goods is cut off at the bottom.
            assertTrue(grid.getChildAt(i).getGlobalVisibleRect(seen));
            assertTrue("row " + i + " " + seen, seen.bottom <= 1280 && seen.height() == grid.getChildAt(i).getHeight());
        }
        // The third goods is 30004 in the served data; tapping it must reopen the product page
        // with that id.
        grid.getChildAt(2).performClick();
        Intent goods = shadowOf(recommend).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("30004", goods.getStringExtra("Good_Id"));
    }

    /**
     * Tapping the details tab must show tabLayout2 with a real height, and tapping that tab must
     * request the goods parameters by id and fill a list of two rows.
     */
    @Test
    public void theDetailsPartSwitchesToTheGoodsParameters() throws Exception {
        server = BuyTests.serve();
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> product.findViewById(R.id.detailsTv) != null);
        product.findViewById(R.id.detailsTv).performClick();
        BuyTests.await(() -> product.findViewById(R.id.tabLayout2) != null && product.findViewById(R.id.tabLayout2).isShown());
        View parameters = product.findViewById(R.id.tabLayout2);
        assertTrue(parameters.getHeight() > 0);
        assertEquals("商品参数", text(product, R.id.tab2));
        parameters.performClick();
        assertEquals("30001", BuyTests.form(server, "goods/v41/getGoodsSelected").getString("id"));
        // The list is looked up from the tab's grandparent, because the page uses the same
        // listView id elsewhere, for example inside couponLayout.
        final ListView rows = (ListView) ((View) parameters.getParent().getParent()).findViewById(R.id.listView);
        BuyTests.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    /**
     * Switches ifBuyLimit from 0 to 1 in a copy of the product answer, then checks that the buy
     * button refuses this buyer with a toast.
     */
    @Test
    public void aBuyerTheGoodsAreNotForIsToldSoAndGetsNoSpecChoice() throws Exception {
        // the stand-in's data, with the goods limited to other buyers
        final java.io.File data = tmp.newFolder("data");
        final java.nio.file.Path from = new java.io.File("stubs/shop-data").toPath();
        // Files.walk lists each directory before its contents, so every folder exists before files
        // are copied into it; the try closes the stream.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            // The cast turns the stream's iterator into an Iterable so that a for-each loop can
            // use it.
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path to = data.toPath().resolve(from.relativize(p).toString());
                if (java.nio.file.Files.isDirectory(p)) java.nio.file.Files.createDirectories(to);
                else java.nio.file.Files.copy(p, to);
            }
        }
        java.io.File info = new java.io.File(data, "controller/app/goods/v41/getProductInfo.json");
        // The original answer is read, not the copy, and the copy is overwritten; if the exact
        // text were absent, replace would change nothing and the toast assertion would fail.
        String answer = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/shop-data/controller/app/goods/v41/getProductInfo.json").toPath()), "UTF-8");
        java.nio.file.Files.write(info.toPath(), answer.replace("\"ifBuyLimit\":\"0\"", "\"ifBuyLimit\":\"1\"").getBytes("UTF-8"));
        server = BuyTests.serve(data);
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> product.findViewById(R.id.buyBtn) != null);
        product.findViewById(R.id.buyBtn).performClick();
        assertEquals("当前身份不能购买此商品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal must not start any screen.
        org.junit.Assert.assertNull(shadowOf(product).getNextStartedActivity());
        // lets the click handler's posted re-enable run, as the next click on a screen would need
        BuyTests.settle();
    }

    /** A comment level with a fraction still shows the stars, and the name and price bound after them. */
    @Test
    public void aHalfStarCommentLevelStillShowsTheGoods() throws Exception {
        // dataWith receives the temporary folder, the path and the answer with goodCommentLevel
        // changed from 4 to 4.5, and the server serves that data.
        String answer = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/shop-data/controller/app/goods/v41/getProductInfo.json").toPath()), "UTF-8");
        server = BuyTests.serve(dalvevex.cn.MainShop.dataWith(tmp.newFolder("data"), "goods/v41/getProductInfo",
                answer.replace("\"goodCommentLevel\":\"4\"", "\"goodCommentLevel\":\"4.5\"")));
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> product.findViewById(R.id.ratingBar) != null && "4.5".equals(text(product, R.id.evaluateNumTv)));
        // The rating bar must keep the fraction exactly, 4.5 stars with zero tolerance.
        assertEquals(4.5f, ((android.widget.RatingBar) product.findViewById(R.id.ratingBar)).getRating(), 0f);
        // The goods name still appears, so the fields bound after the rating were reached.
        BuyTests.await(() -> BuyTests.texts(product.getWindow().getDecorView()).contains("帆布休闲鞋"));
    }

    /** A full-reduction row of the product page's offers opens the full reduction of its own ticket. */
    @Test
    public void aFullReductionOfferOpensItsOwnTicket() throws Exception {
        // Adds a full-reduction group of type 1 with ticket 9102 to the offers answer; the wait
        // below needs the offers list to grow to 2 rows.
        String answer = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/shop-data/controller/app/ticket/v12/getTicketInGoodsInfo.json").toPath()), "UTF-8");
        server = BuyTests.serve(dalvevex.cn.MainShop.dataWith(tmp.newFolder("data"), "ticket/v12/getTicketInGoodsInfo", answer.replace("}]}]}",
                "}]},{\"typeName\":\"满减\",\"title\":\"满200减30\",\"type\":1,\"actFullInfo\":\"\",\"list\":[{\"ticketId\":\"9102\",\"ticketName\":\"满减\"}]}]}")));
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> product.findViewById(R.id.couponLayout) != null && product.findViewById(R.id.couponLayout).findViewById(R.id.listView) != null
                && ((ListView) product.findViewById(R.id.couponLayout).findViewById(R.id.listView)).getCount() == 2);
        ListView offers = (ListView) product.findViewById(R.id.couponLayout).findViewById(R.id.listView);
        // Row 1 is the added group, and tapping it must start FullReductionActivity with that
        // row's ticket as actFullId.
        offers.performItemClick(row(offers, 1), 1, 1);
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(dalvevex.cn.activity.cn.FullReductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9102", next.getStringExtra("actFullId"));
    }

    /** A seckill goods among the product page's recommendations opens its own page when tapped. */
    @Test
    public void recommendedSeckillGoodsOpensItsPage() throws Exception {
        // No server is used here: a bare Activity hosts the adapter, and one goods with supplyType
        // 4 is built by hand.
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // ReturnContextBean is an inner class, so it is created through an instance of
        // ProductDetalis.
        qiso.czc.model.czc_version10.ProductDetalis.ReturnContextBean goods = new qiso.czc.model.czc_version10.ProductDetalis().new ReturnContextBean();
        goods.goodsId = "30005";
        goods.goodsName = "秒杀跑步鞋";
        goods.supplyType = "4";
        goods.minPrice = "59.00";
        goods.mimimumOrderQuantity = "1";
        goods.measurementUnit = "双";
        qiso.czc.adapter.czc_version10.ProductDetailsAdapter adapter = new qiso.czc.adapter.czc_version10.ProductDetailsAdapter(page, java.util.Collections.singletonList(goods));
        // getView with no recycled view inflates row 0; clicking it must start ProductActivity for
        // goods 30005.
        adapter.getView(0, null, new FrameLayout(page)).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30005", next.getStringExtra("Good_Id"));
    }

    /** The photo viewer saves a local picture and says so; a picture whose download fails is not reported saved. */
    @Test
    public void photoViewerSaysSavedOnlyForAPictureItKept() throws Exception {
        // The first viewer gets a bundled picture through list_res, and the second gets a download
        // URL through list_img.
        server = BuyTests.serve();
        ArrayList<Integer> local = new ArrayList<>(java.util.Collections.singletonList(R.mipmap.guide_01));
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, new Intent().putIntegerArrayListExtra("list_res", local)).setup().get();
        // the album's first picture goes into memory: this JVM cannot close the album's file
        shadowOf(photo.getContentResolver()).registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new java.io.ByteArrayOutputStream());
        photo.findViewById(R.id.btn_save).performClick();
        BuyTests.await(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // The URL is built from apiUrl by swapping the API prefix for an image path the server
        // cannot answer.
        ArrayList<String> missing = new ArrayList<>(java.util.Collections.singletonList(server.apiUrl().replace("/controller/app/", "/img/none.png")));
        Robolectric.buildActivity(PhotoActivity.class, new Intent().putStringArrayListExtra("list_img", missing)).setup().get()
                .findViewById(R.id.btn_save).performClick();
        // After settling and running the main looper for a second, no toast may exist, because the
        // reset above removed the first one.
        BuyTests.settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The goods picture pager given no pictures has no pages. */
    @Test
    public void aPicturePagerWithoutPicturesHasNoPages() {
        // With empty view and URL lists and null for the last two arguments, the pager must report
        // 0 pages.
        assertEquals(0, new qiso.czc.adapter.czc_version10.BannerPagerAdapter2(new ArrayList<View>(),
                org.robolectric.RuntimeEnvironment.getApplication(), new ArrayList<String>(), null, null).getCount());
    }

    /**
     * Returns null when the id is absent or is not a TextView, so assertions and waits see null
     * instead of a cast failure.
     */
    private static String text(android.app.Activity screen, int id) {
        View view = screen.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Each call inflates a new row with no recycled view and a throwaway parent, so it works
     * whether or not the ListView has been laid out.
     */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, new FrameLayout(list.getContext()));
    }
}

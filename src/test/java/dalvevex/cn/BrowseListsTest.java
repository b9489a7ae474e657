package dalvevex.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.FrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import dalvevex.cn.activity.cn.CameraActivity;
import dalvevex.cn.activity.cn.List_Goods_ScreeningActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import dalvevex.cn.activity.cn.PresellPrefectureActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import dalvevex.cn.activity.cn.TakeGoodsListActivity;
import dalvevex.cn.activity.cn.TimeSellActivity;
import dalvevex.cn.activity.cn.WholesaleListActivity;
import dalvevex.cn.zxing.part.camera.CameraManager;
import qiso.czc.activity.czc_version10.Product_Booking_detailsActivity;
import qiso.czc.fragment.czc_version10.WholesaleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browse lists filled from the stand-in, and what they send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseListsTest {
    private MainShop shop;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    /** The first page asks for status 2, page 1, and shows both flash-sale goods priced in yuan and cents. */
    @Test
    public void flashSaleListsTheSeckillGoods() throws Exception {
        shop = MainShop.start();
        TimeSellActivity screen = Robolectric.buildActivity(TimeSellActivity.class).setup().visible().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        MainShop.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both pages (status 2 on sale now, status 1 coming) ask at once, in no fixed order.
        JSONObject form = null;
        for (JSONObject sent : shop.sent("seckill/seckillListV2")) {
            if (sent.getJSONObject("form").getString("status").equals("2")) form = sent.getJSONObject("form");
        }
        assertTrue(form != null);
        assertEquals("1", form.getString("pageCount"));
        MainShop.png(screen, "browse-flash-sale");
        // The tab 即将开始 shows the coming seckills' page, 正在秒杀 the page on sale now.
        View coming = screen.findViewById(R.id.page2Title);
        assertTrue(MainShop.texts(coming).contains("即将开始"));
        coming.performClick();
        ViewPager pages = (ViewPager) screen.findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
        MainShop.enableClicks();
        screen.findViewById(R.id.page1Title).performClick();
        assertEquals(0, pages.getCurrentItem());
        // A row opens its goods page as a seckill: the page shows what is left of the seckill stock.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        final ProductActivity goods = shop.open(ProductActivity.class, shadowOf(screen).getNextStartedActivity());
        MainShop.settleUntil(() -> MainShop.texts(goods.getWindow().getDecorView()).contains("剩余70条"));
        assertEquals("s1", shop.sent("goods/v41/getProductInfo").get(0).getJSONObject("form").getString("seckillId"));
        assertTrue(MainShop.texts(goods.getWindow().getDecorView()).contains("剩余70条"));
        MainShop.png(goods, "browse-flash-sale-goods");
    }

    /** Categories become chips with 全部 first; picking one asks the group-buy list again with its id. */
    @Test
    public void groupBuyFiltersByTheChosenCategory() throws Exception {
        shop = MainShop.start();
        WholesaleListActivity screen = Robolectric.buildActivity(WholesaleListActivity.class).setup().visible().get();
        MainShop.settleUntil(() -> shop.sent("groupbuy/groupBuyList").size() >= 1 && shop.sent("goods/searchCategory").size() == 1);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        RecyclerView chips = (RecyclerView) screen.findViewById(R.id.wholesale_top_list);
        MainShop.settleUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 3);
        assertEquals(3, chips.getAdapter().getItemCount());
        chips.measure(0, 0);
        chips.layout(0, 0, 720, 100);
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainShop.settleUntil(() -> lastForm("groupbuy/groupBuyList").optString("categoryId").equals("11"));
        JSONObject form = lastForm("groupbuy/groupBuyList");
        assertEquals("11", form.getString("categoryId"));
        assertEquals("1", form.getString("page"));
        assertEquals("20", form.getString("limit"));
        assertTrue(pager.getAdapter().getCount() == 2);
        MainShop.png(screen, "browse-group-buy");
    }

    /** A group-buy page that fails to load is asked for again on the next load-more, not skipped. */
    @Test
    public void groupBuyAsksAFailedPageAgain() throws Exception {
        shop = MainShop.startWith(tmp.newFolder("data"), "groupbuy/groupBuyList.current-2.page-2",
                "{\"return_code\":\"FAIL\",\"return_msg\":\"系统繁忙\",\"return_context\":{}}");
        WholesaleListActivity screen = Robolectric.buildActivity(WholesaleListActivity.class).setup().visible().get();
        MainShop.settleUntil(() -> !shop.sent("groupbuy/groupBuyList").isEmpty());
        MainShop.settle();
        WholesaleFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WholesaleFragment && f.getArguments().getInt("fragment_type") == 2) page = (WholesaleFragment) f;
        }
        page.onLoadMore();
        MainShop.settleUntil(() -> lastForm("groupbuy/groupBuyList").optString("page").equals("2"));
        MainShop.settle();
        int before = shop.sent("groupbuy/groupBuyList").size();
        page.onLoadMore();
        MainShop.settleUntil(() -> shop.sent("groupbuy/groupBuyList").size() > before);
        assertEquals("2", lastForm("groupbuy/groupBuyList").getString("page"));
    }

    /** The sample list asks sorted by 综合 on page 1 and shows the sample price; a cell opens the goods page. */
    @Test
    public void samplesShowTheirSamplePrice() throws Exception {
        shop = MainShop.start();
        TakeGoodsListActivity screen = Robolectric.buildActivity(TakeGoodsListActivity.class).setup().visible().get();
        final GridView grid = (GridView) screen.findViewById(R.id.new_goods_gridView);
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        JSONObject form = shop.sent("sample/getSampleList").get(0).getJSONObject("form");
        assertEquals("1", form.getString("sortType"));
        assertTrue(form != null);
        assertEquals("1", form.getString("pageCount"));
        android.view.View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("¥8.00", ((TextView) cell.findViewById(R.id.new_home_recommend_gridview_price1)).getText().toString());
        cell.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4001", next.getStringExtra("Good_Id"));
        MainShop.png(screen, "browse-samples");
        // The goods page shows its sample; 申请样品 puts one at the sample price in the cart as a sample order.
        final ProductActivity goods = shop.open(ProductActivity.class, next);
        MainShop.settleUntil(() -> MainShop.texts(goods.getWindow().getDecorView()).contains("申请样品"));
        MainShop.png(goods, "browse-sample-goods");
        goods.findViewById(R.id.simpleApplyBtn).performClick();
        MainShop.settleUntil(() -> !shop.sent("purchase/v3/addPurchase").isEmpty());
        JSONObject added = shop.sent("purchase/v3/addPurchase").get(0).getJSONObject("form");
        assertEquals("6", added.getString("orderPresell"));
        assertEquals("sp1", new org.json.JSONArray(added.getString("productlist")).getJSONObject(0).getString("sampleId"));
    }

    /** A category's goods list sends the category id and shows the goods. */
    @Test
    public void categoryGoodsListSendsTheCategory() throws Exception {
        shop = MainShop.start();
        Intent intent = new Intent().putExtra("Kind_Id", "11").putExtra("Kind_IfBrand", "categoryId");
        PresellListGoodsActivity screen = Robolectric.buildActivity(PresellListGoodsActivity.class, intent).setup().visible().get();
        final GridView grid = (GridView) screen.findViewById(R.id.new_goods_gridView);
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("11", shop.sent("goods/v41/getClassitfyProductlist").get(0).getJSONObject("form").getString("categoryId"));
        MainShop.png(screen, "browse-category-goods");
    }

    /** Typing asks for matching categories under the search box; the first row and the search button search the typed words in the goods list. */
    @Test
    public void searchSuggestsCategoriesAndOpensTheGoodsList() throws Exception {
        shop = MainShop.start();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        ((EditText) screen.findViewById(R.id.autoText)).setText("毛巾");
        final ListView rows = (ListView) screen.findViewById(R.id.search_list_view);
        MainShop.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertEquals("毛巾", lastForm("activity/searchCategory").getString("searchcontent"));
        assertEquals("毛巾架", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.search_word)).getText().toString());
        MainShop.png(screen, "browse-search");
        // the box, its search button and the suggestions stay on the screen while typing
        assertTrue(screen.findViewById(R.id.autoText).isShown() && screen.findViewById(R.id.search_icon).isShown() && rows.isShown());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PresellListGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("毛巾", next.getStringExtra("Kind_Id"));
        assertEquals("categoryName", next.getStringExtra("Kind_IfBrand"));
        screen.findViewById(R.id.search_icon).performClick();
        assertEquals("毛巾", shadowOf(screen).getNextStartedActivity().getStringExtra("Kind_Id"));
    }

    /** The goods list opened from a search sends the words and shows the found goods. */
    @Test
    public void searchedWordsListTheFoundGoods() throws Exception {
        shop = MainShop.start();
        Intent intent = new Intent().putExtra("Kind_Id", "毛巾").putExtra("Kind_IfBrand", "categoryName");
        PresellListGoodsActivity screen = Robolectric.buildActivity(PresellListGoodsActivity.class, intent).setup().visible().get();
        final GridView grid = (GridView) screen.findViewById(R.id.new_goods_gridView);
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("毛巾", shop.sent("goods/v41/searchGoods").get(0).getJSONObject("form").getString("searchcontent"));
        assertEquals("竹纤维毛巾", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.new_home_recommend_description)).getText().toString());
    }

    /** A search whose answer carries no goods list shows the empty list. */
    @Test
    public void searchWithoutAGoodsListShowsNoGoods() throws Exception {
        PresellListGoodsActivity screen = searchAnswered("{\"companyList\":[],\"brandList\":[]}");
        assertEquals(0, ((GridView) screen.findViewById(R.id.new_goods_gridView)).getAdapter().getCount());
    }

    /** A search the server has no data for ends the pull, so the list can be pulled again. */
    @Test
    public void searchWithoutDataCanBePulledAgain() throws Exception {
        PresellListGoodsActivity screen = searchAnswered("null");
        MainShop.drag(screen.findViewById(R.id.new_classicFrameLayout), 100, 600);
        MainShop.settleUntil(() -> shop.sent("goods/v41/searchGoods").size() == 2);
        assertEquals(2, shop.sent("goods/v41/searchGoods").size());
    }

    /** A pulled search shows the answer's brand and company once each, not again under the first ones. */
    @Test
    public void searchPulledAgainShowsEachSupplierOnce() throws Exception {
        PresellListGoodsActivity screen = searchAnswered("{\"goodsList\":[],\"companyList\":[{\"companyName\":\"毛巾厂\",\"approve\":true}],\"brandList\":[{\"brandName\":\"洁丽雅\",\"approve\":false}]}");
        MainShop.drag(screen.findViewById(R.id.new_classicFrameLayout), 100, 600);
        MainShop.settleUntil(() -> shop.sent("goods/v41/searchGoods").size() == 2);
        MainShop.settle();
        MainShop.png(screen, "browse-search-suppliers");
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.addLayout)).getChildCount());
    }

    /** The goods list searching 毛巾, once the stand-in has answered with the given return_context. */
    private PresellListGoodsActivity searchAnswered(String context) throws Exception {
        shop = MainShop.startWith(tmp.newFolder("data"), "goods/v41/searchGoods",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":" + context + "}");
        PresellListGoodsActivity screen = shop.open(PresellListGoodsActivity.class, new Intent().putExtra("Kind_Id", "毛巾").putExtra("Kind_IfBrand", "categoryName"));
        MainShop.settleUntil(() -> !shop.sent("goods/v41/searchGoods").isEmpty());
        MainShop.settle();
        return screen;
    }

    /** The pre-sale area lists the pre-sale goods (supply type 2, page 1); a goods' page asks for it, shows it and collects it. */
    @Test
    public void presellAreaOpensTheGoodsPageWhichCollectsIt() throws Exception {
        shop = MainShop.start();
        PresellPrefectureActivity area = shop.open(PresellPrefectureActivity.class);
        final GridView grid = (GridView) area.findViewById(R.id.presell_prefecture_gridview);
        MainShop.settleUntil(() -> grid.getAdapter().getCount() == 2);
        JSONObject form = shop.sent("goods/v41/getpresellProductlist").get(0).getJSONObject("form");
        assertEquals("2", form.getString("supplyType"));
        assertEquals("1", form.getString("pageCount"));
        assertEquals("1", form.getString("sortType"));
        MainShop.png(area, "browse-presell-area");
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals("5001", next.getStringExtra("Good_Id"));
        // The cell's goods page opens in its pre-sale form: what is booked, the deposit and when the balance is due.
        final ProductActivity presale = shop.open(ProductActivity.class, new Intent(next));
        MainShop.settleUntil(() -> MainShop.texts(presale.getWindow().getDecorView()).contains("已预订12件"));
        assertTrue(MainShop.texts(presale.getWindow().getDecorView()).contains("付尾款时间：2100-01-01 ～ 2100-01-10"));
        MainShop.png(presale, "browse-presell-area-goods");
        // Its spec choice is that goods' own.
        presale.findViewById(R.id.sizeTv).performClick();
        final Activity spec = shop.open(ProductFeatureSelectionActivity.class, shadowOf(presale).getNextStartedActivity());
        MainShop.settleUntil(() -> MainShop.texts(spec.getWindow().getDecorView()).contains("5件起订"));
        assertTrue(MainShop.texts(spec.getWindow().getDecorView()).contains("5件起订"));
        // Nothing starts the pre-sale goods page: it opens from the goods' intent.
        Product_Booking_detailsActivity page = shop.open(Product_Booking_detailsActivity.class, next.setClass(area, Product_Booking_detailsActivity.class));
        final TextView title = (TextView) page.findViewById(R.id.presell_product_details_text);
        MainShop.settleUntil(() -> title.getText().length() > 0);
        assertEquals("预售羽绒服", title.getText().toString());
        assertEquals("5001", shop.sent("goods/v4/getProductInfo").get(0).getJSONObject("form").getString("id"));
        MainShop.png(page, "browse-presell-goods");
        final TextView collect = (TextView) page.findViewById(R.id.product_details_collect);
        collect.performClick();
        MainShop.settleUntil(() -> collect.getText().toString().equals("已收藏"));
        form = shop.sent("goods/GoodsCollect").get(0).getJSONObject("form");
        assertEquals("5001", form.getString("goodsId"));
        assertEquals("10001", form.getString("userId"));
    }

    /** A camera frame holding a goods QR code of this channel is decoded and opens that goods. */
    @Test
    public void scannedGoodsCodeOpensTheGoods() throws Exception {
        shop = MainShop.start();
        MainShop.prefs().edit().putString("channelId", "3").commit();
        // A silent phone: the scanner plays no beep (the test has no sound to play).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Scan_QR_CodeActivity scanner = shop.open(Scan_QR_CodeActivity.class);
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame as the camera hands it: NV21, the code's black and white as luminance, neutral colour.
        BitMatrix code = new QRCodeWriter().encode("goods:5001:3", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int cx = x - (size.width - 200) / 2, cy = y - (size.height - 200) / 2;
                boolean black = cx >= 0 && cy >= 0 && cx < 200 && cy < 200 && code.get(cx, cy);
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        MainShop.settleUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("Good_Id"));
        assertTrue(scanner.isFinishing());
    }

    /** The filter screen's prices, minimum and picked category reach the goods list's request; a sort tab asks again with its sort and the same filter. */
    @Test
    public void filterScreenChoicesReachTheGoodsRequest() throws Exception {
        shop = MainShop.start();
        List_Goods_ScreeningActivity filter = shop.open(List_Goods_ScreeningActivity.class);
        filter.findViewById(R.id.screening_category).performClick();
        Intent pick = shadowOf(filter).getNextStartedActivity();
        Orders_management_PopupWindowActivity picker = shop.open(Orders_management_PopupWindowActivity.class, pick);
        final ListView rows = (ListView) picker.findViewById(R.id.orders_management_popw_listview);
        MainShop.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        picker.findViewById(R.id.orders_management_popw_complete).performClick();
        shadowOf(filter).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("日化", ((TextView) filter.findViewById(R.id.categorytext)).getText().toString());
        ((EditText) filter.findViewById(R.id.screening_price_left)).setText("10");
        ((EditText) filter.findViewById(R.id.screening_price_right)).setText("200");
        ((EditText) filter.findViewById(R.id.screening_minCount)).setText("5");
        filter.findViewById(R.id.screening_ok).performClick();
        PresellListGoodsActivity list = shop.open(PresellListGoodsActivity.class, shadowOf(filter).getNextStartedActivity());
        final GridView grid = (GridView) list.findViewById(R.id.new_goods_gridView);
        MainShop.settleUntil(() -> grid.getAdapter().getCount() == 2);
        JSONObject form = lastForm("goods/v41/getClassitfyProductlist");
        assertEquals("12", form.getString("categoryId"));
        assertEquals("10", form.getString("minPrice"));
        assertEquals("200", form.getString("maxPrice"));
        assertEquals("5", form.getString("singleMinNum"));
        assertEquals("1", form.getString("sortType"));
        MainShop.png(list, "browse-filtered-goods");
        list.findViewById(R.id.new_goods_pic_click_layout).performClick();
        MainShop.settleUntil(() -> shop.sent("goods/v41/getClassitfyProductlist").size() == 2);
        form = lastForm("goods/v41/getClassitfyProductlist");
        assertEquals("2", form.getString("sortType"));
        assertEquals("12", form.getString("categoryId"));
        assertEquals("200", form.getString("maxPrice"));
    }

    /** A picture picked from the album goes up to the object store; the goods search sends its address and shows what it found, and a goods opens its page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the picture is decoded from its file, which native graphics cannot do on this JDK
    public void pictureSearchSendsTheUploadedPicture() throws Exception {
        shop = MainShop.start();
        CameraActivity camera = shop.open(CameraActivity.class);
        final FrameLayout panel = searchByPicture(camera);
        String uploaded = null;
        for (String line : shop.server.record().split("\n")) {
            if (line.contains("\"PUT\"")) uploaded = new JSONObject(line).getString("path");
        }
        assertTrue(uploaded, uploaded.startsWith("/temp/"));
        assertEquals("http://127.0.0.1:" + shop.server.port() + uploaded, MainShop.form(shop.server, "goods/searchByImage").getString("url"));
        GridView grid = (GridView) panel.findViewById(R.id.new_goods_gridView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("已找到2个相似商品", ((TextView) panel.findViewById(R.id.totalGoodNum)).getText().toString());
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("Good_Id"));
    }

    /** A picked picture whose file is gone ends the search as failed: the picture is taken away and the failure shown. */
    @Test
    public void pictureSearchOfAMissingFileFails() throws Exception {
        shop = MainShop.start();
        CameraActivity camera = shop.open(CameraActivity.class);
        camera.findViewById(R.id.takePicture).performClick();
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(camera.getCacheDir(), "gone.png"))));
        final FrameLayout picture = (FrameLayout) camera.findViewById(R.id.image_layout);
        MainShop.await(() -> picture.getChildCount() == 0);
        assertEquals("识别失败,请检查您的网络设置或系统存储权限是否开启", ShadowToast.getTextOfLatestToast());
        MainShop.png(camera, "browse-picture-search-missing");
    }

    /** When the camera fails to focus, the capture button focuses again on the next press. */
    @Test
    public void captureButtonWorksAfterAFailedFocus() throws Exception {
        shop = MainShop.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        CameraActivity screen = shop.open(CameraActivity.class);
        View view = ((FrameLayout) screen.findViewById(R.id.camera_layout)).getChildAt(0);
        Field field = view.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("focus-mode-values", Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        screen.findViewById(R.id.takePhoto).performClick();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(false, camera);
        // The button takes one press a second.
        Thread.sleep(1100);
        screen.findViewById(R.id.takePhoto).performClick();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }

    /** A next page the server fails puts the footer back, and the next pull-up asks that page again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the picture is decoded from its file, which native graphics cannot do on this JDK
    public void pictureSearchAsksAFailedPageAgain() throws Exception {
        shop = MainShop.startWith(tmp.newFolder("data"), "goods/searchByImage.pageCount-2", "{\"return_code\":\"FAIL\",\"return_msg\":\"系统繁忙\"}");
        CameraActivity camera = shop.open(CameraActivity.class);
        final FrameLayout panel = searchByPicture(camera);
        final GridView grid = (GridView) panel.findViewById(R.id.new_goods_gridView);
        MainShop.await(() -> grid.getAdapter().getCount() == 2);
        MainShop.settle();
        View frame = panel.findViewById(R.id.new_classicFrameLayout);
        final int before = shop.sent("goods/searchByImage").size();
        for (int pull = 1; pull <= 2; pull++) {
            final int asked = before + pull;
            MainShop.drag(frame, 600, 100);
            MainShop.settleUntil(() -> shop.sent("goods/searchByImage").size() == asked);
            MainShop.settle();
        }
        List<JSONObject> sent = shop.sent("goods/searchByImage");
        assertEquals(before + 2, sent.size());
        assertEquals("2", MainShop.fields(sent.get(before)).getString("pageCount"));
        assertEquals("2", MainShop.fields(sent.get(before + 1)).getString("pageCount"));
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** Picks a picture from the album on the camera screen; the search panel it opens. */
    private static FrameLayout searchByPicture(CameraActivity camera) throws Exception {
        camera.findViewById(R.id.takePicture).performClick();
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        File picture = new File(camera.getCacheDir(), "shoe.png");
        Files.copy(Paths.get("stubs/shop-data/web/img/goods.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        final FrameLayout panel = (FrameLayout) camera.findViewById(R.id.search_picture_layout);
        MainShop.settleUntil(() -> panel.getChildCount() == 1);
        return panel;
    }

    private JSONObject lastForm(String path) throws Exception {
        List<JSONObject> sent = shop.sent(path);
        return sent.isEmpty() ? new JSONObject() : sent.get(sent.size() - 1).getJSONObject("form");
    }
}

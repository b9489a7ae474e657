/*
 * Drives the shop's screens under Robolectric against a shop that each test starts anew through
 * MainShop. It checks that each control shows its label, can be reached on a 720 by 1280 pixel
 * window, and, when clicked, starts the expected screen, sends the expected request fields or
 * changes the view. Every test assigns the shop field before anything else, and the After method
 * stops that shop. The helpers form a chain: tap calls reach, which scrolls any list or scroll
 * view holding the control until it is on the window. tap then clicks, settles queued work and
 * lays the window out again, so the next lookup sees the new state.
 */
package dalvevex.cn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.netease.nim.uikit.session.activity.MessageActivity;

import dalvevex.cn.activity.cn.Address_EditActivity;
import dalvevex.cn.activity.cn.BrandUnderwear_Activity;
import dalvevex.cn.activity.cn.BrandWeekly_Activity;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.Commodity_ManagementActivity;
import dalvevex.cn.activity.cn.GoodsList_Activity;
import dalvevex.cn.activity.cn.IdInformationActivity;
import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import dalvevex.cn.activity.cn.MoneyBagActivity;
import dalvevex.cn.activity.cn.MyCouponActivity;
import dalvevex.cn.activity.cn.MyMoneyStatistics_Activity;
import dalvevex.cn.activity.cn.MyWalletProperty_Activity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import dalvevex.cn.activity.cn.PhotoActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import dalvevex.cn.activity.cn.PresellPrefectureActivity;
import dalvevex.cn.activity.cn.PresellRuleActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import dalvevex.cn.activity.cn.TakeGoodsListActivity;
import dalvevex.cn.activity.cn.WholesaleListActivity;
import qiso.czc.activity.czc_version10.Product_Booking_detailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each control a screen's code handles is shown with its word
 * (or its data) on the first screen or by scrolling, and a click on it does what the code says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenControlsTest {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards; only the empty-area
     * test uses it, as the data folder handed to MainShop.startWith.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test before it opens a screen, and read by stop after the test ends.
     */
    private MainShop shop;

    @After
    public void stop() {
        // JUnit builds a new instance for every test, so shop is still null here when
        // MainShop.start threw before the assignment; there is then nothing to stop.
        if (shop != null) shop.stop();
    }

    /** The goods list's back, search bar, scan and filter controls and its labelled sort tabs; the goods-list screen's rows. */
    @Test
    public void goodsListControlsOpenTheirScreens() throws Exception {
        // The shop must be running before openCategoryGoods, which opens the screen through it.
        shop = MainShop.start();
        PresellListGoodsActivity screen = openCategoryGoods();
        final GridView grid = (GridView) screen.findViewById(R.id.new_goods_gridView);
        // The grid fills only after the goods request is answered, so the wait runs until exactly
        // one cell is in the adapter.
        MainShop.settleUntil(() -> grid.getAdapter().getCount() == 1);
        MainShop.png(screen, "controls-goods-list");
        // Each sort tab must be on the window, scrolled into view if needed, before its label is
        // compared.
        for (int[] tab : new int[][]{{R.id.new_goods_multiple_tv}, {R.id.new_goods_sell_tv}, {R.id.new_goods_pic_tv}, {R.id.new_goods_quality_tv}, {R.id.new_goods_btn_tvs}}) {
            reach(screen.findViewById(tab[0]));
        }
        // Joining the five labels with single spaces lets one assertion check them all in order; a
        // wrong or missing label shows in the failure message as the whole joined string.
        assertEquals("综合 销量 价格 品质 小图", word(screen, R.id.new_goods_multiple_tv) + " " + word(screen, R.id.new_goods_sell_tv) + " "
                + word(screen, R.id.new_goods_pic_tv) + " " + word(screen, R.id.new_goods_quality_tv) + " " + word(screen, R.id.new_goods_btn_tvs));
        // getNextStartedActivity consumes the intent it returns, so each check below sees only the
        // screen started by the click just before it.
        tap(screen, R.id.search_rl_goods);
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Despite its id, this control is expected to start the QR scanner, not to clear any text.
        tap(screen, R.id.clear_text_goods);
        assertEquals(Scan_QR_CodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("筛选", word(screen, R.id.goods_list_chosetext));
        tap(screen, R.id.goods_list_chosetext);
        MainShop.png(screen, "controls-goods-filter");
        // isDrawerVisible is true once the right drawer has begun to show; tap's final layOut has
        // already run the slide forward.
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawerlayout)).isDrawerVisible(Gravity.RIGHT));
        tap(screen, R.id.goods_list_back);
        // The back control is clicked last, because after it the screen is finishing and later
        // taps would act on a closing activity.
        assertTrue(screen.isFinishing());

        GoodsList_Activity goods = shop.open(GoodsList_Activity.class);
        RecyclerView rows = (RecyclerView) goods.findViewById(R.id.recyclerView);
        MainShop.png(goods, "controls-goods-rows");
        // This second screen is opened on its own, and its rows come from the shop's data; at
        // least one row must be laid out, and its product name must be non-empty.
        assertTrue(rows.getChildCount() > 0);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.productName)).getText().length() > 0);
    }

    /** The goods list's filter drawer names its choices; a picked category and a lowest price go into the list's next request. */
    @Test
    public void goodsFilterDrawerSendsThePickedCategoryAndPrice() throws Exception {
        shop = MainShop.start();
        PresellListGoodsActivity screen = openCategoryGoods();
        // The drawer must be open before its fields can pass reach, because the hidden drawer
        // makes them not shown.
        tap(screen, R.id.goods_list_chosetext);
        // areaTv, classTv, typeTv and minPriceEt are compared by their hints, because they are
        // still empty; the two buttons are compared by their text.
        assertEquals("地区 类目 类型 最低价 重置 提交", hint(screen, R.id.areaTv) + " " + hint(screen, R.id.classTv) + " " + hint(screen, R.id.typeTv)
                + " " + hint(screen, R.id.minPriceEt) + " " + word(screen, R.id.reSetBtn) + " " + word(screen, R.id.commitBtn));
        tap(screen, R.id.classTv);
        final GridView categories = (GridView) screen.findViewById(R.id.classGradView);
        // The category grid gets its adapter only after the tap on classTv has loaded the
        // categories.
        MainShop.settleUntil(() -> categories.getAdapter() != null);
        // A fresh layout pass is needed so the grid creates its child views before getChildAt is
        // used.
        layOut(screen.getWindow().getDecorView());
        MainShop.png(screen, "controls-goods-filter-category");
        // Child 1 is the second visible cell; the grid was just laid out from its top, so it holds
        // adapter position 1.
        View chemicals = categories.getChildAt(1);
        // reach fails unless the cell holds a shown text view with this exact label, so a click on
        // the wrong category cannot pass unnoticed.
        reach(withText(chemicals, "日化"));
        // performItemClick hands position 1 and id 1 to the grid's item listener, just as a touch
        // on that cell would.
        categories.performItemClick(chemicals, 1, 1);
        ((TextView) screen.findViewById(R.id.minPriceEt)).setText("10");
        // Counting the list requests already sent lets the check pick out the first request made
        // after the commit. For example, with 2 earlier requests, before is 2 and get(2) is the
        // new one.
        int before = shop.sent("goods/v41/getClassitfyProductlist").size();
        tap(screen, R.id.commitBtn);
        MainShop.await(() -> shop.sent("goods/v41/getClassitfyProductlist").size() > before);
        JSONObject sent = MainShop.fields(shop.sent("goods/v41/getClassitfyProductlist").get(before));
        // Category position 1 in the served data is expected to go out as id 12, and the typed
        // price goes out unchanged as the string 10.
        assertEquals("12", sent.getString("categoryId"));
        assertEquals("10", sent.getString("minPrice"));
    }

    /** The filter drawer's area picker lists the counties of the city it shows. */
    @Test
    public void goodsFilterAreaPickerListsTheCounties() throws Exception {
        shop = MainShop.start();
        PresellListGoodsActivity screen = openCategoryGoods();
        tap(screen, R.id.goods_list_chosetext);
        // The area picker opens as a dialog, so it is awaited through ShadowDialog, not found in
        // the activity's window.
        tap(screen, R.id.areaTv);
        MainShop.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // views grows as the loop runs, so the index loop walks the dialog's whole tree breadth
        // first; pickers are collected in tree order, and the walk stops below each picker.
        ArrayList<NumberPicker> wheels = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof NumberPicker) wheels.add((NumberPicker) views.get(i));
            else if (views.get(i) instanceof android.view.ViewGroup) {
                for (int j = 0; j < ((android.view.ViewGroup) views.get(i)).getChildCount(); j++) views.add(((android.view.ViewGroup) views.get(i)).getChildAt(j));
            }
        }
        // Three wheels are expected, with index 1 for the city and index 2 for the counties of
        // that city.
        assertEquals(3, wheels.size());
        // getDisplayedValues holds every label of the wheel, and getValue indexes the shown one,
        // so this reads the city on display.
        assertEquals("深圳市", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue()]);
        // The county wheel must hold exactly these two entries, in this order, with nothing after
        // them.
        assertEquals("南山区 福田区", String.join(" ", wheels.get(2).getDisplayedValues()));
    }

    /** An empty area list is asked for once per tap on the area field, not again and again. */
    @Test
    public void goodsFilterAreaAsksOnceForAnEmptyList() throws Exception {
        // The shop starts with the area list answered as a successful, empty return_context array,
        // the case in which the screen might ask again.
        shop = MainShop.startWith(tmp.newFolder("data"), "area/areaAll", "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[]}");
        PresellListGoodsActivity screen = openCategoryGoods();
        tap(screen, R.id.goods_list_chosetext);
        tap(screen, R.id.areaTv);
        // The condition holds only if a second area request is sent; the assertion that follows
        // requires exactly one after the tap.
        MainShop.settleUntil(() -> shop.sent("area/areaAll").size() > 1);
        assertEquals(1, shop.sent("area/areaAll").size());
    }

    /** The goods list of category 11, as a category opens it. */
    private PresellListGoodsActivity openCategoryGoods() throws Exception {
        // Kind_Id carries category 11, and Kind_IfBrand names the request field it goes into.
        Intent intent = new Intent().putExtra("Kind_Id", "11").putExtra("Kind_IfBrand", "categoryId");
        return shop.open(PresellListGoodsActivity.class, intent);
    }

    /**
     * Fails through reach when the field is hidden or off the window, so a hint is only ever read
     * from a field a user could see.
     */
    private static String hint(Activity screen, int id) throws Exception {
        reach(screen.findViewById(id));
        return String.valueOf(((TextView) screen.findViewById(id)).getHint());
    }

    /** The pre-sale area's rule link opens the rules and its back closes the area. */
    @Test
    public void presellAreaRuleAndBack() throws Exception {
        shop = MainShop.start();
        PresellPrefectureActivity area = shop.open(PresellPrefectureActivity.class);
        // The pre-sale grid is expected to fill with the two served items before the screenshot
        // and the clicks.
        MainShop.settleUntil(() -> ((GridView) area.findViewById(R.id.presell_prefecture_gridview)).getAdapter().getCount() == 2);
        MainShop.png(area, "controls-presell-area");
        assertEquals("预售规则", word(area, R.id.presell_prefecture_rule));
        tap(area, R.id.presell_prefecture_rule);
        assertEquals(PresellRuleActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        // The close control is tapped after the rule check, since finishing the activity ends the
        // screen.
        tap(area, R.id.presell_prefecture_destroy);
        assertTrue(area.isFinishing());
    }

    /** The sample list's search bar, filter and back, and its labelled tabs. */
    @Test
    public void sampleListSearchFilterAndBack() throws Exception {
        shop = MainShop.start();
        TakeGoodsListActivity screen = shop.open(TakeGoodsListActivity.class);
        final GridView grid = (GridView) screen.findViewById(R.id.new_goods_gridView);
        // The adapter is set only once data arrives, so it is tested for null before its count.
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        MainShop.png(screen, "controls-samples");
        assertEquals("销量", word(screen, R.id.take_goods_sell_tv));
        // The last tab, scrolled into view if needed, must also be on the window, or reach fails.
        reach(screen.findViewById(R.id.take_goods_quality_tv));
        tap(screen, R.id.take_search_rl_goods);
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, R.id.take_list_chosetext);
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawerlayout)).isDrawerVisible(Gravity.RIGHT));
        tap(screen, R.id.take_goods_list_back);
        assertTrue(screen.isFinishing());
    }

    /** A brand's goods page collects the brand, sorts by sales, switches to the list and back, and opens the brand's seller. */
    @Test
    public void brandGoodsCollectSortSwitchAndSeller() throws Exception {
        shop = MainShop.start();
        Intent intent = new Intent().putExtra("Kind_Id", "b2");
        // Kind_Id holds the brand id b2, which the collect request must send back as contentId.
        List_InformationGoodsActivity goods = shop.open(List_InformationGoodsActivity.class, intent);
        final GridView grid = (GridView) goods.findViewById(R.id.list_goods_gridview_info);
        final TextView name = (TextView) goods.findViewById(R.id.name);
        // The wait covers both the goods grid and the brand name, because they come from separate
        // answers.
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && name.getText().length() > 0);
        MainShop.png(goods, "controls-brand-goods");

        tap(goods, R.id.collect_tv);
        // The collect request's form fields are read back from the server by path.
        JSONObject form = MainShop.form(shop.server, "usercollect/brandAndCompanyCollect");
        assertEquals("b2", form.getString("contentId"));
        // The label changes only after the collect answer is handled, so the check waits for it.
        MainShop.settleUntil(() -> "已收藏".equals(word(goods, R.id.collect_tv)));
        assertEquals("已收藏", word(goods, R.id.collect_tv));

        assertEquals("销量", word(goods, R.id.information_tab2_text));
        tap(goods, R.id.layout2);
        // The first list request is the page load, and the tap on the sales tab sends the second,
        // index 1, whose sortType must be 3.
        MainShop.settleUntil(() -> shop.sent("goods/v41/getBrandProductlist").size() == 2);
        assertEquals("3", shop.sent("goods/v41/getBrandProductlist").get(1).getJSONObject("form").getString("sortType"));

        assertEquals("列表", word(goods, R.id.information_goods_chang_text1));
        // The two switch labels toggle the grid between one column and two; each is checked right
        // after its click.
        tap(goods, R.id.information_goods_chang_text1);
        assertEquals(1, grid.getNumColumns());
        assertEquals("大图", word(goods, R.id.information_goods_chang_text2));
        tap(goods, R.id.information_goods_chang_text2);
        assertEquals(2, grid.getNumColumns());
        // The pinned copy of the bar (hidden at the top of the page) switches the same way.
        goods.findViewById(R.id.chang_text1).performClick();
        layOut(goods.getWindow().getDecorView());
        assertEquals(1, grid.getNumColumns());
        goods.findViewById(R.id.chang_text2).performClick();
        layOut(goods.getWindow().getDecorView());
        assertEquals(2, grid.getNumColumns());

        assertEquals("进入商家", word(goods, R.id.entry_vender));
        tap(goods, R.id.entry_vender);
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(BusinessHomeActivity.class.getName(), next.getComponent().getClassName());
        // The seller page needs a non-empty companyId; its exact value comes from the served brand
        // data.
        assertTrue(next.getStringExtra("companyId").length() > 0);
    }

    /** Every goods cell of the weekly brand and every brand of a chosen category shows on the page, not one row of a grid. */
    @Test
    public void brandGridsShowAllTheirCells() throws Exception {
        shop = MainShop.start();
        BrandWeekly_Activity weekly = shop.open(BrandWeekly_Activity.class);
        final GridView goods = (GridView) weekly.findViewById(R.id.weeklybrand_gridview);
        // Both screens stay open together, so a single wait covers both grids.
        BrandUnderwear_Activity category = shop.open(BrandUnderwear_Activity.class, new Intent().putExtra("categoryId", "31"));
        final GridView brands = (GridView) category.findViewById(R.id.underwear_gridview);
        // Each grid must reach two items in its adapter before the layout checks below.
        MainShop.settleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2 && brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        for (GridView grid : new GridView[]{goods, brands}) {
            // After a full layout at screen size, both cells must exist as children, so the grid
            // is not cut to a single row; the second cell must also be reachable on the window.
            layOut(grid.getRootView());
            assertEquals(2, grid.getChildCount());
            reach(grid.getChildAt(1));
        }
    }

    /** On the goods-management tabs, the picked tab's colour stands apart from the others'. */
    @Test
    public void pickedManagementTabStandsApart() throws Exception {
        shop = MainShop.start();
        Commodity_ManagementActivity screen = shop.open(Commodity_ManagementActivity.class);
        // Clicked without tap, so the tab's place on the window is not checked; settle lets the
        // colour change run.
        screen.findViewById(R.id.title2).performClick();
        MainShop.settle();
        int picked = ((TextView) screen.findViewById(R.id.title2)).getCurrentTextColor();
        int other = ((TextView) screen.findViewById(R.id.title1)).getCurrentTextColor();
        // Sums the per-channel differences. For example, red FF0000 against grey 333333 gives 204
        // plus 51 plus 51, which is 306 and above 150, while two close greys fail.
        int distance = Math.abs(Color.red(picked) - Color.red(other)) + Math.abs(Color.green(picked) - Color.green(other))
                + Math.abs(Color.blue(picked) - Color.blue(other));
        assertTrue("colours " + Integer.toHexString(picked) + " and " + Integer.toHexString(other), distance > 150);
        MainShop.png(screen, "controls-goods-management");
    }

    /** From an order's details the buyer reaches the seller's chat. */
    @Test
    public void orderDetailsContactTheSeller() throws Exception {
        shop = MainShop.start();
        // The IM helper makes its endpoint URL once, when first loaded; a test JVM runs one server per test.
        java.lang.reflect.Field url = qiso.czc.im.login.ImLoginHelper.class.getDeclaredField("userInfoUrl");
        url.setAccessible(true);
        url.set(null, shop.server.apiUrl() + "netease/getUserInfo");
        // The intent names its component explicitly and carries the order id whose details the
        // server answers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_Details_Activity.class).putExtra("orderId", "201612100001");
        Orders_Details_Activity screen = shop.open(Orders_Details_Activity.class, intent);
        // Reads the form of the order-detail request before the screen is settled; its fields are
        // not checked here.
        MainShop.form(shop.server, "order/v41/getOrderDetail");
        MainShop.settle();
        MainShop.png(screen, "controls-order-details");
        assertEquals("在线联系卖家", word(screen, R.id.layout_custom));
        tap(screen, R.id.layout_custom);
        // The chat starts only after the user-info answer arrives, so the wait uses
        // peekNextStartedActivity, which leaves the intent for the getNextStartedActivity call
        // below.
        MainShop.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must open on the seller's account taken from the served data.
        assertEquals("winwu-20001", chat.getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    /** An address is made the default one from its edit screen. */
    @Test
    public void addressBecomesTheDefault() throws Exception {
        shop = MainShop.start();
        // addreid is the address the edit screen loads; the wait below ends when its user name is
        // shown.
        Address_EditActivity screen = shop.open(Address_EditActivity.class, new Intent().putExtra("addreid", "8001"));
        MainShop.settleUntil(() -> "张三".equals(word(screen, R.id.address_edit_username)));
        MainShop.png(screen, "controls-address-edit");
        assertEquals("设为默认地址", word(screen, R.id.address_edit_sign));
        tap(screen, R.id.address_edit_sign);
        JSONObject form = MainShop.form(shop.server, "address/setdefaultaddress");
        // The addre field holds a JSON text of its own, so it is parsed again to read the address
        // id.
        assertEquals("8001", new JSONObject(form.getString("addre")).getString("id"));
        // The screen closes itself once the default request is answered, so the check waits for
        // that.
        MainShop.settleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** An order awaiting receipt offers the delay, which asks for the days to add. */
    @Test
    public void orderAwaitingReceiptOffersTheDelay() throws Exception {
        shop = MainShop.start();
        // kind Franchisee selects the order list in which the delay control is expected.
        Orders_Management_NewActivity screen = shop.open(Orders_Management_NewActivity.class, new Intent().putExtra("kind", "Franchisee"));
        // The control is found by its label, because it sits inside a served order row, not under
        // a fixed id on the screen.
        MainShop.settleUntil(() -> withText(screen.getWindow().getDecorView(), "延时收货") != null);
        MainShop.png(screen, "controls-orders");
        View delay = withText(screen.getWindow().getDecorView(), "延时收货");
        tap(delay);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Orders_management_PopupWindowActivity.class.getName(), next.getComponent().getClassName());
        // The popup screen is told by its kind extra to ask for a number of days.
        assertEquals("OrderManagement_Days", next.getStringExtra("kind"));
    }

    /** The assets screen captions its figures and its controls open the statistics, the wallet notes, the top-up and the coupons. */
    @Test
    public void walletAssetsControlsOpenTheirScreens() throws Exception {
        shop = MainShop.start();
        MyWalletProperty_Activity screen = shop.open(MyWalletProperty_Activity.class);
        // The balance text is filled from the served wallet data, so the checks wait until it is
        // non-empty.
        MainShop.settleUntil(() -> word(screen, R.id.property_money).length() > 0);
        MainShop.png(screen, "controls-wallet-assets");
        // Checks the captions anywhere in the shown view tree, without regard to their order or
        // ids.
        assertTrue(MainShop.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("钱包余额(元)", "代金券", "优惠券", "满减券", "分期返现", "交易明细")));
        // The voucher count ends with the unit character, so it is a formatted count and not a
        // bare number.
        assertTrue(word(screen, R.id.property_cashcoupon).endsWith("张"));
        tap(screen, R.id.property_money);
        assertEquals(MyMoneyStatistics_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, R.id.momey_imagebutton_state);
        Intent notes = shadowOf(screen).getNextStartedActivity();
        assertEquals(MoneyBagActivity.class.getName(), notes.getComponent().getClassName());
        // MoneyBag value 1 selects which notes the wallet screen shows.
        assertEquals("1", notes.getStringExtra("MoneyBag"));
        tap(screen, R.id.moneybutton_recharge);
        // The top-up screen is handed the exact balance text shown on the assets screen.
        assertEquals(word(screen, R.id.property_money), shadowOf(screen).getNextStartedActivity().getStringExtra("Money"));
        tap(screen, R.id.user_subtract_coupon);
        Intent coupons = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // A default of 0 is passed, so a missing extra fails the check as well as a wrong tab.
        assertEquals(3, coupons.getIntExtra(MyCouponActivity.positionExtra, 0));
    }

    /** A group-buy row opens its goods with the group buy's id. */
    @Test
    public void groupBuyRowOpensItsGoods() throws Exception {
        shop = MainShop.start();
        WholesaleListActivity screen = shop.open(WholesaleListActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // rowsOf is null until the pager has made its first page, so both parts of the condition
        // are needed.
        MainShop.settleUntil(() -> rowsOf(pager) != null && rowsOf(pager).getChildCount() > 0);
        MainShop.png(screen, "controls-group-buy");
        // A direct click on the row view, whose listener must start the goods page.
        rowsOf(pager).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("Good_Id").length() > 0);
        assertTrue(next.getStringExtra("groupBuyId").length() > 0);
        // The goods page opens in its group-buy form: the group buy's goods, group price and group size.
        final ProductActivity goods = shop.open(ProductActivity.class, next);
        // The group size text is the last to appear, so waiting for it ensures the name and price
        // are there as well.
        MainShop.settleUntil(() -> MainShop.texts(goods.getWindow().getDecorView()).contains("10人成团"));
        assertTrue(MainShop.texts(goods.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("团购电饭煲", "¥199.00", "10人成团")));
        MainShop.png(goods, "controls-group-buy-goods");
    }

    /** The first page's list of group buys, once shown. */
    private static RecyclerView rowsOf(ViewPager pager) {
        // Returns null while the pager has no child page yet, letting callers poll until the list
        // exists.
        View page = pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /**
     * Reads the label of a text view as a string; a view of another type or a missing id makes it
     * throw.
     */
    private static String word(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first shown text view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // An unshown root cuts off its whole subtree, so hidden copies of a label are never
        // returned.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first, in child order: the first match in that order wins, even when
                // several views hold the same text.
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(Activity screen, int id) throws Exception {
        // The id must resolve in the screen's own window; a view inside a dialog needs the other
        // tap.
        tap(screen.findViewById(id));
    }

    /** Clicks a view that a user can reach: shown, of some size, on the window or brought there by its scroll view. */
    private static void tap(View view) throws Exception {
        reach(view);
        // Runs before every click this helper makes.
        MainShop.enableClicks();
        // performClick returns true only when a click listener ran, so an unwired control fails
        // here.
        assertTrue(view.performClick());
        // Settling runs the work the click queued, and layOut then shows the result before the
        // next lookup.
        MainShop.settle();
        layOut(view.getRootView());
    }

    /** Lays the window out at the screen's size, as a frame would; a drawer's slide runs on to its end. */
    private static void layOut(View root) {
        for (int frame = 0; frame < 20; frame++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // Only screens with the drawer id advance it; computeScroll moves the slide one step
            // per pass.
            DrawerLayout drawer = (DrawerLayout) root.findViewById(R.id.drawerlayout);
            if (drawer != null) drawer.computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Fails unless the view is shown; it then scrolls every list and scroll view around it, and at
     * the end the view must be visible on the window with a non-zero size.
     */
    private static void reach(View view) {
        assertTrue("shown", view.isShown());
        // The walk covers every ancestor, so a view in a list inside a scroll view is scrolled by
        // both.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof AbsListView) {
                // The list scrolls the row holding the view to its top.
                ((AbsListView) parent).setSelection(((AbsListView) parent).getPositionForView(view));
                layOut(view.getRootView());
            }
            if (parent instanceof ScrollView) {
                // The view's own box is turned into the scroll view's content coordinates, and its
                // top becomes the scroll offset, putting the view at the top edge.
                Rect box = new Rect(0, 0, view.getWidth(), view.getHeight());
                ((ScrollView) parent).offsetDescendantRectToMyCoords(view, box);
                ((ScrollView) parent).scrollTo(0, box.top);
            }
        }
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when the view is wholly clipped, for instance still
        // scrolled out of its parent.
        assertTrue("on the window", view.getGlobalVisibleRect(seen));
        // The bottom may not pass the 1280 pixel window height that layOut uses.
        assertTrue("of some size: " + seen, seen.width() > 0 && seen.height() > 0 && seen.bottom <= 1280);
    }

    /** On a pre-sale goods page, the buy control and the spec row both open the spec selection for that goods. */
    @Test
    public void presellGoodsBuyAndSpecRowOpenTheSelection() throws Exception {
        shop = MainShop.start();
        // Good_Id 5001 is the goods the page loads and must pass on to the spec selection.
        Product_Booking_detailsActivity page = shop.open(Product_Booking_detailsActivity.class, new Intent().putExtra("Good_Id", "5001"));
        final TextView title = (TextView) page.findViewById(R.id.presell_product_details_text);
        MainShop.settleUntil(() -> title.getText().length() > 0);
        MainShop.png(page, "controls-presell-goods");
        for (int id : new int[]{R.id.immediately_payment_payment, R.id.product_details_specification_quantity_layout}) {
            // Both controls are clicked without tap, and each started intent is consumed before
            // the next click, so each check sees only its own.
            page.findViewById(id).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(ProductFeatureSelectionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("5001", next.getStringExtra("Good_Id"));
        }
    }

    /** An order's identity page shows the buyer's details; a photo opens the viewer on its picture, and back closes the page. */
    @Test
    public void identityPhotoOpensTheViewerAndBackCloses() throws Exception {
        shop = MainShop.start();
        IdInformationActivity page = shop.open(IdInformationActivity.class, new Intent().putExtra("orderIdS", "201612100001"));
        // The field with id examine is expected to show the buyer's name once the order's identity
        // answer is handled.
        final TextView name = (TextView) page.findViewById(R.id.examine);
        MainShop.settleUntil(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        MainShop.png(page, "controls-identity");
        page.findViewById(R.id.id_card_on_the_back).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        // The viewer gets its pictures as a serializable list; only its first entry is checked,
        // and only by the path ending.
        ArrayList<?> pictures = (ArrayList<?>) next.getSerializableExtra("list_img");
        assertTrue(pictures.get(0).toString().endsWith("/img/avatar.png"));
        // Back is clicked last, since it finishes the page.
        page.findViewById(R.id.id_information_ib).performClick();
        assertTrue(page.isFinishing());
    }

    /** The search page's scan icon opens the QR scanner. */
    @Test
    public void searchScanIconOpensTheScanner() throws Exception {
        shop = MainShop.start();
        SearchActivity page = shop.open(SearchActivity.class);
        MainShop.settle();
        // A plain click after settle, with no layout check, must start the scanner from the search
        // page.
        page.findViewById(R.id.clear_text).performClick();
        assertEquals(Scan_QR_CodeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

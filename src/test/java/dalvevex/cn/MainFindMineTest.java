package dalvevex.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.MyCouponActivity;
import dalvevex.cn.activity.cn.MyWalletProperty_Activity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.User_BankManagerActivity;
import dalvevex.cn.activity.cn.User_SetActivity;
import dalvevex.cn.activity.cn.User_Set_Store_newInformationActivity;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.fragment.cn.CartMainFragment;
import dalvevex.cn.fragment.cn.MessageClassificationFragment;
import dalvevex.cn.utils.cn.SessionManager;
import de.greenrobot.event.EventBus;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.fragment.czc_version10.NewUserFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's find and mine tabs lead to their screens; the cart dialog's switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainFindMineTest {
    private MainShop shop;

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    /** The find tab is the brand street; a brand opens its goods; shown again, it asks anew without listing twice. */
    @Test
    public void findTabShowsTheBrandStreetWhoseBrandOpensItsGoods() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        tab(main, R.id.find_layout);
        final ListView zones = (ListView) main.findViewById(R.id.finder_brand_listview_listing);
        final GridView brands = (GridView) main.findViewById(R.id.brand_all_grid_);
        MainShop.settleUntil(() -> zones.getAdapter() != null && brands.getAdapter() != null);
        assertEquals(3, zones.getAdapter().getCount());
        assertEquals(3, brands.getAdapter().getCount());
        MainShop.png(main, "main-find-tab");
        layOut(main);
        brands.getChildAt(1).performClick();
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List_InformationGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("b2", goods.getStringExtra("Kind_Id"));

        tab(main, R.id.home_layout);
        // A tab's taps within a second (of the wall clock) of each other count once.
        Thread.sleep(1000);
        tab(main, R.id.find_layout);
        MainShop.settleUntil(() -> shop.sent("found/showAreas").size() == 2 && shop.sent("found/showBrands").size() == 2);
        MainShop.settle();
        assertEquals(2, shop.sent("found/showAreas").size());
        assertEquals(3, zones.getAdapter().getCount());
    }

    /** The balance cell opens the assets screen, which shows the same balance. */
    @Test
    public void walletCellOpensTheAssetsWithTheBalance() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.usre_cash_wallet).performClick();
        MyWalletProperty_Activity assets = shop.open(MyWalletProperty_Activity.class, started(main, MyWalletProperty_Activity.class));
        final TextView money = (TextView) assets.findViewById(R.id.property_money);
        MainShop.await(() -> "1280.50".equals(money.getText().toString()));
    }

    /** Logged in, the store's module grid ends with its bank cards, whose list asks for that user's cards. */
    @Test
    public void bankCardCellOpensTheCardListForTheStore() throws Exception {
        MainActivity main = mineTab();
        GridView grid = (GridView) main.findViewById(R.id.user_gridview_modular_grid);
        assertEquals(6, grid.getChildCount());
        assertEquals("我的银行卡", ((TextView) grid.getChildAt(5).findViewById(R.id.home_gridview_text_lonada)).getText().toString());
        grid.getChildAt(5).performClick();
        shop.open(User_BankManagerActivity.class, started(main, User_BankManagerActivity.class));
        assertEquals("10001", MainShop.form(shop.server, "bankpay/cardList").getString("uid"));
    }

    /** A pull list whose refresh is turned on and stopped at once starts no refresh afterwards. */
    @Test
    public void aRefreshStoppedAtOnceStartsNoRefreshLater() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerView pull = new PullToRefreshRecyclerView(page);
        page.setContentView(pull);
        final int[] refreshes = {0};
        pull.setOnRefreshListener(() -> refreshes[0]++);
        pull.setRefreshing(true);
        pull.stopRefreshing();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, refreshes[0]);
    }

    /** Pulled to refresh, the card list still shows its card total once. */
    @Test
    public void aRefreshedCardListShowsItsTotalOnce() throws Exception {
        shop = MainShop.start();
        User_BankManagerActivity cards = shop.open(User_BankManagerActivity.class);
        MainShop.settleUntil(() -> shop.sent("bankpay/cardList").size() == 1);
        MainShop.settle();
        cards.onPullRefresh();
        MainShop.settleUntil(() -> shop.sent("bankpay/cardList").size() == 2);
        MainShop.settle();
        layOut(cards);
        int totals = 0;
        for (String shown : MainShop.texts(cards.getWindow().getDecorView())) {
            if (shown.startsWith("银行卡共计")) totals++;
        }
        assertEquals(1, totals);
    }

    /** After the session ends, the mine tab shows no account's figures and its wallet cell opens the login. */
    @Test
    public void afterLogoutTheMineTabShowsNoFiguresAndItsWalletCellOpensTheLogin() throws Exception {
        MainActivity main = mineTab();
        new SessionManager(main).clearSession();
        main.findViewById(R.id.home_message_btn).performClick();
        // The mine tab's own tap counts once a second: shown again as the tab events show it.
        EventBus.getDefault().post(new TabSwitchEvent(5));
        assertTrue(shown(main) instanceof NewUserFragment);
        MainShop.png(main, "main-mine-logged-out");
        assertEquals("登录/注册", text(main, R.id.text_welcome));
        assertEquals("0", text(main, R.id.user_cash_wallets));
        assertEquals("0", text(main, R.id.user_my_voucher));
        assertEquals("", text(main, R.id.user_member_grade_tv));
        main.findViewById(R.id.usre_cash_wallet).performClick();
        started(main, NewMember_Login_Activity.class);
    }

    /** The coupon cell opens the assets screen, whose cash coupons open the coupon list on that tab. */
    @Test
    public void couponCellLeadsToTheCashCoupons() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.usre_cash_coupon).performClick();
        MyWalletProperty_Activity assets = shop.open(MyWalletProperty_Activity.class, started(main, MyWalletProperty_Activity.class));
        assets.findViewById(R.id.user_cash_coupon).performClick();
        assertEquals(1, started(assets, MyCouponActivity.class).getIntExtra(MyCouponActivity.positionExtra, 0));
    }

    /** The header's settings icon opens the settings; its message icon shows the message tab. */
    @Test
    public void headerIconsOpenTheSettingsAndTheMessages() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.userImg).performClick();
        User_SetActivity settings = shop.open(User_SetActivity.class, started(main, User_SetActivity.class));
        assertEquals(8, ((ListView) settings.findViewById(R.id.user_set_listView)).getAdapter().getCount());
        main.findViewById(R.id.home_message_btn).performClick();
        assertTrue(shown(main) instanceof MessageClassificationFragment);
    }

    /** The header's edit opens the store's information. */
    @Test
    public void editOpensTheStoreInformation() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.edit_text).performClick();
        started(main, User_Set_Store_newInformationActivity.class);
    }

    /** A store's 待发货 cell shows its count and opens the 待发货 tab of its orders. */
    @Test
    public void storesOrderCellOpensTheTabItNames() throws Exception {
        assertOrderCellOpensItsTab("待发货", "2");
    }

    /** A supplier's 未发货 cell opens the 未发货 tab of the orders it sells. */
    @Test
    public void suppliersOrderCellOpensTheTabItNames() throws Exception {
        assertOrderCellOpensItsTab("未发货", "2");
    }

    /** "购物车" in the spec screen's added-to-cart dialog brings the one main screen forward on its cart tab. */
    @Test
    public void cartInTheAddedDialogShowsTheCartTab() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        ProductActivity product = shop.open(ProductActivity.class, new Intent().putExtra("Good_Id", "30001"));
        MainShop.await(() -> product.findViewById(R.id.buyBtn) != null);
        product.findViewById(R.id.buyBtn).performClick();
        ProductFeatureSelectionActivity spec = shop.open(ProductFeatureSelectionActivity.class, started(product, ProductFeatureSelectionActivity.class));
        final ListView sizes = (ListView) spec.findViewById(R.id.feature_selection_product_listView1);
        MainShop.await(() -> sizes.getAdapter() != null && sizes.getAdapter().getCount() == 2);
        layOut(spec);
        sizes.getChildAt(0).findViewById(R.id.feature_selection_product_footage_count2).performClick();
        MainShop.settle();
        spec.findViewById(R.id.feature_selection_product_confirm).performClick();
        MainShop.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("购物车", ((TextView) dialog.findViewById(R.id.positive_btn)).getText().toString());
        dialog.findViewById(R.id.positive_btn).performClick();
        Intent back = started(spec, MainActivity.class);
        // The system hands the intent to the running main screen instead of opening a second one on its home tab.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertTrue(shown(main) instanceof CartMainFragment);
    }

    private void assertOrderCellOpensItsTab(String title, String count) throws Exception {
        MainActivity main = mineTab(!title.startsWith("待"));
        GridView cells = (GridView) main.findViewById(R.id.user_gridview_toptitle);
        View cell = null;
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (title.equals(((TextView) cells.getChildAt(i).findViewById(R.id.user_text)).getText().toString())) cell = cells.getChildAt(i);
        }
        assertEquals(count, ((TextView) cell.findViewById(R.id.user_number)).getText().toString());
        cell.performClick();
        Orders_Management_NewActivity orders = shop.open(Orders_Management_NewActivity.class, started(main, Orders_Management_NewActivity.class));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.view_pager);
        assertEquals(title, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    private MainActivity mineTab() throws Exception {
        return mineTab(false);
    }

    /** The main screen on its mine tab once the stand-in's figures show; a supplier's account when asked. */
    private MainActivity mineTab(boolean supplier) throws Exception {
        shop = MainShop.start();
        if (supplier) MainShop.prefs().edit().putString("userType", "2").commit();
        final MainActivity main = shop.open(MainActivity.class);
        tab(main, R.id.mine_layout);
        final TextView wallet = (TextView) main.findViewById(R.id.user_cash_wallets);
        MainShop.await(() -> "1280.50".equals(wallet.getText().toString()));
        MainShop.png(main, supplier ? "main-mine-supplier" : "main-mine-store");
        layOut(main);
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** Lays the screen out as a 360dp phone shows it, so lists and grids hold their cells. */
    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The last screen started from this one, which must be of the given class. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next, last = null;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) last = next;
        assertEquals(screen.getName(), last.getComponent().getClassName());
        return last;
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }
}

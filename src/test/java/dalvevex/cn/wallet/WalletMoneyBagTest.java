/*
 * Robolectric tests that drive wallet screens against ShopServer started by
 * WalletTests.serve("1"), checking the form fields each screen sends and the activity it starts
 * next. Screens are built with Robolectric's activity controller. Intents the shadows record are
 * checked and, where a flow goes on, used to build the next screen. The pay password tests hash
 * the expected value locally with md5() and compare it with the password field sent. Between
 * clicks the tests call WalletTests.await and settle so that loads and answers land before
 * anything is asserted.
 */
package dalvevex.cn.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.MyMoneyBag2_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_Amortize_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_Bystages_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_Deal_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_NewTopup_Activity;
import dalvevex.cn.activity.cn.MyMoneyBag_Topup_Activity;
import dalvevex.cn.activity.cn.MyMoney_Ps_Activity;
import dalvevex.cn.activity.cn.MyWalletProperty_Activity;
import dalvevex.cn.activity.cn.Orders_management_PayKindActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money bag shows the stand-in's balance and statements; a pay password is checked, then sent hashed twice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletMoneyBagTest {
    /**
     * Set by each test; null if serve() throws, hence the check in stop().
     */
    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsBalanceAndStatementsThenOpensTopUp() throws Exception {
        server = WalletTests.serve("1");
        MyMoneyBag_Activity bag = Robolectric.buildActivity(MyMoneyBag_Activity.class).setup().visible().get();
        final RecyclerView list = (RecyclerView) bag.findViewById(R.id.recyclerView);
        // The data holds two statements; the wait covers both the adapter being set and the load
        // arriving.
        WalletTests.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("10001", WalletTests.form(server, "wallet/getWalletItemList").getString("userId"));
        // The first tab, "全部", asks for every statement (2); its label is what picks the filter.
        assertEquals("2", WalletTests.form(server, "wallet/getWalletItemList").getString("incexpType"));
        // Commas are removed and contains is used, so a display like 1,280.50 still matches
        // 1280.5.
        assertTrue(((TextView) bag.findViewById(R.id.my_money)).getText().toString().replace(",", "").contains("1280.5"));
        WalletTests.png(bag, "wallet-money-bag");

        // Pending work is run first so the click acts on the fully loaded screen.
        WalletTests.settle();
        bag.findViewById(R.id.moneybutton_recharge).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the next call in a
        // test sees only a later start.
        Intent next = shadowOf(bag).getNextStartedActivity();
        assertEquals(MyMoneyBag_Topup_Activity.class.getName(), next.getComponent().getClassName());
    }

    /** The asset screen learns that a pay password is set, so its statements and cash-back entries open their screens. */
    @Test
    public void assetScreenOpensStatementsAndCashBack() throws Exception {
        server = WalletTests.serve("1");
        MyWalletProperty_Activity assets = Robolectric.buildActivity(MyWalletProperty_Activity.class).setup().visible().get();
        // What these entries open depends on the password check, so the test waits for that
        // request before clicking.
        WalletTests.await(() -> !WalletTests.sent(server, "wallet/isHavePass").isEmpty());
        WalletTests.settle();
        // The view ids do not match the screens they open: mymoney_bystages opens the statements
        // screen and mymoney_balance the cash-back screen; the asserts go by the target class.
        assets.findViewById(R.id.mymoney_bystages).performClick();
        assertEquals(MyMoneyBag_Deal_Activity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        WalletTests.settle();
        assets.findViewById(R.id.mymoney_balance).performClick();
        assertEquals(MyMoneyBag_Bystages_Activity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
    }

    /** With a pay password set, each wallet entry opens the screen that its label names. */
    @Test
    public void walletOpensStatementsAndCashBack() throws Exception {
        server = WalletTests.serve("1");
        MyMoneyBag2_Activity bag = Robolectric.buildActivity(MyMoneyBag2_Activity.class).setup().visible().get();
        // This screen sends two statement requests while loading; waiting for both keeps late
        // answers from landing during the clicks.
        WalletTests.await(() -> WalletTests.sent(server, "wallet/getWalletItemList").size() == 2);
        WalletTests.settle();
        ViewGroup cashBack = bag.findViewById(R.id.mymoney_balance);
        // The first child's label is checked so that each entry is identified by what it shows,
        // not by its id.
        assertEquals("分期返现", ((TextView) cashBack.getChildAt(0)).getText().toString());
        cashBack.performClick();
        assertEquals(MyMoneyBag_Bystages_Activity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
        WalletTests.settle();
        ViewGroup statements = bag.findViewById(R.id.mymoney_bystages);
        assertEquals("交易明细", ((TextView) statements.getChildAt(0)).getText().toString());
        statements.performClick();
        assertEquals(MyMoneyBag_Deal_Activity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
    }

    /** The asset screen's top-up shows every preset amount on its first screen; the one tapped is the one created. */
    @Test
    public void topUpFromTheAssetsOffersEachPreset() throws Exception {
        server = WalletTests.serve("1");
        // The Money extra passes the balance to the top-up screen as a string.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyMoneyBag_NewTopup_Activity.class).putExtra("Money", "1280.50");
        MyMoneyBag_NewTopup_Activity topup = Robolectric.buildActivity(MyMoneyBag_NewTopup_Activity.class, intent).setup().visible().get();
        android.widget.GridView presets = (android.widget.GridView) topup.findViewById(R.id.topup_gridview);
        // The data holds four presets.
        WalletTests.await(() -> presets.getAdapter() != null && presets.getAdapter().getCount() == 4);
        WalletTests.settle();
        WalletTests.png(topup, "wallet-new-topup");
        // getChildAt(2) is the third child on screen; a visible rect as tall as the view and
        // ending at or above 1280 pixels (640dp at xhdpi's factor of 2) shows it is wholly on the
        // first screen.
        android.view.View third = presets.getChildAt(2);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(third.getGlobalVisibleRect(seen) && seen.height() == third.getHeight() && seen.bottom <= 1280);
        presets.performItemClick(third, 2, 2);
        WalletTests.settle();
        topup.findViewById(R.id.commitBtn).performClick();
        // The id sent must be the third preset's, ra-3, so the tap chose what was created.
        assertEquals("ra-3", WalletTests.form(server, "wallet/v41/createWalletItem").getString("recActId"));
    }

    /** An amount typed in the free field goes on to the pay-kind screen with the bonus the stand-in reckons for it. */
    @Test
    public void typedTopUpCarriesItsBonus() throws Exception {
        server = WalletTests.serve("1");
        final MyMoneyBag_Topup_Activity topup = Robolectric.buildActivity(MyMoneyBag_Topup_Activity.class).setup().visible().get();
        final android.widget.GridView presets = (android.widget.GridView) topup.findViewById(R.id.topup_gridview);
        // Opening the screen sends two bonus calculations; the count is the signal that loading is
        // done.
        WalletTests.await(() -> WalletTests.sent(server, "wallet/v3/calculationMoney").size() == 2);
        WalletTests.settle();
        // The last grid cell is the free-amount choice; selecting it sends a third calculation.
        int other = presets.getAdapter().getCount() - 1;
        presets.performItemClick(presets.getChildAt(other), other, other);
        WalletTests.await(() -> WalletTests.sent(server, "wallet/v3/calculationMoney").size() == 3);
        WalletTests.settle();
        ((android.widget.EditText) topup.findViewById(R.id.topup_et1)).setText("1000");
        final TextView preview = (TextView) topup.findViewById(R.id.topup_moneytv2);
        WalletTests.await(() -> preview.getText().length() > 0);
        topup.findViewById(R.id.commitBtn).performClick();
        // peekNextStartedActivity leaves the intent queued, so polling does not use up the one
        // read below.
        WalletTests.await(() -> shadowOf(topup).peekNextStartedActivity() != null);
        // 30.00 is the bonus the server's answer gives for 1000.
        assertEquals("30.00", shadowOf(topup).getNextStartedActivity().getStringExtra("PAYPAYIDMONEY"));
    }

    /** A top-up creates the wallet item on the server and goes on to the pay-kind screen; WeChat asks the item's prepay, and nothing is paid. */
    @Test
    public void topUpCreatesTheWalletItemAndAsksHowToPay() throws Exception {
        server = WalletTests.serve("1");
        final MyMoneyBag_Topup_Activity topup = Robolectric.buildActivity(MyMoneyBag_Topup_Activity.class).setup().visible().get();
        // Commit waits for both the password check and the recharge offers, since the screen needs
        // both answers before it can create the item.
        WalletTests.await(() -> !WalletTests.sent(server, "wallet/isHavePass").isEmpty() && !WalletTests.sent(server, "wallet/v3/getWalletRecActList").isEmpty());
        WalletTests.settle();
        WalletTests.png(topup, "wallet-topup");
        topup.findViewById(R.id.commitBtn).performClick();
        JSONObject form = WalletTests.form(server, "wallet/v41/createWalletItem");
        // Nothing is typed, so the default amount is sent with two decimals.
        assertEquals("1000.00", form.getString("money"));
        assertEquals("10001", form.getString("uid"));
        WalletTests.await(() -> shadowOf(topup).peekNextStartedActivity() != null);
        Intent next = shadowOf(topup).getNextStartedActivity();
        assertEquals(Orders_management_PayKindActivity.class.getName(), next.getComponent().getClassName());
        // PAYPAYID is the id the create answer returned, and the pay screen carries it on.
        assertEquals("20261215000009", next.getStringExtra("PAYPAYID"));

        Orders_management_PayKindActivity kinds = Robolectric.buildActivity(Orders_management_PayKindActivity.class, next).setup().visible().get();
        android.widget.ListView rows = (android.widget.ListView) kinds.findViewById(R.id.orders_management_popw_listview);
        WalletTests.settle();
        WalletTests.png(kinds, "wallet-topup-paykind");
        // Row 2's label is checked before it is clicked, so the test knows it pays with WeChat.
        assertEquals("微信", ((TextView) rows.getChildAt(2).findViewById(R.id.orders_management_popw_days)).getText().toString());
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        kinds.findViewById(R.id.orders_management_popw_complete).performClick();
        assertEquals("20261215000009", WalletTests.form(server, "weixinpay/v3/paymentWallet").getString("payId"));
        // The screen closes after asking for the prepay, and no payment is made.
        assertTrue(kinds.isFinishing());
    }

    /** A cash-back row opens its instalment detail with the row's interval and audience. */
    @Test
    public void cashBackRowOpensItsInstalments() throws Exception {
        server = WalletTests.serve("1");
        MyMoneyBag_Bystages_Activity stages = Robolectric.buildActivity(MyMoneyBag_Bystages_Activity.class).setup().visible().get();
        final RecyclerView list = (RecyclerView) stages.findViewById(R.id.recyclerView);
        // getChildCount counts rows laid out on screen, so the row is clickable once the wait
        // ends.
        WalletTests.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(stages).getNextStartedActivity();
        MyMoneyBag_Amortize_Activity detail = Robolectric.buildActivity(MyMoneyBag_Amortize_Activity.class, next).setup().visible().get();
        assertEquals("按30天返还一次", ((TextView) detail.findViewById(R.id.by_stages)).getText().toString());
        assertEquals("全部用户", ((TextView) detail.findViewById(R.id.amortize_tv7)).getText().toString());
        // The detail request carries the clicked row's wallet item id.
        assertEquals("wi-3001", WalletTests.form(server, "wallet/v4/getRechargeCashBackDetial").getString("walletItemId"));
    }

    /**
     * A matching valid pair is sent hashed twice, closes the screen and shows the success toast.
     */
    @Test
    public void payPasswordIsSentAsDoubleMd5() throws Exception {
        server = WalletTests.serve("1");
        MyMoney_Ps_Activity ps = Robolectric.buildActivity(MyMoney_Ps_Activity.class).setup().visible().get();
        type(ps, "135790", "135790");
        // The expected value is MD5 of the hex string of MD5 of the plain password.
        assertEquals(md5(md5("135790")), WalletTests.form(server, "wallet/setPayPass").getString("password"));
        // ps::isFinishing serves as the Callable<Boolean> the wait polls.
        WalletTests.await(ps::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** R.array.psd_error: consecutive six-digit numbers are refused, as are six equal digits, short or unequal pairs; none reaches the server. */
    @Test
    public void weakOrMismatchedPasswordsAreRefusedWithoutARequest() throws Exception {
        server = WalletTests.serve("1");
        MyMoney_Ps_Activity ps = Robolectric.buildActivity(MyMoney_Ps_Activity.class).setup().visible().get();
        // Five refused pairs: rising and falling digit runs, six equal digits, a mismatch, and a
        // four-digit pair.
        for (String[] pair : new String[][]{{"123456", "123456"}, {"654321", "654321"}, {"888888", "888888"}, {"135790", "135791"}, {"1357", "1357"}}) {
            type(ps, pair[0], pair[1]);
        }
        WalletTests.settle();
        // No refused pair reached the server, and the screen stayed open.
        assertTrue(WalletTests.sent(server, "wallet/setPayPass").isEmpty());
        assertFalse(ps.isFinishing());
        // The same screen still accepts a valid pair after the refusals.
        type(ps, "135790", "135790");
        assertEquals(md5(md5("135790")), WalletTests.form(server, "wallet/setPayPass").getString("password"));
    }

    private static void type(MyMoney_Ps_Activity ps, String first, String second) throws InterruptedException {
        ((EditText) ps.findViewById(R.id.money_password1)).setText(first);
        ((EditText) ps.findViewById(R.id.money_password2)).setText(second);
        // The activity's onClick is called directly with the button view, reaching its handler
        // without a click dispatch.
        ps.onClick(ps.findViewById(R.id.moneyps_button));
        WalletTests.settle();
    }

    private static String md5(String s) throws Exception {
        // MD5 over the UTF-8 bytes gives a 16-byte digest.
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as positive, and %032x pads to 32 hex digits; a digest whose
        // first byte is 0x0a would otherwise print as "a…" and lose its leading zero.
        return String.format("%032x", new BigInteger(1, d));
    }
}

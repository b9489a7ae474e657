/*
 * Drives MainActivity's message tab and the three message-list screens under Robolectric, against
 * the ShopServer that MainShop starts with a saved login as user 10001 of type 1. Each test builds
 * its own MainShop, and the @After method destroys its screens and stops its server. Screens open
 * through the private open, which waits until a new message/messPublish request is recorded and
 * the list has an adapter. Assertions then read the server's request record through MainShop.sent
 * and the laid-out texts through shown. Started screens come from Robolectric's queue of started
 * intents: the last one (started) or the next one (openFirstReminder).
 */
package dalvevex.cn;

import android.app.Activity;
import android.content.Intent;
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

import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Message_System_NotificationActivity;
import dalvevex.cn.activity.cn.Message_Trading_ReminderActivity;
import dalvevex.cn.activity.cn.Message_Traffic_AdvisoryActivity;
import dalvevex.cn.activity.cn.Order_Detail_gysActivity;
import dalvevex.cn.activity.cn.Orders_Details_Activity;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import qiso.czc.customview.czc_version10.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab's entries and the three message lists, each asking the stand-in for its kind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainMessagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainShop shop;

    @After
    public void stop() {
        // shop is still null when MainShop.start threw before the assignment.
        if (shop != null) shop.stop();
    }

    @Test
    public void messageTabEntriesOpenTheirScreens() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        main.findViewById(R.id.message_layout).performClick();
        // Runs the fragment change the tab click queued, so the message fragment's views are
        // attached before message_menu_list is looked up.
        main.getSupportFragmentManager().executePendingTransactions();
        ListView menu = (ListView) main.findViewById(R.id.message_menu_list);
        String[] screens = {Message_System_NotificationActivity.class.getName(), Message_Traffic_AdvisoryActivity.class.getName(),
                Message_Trading_ReminderActivity.class.getName()};
        String[] titles = {"系统通知", "活动咨询", "交易提醒"};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter build a fresh row. performClick on that
            // detached row fires only a listener set on the row itself, never the ListView's
            // item-click listener.
            android.view.View row = menu.getAdapter().getView(i, null, menu);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.message_title)).getText().toString());
            row.performClick();
            // started drains the whole queue, so the next row's check starts from an empty queue.
            assertEquals(screens[i], started(main).getComponent().getClassName());
        }
        main.findViewById(R.id.message_search_btn).performClick();
        assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.message_scan_btn).performClick();
        assertEquals(Scan_QR_CodeActivity.class.getName(), started(main).getComponent().getClassName());
        MainShop.png(main, "main-message-tab");
    }

    @Test
    public void eachMessageListAsksForItsKindAndShowsItsDays() throws Exception {
        shop = MainShop.start();
        Activity system = open(Message_System_NotificationActivity.class);
        // Index 0 is this shop's first messPublish. Indexes 1 and 2 below hold only because open
        // waits for the count to grow for each screen, in opening order.
        JSONObject query = shop.sent("message/messPublish").get(0).getJSONObject("query");
        assertEquals("1", query.getString("messageClassification"));
        // 10001 is the userId MainShop saves at start.
        assertEquals("10001", query.getString("userId"));
        assertEquals("系统通知", ((TextView) system.findViewById(R.id.message_title)).getText().toString());
        assertTrue(shown(system).contains("系统将于3月5日凌晨升级维护"));
        assertTrue(shown(system).contains("2024-03-01"));
        MainShop.png(system, "main-system-notices");

        Activity advisory = open(Message_Traffic_AdvisoryActivity.class);
        assertEquals("2", shop.sent("message/messPublish").get(1).getJSONObject("query").getString("messageClassification"));
        assertTrue(shown(advisory).contains("春季新品节开始了"));
        assertEquals("活动咨询", ((TextView) advisory.findViewById(R.id.message_title)).getText().toString());

        Activity trading = open(Message_Trading_ReminderActivity.class);
        // Unlike the two screens above, the trading screen's fields are read from the form, not
        // the query.
        JSONObject form = shop.sent("message/messPublish").get(2).getJSONObject("form");
        assertEquals("3", form.getString("messageClassification"));
        assertEquals("10001", form.getString("userId"));
        assertTrue(shown(trading).contains("D202403010001"));
    }

    @Test
    public void aTradeReminderWithAnOrderOpensTheStoresOrderDetails() throws Exception {
        shop = MainShop.start();
        Activity trading = open(Message_Trading_ReminderActivity.class);
        Intent details = openFirstReminder(trading);
        assertEquals(Orders_Details_Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("D202403010001", details.getStringExtra("orderId"));
        assertEquals(2, details.getIntExtra("extra", 0));
    }

    @Test
    public void theSuppliersTradeRemindersSpeakToTheSellerAndOpenTheSellersOrderDetails() throws Exception {
        shop = MainShop.start();
        // Written after start and before the screen opens, so the screen reads a supplier login
        // (userId 20001, type 0) in place of the saved store login.
        MainShop.prefs().edit().putString("userId", "20001").putString("userType", "0").commit();
        Activity trading = open(Message_Trading_ReminderActivity.class);
        assertEquals("20001", shop.sent("message/messPublish").get(0).getJSONObject("form").getString("userId"));
        assertTrue(shown(trading).contains("买家示例便利店已付款，请及时发货"));
        assertFalse(shown(trading).contains("您的订单已由供应商发货"));
        Intent details = openFirstReminder(trading);
        assertEquals(Order_Detail_gysActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201612090001", details.getStringExtra("orderId"));
        // The supplier's order screen gets extra 1, where the store's path above gets 2.
        assertEquals(1, details.getIntExtra("extra", 0));
        MainShop.png(trading, "main-supplier-trade-reminders");
    }

    @Test
    public void anEmptyListShowsThePlaceholder() throws Exception {
        // Copies the project data into a temp folder and writes this body as
        // controller/app/message/messPublish.messageClassification-1.json. The classification-1
        // list therefore gets an empty return_context, while every other answer stays as copied.
        shop = MainShop.startWith(tmp.newFolder("data"), "message/messPublish.messageClassification-1",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[]}");
        Activity system = open(Message_System_NotificationActivity.class);
        // open may return as soon as the title shows, and settleUntil never fails, so the
        // assertion below is what reports a missing placeholder.
        MainShop.settleUntil(() -> shown(system).contains("暂无系统通知!"));
        assertTrue(shown(system).contains("暂无系统通知!"));
    }

    /** Taps the first reminder of the first day and gives the screen it starts. */
    private static Intent openFirstReminder(Activity trading) {
        ListView days = ((PullToRefreshListView) trading.findViewById(R.id.message_listView)).getRefreshableView();
        // rows unwraps the header adapter, so position 0 is the first day rather than the pull
        // header. Each day row holds its own inner list of reminders.
        ListView firstDay = (ListView) MainShop.rows(days).getView(0, null, days).findViewById(R.id.message_listView_item_list);
        firstDay.getAdapter().getView(0, null, firstDay).performClick();
        // Gives the oldest intent still queued, or null when the tap started nothing.
        return shadowOf(trading).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // Counting first lets the wait tell this screen's request from one sent by a screen opened
        // earlier in the same test.
        final int before = shop.sent("message/messPublish").size();
        T activity = shop.open(screen);
        // settleUntil gives up after about 200 rounds of 25 ms without throwing, so a screen that
        // never loads shows up as a failure in the caller's assertions.
        MainShop.settleUntil(() -> shop.sent("message/messPublish").size() > before
                && !shown(activity).isEmpty() && ((PullToRefreshListView) activity.findViewById(R.id.message_listView)).getRefreshableView().getAdapter() != null);
        return activity;
    }

    /**
     * Returns the last intent and discards the earlier ones. It returns null when nothing was
     * started, and the callers' getComponent() then throws.
     */
    private static Intent started(Activity activity) {
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) last = next;
        return last;
    }

    /** The texts on screen, the list rows drawn out. */
    private static String shown(Activity activity) {
        // 720 by 1280 px is 360 by 640 dp at xhdpi's factor of 2, matching the @Config qualifiers.
        // Measuring and laying out makes the lists create their rows before their texts are read.
        activity.getWindow().getDecorView().measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 720, 1280);
        return String.join("|", AppHost.texts(activity.getWindow().getDecorView()));
    }
}

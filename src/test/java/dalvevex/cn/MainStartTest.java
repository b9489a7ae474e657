/*
 * Checks the screens around app start: NetWorkFailActivity's retry button and close broadcast, and
 * PayNullActiviy's hand-off to MainActivity. Each test opens its screen through a fresh MainShop,
 * and the @After method tears it down.
 */
package dalvevex.cn;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dalvevex.cn.activity.cn.App_StartActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.NetWorkFailActivity;
import dalvevex.cn.activity.cn.PayNullActiviy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beyond the launcher: the network-fail screen's restart and close, and the pay return to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainStartTest {
    private MainShop shop;

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    @Test
    public void networkFailRetryRestartsTheAppFromTheLauncher() throws Exception {
        shop = MainShop.start();
        NetWorkFailActivity fail = shop.open(NetWorkFailActivity.class);
        MainShop.png(fail, "main-network-fail");
        fail.findViewById(R.id.networkh_no_tautology).performClick();
        // The retry both starts the launcher screen and finishes the fail screen.
        assertEquals(App_StartActivity.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fail.isFinishing());
    }

    @Test
    public void networkFailClosesOnlyWhenTheBroadcastSaysSo() throws Exception {
        shop = MainShop.start();
        NetWorkFailActivity fail = shop.open(NetWorkFailActivity.class);
        fail.sendBroadcast(new Intent("NetWorkFailActivity"));
        // An always-true condition skips the wait loop and only idles the main looper once, which
        // delivers the broadcast sent above.
        MainShop.settleUntil(() -> true);
        assertFalse(fail.isFinishing());
        // Only the boolean extra "close" set to true finishes the screen; the same action without
        // it did not.
        fail.sendBroadcast(new Intent("NetWorkFailActivity").putExtra("close", true));
        MainShop.settleUntil(fail::isFinishing);
        assertTrue(fail.isFinishing());
    }

    @Test
    public void payReturnTellsTheChannelAndOpensTheMainScreen() throws Exception {
        shop = MainShop.start();
        PayNullActiviy pay = shop.open(PayNullActiviy.class);
        // Opening is enough: the screen starts MainActivity and finishes itself without any tap.
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // The channel request is sent asynchronously, so the test waits for its record before
        // checking that it was a POST.
        MainShop.settleUntil(() -> !shop.sent("channel/setChannel").isEmpty());
        assertEquals("POST", shop.sent("channel/setChannel").get(0).getString("method"));
    }
}

/*
 * Drives the sign-in screen against the local shop server with user 10001 logged in as type "1".
 * It waits for the calendar and the points total to load and checks the sign button's label. It
 * then clicks the button and waits for both the sign request and the result dialog. Each test
 * starts the server, and the tear-down stops it.
 */
package dalvevex.cn.wallet;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.SignInActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-in page shows the stand-in's total and calendar; signing asks the server and shows the new total. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletSignInTest {
    /**
     * Set by the test so the tear-down can stop it; it stays null if serve threw before returning.
     */
    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsTotalAndCalendarThenSigns() throws Exception {
        server = WalletTests.serve("1");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().visible().get();
        final RecyclerView calendar = (RecyclerView) sign.findViewById(R.id.RecyclerView);
        // Loading is asynchronous, so the test polls until the adapter exists and holds the three
        // items the server's data gives.
        WalletTests.await(() -> calendar.getAdapter() != null && calendar.getAdapter().getItemCount() == 3);
        assertEquals("12", ((TextView) sign.findViewById(R.id.signMoney)).getText().toString());
        TextView button = (TextView) sign.findViewById(R.id.not_sign_in);
        assertEquals("签到", button.getText().toString());
        WalletTests.png(sign, "wallet-sign-in");

        button.performClick();
        // The sign request and the dialog must both exist before the dialog's text is read below.
        WalletTests.await(() -> !WalletTests.sent(server, "userSign/sign").isEmpty() && ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog tells the day's points (the calendar's +2), not the running total.
        assertTrue(dalvevex.cn.MainShop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("获得2积分"));
    }
}

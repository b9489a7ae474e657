/*
 * Checks the coupon screens: claiming offered coupons in GetCouponsActivity, the owned-coupon list
 * in MyCouponActivity, and MyCouponCheckActivity opening a coupon's details. The first two talk to
 * a local ShopServer that stop() ends. row() lays out a RecyclerView so that the view of a given
 * row exists to be clicked.
 */
package dalvevex.cn.buy;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.CouponAllDetailsActivity;
import dalvevex.cn.activity.cn.GetCouponsActivity;
import dalvevex.cn.activity.cn.MyCouponActivity;
import dalvevex.cn.activity.cn.MyCouponCheckActivity;
import qiso.czc.model.czc_version10.Cart;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.Coupon;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons on offer are claimed on the stand-in, and the user's own coupons list usable ones first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyCouponTest {
    private ShopServer server;

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    @Test
    public void claimsAnOfferedCouponAndOnlyTheUnclaimedOne() throws Exception {
        server = BuyTests.serve();
        // The ticketType extra is forwarded to ticket/getTicketList, as checked below.
        Intent intent = new Intent().putExtra("ticketType", "1").putExtra("ticketSource", "1");
        intent.setClassName("dalvevex.cn", GetCouponsActivity.class.getName());
        GetCouponsActivity offers = Robolectric.buildActivity(GetCouponsActivity.class, intent).setup().visible().get();
        final RecyclerView list = (RecyclerView) offers.findViewById(R.id.recyclerView);
        // The list fills asynchronously; two items means the offer list has arrived.
        BuyTests.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", BuyTests.form(server, "ticket/getTicketList").getString("ticketType"));
        BuyTests.png(offers, "buy-coupons-offered");

        row(list, 0).findViewById(R.id.use_btn).performClick();
        // Claiming the first row sends its ticket id to ticket/addUserTicket.
        assertEquals("9001", BuyTests.form(server, "ticket/addUserTicket").getString("ticketId"));
        BuyTests.await(() -> "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Campaign_Act_lb claimed = ((qiso.czc.adapter.czc_version10.CouponAdapter3) list.getAdapter()).getItem(0);
        // The adapter's own item records the claim: its ticketUserGetStatus changes to "2".
        assertEquals("2", claimed.ticketUserGetStatus);
        // a claimed coupon's button leads to its use, not to another claim
        row(list, 1).findViewById(R.id.use_btn).performClick();
        // Gives the second click time to send a request if it were going to; the count below would
        // then be 2.
        BuyTests.settle();
        assertEquals(1, BuyTests.sent(server, "ticket/addUserTicket").size());
    }

    @Test
    public void myCouponsListUsableOnesBeforeExpiredOnes() throws Exception {
        server = BuyTests.serve();
        // Opens the screen on pager position 1 through the activity's own extra key.
        Intent intent = new Intent().putExtra(MyCouponActivity.positionExtra, 1);
        intent.setClassName("dalvevex.cn", MyCouponActivity.class.getName());
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().visible().get();
        final ViewPager pager = (ViewPager) mine.findViewById(R.id.viewPager);
        // The screen sends getUserTicketList twice before its list is read; the test waits for
        // both requests.
        BuyTests.await(() -> BuyTests.sent(server, "ticket/getUserTicketList").size() == 2);
        BuyTests.settle();
        // The list is taken from the pager's first child view.
        final RecyclerView list = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView);
        BuyTests.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        qiso.czc.adapter.czc_version10.CouponMultiAdapter coupons = (qiso.czc.adapter.czc_version10.CouponMultiAdapter) list.getAdapter();
        assertEquals(1, ((Coupon) coupons.getItem(0)).getItemType());
        // The first item is coupon U9003, served as usable, ahead of the item of type 3 below it.
        assertEquals("U9003", ((Coupon) coupons.getItem(0)).userTicketId);
        assertEquals(3, ((Coupon) coupons.getItem(1)).getItemType());
        // An owned coupon's button is used, not claimed.
        assertTrue(((android.widget.Button) row(list, 0).findViewById(R.id.use_btn)).getText().toString().contains("使用"));
        BuyTests.png(mine, "buy-my-coupons");
        assertTrue(BuyTests.texts(mine.getWindow().getDecorView()).contains("店铺满减券"));
    }

    /** A tap on a cart goods' coupon row opens that coupon's details. */
    @Test
    public void cartCouponRowOpensItsDetails() throws Exception {
        // The cart's ticket is built in memory, so this test needs no server; it is wrapped in an
        // ArrayList and passed as a Serializable extra.
        Cart.Ticket ticket = new Cart.Ticket();
        ticket.userTicketId = "U9003";
        ticket.ticketUseStatus = "0";
        ticket.validStartTime = "2024-01-01 00:00:00";
        ticket.validEndTime = "2030-12-31 23:59:59";
        java.util.ArrayList<Cart.Ticket> tickets = new java.util.ArrayList<>(java.util.Collections.singletonList(ticket));
        Intent intent = new Intent().putExtra("json_array_string", tickets);
        intent.setClassName("dalvevex.cn", MyCouponCheckActivity.class.getName());
        MyCouponCheckActivity check = Robolectric.buildActivity(MyCouponCheckActivity.class, intent).setup().visible().get();
        row((RecyclerView) check.findViewById(R.id.recyclerView), 0).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(CouponAllDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is told which coupon to show through the userTicketId extra.
        assertEquals("U9003", next.getStringExtra("userTicketId"));
    }

    /**
     * Settles, then measures and lays out the list at an exact 720 by 1200 so its view holders
     * exist. A row that does not fit in that height has no holder, and this call would then throw.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        BuyTests.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

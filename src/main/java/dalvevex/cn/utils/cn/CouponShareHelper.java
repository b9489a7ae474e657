package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.model.czc_version10.TicketCoupon;
import qiso.czc.utils.czc_version10.CouponNavigator;

/**
 * The dalvevex screens' name for CouponNavigator: whether a coupon is usable, and where using it
 * leads.
 */
public class CouponShareHelper extends CouponNavigator {

    /** Usable while unused and its end time is after currentTime (the server time). */
    public static boolean isUsable(TicketCoupon ticket, String currentTime) {
        return isTicketUsable(ticket, currentTime);
    }

    public static void openCoupon(Context context, String targetId, String destinationType, String businessId, String isTicket) {
        openCouponTarget(context, targetId, destinationType, businessId, isTicket);
    }

    public static void share(Context context, String targetId, String destinationType, String businessId, String isTicket) {
        openCouponTarget(context, targetId, destinationType, businessId, isTicket);
    }
}

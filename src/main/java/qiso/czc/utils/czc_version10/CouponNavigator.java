/*
 * Decides whether a coupon can still be used and opens the screen where it applies. Both status
 * checks read ticketUseStatus first, and only when it is 0 do they compare the validity end time
 * with the supplied current time through DateUtils2.compareTime.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import qiso.czc.event.MainTabEvent;
import qiso.czc.model.czc_version10.Coupon;
import qiso.czc.model.czc_version10.TicketCoupon;

/** 优惠券（抵扣券）状态判断与使用跳转 */
public class CouponNavigator {

	/**
	 * True only when ticketUseStatus is 0 and compareTime returns a positive result; status 1, or
	 * any other value, gives false.
	 */
	public static boolean isTicketUsable(TicketCoupon ticketCoupon,String currentTime) {
		boolean isUsable = false;
		if (ticketCoupon.ticketUseStatus == 0) {
			if (DateUtils2.compareTime(ticketCoupon.validEndTime, currentTime) > 0L) {
				isUsable = true;
			} else {
				isUsable = false;
			}
		} else if (ticketCoupon.ticketUseStatus == 1) {
			isUsable = false;
		} else {
			isUsable = false;
		}
		return isUsable;
	}

	/**
	 * Returns 0 when usable, 1 when the status is 0 but compareTime is not positive, 2 for status
	 * 1 and 3 for any other status; for example, status 0 with compareTime returning 0 gives 1.
	 */
	public static int getCouponStatus(Coupon ticketCoupon,String currentTime) {
		int status = 0;
		if (ticketCoupon.ticketUseStatus == 0) {
			if (DateUtils2.compareTime(ticketCoupon.validEndTime, currentTime) > 0L) {
				status = 0;
			} else {
				status = 1;
			}
		} else if (ticketCoupon.ticketUseStatus == 1) {
			status = 2;
		} else {
			status = 3;
		}
		return status;
	}

	public static void openCouponTarget(Context context, String targetId1, String destinationType, String businessId, String
			isTicket){
		// destinationType "2" opens the presale list and "1" the business home page; any other
		// value starts MainActivity and then posts MainTabEvent(1) on the default EventBus.
		if (destinationType.equals("2")) {
			Intent intent = new Intent();
			intent.setClass(context, PresellListGoodsActivity.class);
			// isTicket "1" sends the key name userTicketId alongside Kind_Id; any other value
			// sends actFullId.
			if (isTicket.equals("1")){
				intent.putExtra("Kind_IfBrand", "userTicketId");
			} else {
				intent.putExtra("Kind_IfBrand", "actFullId");
			}
			intent.putExtra("Kind_Id", targetId1);
			context.startActivity(intent);
		} else if (destinationType.equals("1")) {
			BusinessHomeActivity.start(context, businessId);
		} else {
			Intent intent = new Intent(context, MainActivity.class);
			context.startActivity(intent);
			EventBus.getDefault().post(new MainTabEvent(1));
		}
	}
}

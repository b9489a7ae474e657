package qiso.czc.model.czc_version10;

/**
 * Both int flags default to 0, which the codes below read as 不可退.
 */
public class PlatformTicketModel extends BaseModel {

	/**
	 * 是否是用户领取的的优惠券1-可退 0-不可退 -1 -选中 -2-减免
     */
	public int is_user_platformTicket;
	/**
	 * 是否可用取消优惠券1-可退 0-不可退 -1 -选中 -2-减免
	 */
	public int can_cancel_platformTicket;
}

package qiso.czc.model.czc_version10;

/**
 * Description ：提货券
 */

public class TicketCoupon {
    /**
     * alreadyGetNum : 0
     * byType : 0
     * conditionMoney : 0.0
     * conditionObject : 0
     * createUser :
     * freeExpressStatus : 0
     * fullCouponType : 0
     * goodType : 0
     * ifActivity : 0
     * limitEveryoneNum : 0
     * moreStatus : 0
     * newDate : null
     * supplierName :
     * ticketDefaultStatus : 0
     * ticketId :
     * ticketImgUrl :
     * ticketMoney : 0.0
     * ticketName :
     * ticketNum : 0
     * ticketRemark :
     * ticketSource : 0
     * ticketStatus : 0
     * ticketType : 0
     * ticketUseStatus : 0
     * ticketUserGetStatus : 0
     * useKnow :
     * userTicketId :
     * userTicketNum : 0
     * validEndTime :
     * validStartTime :
     */

    public int alreadyGetNum;
    /**
     * Unlike Ticket, numeric fields here are typed. A missing number reads as 0 and a missing
     * string as null.
     */
    public int byType;
    /**
     * conditionMoney and ticketMoney are doubles, so sums can pick up binary rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double conditionMoney;
    public int conditionObject;
    public String createUser;
    public int freeExpressStatus;
    public int fullCouponType;
    public int goodType;
    public int ifActivity;
    public int limitEveryoneNum;
    public int moreStatus;
    /**
     * newDate is null in the sample, so check for null before use.
     */
    public String newDate;
    public String supplierName;
    public int ticketDefaultStatus;
    public String ticketId;
    public String ticketImgUrl;
    public double ticketMoney;
    public String ticketName;
    public int ticketNum;
    public String ticketRemark;
    public int ticketSource;
    public int ticketStatus;
    public int ticketType;
    public int ticketUseStatus;
    public int ticketUserGetStatus;
    public String useKnow;
    public String userTicketId;
    public int userTicketNum;
    public String validEndTime;
    public String validStartTime;

}

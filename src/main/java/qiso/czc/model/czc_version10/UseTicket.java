package qiso.czc.model.czc_version10;

public class UseTicket {
    /**
     * state and uid are string codes, so compare them with "0", not 0.
     */
    public String state; //0: 领取成功 1：领取失败 2：领取次数上限 3:优惠卷未开始 4:优惠卷结束|抢完
    public String state_msg;
    public String uid;// 0:此用户未使用过该优惠卷 ，1:此用户已使用该优惠卷
    public String uid_msg;
    public String ticketId;//已领取ID
}

package qiso.czc.model.czc_version10;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

public class Coupon extends MultiItemEntity {

    /**
     * Same fields as Campaign_Act_lb, but codes and counts are ints here, so values copied between
     * the two need conversion.
     */
    public int goodType;//类型0超级福利1首页推荐2分类推荐（大促活动的优惠券）
    public String newDate;//现在时间
    public int limitEveryoneNum;//每人限领张数
    public int ticketNum;//优惠券总张数
    public String ticketId;//优惠券id
    public String ticketName;//优惠券名称
    public String ticketMoney;//金额
    public String conditionMoney;//条件金额
    public String validStartTime;//有效期开始
    public String validEndTime;//有效期结束
    public String ticketRemark;//备注说明
    public String supplierName;//供应商名称
    public String ticketImgUrl;//优惠券图片
    public int fullCouponType;//当优惠券(0=满减券，1=折扣券，2=包邮券，3=满送券) 0普通，1满两件折扣,2满n砍 m
    public int ticketDefaultStatus;//0=否，1=是 是否为默认优惠券
    public int conditionObject;//条件(0=不限，1=仅限新用户)
    public int ticketSource;//优惠券来源(0=普通优惠券，1=大促活动)
    public int ticketUserGetStatus;//超级福利中优惠券的领取状态(0未领，1已领)
    /**
     * Unlike Campaign_Act_lb, this class has no getViewType, so expiry and use status are not
     * combined here.
     */
    public int ticketUseStatus;//券使用状态(0=未使用，1=已使用)
    public int byType;//活动区域(0=商品，1=供应商，2=订单)
    public int freeExpressStatus;//是否包邮(0=否，1=是)
    public int ticketType;//1为首单优惠券，2为个人优惠券，0为普通平台优惠券
    public String userTicketId;//用户优惠券的ID
    public int userTicketNum;//用户优惠券可以用的次数
    public int alreadyGetNum;//已领张数
    public String useKnow;//使用须知
    /**
     * Has no counterpart in Campaign_Act_lb.
     */
    public String validEndTimeStr;
    public int ticketStatus;
    public String createUser;
}

/*
 * Holds one coupon entry for a coupon list: amounts, validity window, per-user limits, status
 * codes and supplier, as public fields mostly paired with getters and setters, plus FullList tiers
 * and a list of freight strings. The only logic is getViewType. It parses this record's end time
 * and current time, both in the pattern yyyy-MM-dd HH:mm:ss, and returns 0 for a coupon still
 * inside its validity window whose use status is "0", and 1 in every other case. The class and its
 * FullList entries are Serializable.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 优惠券列表
 */
public class Campaign_Act_lb implements Serializable,ViewTypeItem {

    public String goodType;//类型0超级福利1首页推荐2分类推荐
    /**
     * Supplies the "now" that getViewType compares against, so expiry is judged by the time
     * carried in this record rather than the device clock; it must follow the yyyy-MM-dd HH:mm:ss
     * pattern.
     */
    public String newDate;//现在时间
    /**
     * Kept as text while ticketNum and alreadyGetNum are ints, so comparing the limit with a count
     * needs a parse first.
     */
    public String limitEveryoneNum;//每人限领张数
    public int ticketNum;//优惠券总张数
    public String ticketId;//优惠券id
    public String ticketName;//优惠券名称
    public String ticketMoney;//金额
    public String conditionMoney;//条件金额
    public String validStartTime;//有效期开始
    /**
     * Must use the same pattern as newDate, because getViewType subtracts one parsed time from the
     * other.
     */
    public String validEndTime;//有效期结束
    public String ticketRemark;//备注说明
    public String supplierName;//供应商名称
    public String ticketImgUrl;//优惠券图片
    public String fullCouponType;//当优惠券(0=满减券，1=折扣券，2=包邮券，3=满送券)
    public String ticketDefaultStatus;//0=否，1=是 是否为默认优惠券
    public String conditionObject;//条件(0=不限，1=仅限新用户)
    public String ticketSource;//优惠券来源(0=普通优惠券，1=大促活动)
    public String ticketUserGetStatus;//超级福利里面邮的领取状态(0未领，1全部领取)
    /**
     * getViewType compares this with the string "0" using equals, so any other value, including
     * "1" or " 0", yields view type 1.
     */
    public String ticketUseStatus;//券使用状态(0=依券，1=用券)
    public String byType;//活动区域(0=商品，1=供应商，2=订单)
    public String freeExpressStatus;//是否包邮(0=否，1=是)
    public String ticketType;//1为首单优惠券，2为个人优惠券，0为普通平台优惠券
    public String userTicketId;//用户优惠券的ID
    public String userTicketNum;//用户优惠券可以用的次数
    public int alreadyGetNum;//已领张数
    public String useKnow;//使用须知
    public String ticketStatus;//是否发行优惠券(0是，1否)
    public String createUser;

    public String getUseKnow() {
        return useKnow;
    }


    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTicketDefaultStatus() {
        return ticketDefaultStatus;
    }

    public void setTicketDefaultStatus(String ticketDefaultStatus) {
        this.ticketDefaultStatus = ticketDefaultStatus;
    }

    public String getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(String userTicketId) {
        this.userTicketId = userTicketId;
    }

    public String getTicketUserGetStatus() {
        return ticketUserGetStatus;
    }

    public void setTicketUserGetStatus(String ticketUserGetStatus) {
        this.ticketUserGetStatus = ticketUserGetStatus;
    }

    public int getAlreadyGetNum() {
        return alreadyGetNum;
    }

    public void setAlreadyGetNum(int alreadyGetNum) {
        this.alreadyGetNum = alreadyGetNum;
    }

    public String getByType() {
        return byType;
    }

    public void setByType(String byType) {
        this.byType = byType;
    }

    public String getConditionMoney() {
        return conditionMoney;
    }

    public void setConditionMoney(String conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public String getFullCouponType() {
        return fullCouponType;
    }

    public void setFullCouponType(String fullCouponType) {
        this.fullCouponType = fullCouponType;
    }

    public String getFreeExpressStatus() {
        return freeExpressStatus;
    }

    public void setFreeExpressStatus(String freeExpressStatus) {
        this.freeExpressStatus = freeExpressStatus;
    }

    public String getConditionObject() {
        return conditionObject;
    }

    public void setConditionObject(String conditionObject) {
        this.conditionObject = conditionObject;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public String getLimitEveryoneNum() {
        return limitEveryoneNum;
    }

    public void setLimitEveryoneNum(String limitEveryoneNum) {
        this.limitEveryoneNum = limitEveryoneNum;
    }

    public String getTicketImgUrl() {
        return ticketImgUrl;
    }

    public void setTicketImgUrl(String ticketImgUrl) {
        this.ticketImgUrl = ticketImgUrl;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketRemark() {
        return ticketRemark;
    }

    public void setTicketRemark(String ticketRemark) {
        this.ticketRemark = ticketRemark;
    }

    public String getTicketSource() {
        return ticketSource;
    }

    public void setTicketSource(String ticketSource) {
        this.ticketSource = ticketSource;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketUseStatus() {
        return ticketUseStatus;
    }

    public void setTicketUseStatus(String ticketUseStatus) {
        this.ticketUseStatus = ticketUseStatus;
    }

    public String getUserTicketNum() {
        return userTicketNum;
    }

    public void setUserTicketNum(String userTicketNum) {
        this.userTicketNum = userTicketNum;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }


    /**
     * FullList implements Serializable, so Java serialization of this object includes its entries.
     */
    public List<FullList> fullList;

    public List<String> promoActFullFreights;

    /*满减*/
    public class FullList implements Serializable
     {
         /**
          * FullList is a non-static inner class, so each instance holds a hidden reference to the
          * Campaign_Act_lb it was created from, and serializing a FullList also writes that
          * enclosing object.
          */
         public String couponMoney;
         public String id;
         public String eareStr;
         public String sort;
         public String promActId;
         public String conditionNewUserStatus;
         public String conditionMoney;//满xx块
         public String useKnow;
         public String  freeFreightStatus ;//设置包邮状态(0=否,1=是)
         public String sealRoofStatus ;//是否封顶(0=否,1=是)

         public List<String> promoActFullFreights;//满减中区域对用的数据

    }

    @Override
    public int getViewType() {
        // Starts at 1, so a record that fails either check below, or whose times cannot be parsed,
        // ends up as view type 1.
        int t=1;
        // Both strings must begin with text matching this pattern; parse throws ParseException
        // when the start of the text does not fit.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if either parse throws, which makes the diff>0 test below fail.
        long diff=0;
        try {
            // The end time is parsed first; if that fails, newDate is never read and diff is left
            // at 0.
            Date end = formatter.parse(validEndTime);//结束时间
            Date now = formatter.parse(newDate);//现在时间
            // Whole-second times give an exact result, e.g. end 10:00:30 and now 10:00:00 give
            // 30000 ms and diff 30; an end equal to now gives 0 and counts as expired.
            diff = (end.getTime() - now.getTime())/1000;//两个时间相差的秒数
        } catch (Exception e) {
            // The failure is only printed; the method carries on and returns 1.
            e.printStackTrace();
        }
        // The && short-circuits, so ticketUseStatus is read only when diff is positive, and it
        // must be non-null in that case.
        if(diff>0&&ticketUseStatus.equals("0"))//未过期未领取
        {
            t=0;
        }
        return t;
    }
}

/*
 * Holds the detail view of one wallet recharge activity: a single WalletRecActItemDetial record
 * and a list of ItemGives entries. Both nested classes are static and consist of plain public
 * fields, nearly all Strings, with no methods, so each value is used exactly as stored.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class MoneyBagDetails {

    /**
     * itemGives : [{"walletId":"2c92c1305db248f8015db82afeb10000","payId":"20172010000000000000","walletItemId":"2c92c1305db248f8015db82b5b2f0005","benjinMoney":0,"userId":"05566fd7570af99a015710033b430000","construct1":"|1|2|3","id":"2c92c03d5d5a23a2015d5a42f8500000","giveType":"1","walletActItemId":"2c92c1305db248f8015db82b5b2f0005","createTime":"Sep 14, 2016 3:44:38 PM","walletActType":1,"status":2,"walletActName":"0912钱包充值4000送20","fanxinMoney":0,"money":4020,"installmentNum":1,"walletActItemGiveMoney":20,"walletActItemMoney":4000,"giveUpdateTime":"2016-09-14 15:44:38","walletActId":"2c92c1305db248f8015db82afeb10001","giveMoney":4020,"giveTime":"Sep 14, 2016 3:44:38 PM"},{"walletId":"2c92c1305db248f8015db82afeb10000","payId":"20172010000000000000","walletItemId":"2c92c1305db248f8015db82b5b2f0005","benjinMoney":0,"userId":"05566fd7570af99a015710033b430000","construct1":"|1|1|1","id":"2c92c03d5d967267015d96748c1c0001","giveType":"1","walletActItemId":"2c92c1305db248f8015db82b5b2f0005","createTime":"Sep 23, 2016 7:02:56 PM","walletActType":1,"status":1,"walletActName":"0912钱包充值4000送20","fanxinMoney":0,"money":4000,"installmentNum":5,"walletActItemGiveMoney":20,"walletActItemMoney":4000,"giveUpdateTime":"2016-09-23 19:02:56","walletActId":"2c92c1305db248f8015db82afeb10001","giveMoney":4000,"giveTime":"Sep 23, 2016 7:02:56 PM"}]
     * walletRecActItemDetial : {"installmentStringerval":"2016-09-01 00:00:00","installmentNum":1,"hasFanxianMoney":0,"installmentTypeStr":"等比","incomePaymethod":1,"installmentRatio":"3000_1.2|5000_1.2|8000_1.2|20000_1.2|30000_1.2","defaultStatus":1,"id":"2c92c03d5d162411015d18d3fc460005","payId":"20172010000000000000","conditionObjectStr":"商家消费","walletItemId":"2c92c1305db248f8015db82b5b3a0006","skip":"/redirect/balance-code.html?id=2c92c1305db248f8015db82afeb10001&balancePay=1","limitNum":1,"hasBenjinMoney":0,"max":999999999,"conditionObject":"0","installmentRule":0,"recActId":"2c92c1305db248f8015db82afeb10001","recActName":"0912钱包充值4000送20","installmentStatus":0,"installmentType":2,"rechargeMoney":4000,"installmentStatusStr":"否","walletItemId1":"2c92c1305db248f8015db82b5b2f0005","installmentInterval":4,"money":4000,"incomePaymethodStr":"发放给钱包余额","giveMoney":20,"givesMoney":"20.0","createTime":"2016-09-12 10:16:04"}
     */

    public WalletRecActItemDetial walletRecActItemDetial;
    /**
     * itemGives is null until assigned, so check it before iterating.
     */
    public List<ItemGives> itemGives;

    /**walletRecActItemDetial : {"installmentStringerval":"2016-09-01 00:00:00","installmentNum":1,"hasFanxianMoney":0,"installmentTypeStr":"等比","incomePaymethod":1,"installmentRatio":"3000_1.2|5000_1.2|8000_1.2|20000_1.2|30000_1.2","defaultStatus":1,"id":"2c92c03d5d162411015d18d3fc460005","payId":"20172010000000000000","conditionObjectStr":"商家消费","walletItemId":"2c92c1305db248f8015db82b5b3a0006","skip":"/redirect/balance-code.html?id=2c92c1305db248f8015db82afeb10001&balancePay=1","limitNum":1,"hasBenjinMoney":0,"max":999999999,"conditionObject":"0","installmentRule":0,"recActId":"2c92c1305db248f8015db82afeb10001","recActName":"0912钱包充值4000送20","installmentStatus":0,"installmentType":2,"rechargeMoney":4000,"installmentStatusStr":"否","walletItemId1":"2c92c1305db248f8015db82b5b2f0005","installmentInterval":4,"money":4000,"incomePaymethodStr":"发放给钱包余额","giveMoney":20,"givesMoney":"20.0","createTime":"2016-09-12 10:16:04"} */


    public static class WalletRecActItemDetial {
        /**
         * This class has nearly the same fields as MoneyBagAging.WalletRecActItemVos but is a
         * separate class, so a change to one does not carry over to the other. It lacks
         * installmentInterval and walletItemId1, which the sample carries, and adds rechargeTime,
         * which the sample lacks and which therefore stays null for such data.
         */
        public String installmentStringerval;
        /**
         * installmentNum is text; convert it, e.g. with Integer.parseInt, before using it as a
         * count.
         */
        public String installmentNum;
        public String hasFanxianMoney;
        public String installmentTypeStr;
        public String incomePaymethod;
        /**
         * installmentRatio is kept whole as one String, as in MoneyBagAging.
         */
        public String installmentRatio;
        public String defaultStatus;
        public String id;
        public String payId;
        public String conditionObjectStr;
        public String walletItemId;
        public String skip;
        public String limitNum;
        public String hasBenjinMoney;
        /**
         * max is text as well, so compare it numerically only after parsing.
         */
        public String max;
        public String conditionObject;
        public String installmentRule;
        public String recActId;
        public String recActName;
        public String installmentStatus;
        /**
         * installmentType is the only int field in this class, so a missing value reads as 0
         * rather than null; installmentTypeStr holds a separate text value beside it.
         */
        public int installmentType;
        public String rechargeMoney;
        public String installmentStatusStr;
        public String money;
        public String incomePaymethodStr;
        public String giveMoney;
        public String givesMoney;
        /**
         * createTime and rechargeTime are unparsed Strings. The sample shows createTime in one
         * text layout here and in a different one inside itemGives, so any parser has to accept
         * both.
         */
        public String createTime;
        public String rechargeTime;
    }
    /**installmentStringerval : 2016-09-01 00:00:00
     * installmentNum : 1
     * hasFanxianMoney : 0.0
     * installmentTypeStr : 等比
     * incomePaymethod : 1
     * installmentRatio : 3000_1.2|5000_1.2|8000_1.2|20000_1.2|30000_1.2
     * defaultStatus : 1
     * id : 2c92c03d5d162411015d18d3fc460005
     * payId : 20172010000000000000
     * conditionObjectStr : 商家消费
     * walletItemId : 2c92c1305db248f8015db82b5b3a0006
     * skip : /redirect/balance-code.html?id=2c92c1305db248f8015db82afeb10001&balancePay=1
     * limitNum : 1
     * hasBenjinMoney : 0.0
     * max : 999999999
     * conditionObject : 0
     * installmentRule : 0
     * recActId : 2c92c1305db248f8015db82afeb10001
     * recActName : 0912钱包充值4000送20
     * installmentStatus : 0
     * installmentType : 2
     * rechargeMoney : 4000.0
     * installmentStatusStr : 否
     * walletItemId1 : 2c92c1305db248f8015db82b5b2f0005
     * installmentInterval : 4
     * money : 4000.0
     * incomePaymethodStr : 发放给钱包余额
     * giveMoney : 20.0
     * givesMoney : 20.0
     * createTime : 2016-09-12 10:16:04
     */

    /**itemGives : [{"walletId":"2c92c1305db248f8015db82afeb10000","payId":"20172010000000000000","walletItemId":"2c92c1305db248f8015db82b5b2f0005","benjinMoney":0,"userId":"05566fd7570af99a015710033b430000","construct1":"|1|2|3","id":"2c92c03d5d5a23a2015d5a42f8500000","giveType":"1","walletActItemId":"2c92c1305db248f8015db82b5b2f0005","createTime":"Sep 14, 2016 3:44:38 PM","walletActType":1,"status":2,"walletActName":"0912钱包充值4000送20","fanxinMoney":0,"money":4020,"installmentNum":1,"walletActItemGiveMoney":20,"walletActItemMoney":4000,"giveUpdateTime":"2016-09-14 15:44:38","walletActId":"2c92c1305db248f8015db82afeb10001","giveMoney":4020,"giveTime":"Sep 14, 2016 3:44:38 PM"},{"walletId":"2c92c1305db248f8015db82afeb10000","payId":"20172010000000000000","walletItemId":"2c92c1305db248f8015db82b5b2f0005","benjinMoney":0,"userId":"05566fd7570af99a015710033b430000","construct1":"|1|1|1","id":"2c92c03d5d967267015d96748c1c0001","giveType":"1","walletActItemId":"2c92c1305db248f8015db82b5b2f0005","createTime":"Sep 23, 2016 7:02:56 PM","walletActType":1,"status":1,"walletActName":"0912钱包充值4000送20","fanxinMoney":0,"money":4000,"installmentNum":5,"walletActItemGiveMoney":20,"walletActItemMoney":4000,"giveUpdateTime":"2016-09-23 19:02:56","walletActId":"2c92c1305db248f8015db82afeb10001","giveMoney":4000,"giveTime":"Sep 23, 2016 7:02:56 PM"}] */



    public static class ItemGives {
        /**
         * One entry of itemGives. Sample keys without a field here, such as payId and construct1,
         * have nowhere to be stored.
         */
        public String walletId;
        public String walletItemId;
        /**
         * benjinMoney, fanxinMoney, money, giveMoney and the two walletActItem amounts are all
         * Strings although the sample sends numbers, so parse them before adding. For instance
         * "4020".compareTo("900") is negative, so string order is not amount order.
         */
        public String benjinMoney;
        public String userId;
        public String id;
        public String giveType;
        public String walletActItemId;
        public String createTime;
        /**
         * walletActType is a String while status is an int, so they are tested differently: status
         * == 1 works, but walletActType needs "1".equals(walletActType).
         */
        public String walletActType;
        /**
         * status is a primitive int, so an entry without one reads as 0.
         */
        public int status;
        public String walletActName;
        public String fanxinMoney;
        public String money;
        public String installmentNum;
        public String walletActItemGiveMoney;
        public String walletActItemMoney;
        /**
         * In the sample, giveUpdateTime uses a different text layout from createTime and giveTime,
         * so one parser pattern will not read all three.
         */
        public String giveUpdateTime;
        public String walletActId;
        public String giveMoney;
        public String giveTime;

    }
}

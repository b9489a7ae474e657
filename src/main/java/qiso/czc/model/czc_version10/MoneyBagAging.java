/*
 * Holds a wallet recharge summary: three total amounts as Strings plus a list of recharge-activity
 * items, each a flat set of String fields. No method here computes or checks anything, so values
 * stay as the text they were stored with.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class MoneyBagAging {

    /**
     * hasGiveMoney : 15.0
     * hasRechargeGiveMoney : 11.0
     * hastotalBackMoney : 0.0
     * WalletRecActItemVos : [{"recActId":"2c92c1305db248f8015db82afeb10001","walletItemId":"2c92c1305db248f8015db82b5b2f0005","recActName":"0912钱包充值4000送20","skip":"/redirect/balance-code.html?id=2c92c1305db248f8015db82afeb10001&balancePay=1","limitNum":1,"money":4000,"rechargeMoney":4000,"incomePaymethod":1,"installmentStatus":0,"createTime":"Sep 12, 2016 10:16:04 AM","installmentStatusStr":"否","id":"2c92c03d5d162411015d18d3fc460005","installmentNum":1,"hasFanxianMoney":0,"defaultStatus":1,"payId":"20172010000000000000","incomePaymethodStr":"发放给钱包余额","installmentRatio":"3000_1.2|5000_1.2|8000_1.2|20000_1.2|30000_1.2","installmentRule":0,"installmentType":2,"installmentStringerval":"2016-09-01 00:00:00","walletItemId":"2c92c1305db248f8015db82b5b3a0006","installmentInterval":4,"hasBenjinMoney":0,"max":999999999,"installmentTypeStr":"等比","conditionObject":"0","conditionObjectStr":"商家消费","giveMoney":20,"givesMoney":"20.0"},{"recActId":"2c92c1305dc428dc015dc4d4a1c20007","walletItemId":"2c92c1305dc428dc015dc4d66a540008","recActName":"1500钱包充200送500","installmentStatus":0,"skip":"/redirect/balance-code.html?id=2c92c1305dc428dc015dc4d4a1c20007&balancePay=1","limitNum":2,"money":1500,"installmentRule":0,"installmentType":0,"incomePaymethod":1,"createTime":"Sep 18, 2016 6:42:25 PM","id":"2c92c1305dd3c893015dd3c9bf8e01c5","installmentNum":1,"hasRechargeGiveMoney":0,"hasFanxianMoney":10,"defaultStatus":1,"installmentRatio":"1","installmentStatusStr":"否","incomePaymethodStr":"验证码领取","rechargeMoney":1500,"installmentStringerval":"1","hastotalBackMoney":30,"hasBenjinMoney":0,"installmentTypeStr":"不分期","max":999999999,"conditionObject":"0","conditionObjectStr":"商家消费","givesMoney":"500.0"}]
     */

    public String hasGiveMoney;
    /**
     * The totals are Strings although the sample above shows numbers such as 15.0. Sum or compare
     * them only after parsing, for instance with BigDecimal, because "15.0".compareTo("9.0") is
     * negative.
     */
    public String hasRechargeGiveMoney;
    public String hastotalBackMoney;
    /**
     * The field name starts with a capital and equals its element type's name; Java allows this,
     * and the sample key matches it exactly, case included.
     */
    public List<WalletRecActItemVos> WalletRecActItemVos;


    /**
     * A static nested class, so items can be created on their own. The sample lists keys with no
     * matching field here, such as hasRechargeGiveMoney, hastotalBackMoney and a second
     * walletItemId, and only the names declared below can be stored.
     */
    public static class WalletRecActItemVos {
        /**
         * recActId : 2c92c1305db248f8015db82afeb10001
         * walletItemId : 2c92c1305db248f8015db82b5b2f0005
         * recActName : 0912钱包充值4000送20
         * skip : /redirect/balance-code.html?id=2c92c1305db248f8015db82afeb10001&balancePay=1
         * limitNum : 1
         * money : 4000.0
         * rechargeMoney : 4000.0
         * incomePaymethod : 1
         * installmentStatus : 0
         * createTime : Sep 12, 2016 10:16:04 AM
         * installmentStatusStr : 否
         * id : 2c92c03d5d162411015d18d3fc460005
         * installmentNum : 1
         * hasFanxianMoney : 0.0
         * defaultStatus : 1
         * payId : 20172010000000000000
         * incomePaymethodStr : 发放给钱包余额
         * installmentRatio : 3000_1.2|5000_1.2|8000_1.2|20000_1.2|30000_1.2
         * installmentRule : 0
         * installmentType : 2
         * installmentStringerval : 2016-09-01 00:00:00
         * walletItemId : 2c92c1305db248f8015db82b5b3a0006
         * installmentInterval : 4
         * hasBenjinMoney : 0.0
         * max : 999999999
         * installmentTypeStr : 等比
         * conditionObject : 0
         * conditionObjectStr : 商家消费
         * giveMoney : 20.0
         * givesMoney : 20.0
         */

        public String recActId;
        public String walletItemId;
        public String recActName;
        public String skip;
        /**
         * limitNum, like every count below, is a String, so "2" and "02" are unequal under equals.
         */
        public String limitNum;
        public String money;
        public String rechargeMoney;
        public String incomePaymethod;
        public String installmentStatus;
        public String createTime;
        public String installmentStatusStr;
        public String id;
        public String installmentNum;
        public String hasFanxianMoney;
        public String defaultStatus;
        public String payId;
        public String incomePaymethodStr;
        /**
         * installmentRatio holds the whole pipe-separated text from the sample as one String;
         * nothing here splits it into parts.
         */
        public String installmentRatio;
        public String installmentRule;
        public String installmentType;
        /**
         * installmentStringerval is raw text that no type here parses.
         */
        public String installmentStringerval;
        public String installmentInterval;
        public String hasBenjinMoney;
        /**
         * max is text; compare it with an amount only after parsing both.
         */
        public String max;
        public String installmentTypeStr;
        public String conditionObject;
        public String conditionObjectStr;
        /**
         * giveMoney and givesMoney are separate fields. The sample shows a number for one and
         * quoted text for the other, and both are held here as Strings.
         */
        public String giveMoney;
        public String givesMoney;
    }
}

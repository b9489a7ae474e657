/*
 * Records one wallet entry in detail. Amounts and times are strings, several type and method
 * labels arrive already worded, and int codes give income or expense, income type, expense type
 * and instalment type. Each ItemGives row holds one instalment's number, two amounts, an update
 * time and an int status.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/** One wallet movement in detail; for a top-up paid back in instalments, itemGives lists them. */
public class MoneyBagIncome {
    public String money;
    public String currentMoney;
    public String createTime;
    public String payId;
    public String refundId;
    public String orderId;
    public String incomeTypeStr;
    public String expTypeStr;
    public String incomePaymethodStr;
    public String expPaymethodStr;
    public String recActTypeStr;
    public String conditionObjectStr;
    public String installmentInterval;
    public int incexpType;
    public int incomeType;
    public int expType;
    public int installmentType;
    public List<ItemGives> itemGives;

    public static class ItemGives {
        public String installmentNum;
        public String benjinMoney;
        public String fanxinMoney;
        public String giveUpdateTime;
        public int status;
    }
}

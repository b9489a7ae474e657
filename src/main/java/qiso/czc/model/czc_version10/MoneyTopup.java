package qiso.czc.model.czc_version10;

import java.util.List;

/** Top-up offers: the amounts on offer and what each gives on top. */
public class MoneyTopup {
    public String actImg;
    public String rechargeDescriptionImg;
    public String rechargeRuleImg;
    public int otherMoneyStatus;
    public List<MoneyItem> actItems;

    /** One top-up amount. */
    public static class MoneyItem {
        public String recActId;
        public double money;
        public double giveMoney;
        public int defaultStatus;
        /** Set on the screen for the "other amount" entry. */
        public boolean isOrther;
    }
}

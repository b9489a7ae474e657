package dalvevex.cn.model.cn;

import java.io.Serializable;
import java.util.List;

/** Wallet summary: balance (money), income and expense totals, and the list of wallet movements. */
public class Moneybag {
    public double money;
    public double expMoney;
    public double incomeMoney;
    public String tips;
    public String display;
    public List<Item> itemsVo;

    /** One wallet movement; incexpType 0 is income, 1 expense. */
    public static class Item implements Serializable {
        public String walletItemId;
        public String payId;
        public String createTime;
        public double money;
        public double currentMoney;
        public int incexpType;
        public int incomeType;
        public int expType;
        public int incomePaymethod;
        public int expPaymethod;
        public String incomeTypeStr;
        public String expTypeStr;
    }
}

package dalvevex.cn.model.cn;

import java.util.List;

/** Request body for buying now: the purchase list entry and its products. */
public class MyOrderPurchaseProudct {
    public String purchaseid;
    public String userTicketId;
    public String useTicket;
    public String remark;
    public String groupId;
    public List<PurchaseProudctItem> purchaseProudct;

    public static class PurchaseProudctItem {
        public String purchaseProductid;
    }
}

package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.OrderQueryHelper;

/**
 * The dalvevex screens' name for OrderQueryHelper: after leaving the pay page, asks whether the
 * order was paid and opens the order list on the matching tab.
 */
public class ActionHelper extends OrderQueryHelper {

    public ActionHelper(Context context) {
        super(context);
    }

    public void perform(String sourceId, String payType) {
        queryOrder(sourceId, payType);
    }
}

package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.UnionpayOrderHelper;

/**
 * The dalvevex screens' name for UnionpayOrderHelper: pay opens the UnionPay page for the orders.
 */
public class UnionPayHelper extends UnionpayOrderHelper {

    public UnionPayHelper(Context context) {
        super(context);
    }

    public void pay(String sourceId, String payType) {
        requestUnionpayOrder(sourceId, payType);
    }
}

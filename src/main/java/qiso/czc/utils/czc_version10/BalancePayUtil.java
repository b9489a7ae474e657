package qiso.czc.utils.czc_version10;

import android.content.Context;

import dalvevex.cn.utils.cn.AliPayHelper;

/**
 * Alipay payment of a presale order's deposit or balance, through the Alipay stand-in
 * (AliPayHelper: always unpaid).
 */
public class BalancePayUtil extends AliPayHelper {

    public static final String PAY_MODE = DEFAULT_MODE;

    /** The order is a presell order. */
    public static final String PRESELL_ORDER = "presellOrder";

    /** The order is a pre-sale (deposit) order. */
    public static final String PRE_SALE = "preSale";

    public BalancePayUtil(Context context, String mode, int orderStatus, String orderType) {
        super(context, mode, orderStatus, orderType, null);
    }
}

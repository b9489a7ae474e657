package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.BankPayV3Launcher;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * The dalvevex screens' name for BankPayV3Launcher: UnionPay for orders (payByOrderIds) or for a
 * wallet top-up (payByPayId).
 */
public class UnionPayHandler extends BankPayV3Launcher {

    public UnionPayHandler(Context context) {
        super(context);
    }

    public UnionPayHandler(Context context, LoadingDialogHelper loading) {
        super(context, loading);
    }

    public void payByOrderIds(String orderIds) {
        startOrderPayment(orderIds);
    }

    public void payByPayId(String payId) {
        startWalletPayment(payId);
    }
}

package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.BankPayLauncher;

/**
 * The dalvevex screens' name for BankPayLauncher (bank card payment of orders).
 */
public class BankCardPayHandler extends BankPayLauncher {

    public BankCardPayHandler(Context context, int payType) {
        super(context, payType);
    }

    public void pay(String orderIds) {
        startPayment(orderIds);
    }
}

package qiso.czc.utils.czc_version10;

import android.content.Context;

import dalvevex.cn.utils.cn.AliPayHelper;

/**
 * The qiso screens' name for AliPayHelper (Alipay stand-in: always unpaid).
 */
public class AliPayUtil extends AliPayHelper {

    public static final String PAY_MODE = DEFAULT_MODE;

    public AliPayUtil(Context context, String mode, int payKind, String orderType, LoadingDialogHelper loading) {
        super(context, mode, payKind, orderType, loading);
    }
}

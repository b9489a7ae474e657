package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * A plain stand-in for Alipay payment, a payment service this build cannot have (no Alipay SDK,
 * no server endpoint for it): pay answers "not paid" every time, so the order stays unpaid and the
 * screen stays where it is.
 */
public class AliPayHelper {

    /** The payment environment the screens pass ("00": production). */
    public static final String DEFAULT_MODE = "00";

    public static final String payConfig = DEFAULT_MODE;

    private final Context context;
    private final LoadingDialogHelper loading;

    public AliPayHelper(Context context, String mode, int payKind, String orderType, LoadingDialogHelper loading) {
        this.context = context;
        this.loading = loading;
    }

    public AliPayHelper(Context context, String mode, String kind, LoadingDialogHelper loading) {
        this(context, mode, 0, kind, loading);
    }

    /** Pays the orders (comma-separated ids): always unpaid here. */
    public void pay(String orderIds) {
        if (loading != null) {
            loading.dismiss();
        }
        ToastHelper.showShortToast(context, "支付宝支付未完成，订单未支付");
    }
}

/*
 * Two constructors pass straight through to WeixinPayHelper, and the two pay overloads choose
 * between its order request and its wallet request by the number of arguments.
 */
package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.WeixinPayHelper;

/**
 * The dalvevex screens' name for WeixinPayHelper: pay(sourceId, payType) pays orders, pay(payId)
 * pays a wallet top-up.
 */
public class WeChatPayHandler extends WeixinPayHelper {

    public WeChatPayHandler(Context context, LoadingDialogHelper loading) {
        super(context, loading);
    }

    /**
     * The sourceId and orderName given here go only to the parent constructor; pay(sourceId,
     * payType) still takes its own sourceId.
     */
    public WeChatPayHandler(Context context, String sourceId, String orderName, LoadingDialogHelper loading) {
        super(context, sourceId, orderName, loading);
    }

    public void pay(String sourceId, String payType) {
        requestWeixinPayment(sourceId, payType);
    }

    public void pay(String payId) {
        requestWalletPayment(payId);
    }
}

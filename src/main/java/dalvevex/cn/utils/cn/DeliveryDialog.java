package dalvevex.cn.utils.cn;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import qiso.czc.utils.czc_version10.DeliverGoodsHelper;

/**
 * The dalvevex screens' name for DeliverGoodsHelper: show asks for the express company and
 * number, sends the goods off and then calls onDelivered.
 */
public class DeliveryDialog extends DeliverGoodsHelper {

    public DeliveryDialog(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    public void show(String orderId, String message, DeliveryCallback callback) {
        loadExpressAndShow(orderId, message, callback);
    }

    public interface DeliveryCallback extends DeliverCallback {
        void onDelivered();

        @Override
        default void onDeliverSent() {
            onDelivered();
        }
    }
}

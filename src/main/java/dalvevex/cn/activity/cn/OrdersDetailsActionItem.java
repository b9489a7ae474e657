/*
 * A ConfirmDialog action that, when clicked, acts on its Orders_Details_Activity according to key.
 * It can phone a number, open customer service or start a payment, and any other key goes to
 * activity.performAction.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.customview.cn.ConfirmDialog;

@NBSInstrumented
class OrdersDetailsActionItem extends ConfirmDialog.ActionItem {
    final Orders_Details_Activity activity;
    final String key;
    final String number;

    OrdersDetailsActionItem(Orders_Details_Activity activity, ConfirmDialog dialog, String key, String number) {
        // Qualified superclass constructor call, needed because ActionItem is an inner class of
        // ConfirmDialog; it binds this item to the given dialog instance.
        dialog.super();
        this.activity = activity;
        this.key = key;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        // Keys are matched case-sensitively; any unmatched key, including a misspelled one,
        // reaches performAction.
        switch (key) {
            case "custom":
                // ACTION_CALL dials at once rather than opening the dialer, and needs the
                // CALL_PHONE permission.
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+number)));
                break;
            case "Service":
                activity.startActivity(new Intent(  activity.context, Customer_ServiceActivity.class));
                break;
            case "Pay":
                 activity. startPayment("Pay");
                  break;
            case "Pay_PreSale":
                 activity. startPayment("Pay_PreSale");
                 break;
            default:
                 activity. performAction(key);
                 break;
        }
        NBSEventTraceEngine.onClickEventExit();

    }
}

/*
 * Opens the order management screen on click. It passes the kind "Franchisee" and sign 2 as
 * extras, inside NBS event-trace enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrdersEntryClickListener implements View.OnClickListener {
    final SinglePaymentSuccessfulActivity activity;

    OrdersEntryClickListener(SinglePaymentSuccessfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The Intent is built from the owning activity's context field, so that field must be set
        // before a click arrives.
        Intent intent = new Intent(activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        intent.putExtra("sign", 2);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens the refund search screen on click, passing reund_use_type 0, inside NBS event-trace enter
 * and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefundSearchClickListener implements View.OnClickListener {
    final RefundAfterSaleActivity activity;

    RefundSearchClickListener(RefundAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The search intent is built and started
        Intent intent = new Intent(activity.context, MyRefundSearchActivity.class);
        // The key is spelled "reund_use_type", and the receiving screen can read the value only
        // under that exact key.
        intent.putExtra("reund_use_type", 0);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}

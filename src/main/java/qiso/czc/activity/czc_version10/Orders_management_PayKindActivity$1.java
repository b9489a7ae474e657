/*
 * Click listener bound to an Orders_management_PayKindActivity; its onClick only brackets the
 * event with the NBSEventTraceEngine enter and exit trace calls and has no other effect on the
 * activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Orders_management_PayKindActivity$1 implements View.OnClickListener {
    final Orders_management_PayKindActivity activity;

    Orders_management_PayKindActivity$1(Orders_management_PayKindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}

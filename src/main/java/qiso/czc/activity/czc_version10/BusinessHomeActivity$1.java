/*
 * Click listener for BusinessHomeActivity that opens GetCouponsActivity for the shown business,
 * with instrumentation enter and exit calls wrapped around the click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BusinessHomeActivity$1 implements View.OnClickListener {
    final BusinessHomeActivity this$0;

    BusinessHomeActivity$1(BusinessHomeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // companyUserId is read at click time, so businessInfo must be set before the first tap.
        GetCouponsActivity.start(this.this$0.activityContext, "BusinessHomeActivity", "", this.this$0.businessInfo.companyUserId, null);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens the coupon target on click. It passes the activity's context, targetId, targetTitle and
 * targetData, plus the fixed value "2", to CouponNavigator. These target fields have to be set on
 * the activity before a click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.CouponNavigator;

@NBSInstrumented
class FullReductionCouponClickListener implements View.OnClickListener {
    final FullReductionActivity activity;
    FullReductionCouponClickListener(FullReductionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        CouponNavigator.openCouponTarget(activity.context, activity.targetId, activity.targetTitle, activity.targetData, "2");
        NBSEventTraceEngine.onClickEventExit();
    }
}

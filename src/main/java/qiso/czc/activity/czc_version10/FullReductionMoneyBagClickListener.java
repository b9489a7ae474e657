/*
 * Starts MoneyBagActivity from the full-reduction screen on click, with the extra "MoneyBag" set
 * to "7". The call is bracketed by NBSEventTraceEngine enter and exit for tracing.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FullReductionMoneyBagClickListener implements View.OnClickListener {
    final FullReductionActivity activity;
    FullReductionMoneyBagClickListener(FullReductionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Intent intent1 = new Intent(activity.context, MoneyBagActivity.class);
        intent1.putExtra("MoneyBag","7");
        activity.startActivity(intent1);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Closes the full-reduction screen on click by finishing the activity. The handler is bracketed by
 * NBSEventTraceEngine enter and exit calls for event tracing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FullReductionBackClickListener implements View.OnClickListener {
    final FullReductionActivity activity;
    FullReductionBackClickListener(FullReductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Click listener built with a HighQualityBrandActivity. A click finishes that activity and so
 * closes the screen, with NBS trace calls wrapped around the finish.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HighQualityBrandActivity$1 implements View.OnClickListener {
    final HighQualityBrandActivity activity;

    HighQualityBrandActivity$1(HighQualityBrandActivity highQualityBrandActivity) {
        this.activity = highQualityBrandActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

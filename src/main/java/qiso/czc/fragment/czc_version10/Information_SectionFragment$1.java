/*
 * Click listener bound to an Information_SectionFragment. Each click calls access$3800 on that
 * fragment with 0, wrapped in the trace engine's enter and exit calls.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Information_SectionFragment$1 implements View.OnClickListener {
    /**
     * The fragment that receives each click.
     */
    final Information_SectionFragment this$0;

    Information_SectionFragment$1(Information_SectionFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Information_SectionFragment.access$3800(this$0, 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}

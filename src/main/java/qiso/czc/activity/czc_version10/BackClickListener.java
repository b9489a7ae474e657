/*
 * Click handler that finishes the WalletDefeatedActivity it was built with, whatever view was
 * clicked, with tracing enter and exit calls around the finish.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener{
    /**
     * This final reference keeps the activity reachable for as long as the listener is, because a
     * view holding the listener holds the activity too.
     */
    final WalletDefeatedActivity activity;
    BackClickListener(WalletDefeatedActivity WalletDefeatedActivity) {
        activity=WalletDefeatedActivity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
};

/*
 * Does the same as BackClickListener: any click on the attached view finishes the held
 * WalletDefeatedActivity, wrapped in tracing enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener{
    final WalletDefeatedActivity activity;
    CloseClickListener(WalletDefeatedActivity WalletDefeatedActivity) {
        activity=WalletDefeatedActivity;
    }
    @Override
    public void onClick(View view) {
        // finish only asks the activity to close and returns, so the exit trace call right after
        // it still runs.
        NBSEventTraceEngine.onClickEventEnter(view,this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
};

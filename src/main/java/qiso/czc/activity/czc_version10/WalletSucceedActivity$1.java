/*
 * Click listener that closes the wallet success activity it holds, with the close wrapped in the
 * trace engine's click enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WalletSucceedActivity$1 implements View.OnClickListener {
    /**
     * The activity this listener finishes; set once by the constructor.
     */
    final WalletSucceedActivity this$0;

    WalletSucceedActivity$1(WalletSucceedActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.this$0.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

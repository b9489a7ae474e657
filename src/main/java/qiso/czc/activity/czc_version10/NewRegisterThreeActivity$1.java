/*
 * Click listener that closes its NewRegisterThreeActivity by calling finish, with trace enter and
 * exit calls around it so the click is recorded.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewRegisterThreeActivity$1 implements View.OnClickListener {
  final NewRegisterThreeActivity this$0;

  NewRegisterThreeActivity$1(NewRegisterThreeActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}

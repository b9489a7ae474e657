/*
 * Click listener of the network failure screen that calls ActivityStack.finishAll and then starts
 * App_StartActivity with the activity's context, sending the user back to the start screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.ActivityStack;

@NBSInstrumented
class NetWorkFailActivity$1 implements View.OnClickListener {
  final NetWorkFailActivity this$0;

  NetWorkFailActivity$1(NetWorkFailActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onClick(View v) {
    // The trace enter and exit calls bracket the handler body so the click is recorded.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    ActivityStack.finishAll();
    this.this$0.startActivity(new Intent(this.this$0.context, App_StartActivity.class));
    NBSEventTraceEngine.onClickEventExit();
  }
}

/*
 * Click listener that starts TestUrlActivity from the login activity, using that activity's
 * context. Trace enter and exit calls wrap the click.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewMember_Login_Activity$1 implements View.OnClickListener {
  final NewMember_Login_Activity this$0;

  NewMember_Login_Activity$1(NewMember_Login_Activity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Nothing here finishes the login activity, so it stays below TestUrlActivity and returns when
    // that screen closes.
    this.this$0.startActivity(new Intent(this.this$0.context, TestUrlActivity.class));
    NBSEventTraceEngine.onClickEventExit();
  }
}

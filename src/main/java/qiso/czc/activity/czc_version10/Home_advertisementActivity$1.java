/*
 * Click handler that closes Home_advertisementActivity by calling finish, wrapped in the tracing
 * engine's enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Home_advertisementActivity$1 implements View.OnClickListener {
  final Home_advertisementActivity activity;

  Home_advertisementActivity$1(Home_advertisementActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}

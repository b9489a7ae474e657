/*
 * Click listener that hands the first entry of the activity's itemList to handleItem, wrapped in
 * click tracing calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Address_ModifyActivity$1
  implements View.OnClickListener
{
  final Address_ModifyActivity this$0;

  Address_ModifyActivity$1(Address_ModifyActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Uses index 0 regardless of which view was clicked.
    this$0.handleItem(this$0.itemList.get(0));
    NBSEventTraceEngine.onClickEventExit();
  }
}

/*
 * Dialog button listener that first runs the inherited DismissListener click handling, then passes
 * the activity's confirmTarget to handleConfirm, with click tracing around both calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class Address_EditActivity$4 extends DialogHelper.DismissListener
{
  final Address_EditActivity this$0$;

  Address_EditActivity$4(Address_EditActivity activity, DialogHelper dialogHelper)
  {
    // DismissListener is an inner class of DialogHelper, so it must be constructed against a
    // specific DialogHelper instance.
    dialogHelper.super();
    this$0$ = activity;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    super.onClick(view);
    this$0$.handleConfirm(this$0$.confirmTarget);
    NBSEventTraceEngine.onClickEventExit();
  }
}

/*
 * Opens the QR code scanning screen when the bound view is clicked, with tracing enter and exit
 * calls around the launch so the click is recorded as one event.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.activity.czc_version10.Scan_QR_CodeActivity;

@NBSInstrumented
class MessageClassificationFragment$2 implements View.OnClickListener
{
  final MessageClassificationFragment fragment;

  MessageClassificationFragment$2(MessageClassificationFragment paramMessageClassificationFragment)
  {
    this.fragment = paramMessageClassificationFragment;
  }

  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    // The launch uses the default transition, because no overridePendingTransition call follows
    // it.
    fragment.startActivity(new Intent(fragment.getActivity(), Scan_QR_CodeActivity.class));
    NBSEventTraceEngine.onClickEventExit();
  }
}

/*
 * Click listener of the refund activity that opens MyRefundSearchActivity with the integer extra
 * "reund_use_type" set to 1, bracketed by the NBS event-trace enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyRefundActivity$1 implements View.OnClickListener {
  final MyRefundActivity this$0;

  MyRefundActivity$1(MyRefundActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The receiving screen can only read the value under this exact key spelling.
    Intent intent = new Intent(this.this$0.context, MyRefundSearchActivity.class);
    intent.putExtra("reund_use_type", 1);
    this.this$0.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}

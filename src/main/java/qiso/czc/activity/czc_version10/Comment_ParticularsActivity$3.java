/*
 * Click listener that passes the owning activity and the argument 0 to
 * Comment_ParticularsActivity.access$4100, inside the click trace enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Comment_ParticularsActivity$3 implements View.OnClickListener {
   Comment_ParticularsActivity$3(Comment_ParticularsActivity activity) {
      this.this$0 = activity;
   }

   public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      Comment_ParticularsActivity activity = this.this$0;
      Comment_ParticularsActivity.access$4100(activity, 0);
      NBSEventTraceEngine.onClickEventExit();
   }

   final Comment_ParticularsActivity this$0;
}

/*
 * A click listener that keeps its MyRefundDetailActivity in this$0; each click passes that
 * activity's fields a and c to the static MyRefundRemarkActivity.a.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyRefundDetailActivity$1 implements View.OnClickListener {
    final MyRefundDetailActivity this$0;
    
    MyRefundDetailActivity$1(MyRefundDetailActivity activity) {
        this.this$0 = activity;
    }
    
    @Override
    public void onClick(View view) {
        // The enter and exit calls must pair around the body so the trace engine sees one complete
        // click event.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        MyRefundRemarkActivity.a(this.this$0.a, this.this$0.c);
        NBSEventTraceEngine.onClickEventExit();
    }
}

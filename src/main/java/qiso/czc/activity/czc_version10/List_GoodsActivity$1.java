/*
 * Click listener for a List_GoodsActivity that opens SearchActivity through an intent built on the
 * application context. The click is wrapped in the trace engine's enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class List_GoodsActivity$1 implements View.OnClickListener {
    final List_GoodsActivity activity;

    List_GoodsActivity$1(List_GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.startActivity(new Intent(this.activity.getApplication(), SearchActivity.class));
        NBSEventTraceEngine.onClickEventExit();
    }
}

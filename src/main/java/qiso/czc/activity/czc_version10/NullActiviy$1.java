/*
 * Handles clicks on a dialog for a NullActiviy: each click runs the base DismissListener handling
 * and then writes an error-level log entry, all between the click-tracing enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.utils.czc_version10.AppLog;

@NBSInstrumented
class NullActiviy$1 extends DialogHelper.DismissListener {
    final NullActiviy this$0;
    
    NullActiviy$1(NullActiviy activity, DialogHelper dialogHelper) {
      // dialogHelper.super() ties this inner listener to the given DialogHelper, so the inherited
      // onClick acts on that helper.
      dialogHelper.super();
      this.this$0 = activity;
    }
    
    @Override
    public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      super.onClick(view);
      AppLog.logError("sddsdsasdasd","asddsdadsadsadsadsa");
      NBSEventTraceEngine.onClickEventExit();
    }
  }

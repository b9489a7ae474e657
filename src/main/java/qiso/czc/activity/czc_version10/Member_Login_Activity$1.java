/*
 * Click listener that opens TestUrlActivity from the login screen using the activity's context
 * field. The click is wrapped in the trace engine's click enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Member_Login_Activity$1 implements View.OnClickListener {
    final Member_Login_Activity activity;

    Member_Login_Activity$1(Member_Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity.context, TestUrlActivity.class);
        this.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}

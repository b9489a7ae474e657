/*
 * Click handler for the guidance page. It opens the member login screen, tells the activity the
 * guide is finished and then closes the guidance page. The NBS enter and exit calls wrap this work
 * so the click can be traced.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuidancePageActivity$1 implements View.OnClickListener {
    final GuidancePageActivity activity;

    GuidancePageActivity$1(GuidancePageActivity guidancePageActivity) {
        this.activity = guidancePageActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, NewMember_Login_Activity.class);
        this.activity.startActivity(intent);
        this.activity.onGuideFinished();
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Click listener that sends the user from the login error screen to NewOptimizeRegisterActivity.
 * It passes a completion marker and the number this screen was opened with, then closes the error
 * screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoginErrorActivity$1 implements View.OnClickListener {
    final LoginErrorActivity activity;

    LoginErrorActivity$1(LoginErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity.context, NewOptimizeRegisterActivity.class);
        intent.putExtra("completion", "completion");
        // Forwards the "num" extra from this screen's own intent. If that extra was never set,
        // getStringExtra returns null and "loginfor" carries null.
        intent.putExtra("loginfor", this.activity.getIntent().getStringExtra("num"));
        this.activity.startActivity(intent);
        // Finishing here means Back from the register screen does not return to this error screen.
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

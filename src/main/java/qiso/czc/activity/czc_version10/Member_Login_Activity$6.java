/*
 * Dialog button listener that first runs the base DismissListener's onClick, then places a phone
 * call through the login screen's hostActivity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class Member_Login_Activity$6 extends DialogHelper.DismissListener {
    final Member_Login_Activity activity;

    Member_Login_Activity$6(Member_Login_Activity activity, DialogHelper dialogHelper) {
        // DismissListener is an inner class of DialogHelper, so this qualified super call ties the
        // listener to the given helper instance.
        dialogHelper.super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        super.onClick(view);
        // ACTION_CALL starts the call directly instead of showing the dialer, so the app needs the
        // CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:400-0000-000"));
        this.activity.hostActivity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}

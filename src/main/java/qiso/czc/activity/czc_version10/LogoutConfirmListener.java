/*
 * Confirm-button handler for a logout dialog. It first runs the base dismiss listener's click
 * handling, then logs out through User_SetActivity, and then through LogoutHelper.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.im.login.LogoutHelper;

@NBSInstrumented
class LogoutConfirmListener extends DialogHelper.DismissListener {
    final User_SetActivity activity;

    LogoutConfirmListener(User_SetActivity User_SetActivity, DialogHelper dialogHelper) {
        // DismissListener is an inner class of DialogHelper, so this qualified super call has to
        // supply the enclosing DialogHelper instance.
        dialogHelper.super();
        activity=User_SetActivity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        super.onClick(view);
        // If logoutUser throws, logoutAll is skipped. Either failure is only printed, and the
        // click still returns normally.
        try {
            activity.logoutUser();
            LogoutHelper.logoutAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

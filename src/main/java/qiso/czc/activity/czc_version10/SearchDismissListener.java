/*
 * Dismiss listener for a DialogHelper dialog: a click runs the base class onClick first, then
 * reports selection 2 to the search activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class SearchDismissListener extends DialogHelper.DismissListener {
    final SearchActivity activity;

    SearchDismissListener(SearchActivity activity, DialogHelper dialogHelper) {
        // The qualified super call ties this listener to the given DialogHelper instance, because
        // DismissListener is an inner class of it.
        dialogHelper.super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        super.onClick(view);
        activity.handleDialogSelection(2);
        NBSEventTraceEngine.onClickEventExit();
    }
}

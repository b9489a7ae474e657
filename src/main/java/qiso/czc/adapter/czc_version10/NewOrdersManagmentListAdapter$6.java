/*
 * Handles the confirm click of an order action dialog for one list position, and the action type
 * string picks what runs. Cancel, Remind, Receipt and Delete each pass the position, the adapter's
 * matching URL field and the type to access$3800. Pay and Pay_PreSale both go to access$3900. Any
 * other type does nothing beyond the parent's click handling.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class NewOrdersManagmentListAdapter$6 extends DialogHelper.DismissListener {
    final NewOrdersManagmentListAdapter adapter;
    final String type;
    final int position;

    NewOrdersManagmentListAdapter$6(NewOrdersManagmentListAdapter adapter, DialogHelper dialogHelper, String type, int position) {
        // The qualified super call ties this listener to the given dialogHelper, since
        // DismissListener is an inner class of DialogHelper.
        dialogHelper.super();
        this.adapter = adapter;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The parent click handling runs first, for every type, before the type is dispatched.
        super.onClick(v);
        switch (this.type) {
            case "Cancel":
                NewOrdersManagmentListAdapter.access$3800(adapter, position, adapter.cancelOrderUrl, type);
                break;
            case "Remind":
                NewOrdersManagmentListAdapter.access$3800(adapter, position, adapter.remindDeliveryUrl, type);
                break;
            case "Receipt":
                NewOrdersManagmentListAdapter.access$3800(adapter, position, adapter.confirmOrderUrl, type);
                break;
            case "Delete":
                NewOrdersManagmentListAdapter.access$3800(adapter, position, adapter.deleteOrderUrl, type);
                break;
            case "Pay":
                NewOrdersManagmentListAdapter.access$3900(adapter, type, position);
                break;
            case "Pay_PreSale":
                NewOrdersManagmentListAdapter.access$3900(adapter, type, position);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Timer task that toggles the soft keyboard for the activity's autoText field. It runs on the
 * timer's thread, and HIDE_NOT_ALWAYS keeps a keyboard the user opened explicitly from being
 * hidden.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SoftInputToggleTask extends TimerTask {
    final SupplierOrderListInquireActivity activity;

    SoftInputToggleTask(SupplierOrderListInquireActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.autoText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

/*
 * Timer task that toggles the soft keyboard through the InputMethodManager taken from the
 * activity's autoText context, with show flags 0 and hide flag 2 (HIDE_NOT_ALWAYS).
 */
package qiso.czc.activity.czc_version10;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class OrderListInquireActivity$1 extends TimerTask {
    final OrderListInquireActivity this$0;
    
    OrderListInquireActivity$1(OrderListInquireActivity activity) {
      this.this$0 = activity;
    }
    
    @Override
    public void run() {
      ((InputMethodManager)this.this$0.autoText.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
    }
  }

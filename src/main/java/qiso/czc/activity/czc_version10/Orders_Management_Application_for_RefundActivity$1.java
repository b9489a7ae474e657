/*
 * Focus listener for the refund form. On every focus change, an empty reasonEdit turns
 * submitButton gray and disables it; any text at all hands over to the activity's enableSubmit.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class Orders_Management_Application_for_RefundActivity$1 implements View.OnFocusChangeListener {
    final Orders_Management_Application_for_RefundActivity this$0;
    
    Orders_Management_Application_for_RefundActivity$1(Orders_Management_Application_for_RefundActivity activity) {
      this.this$0 = activity;
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      // Only an exactly empty string counts as empty, so a reason of spaces alone still enables
      // submitting.
      if (this.this$0.reasonEdit.getText().toString().equals("")) {
        this.this$0.submitButton.setBackgroundResource(R.drawable.gray);
        this.this$0.submitButton.setEnabled(false);
        return;
      }
      this.this$0.enableSubmit();
    }
  }

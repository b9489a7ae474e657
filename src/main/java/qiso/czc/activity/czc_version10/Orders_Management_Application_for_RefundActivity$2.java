/*
 * Keeps the refund form's remark counter current: on each text change it writes the remark's
 * length followed by "/200字" into countText, so 15 characters show as "15/200字". The before and
 * after hooks do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class Orders_Management_Application_for_RefundActivity$2 implements TextWatcher {
    final Orders_Management_Application_for_RefundActivity this$0;
    
    Orders_Management_Application_for_RefundActivity$2(Orders_Management_Application_for_RefundActivity activity) {
      this.this$0 = activity;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {}
    
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
      if (this.this$0.remarkEdit.getText().toString().length() >= 0) {
        // The length counts Java chars, so one character outside the Basic Multilingual Plane adds
        // two to the count.
        this.this$0.countText.setText(this.this$0.remarkEdit.getText().toString().length() + "/200字");
      }
    }
  }

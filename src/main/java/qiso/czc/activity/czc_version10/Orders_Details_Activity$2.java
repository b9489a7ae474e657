/*
 * Confirm listener for a dialog on the order-details screen. It first runs the base
 * DismissListener handling, then acts on the action string it was built with, using the phone
 * string only for a call.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class Orders_Details_Activity$2 extends DialogHelper.DismissListener {
    final Orders_Details_Activity this$0;
    final String val$action;
    final String val$phone;
    
    Orders_Details_Activity$2(Orders_Details_Activity activity, DialogHelper dialogHelper, String s1, String s2) {
      dialogHelper.super();
      this.this$0 = activity;
      this.val$action = s1;
      this.val$phone = s2;
    }
    
    @Override
    public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      super.onClick(view);
      // Matching is exact and case-sensitive: "custom" places a call, "Service" opens customer
      // service, and the two pay actions call payOrder with their own names. Any other string,
      // such as a status value, goes to modifyOrderStatus unchanged. A null action throws
      // NullPointerException here.
      switch (this.val$action) {
        case "custom":
          // ACTION_CALL dials at once rather than opening the dialer, so the app needs the
          // CALL_PHONE permission; a phone value of 123 gives the URI tel:123.
          this.this$0.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.val$phone)));
          break;
        case "Service":
          this.this$0.startActivity(new Intent(this.this$0.activityContext, Customer_ServiceActivity.class));
          break;
        case "Pay":
          this.this$0.payOrder("Pay");
          break;
        case "Pay_PreSale":
          this.this$0.payOrder("Pay_PreSale");
          break;
        default:
          this.this$0.modifyOrderStatus(this.val$action);
          break;
      }
      NBSEventTraceEngine.onClickEventExit();
    }
  }

/*
 * Click listener that copies the text of the order-details activity's orderNumberText to the
 * system clipboard and then shows a toast saying the order number was copied. Both steps run
 * between the click-tracing enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.ClipboardManager;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.ToastHelper;

@NBSInstrumented
class Orders_Details_Activity$1 implements View.OnClickListener {
    final Orders_Details_Activity this$0;
    
    Orders_Details_Activity$1(Orders_Details_Activity activity) {
      this.this$0 = activity;
    }
    
    @Override
    public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      ((ClipboardManager)this.this$0.getSystemService("clipboard")).setText(this.this$0.orderNumberText.getText());
      // The toast is shown after setText returns, so the clipboard already holds the order number
      // when the user sees it.
      ToastHelper.showToast("订单号已复制");
      NBSEventTraceEngine.onClickEventExit();
    }
  }

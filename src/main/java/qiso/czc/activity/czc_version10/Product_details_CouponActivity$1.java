/*
 * Click listener for the coupon screen; its handler only brackets the click with the trace
 * engine's enter and exit calls.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Product_details_CouponActivity$1
  implements View.OnClickListener
{
  final Product_details_CouponActivity this$0;

  Product_details_CouponActivity$1(Product_details_CouponActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    NBSEventTraceEngine.onClickEventExit();
  }
}

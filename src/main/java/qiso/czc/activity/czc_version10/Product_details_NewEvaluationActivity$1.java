/*
 * Click handler that closes the evaluation screen by finishing its activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Product_details_NewEvaluationActivity$1
  implements View.OnClickListener
{
  final Product_details_NewEvaluationActivity this$0;

  Product_details_NewEvaluationActivity$1(Product_details_NewEvaluationActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // finish only asks the activity to close, so the exit trace call still runs after it.
    this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}

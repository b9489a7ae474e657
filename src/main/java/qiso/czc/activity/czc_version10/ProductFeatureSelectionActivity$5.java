/*
 * Click handler that hides the standard panel of the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductFeatureSelectionActivity$5
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$5(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // 8 is View.GONE, so the panel is hidden and also gives up its layout space, unlike INVISIBLE;
    // this handler never shows it again.
    this$0.standardLayout.setVisibility(8);
    NBSEventTraceEngine.onClickEventExit();
  }
}

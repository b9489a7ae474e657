/*
 * Click handler that collapses the activity's sliding panel.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

@NBSInstrumented
class ProductFeatureSelectionActivity$10
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$10(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The panel is collapsed whatever its state, so a tap while it is already collapsed leaves it
    // collapsed; the trace enter and exit calls bracket the work.
    this$0.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    NBSEventTraceEngine.onClickEventExit();
  }
}

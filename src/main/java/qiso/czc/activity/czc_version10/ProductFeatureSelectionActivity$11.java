/*
 * Toggles the sliding selection panel: it opens the panel fully when there is something to select
 * and the panel is collapsed or anchored, and collapses it in every other case.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

@NBSInstrumented
class ProductFeatureSelectionActivity$11
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$11(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    Log.i("featureSelection", "featureSelection");
    // Skips all panel work when slidingLayout is null, as it is after unbind; the trace exit still
    // runs.
    if (this$0.slidingLayout != null) {
      // Example: with three items and the panel ANCHORED, it expands. With zero items, or with the
      // panel already EXPANDED, it collapses.
      if ((this$0.selectionAdapter.getCount() > 0) && ((this$0.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) || (this$0.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED))) {
        this$0.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      } else {
        this$0.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      }
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}

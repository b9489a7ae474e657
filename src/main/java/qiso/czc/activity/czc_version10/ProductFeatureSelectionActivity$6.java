/*
 * Opens an input dialog over the activity's context when clicked and hands the typed value to
 * ProductFeatureSelectionActivity$6$1, which checks it against stock and applies it. That listener
 * holds this handler and reaches the activity through this$0.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.InputDialog;

@NBSInstrumented
class ProductFeatureSelectionActivity$6
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$6(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    InputDialog dialog = new InputDialog(this$0.context, true);
    dialog.setOnInputListener(new ProductFeatureSelectionActivity$6$1(this));
    dialog.show();
    NBSEventTraceEngine.onClickEventExit();
  }
}

/*
 * Lowers the chosen quantity by one, updating quantityAdapter, the count field and productAdapter,
 * with no stock check.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductFeatureSelectionActivity$8
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$8(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // As in the increment handler, the count comes from the text of the field, and non-numeric
    // text makes parseInt throw NumberFormatException.
    int i = Integer.parseInt(this$0.featureSelectionProductTextView.getText().toString());
    // Stops at zero: from 1 the count goes to 0, and a further tap at 0 changes nothing, so this
    // handler never makes the count negative.
    if (i > 0)
    {
      String countText = i - 1 + "";
      this$0.quantityAdapter.setQuantity(countText);
      this$0.quantityAdapter.notifyDataSetChanged();
      this$0.featureSelectionProductTextView.setText(countText);
      this$0.productAdapter.notifyDataSetChanged();
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}

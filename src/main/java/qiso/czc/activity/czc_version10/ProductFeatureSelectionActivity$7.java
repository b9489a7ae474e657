/*
 * Raises the chosen quantity by one when stock allows, updating quantityAdapter, the count field
 * and productAdapter; otherwise it shows a short toast and leaves the count as it is.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.ToastHelper;

@NBSInstrumented
class ProductFeatureSelectionActivity$7
  implements View.OnClickListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$7(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The count is read back from the text of the field, and Integer.parseInt throws
    // NumberFormatException if that text is not a whole number.
    int i = Integer.parseInt(this$0.featureSelectionProductTextView.getText().toString());
    // Stock is checked for the next value, not the current one: at 4, if isStockEnough(5) is
    // false, the count stays 4 and the toast appears.
    if (this$0.isStockEnough(i + 1))
    {
      this$0.quantityAdapter.setQuantity(i + "");
      this$0.quantityAdapter.notifyDataSetChanged();
      this$0.featureSelectionProductTextView.setText(i + "");
      this$0.productAdapter.notifyDataSetChanged();
      // After this step the adapter and the field both end at i + 1, so 4 becomes 5.
      i += 1;
      String countText = i + "";
      this$0.quantityAdapter.setQuantity(countText);
      this$0.quantityAdapter.notifyDataSetChanged();
      this$0.featureSelectionProductTextView.setText(countText);
      this$0.productAdapter.notifyDataSetChanged();
      // Exit is called on both return paths, so every enter is matched.
      NBSEventTraceEngine.onClickEventExit();
      return;
    }
    ToastHelper.showShortToast("超过购买数量");
    NBSEventTraceEngine.onClickEventExit();
  }
}

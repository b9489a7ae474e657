/*
 * Applies a quantity typed into the input dialog. If stock covers it, the text becomes the new
 * quantity in quantityAdapter and in the count field, and both adapters redraw; otherwise a short
 * toast warns and nothing changes.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.czc_version10.InputDialog;
import qiso.czc.utils.czc_version10.NumberUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

class ProductFeatureSelectionActivity$6$1
  extends InputDialog.InputListenerAdapter
{
  final ProductFeatureSelectionActivity$6 this$1;

  ProductFeatureSelectionActivity$6$1(ProductFeatureSelectionActivity$6 clickListener)
  {
    this$1 = clickListener;
  }
  
  @Override
  public void onInputConfirmed(String input)
  {
    // The stock check runs before the null or empty test, so empty input still goes through
    // isStockEnough first. If that check passes, the method then returns with no change; if it
    // fails, the toast is shown.
    if (this$1.this$0.isStockEnough(NumberUtils.parseIntOrZero(input)))
    {
      if ((input == null) || (input.isEmpty())) {
        return;
      }
      this$1.this$0.quantityAdapter.setQuantity(input);
      this$1.this$0.quantityAdapter.notifyDataSetChanged();
      this$1.this$0.featureSelectionProductTextView.setText(input);
      this$1.this$0.productAdapter.notifyDataSetChanged();
      return;
    }
    ToastHelper.showShortToast("超过购买数量");
  }
}

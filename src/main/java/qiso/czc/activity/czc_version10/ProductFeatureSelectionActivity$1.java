/*
 * Reacts to a data change in the activity by recomputing the features and then the totals, and
 * only after both does it tell productAdapter to redraw, so the list shows the refreshed values.
 */
package qiso.czc.activity.czc_version10;

class ProductFeatureSelectionActivity$1 implements ProductFeatureSelectionActivity.OnDataChangedListener {
    final ProductFeatureSelectionActivity this$0;

    ProductFeatureSelectionActivity$1(ProductFeatureSelectionActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onDataChanged() {
        this$0.refreshFeatures();
        this$0.refreshTotal();
        this$0.productAdapter.notifyDataSetChanged();
    }
}

/*
 * Butter Knife view binder for HighQualityBrandActivity: bind looks up each required view by id in
 * the given source, casts it to the target's field type and stores it, and unbind clears the same
 * six fields. bind must run after the layout is set, because a missing id makes findRequiredView
 * fail.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

public class HighQualityBrandActivity$$ViewBinder<T extends HighQualityBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id only names the field in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.refundAfter_Sale_recyclerView, "field 'refundAfterSaleRecyclerView'");
    target.refundAfterSaleRecyclerView = finder.castView(view, R.id.refundAfter_Sale_recyclerView, "field 'refundAfterSaleRecyclerView'");
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
    target.noneImage = finder.castView(view, R.id.none_image, "field 'noneImage'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
    view = finder.findRequiredView(source, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
    target.refundAfterSaleClassicFrameLayout = finder.castView(view, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.quality_brand_back, "field 'qualityBrandBack'");
    target.qualityBrandBack = finder.castView(view, R.id.quality_brand_back, "field 'qualityBrandBack'");
  }

  @Override public void unbind(T target) {
    // Nulling the references lets the views be released with the layout, so the target must not
    // use these fields after unbind.
    target.refundAfterSaleRecyclerView = null;
    target.noneImage = null;
    target.noneText = null;
    target.refundAfterSaleClassicFrameLayout = null;
    target.emptyView = null;
    target.qualityBrandBack = null;
  }
}

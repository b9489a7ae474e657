/*
 * Fills the five view fields of RefundAfterSaleFragment from an inflated layout and clears them
 * again. bind looks up each id in source through the finder, which fails with the quoted field
 * description when a view is missing. It then casts the view to the field's type. unbind sets the
 * same five fields to null.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dalvevex.cn.R;

public class RefundAfterSaleFragment$$ViewBinder<T extends RefundAfterSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refundAfter_Sale_recyclerView, "field 'listView'");
    target.listView = finder.castView(view, R.id.refundAfter_Sale_recyclerView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
    target.noneImage = finder.castView(view, R.id.none_image, "field 'noneImage'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
    view = finder.findRequiredView(source, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
    target.refundAfterSaleClassicFrameLayout = finder.castView(view, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; any later access to these
   * fields sees null until the next bind.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.noneImage = null;
    target.noneText = null;
    target.refundAfterSaleClassicFrameLayout = null;
    target.emptyView = null;
  }
}

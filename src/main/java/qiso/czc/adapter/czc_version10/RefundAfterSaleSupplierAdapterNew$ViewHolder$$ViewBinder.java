/*
 * Binds each view field of the refund row holder to its view in an inflated row and clears those
 * fields again. The bind call looks up every id in the row layout, casts the result to the field's
 * declared type and stores it on the holder. The unbind call nulls the same seventeen fields, so
 * the holder stops referring to the row's views.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class RefundAfterSaleSupplierAdapterNew$ViewHolder$$ViewBinder<T extends RefundAfterSaleSupplierAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated row, from the holder constructor's ButterKnife.bind call, before any
   * listener is attached to leftBtn, rigthBtn or zoomTv. Each field is handled in two steps: find
   * the view, then cast it into the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id; the quoted text names the
    // field in that error. A layout change that drops an id breaks inflation here rather than
    // later in getView.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // castView converts the found view to the field's declared type, such as ImageView for
    // topLine, and reports the same field text if the cast fails.
    target.topLine = finder.castView(view, R.id.top_line, "field 'topLine'");
    view = finder.findRequiredView(source, R.id.orderId_tv, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.orderId_tv, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.statueTv, "field 'statueTv'");
    target.statueTv = finder.castView(view, R.id.statueTv, "field 'statueTv'");
    view = finder.findRequiredView(source, R.id.orderIdLayout, "field 'orderIdLayout'");
    target.orderIdLayout = finder.castView(view, R.id.orderIdLayout, "field 'orderIdLayout'");
    view = finder.findRequiredView(source, R.id.countryImg, "field 'countryImg'");
    target.countryImg = finder.castView(view, R.id.countryImg, "field 'countryImg'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.pice_tv, "field 'piceTv'");
    target.piceTv = finder.castView(view, R.id.pice_tv, "field 'piceTv'");
    view = finder.findRequiredView(source, R.id.min_sell_num_tv, "field 'minSellNumTv'");
    target.minSellNumTv = finder.castView(view, R.id.min_sell_num_tv, "field 'minSellNumTv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.leftBtn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.leftBtn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.rigthBtn, "field 'rigthBtn'");
    target.rigthBtn = finder.castView(view, R.id.rigthBtn, "field 'rigthBtn'");
    view = finder.findRequiredView(source, R.id.buttonLayout, "field 'buttonLayout'");
    target.buttonLayout = finder.castView(view, R.id.buttonLayout, "field 'buttonLayout'");
    view = finder.findRequiredView(source, R.id.totalLayout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.totalLayout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.zoomTv, "field 'zoomTv'");
    target.zoomTv = finder.castView(view, R.id.zoomTv, "field 'zoomTv'");
    view = finder.findRequiredView(source, R.id.color_tv, "field 'colorTv'");
    target.colorTv = finder.castView(view, R.id.color_tv, "field 'colorTv'");
  }

  /**
   * Lists exactly the fields set in bind. A field added to the holder needs a line in both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.topLine = null;
    target.orderIdTv = null;
    target.statueTv = null;
    target.orderIdLayout = null;
    target.countryImg = null;
    target.icon = null;
    target.nameTv = null;
    target.piceTv = null;
    target.minSellNumTv = null;
    target.line = null;
    target.totalTv = null;
    target.leftBtn = null;
    target.rigthBtn = null;
    target.buttonLayout = null;
    target.totalLayout = null;
    target.zoomTv = null;
    target.colorTv = null;
  }
}

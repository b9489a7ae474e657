/*
 * ButterKnife binder for a single view: bind finds the required btn_right view and stores it in
 * titleRightBtn, failing if it is absent, and unbind clears that field.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class RefundAfterSaleActivity$$ViewBinder<T extends RefundAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'titleRightBtn'");
    target.titleRightBtn = finder.castView(view, R.id.btn_right, "field 'titleRightBtn'");
  }

  @Override public void unbind(T target) {
    target.titleRightBtn = null;
  }
}

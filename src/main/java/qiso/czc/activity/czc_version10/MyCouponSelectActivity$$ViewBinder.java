/*
 * Uses ButterKnife to bind the coupon screen's right-hand text button and its list to activity
 * fields. Button clicks go to the activity's no-argument onClick through a debouncing listener.
 * unbind clears both fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * findRequiredView throws if the layout lacks either id.
 */
public class MyCouponSelectActivity$$ViewBinder<T extends MyCouponSelectActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.btnTxRight = null;
    target.recyclerView = null;
  }
}

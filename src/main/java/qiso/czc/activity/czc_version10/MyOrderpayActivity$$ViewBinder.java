/*
 * Binds the pay-order list screen's views into the target activity: the RecyclerView, rootView,
 * backBtn, orderPayBtn and btn_tx_right. backBtn and orderPayBtn forward clicks through a
 * debouncing listener to target.onClick, while the other three are fields only. bind fails on the
 * first id missing from source, and unbind nulls all five fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderpayActivity$$ViewBinder<T extends MyOrderpayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Field-only lookups come first here. A missing RecyclerView or rootView id stops bind before
    // any listener is set.
    target.order_activity_pay_RecyclerView = finder.castView(finder.findRequiredView(source, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'"), R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderPayBtn shares onClick with backBtn, so onClick must tell them apart by the view passed
    // in. Debouncing keeps a quick double tap from calling it twice.
    view = finder.findRequiredView(source, R.id.order_payBtn, "field 'orderPayBtn' and method 'onClick'");
    target.orderPayBtn = finder.castView(view, R.id.order_payBtn, "field 'orderPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_tx_right receives no listener from this binder.
    target.btn_tx_right = finder.castView(finder.findRequiredView(source, R.id.btn_tx_right, "field 'btn_tx_right'"), R.id.btn_tx_right, "field 'btn_tx_right'");
  }

  /**
   * Clears the five fields. The listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.order_activity_pay_RecyclerView = null;
    target.rootView = null;
    target.backBtn = null;
    target.orderPayBtn = null;
    target.btn_tx_right = null;
  }
}

/*
 * Binds the same five views as the other pay-order binder into the target activity: the
 * RecyclerView, rootView, backBtn, orderPayBtn and btn_tx_right. Clicks on backBtn and orderPayBtn
 * go through a debouncing listener to target.onClick, and unbind nulls each field bind set.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderpayLatestActivity$$ViewBinder<T extends MyOrderpayLatestActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both field-only lookups fail fast through findRequiredView if the layout lacks the id,
    // before any listener exists.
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
    // A rapid second tap on orderPayBtn is dropped by the debouncing listener, so onClick sees one
    // click.
    view = finder.findRequiredView(source, R.id.order_payBtn, "field 'orderPayBtn' and method 'onClick'");
    target.orderPayBtn = finder.castView(view, R.id.order_payBtn, "field 'orderPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_tx_right is cast to its field type with no click routing here.
    target.btn_tx_right = finder.castView(finder.findRequiredView(source, R.id.btn_tx_right, "field 'btn_tx_right'"), R.id.btn_tx_right, "field 'btn_tx_right'");
  }

  /**
   * Nulling all five fields keeps the views unreachable through the activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.order_activity_pay_RecyclerView = null;
    target.rootView = null;
    target.backBtn = null;
    target.orderPayBtn = null;
    target.btn_tx_right = null;
  }
}

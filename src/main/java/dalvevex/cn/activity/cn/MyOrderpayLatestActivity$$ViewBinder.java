/*
 * Connects MyOrderpayLatestActivity's views to its fields for ButterKnife. bind looks up each
 * required view by id in source and casts it into the matching field. It gives back_btn and
 * order_payBtn debouncing click listeners that both call target.onClick, and unbind nulls the same
 * five fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderpayLatestActivity$$ViewBinder<T extends MyOrderpayLatestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so the
    // layout must hold every id bound here.
    view = finder.findRequiredView(source, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
    target.order_activity_pay_RecyclerView = finder.castView(view, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // The debouncing listener drops a click that arrives before its re-enable runnable, posted on
    // the view, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payBtn, "field 'orderPayBtn' and method 'onClick'");
    target.orderPayBtn = finder.castView(view, R.id.order_payBtn, "field 'orderPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_tx_right is bound as a field only and gets no click listener here.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btn_tx_right'");
    target.btn_tx_right = finder.castView(view, R.id.btn_tx_right, "field 'btn_tx_right'");
  }

  @Override
  public void unbind(T target) {
    target.order_activity_pay_RecyclerView = null;
    target.rootView = null;
    target.backBtn = null;
    target.orderPayBtn = null;
    target.btn_tx_right = null;
  }
}

/*
 * Finds the five views MyOrderpayActivity needs by id in the given source and stores each, cast to
 * its type, in the matching field of the target. The back and pay buttons also get listeners that
 * forward to the target's onClick, and unbind clears the same five fields. bind has to run after
 * the activity's layout is set, because findRequiredView fails when a required id is not in the
 * hierarchy.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderpayActivity$$ViewBinder<T extends MyOrderpayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
    target.order_activity_pay_RecyclerView = finder.castView(view, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The view that is found is used both for the field and for the listener, so the listener sits
    // on the same instance that backBtn holds.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // A debouncing listener ignores quick repeat clicks, so a double tap on back or pay reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payBtn, "field 'orderPayBtn' and method 'onClick'");
    target.orderPayBtn = finder.castView(view, R.id.order_payBtn, "field 'orderPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btn_tx_right'");
    target.btn_tx_right = finder.castView(view, R.id.btn_tx_right, "field 'btn_tx_right'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once it no longer needs
    // them.
    target.order_activity_pay_RecyclerView = null;
    target.rootView = null;
    target.backBtn = null;
    target.orderPayBtn = null;
    target.btn_tx_right = null;
  }
}

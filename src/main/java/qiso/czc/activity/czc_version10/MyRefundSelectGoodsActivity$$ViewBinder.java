/*
 * Binds the refund goods selection screen's views to fields of the activity, wires its three
 * buttons to the activity's click handlers, and clears those fields on unbind. bind looks up each
 * view by resource id in the given source, casts it to the field's type and stores it. unbind runs
 * after bind and drops only the field references.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundSelectGoodsActivity$$ViewBinder<T extends MyRefundSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The commit button calls the no-argument onClick, while the add and subtract buttons pass the
    // tapped view to onClick(View), so the activity must provide both overloads.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    // DebouncingOnClickListener drops repeat taps that arrive while a click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.addBtn, "field 'addBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    target.listViewOrdersNewPrice3 = finder.castView(view, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    view = finder.findRequiredView(source, R.id.subtractBtn, "field 'subtractBtn' and method 'onClick'");
    target.subtractBtn = finder.castView(view, R.id.subtractBtn, "field 'subtractBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This clears only the fields; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnTxRight = null;
    target.listView = null;
    target.commitBtn = null;
    target.totalTv = null;
    target.addBtn = null;
    target.listViewOrdersNewPrice3 = null;
    target.subtractBtn = null;
  }
}

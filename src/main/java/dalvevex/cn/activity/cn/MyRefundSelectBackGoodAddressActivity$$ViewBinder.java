/*
 * Connects the return-address screen to its layout. bind looks up each required view by id in the
 * given source, casts it to the matching field type and stores it on the target activity. It also
 * wires the submit button to the activity's no-argument onClick through a debouncing listener.
 * unbind clears the same nine fields so the activity stops holding the views. bind must run after
 * the layout is set, because every lookup is required.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundSelectBackGoodAddressActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyRefundSelectBackGoodAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing, so a layout lacking any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.addressTv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.remarkTv, "field 'remarkTv'");
    view = finder.findRequiredView(source, R.id.orderId_tv, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.orderId_tv, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.statueTv, "field 'statueTv'");
    target.statueTv = finder.castView(view, R.id.statueTv, "field 'statueTv'");
    view = finder.findRequiredView(source, R.id.orderIdLayout, "field 'orderIdLayout'");
    target.orderIdLayout = finder.castView(view, R.id.orderIdLayout, "field 'orderIdLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    // The description names both the field and the click method, so an error for a missing submit
    // button points at both uses.
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    // The debouncing listener suppresses clicks that arrive in quick succession before it forwards
    // to onClick on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnTxRight = null;
    target.addressTv = null;
    target.remarkTv = null;
    target.orderIdTv = null;
    target.statueTv = null;
    target.orderIdLayout = null;
    target.listView = null;
    target.totalTv = null;
    target.sumbitBtn = null;
  }
}

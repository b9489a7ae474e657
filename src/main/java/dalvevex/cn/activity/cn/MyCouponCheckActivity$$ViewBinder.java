/*
 * Binds MyCouponCheckActivity's list, back button and text button to its fields, and forwards
 * debounced taps on the text button to target.onClick(); unbind nulls the three fields again. If
 * any of these ids is missing from the layout, findRequiredView throws during binding.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCouponCheckActivity$$ViewBinder<T extends MyCouponCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        // onClick takes no arguments here, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.backBtn = null;
    target.btnTxRight = null;
  }
}

/*
 * Binds the layout's btn_tx_right button to the activity's btnTxRight field and sets that field
 * back to null on unbind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class Coupon_SelectActivity_v2New$$ViewBinder<T extends Coupon_SelectActivity_v2New> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, so the activity's layout must
    // contain btn_tx_right.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
  }

  @Override public void unbind(T target) {
    target.btnTxRight = null;
  }
}

/*
 * Generated ButterKnife binder that looks up the required btn_right view into titleRightBtn on
 * bind and clears that field on unbind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

public class RefundAfterSaleActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.RefundAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'titleRightBtn'");
    target.titleRightBtn = finder.castView(view, R.id.btn_right, "field 'titleRightBtn'");
  }

  @Override
  public void unbind(T target) {
    target.titleRightBtn = null;
  }
}

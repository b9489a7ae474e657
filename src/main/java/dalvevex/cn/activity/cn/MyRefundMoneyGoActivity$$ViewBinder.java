/*
 * Binds MyRefundMoneyGoActivity's four views to its fields by id. bind looks up and casts each one
 * and fails with the quoted description if an id is missing; unbind clears them.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

public class MyRefundMoneyGoActivity$$ViewBinder<T extends MyRefundMoneyGoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dateTv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.moneyTv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.dateTv = null;
    target.moneyTv = null;
    target.listView = null;
  }
}

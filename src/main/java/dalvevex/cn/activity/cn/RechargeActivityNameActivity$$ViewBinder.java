/*
 * Generated ButterKnife binder for the recharge screen. bind looks up four views by id in the
 * source and casts each one into the matching target field. unbind sets the same four fields back
 * to null.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

public class RechargeActivityNameActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.RechargeActivityNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the id is missing, so the
    // layout must contain all four ids.
    view = (View) finder.findRequiredView(source, R.id.custom_back, "field 'customBack'");
    target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
    view = (View) finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
    view = (View) finder.findRequiredView(source, R.id.recharge_activity_img, "field 'rechargeActivityImg'");
    target.rechargeActivityImg = finder.castView(view, R.id.recharge_activity_img, "field 'rechargeActivityImg'");
    view = (View) finder.findRequiredView(source, R.id.recharge_activity_img1, "field 'rechargeActivityImg1'");
    target.rechargeActivityImg1 = finder.castView(view, R.id.recharge_activity_img1, "field 'rechargeActivityImg1'");
  }

  @Override
  public void unbind(T target) {
    target.customBack = null;
    target.customTitle = null;
    target.rechargeActivityImg = null;
    target.rechargeActivityImg1 = null;
  }
}

/*
 * Binds the required top_img view of User_BankManagerActivity and fails with the given description
 * if the layout lacks it. unbind clears the field again.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;

public class User_BankManagerActivity$$ViewBinder<T extends User_BankManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_img, "field 'top_img'");
    target.top_img = finder.castView(view, R.id.top_img, "field 'top_img'");
  }

  @Override public void unbind(T target) {
    target.top_img = null;
  }
}

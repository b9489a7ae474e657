/*
 * Binds User_BankManagerActivity's top_img field to the view with the same id, which must be a
 * MyImageView, and clears it on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;

public class User_BankManagerActivity$$ViewBinder<T extends User_BankManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.top_img = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.top_img, "field 'top_img'"), R.id.top_img, "field 'top_img'");
  }

  @Override public void unbind(T target) {
    // After unbind the field is null, so code using top_img must run between bind and unbind.
    target.top_img = null;
  }
}

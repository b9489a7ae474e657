/*
 * Binds the two views of a coupon row holder: bind looks up nameTv and couponImg in the source
 * view and casts each onto the target's field, and unbind sets both fields back to null.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyProductCouponAdpater$ViewHolder$$ViewBinder<T extends qiso.czc.adapter.czc_version10.MyProductCouponAdpater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.couponImg, "field 'couponImg'");
    target.couponImg = finder.castView(view, R.id.couponImg, "field 'couponImg'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.couponImg = null;
  }
}

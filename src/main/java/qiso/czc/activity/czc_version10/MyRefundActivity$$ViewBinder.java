/*
 * Binds two fields of the refund activity: fragmentLayout, and titleRightBtn from the btn_right
 * id, whose name differs from the field's. No listeners are set here, and unbind nulls both.
 */
package qiso.czc.activity.czc_version10;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyRefundActivity$$ViewBinder<T extends MyRefundActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.fragmentLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'"), R.id.fragment_layout, "field 'fragmentLayout'");
    // The failure description names the field titleRightBtn, not the id btn_right.
    target.titleRightBtn = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'titleRightBtn'"), R.id.btn_right, "field 'titleRightBtn'");
  }

  @Override public void unbind(T target) {
    target.fragmentLayout = null;
    target.titleRightBtn = null;
  }
}

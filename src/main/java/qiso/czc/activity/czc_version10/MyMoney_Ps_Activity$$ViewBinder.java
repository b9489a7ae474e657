/*
 * Binds six views of this screen into the target activity and routes their clicks. backBtn,
 * moneyDeleteIcon, psDeleteIcon and moneypsButton each get a debouncing listener calling the
 * shared target.onClick, which must branch on the view passed to it. moneyPassword1 and
 * moneyPassword2 are bound as fields only. unbind nulls all six fields in the order bind set them.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoney_Ps_Activity$$ViewBinder<T extends MyMoney_Ps_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view is held in view so the same instance fills backBtn and receives the listener.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the found view against the field's declared type, so a layout and field
    // mismatch surfaces during bind.
    target.moneyPassword1 = finder.castView(finder.findRequiredView(source, R.id.money_password1, "field 'moneyPassword1'"), R.id.money_password1, "field 'moneyPassword1'");
    // moneyDeleteIcon has its own listener but shares onClick with the other clickable views.
    view = finder.findRequiredView(source, R.id.money_delete_icon, "field 'moneyDeleteIcon' and method 'onClick'");
    target.moneyDeleteIcon = finder.castView(view, R.id.money_delete_icon, "field 'moneyDeleteIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyPassword2 = finder.castView(finder.findRequiredView(source, R.id.money_password2, "field 'moneyPassword2'"), R.id.money_password2, "field 'moneyPassword2'");
    view = finder.findRequiredView(source, R.id.ps_delete_icon, "field 'psDeleteIcon' and method 'onClick'");
    target.psDeleteIcon = finder.castView(view, R.id.ps_delete_icon, "field 'psDeleteIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // moneypsButton is bound last. Because findRequiredView fails on the first missing id, an
    // absent earlier id stops binding before this listener is attached.
    view = finder.findRequiredView(source, R.id.moneyps_button, "field 'moneypsButton' and method 'onClick'");
    target.moneypsButton = finder.castView(view, R.id.moneyps_button, "field 'moneypsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are cleared, but the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.moneyPassword1 = null;
    target.moneyDeleteIcon = null;
    target.moneyPassword2 = null;
    target.psDeleteIcon = null;
    target.moneypsButton = null;
  }
}

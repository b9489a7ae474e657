/*
 * Binds six clickable views of the second wallet screen to activity fields, and every click goes
 * to the same onClick(View). That handler has to tell the views apart by the id of the view it
 * receives. Every lookup uses findRequiredView, so bind throws if the layout lacks any of these
 * ids. castView throws if a view has an incompatible type. unbind nulls the six fields, but the
 * click listeners stay attached to the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag2_Activity$$ViewBinder<T extends MyMoneyBag2_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so the error for a missing view
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn' and method 'onClick'");
    target.momeyImagebuttonReturn = finder.castView(view, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn'");
    // DebouncingOnClickListener shares one enabled flag across all such listeners and turns it
    // back on only after a posted reset runs. A quick second tap on this view or on any other
    // bound view is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Reusing the single view local does no harm, because each listener uses only the view it is
    // given and target.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState' and method 'onClick'");
    target.momeyImagebuttonState = finder.castView(view, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneybutton_recharge, "field 'moneybuttonRecharge' and method 'onClick'");
    target.moneybuttonRecharge = finder.castView(view, R.id.moneybutton_recharge, "field 'moneybuttonRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onClick'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_bystages, "field 'mymoneyBystages' and method 'onClick'");
    target.mymoneyBystages = finder.castView(view, R.id.mymoney_bystages, "field 'mymoneyBystages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_balance, "field 'mymoneyBalance' and method 'onClick'");
    target.mymoneyBalance = finder.castView(view, R.id.mymoney_balance, "field 'mymoneyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The listeners stay on the views and keep a reference to
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.momeyImagebuttonReturn = null;
    target.momeyImagebuttonState = null;
    target.moneybuttonRecharge = null;
    target.myMoney = null;
    target.mymoneyBystages = null;
    target.mymoneyBalance = null;
  }
}

/*
 * Binds the wallet property screen by storing four views that show money and coupon values. It
 * also attaches debounced click listeners to eight views, and all of them call onClick(View),
 * which must branch on the view id. Seven of the clickable views are looked up only to attach a
 * listener and are never kept in fields. unbind clears only the four stored fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyWalletProperty_Activity$$ViewBinder<T extends MyWalletProperty_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The money display is the only view here that is both stored in a field and clickable.
    view = finder.findRequiredView(source, R.id.property_money, "field 'propertyMoney' and method 'onClick'");
    target.propertyMoney = finder.castView(view, R.id.property_money, "field 'propertyMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cash coupon, voucher and tick displays are stored as fields but get no listener.
    view = finder.findRequiredView(source, R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    target.propertyCashcoupon = finder.castView(view, R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    view = finder.findRequiredView(source, R.id.property_voucher, "field 'propertyVoucher'");
    target.propertyVoucher = finder.castView(view, R.id.property_voucher, "field 'propertyVoucher'");
    view = finder.findRequiredView(source, R.id.property_tick, "field 'propertyTick'");
    target.propertyTick = finder.castView(view, R.id.property_tick, "field 'propertyTick'");
    // From here on, each view is looked up only to attach its listener, yet the lookup still fails
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.user_cash_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_cash_discount_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_subtract_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is matched exactly as momey_imagebutton_state, so the layout must use that spelling.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneybutton_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_bystages, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four stored fields are nulled; the listener-only views have no field to clear and
   * keep their listeners.
   */
  @Override public void unbind(T target) {
    target.propertyMoney = null;
    target.propertyCashcoupon = null;
    target.propertyVoucher = null;
    target.propertyTick = null;
  }
}

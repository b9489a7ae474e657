/*
 * Binds this screen's nine views into the target activity. backBtn, userMymoney, userCashCoupon,
 * userCashDiscountCoupon and userSubtractCoupon each get a debouncing listener that forwards to
 * the single target.onClick, which must branch on the clicked view. The four property views after
 * them are bound as fields only. bind stops at the first id missing from source, and unbind nulls
 * all nine fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyProperty_Activity$$ViewBinder<T extends MyProperty_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is found once into view and then reused for both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four user_ entries share onClick with backBtn. Debouncing means a quick double tap on
    // any of them calls onClick once.
    view = finder.findRequiredView(source, R.id.user_mymoney, "field 'userMymoney' and method 'onClick'");
    target.userMymoney = finder.castView(view, R.id.user_mymoney, "field 'userMymoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_cash_coupon, "field 'userCashCoupon' and method 'onClick'");
    target.userCashCoupon = finder.castView(view, R.id.user_cash_coupon, "field 'userCashCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name userCashDiscountCoupon is checked against the view's type by castView, so a
    // mismatched layout fails here.
    view = finder.findRequiredView(source, R.id.user_cash_discount_coupon, "field 'userCashDiscountCoupon' and method 'onClick'");
    target.userCashDiscountCoupon = finder.castView(view, R.id.user_cash_discount_coupon, "field 'userCashDiscountCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_subtract_coupon, "field 'userSubtractCoupon' and method 'onClick'");
    target.userSubtractCoupon = finder.castView(view, R.id.user_subtract_coupon, "field 'userSubtractCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // propertyMoney, propertyCashcoupon, propertyVoucher and propertyTick get no listener, so
    // tapping them never reaches onClick through this binder.
    target.propertyMoney = finder.castView(finder.findRequiredView(source, R.id.property_money, "field 'propertyMoney'"), R.id.property_money, "field 'propertyMoney'");
    target.propertyCashcoupon = finder.castView(finder.findRequiredView(source, R.id.property_cashcoupon, "field 'propertyCashcoupon'"), R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    target.propertyVoucher = finder.castView(finder.findRequiredView(source, R.id.property_voucher, "field 'propertyVoucher'"), R.id.property_voucher, "field 'propertyVoucher'");
    target.propertyTick = finder.castView(finder.findRequiredView(source, R.id.property_tick, "field 'propertyTick'"), R.id.property_tick, "field 'propertyTick'");
  }

  /**
   * Clears every field bind set. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.userMymoney = null;
    target.userCashCoupon = null;
    target.userCashDiscountCoupon = null;
    target.userSubtractCoupon = null;
    target.propertyMoney = null;
    target.propertyCashcoupon = null;
    target.propertyVoucher = null;
    target.propertyTick = null;
  }
}

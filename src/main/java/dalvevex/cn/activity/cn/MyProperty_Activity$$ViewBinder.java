/*
 * Connects MyProperty_Activity's views to its fields for ButterKnife. bind finds each required
 * view by id in source and casts it into the matching field. It gives back_btn and the four rows
 * user_mymoney, user_cash_coupon, user_cash_discount_coupon and user_subtract_coupon a debouncing
 * listener that calls target.onClick. unbind clears the same nine fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over the target type, so a subclass of MyProperty_Activity is bound through the same
 * steps.
 */
public class MyProperty_Activity$$ViewBinder<T extends MyProperty_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // the layout must hold all nine ids used here.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Every listener forwards to the single onClick, which tells the views apart by id. The
    // debouncing base drops a click that arrives before its re-enable runnable, posted on the
    // view, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The four amount text views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.property_money, "field 'propertyMoney'");
    target.propertyMoney = finder.castView(view, R.id.property_money, "field 'propertyMoney'");
    view = finder.findRequiredView(source, R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    target.propertyCashcoupon = finder.castView(view, R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    view = finder.findRequiredView(source, R.id.property_voucher, "field 'propertyVoucher'");
    target.propertyVoucher = finder.castView(view, R.id.property_voucher, "field 'propertyVoucher'");
    view = finder.findRequiredView(source, R.id.property_tick, "field 'propertyTick'");
    target.propertyTick = finder.castView(view, R.id.property_tick, "field 'propertyTick'");
  }

  /**
   * unbind only nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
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

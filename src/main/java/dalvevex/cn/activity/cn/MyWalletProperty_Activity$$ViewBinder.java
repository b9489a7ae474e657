/*
 * Connects MyWalletProperty_Activity to its layout. It stores four TextViews in the activity's
 * fields and sends clicks from eight views to the activity's single onClick, which picks the
 * action by view id. bind must run before anything reads those fields, and unbind sets the fields
 * back to null. Each listener is a ButterKnife DebouncingOnClickListener, so a burst of rapid taps
 * produces one onClick call.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyWalletProperty_Activity$$ViewBinder<T extends MyWalletProperty_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // property_money is both a stored field and a click target, so the found view is reused for
    // the cast and for the listener. findRequiredView fails with the given description if the id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.property_money, "field 'propertyMoney' and method 'onClick'");
    target.propertyMoney = finder.castView(view, R.id.property_money, "field 'propertyMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only stored for their text. They get no click listener.
    target.propertyCashcoupon = finder.castView(finder.findRequiredView(source, R.id.property_cashcoupon, "field 'propertyCashcoupon'"), R.id.property_cashcoupon, "field 'propertyCashcoupon'");
    target.propertyVoucher = finder.castView(finder.findRequiredView(source, R.id.property_voucher, "field 'propertyVoucher'"), R.id.property_voucher, "field 'propertyVoucher'");
    target.propertyTick = finder.castView(finder.findRequiredView(source, R.id.property_tick, "field 'propertyTick'"), R.id.property_tick, "field 'propertyTick'");
    // From here on the views only get listeners and are not stored. The local view variable is
    // overwritten for each one.
    view = finder.findRequiredView(source, R.id.user_cash_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_cash_discount_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_subtract_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.moneybutton_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_bystages, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the four stored fields are cleared here. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.propertyMoney = null;
    target.propertyCashcoupon = null;
    target.propertyVoucher = null;
    target.propertyTick = null;
  }
}

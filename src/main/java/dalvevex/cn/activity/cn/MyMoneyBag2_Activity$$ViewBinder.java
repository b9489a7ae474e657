/*
 * Connects MyMoneyBag2_Activity's six annotated view fields to the inflated layout and sends
 * clicks on all six to its single onClick handler. bind must run after the layout is in place,
 * because every lookup is required. unbind later clears the same six fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag2_Activity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyMoneyBag2_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description if the id is absent from
    // source, so a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn' and method 'onClick'");
    // castView checks the found view against the field's widget type and reports the same field
    // name if the view is a different class.
    target.momeyImagebuttonReturn = (ImageButton) finder.castView(view, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run onClick twice. Every listener in this method forwards to the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState' and method 'onClick'");
    target.momeyImagebuttonState = (ImageButton) finder.castView(view, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneybutton_recharge, "field 'moneybuttonRecharge' and method 'onClick'");
    target.moneybuttonRecharge = (Button) finder.castView(view, R.id.moneybutton_recharge, "field 'moneybuttonRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onClick'");
    target.myMoney = (TextView) finder.castView(view, R.id.my_money, "field 'myMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_bystages, "field 'mymoneyBystages' and method 'onClick'");
    target.mymoneyBystages = (RelativeLayout) finder.castView(view, R.id.mymoney_bystages, "field 'mymoneyBystages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymoney_balance, "field 'mymoneyBalance' and method 'onClick'");
    target.mymoneyBalance = (RelativeLayout) finder.castView(view, R.id.mymoney_balance, "field 'mymoneyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // point at target.
    target.momeyImagebuttonReturn = null;
    target.momeyImagebuttonState = null;
    target.moneybuttonRecharge = null;
    target.myMoney = null;
    target.mymoneyBystages = null;
    target.mymoneyBalance = null;
  }
}

/*
 * Connects MyMoneyBag_Activity's view fields to the inflated layout. Seven clickable views,
 * including the three filter tabs, get debounced listeners that all forward to target.onClick. The
 * list and its empty-state container are bound without listeners, and unbind clears all nine
 * fields.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Activity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyMoneyBag_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn' and method 'onClick'");
    target.momeyImagebuttonReturn = (ImageButton) finder.castView(view, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn'");
    // Debouncing suppresses a second click while the first is still pending. The shared handler
    // tells the views apart by their id.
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
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onClick'");
    target.myMoney = (TextView) finder.castView(view, R.id.my_money, "field 'myMoney'");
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
    // The three tab views share one handler. onClick uses the id to pick the tab case, and the
    // filter value itself comes from the tab's label.
    view = finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
    target.moneyText1 = (TextView) finder.castView(view, R.id.money_text1, "field 'moneyText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text2, "field 'moneyText2' and method 'onClick'");
    target.moneyText2 = (TextView) finder.castView(view, R.id.money_text2, "field 'moneyText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text3, "field 'moneyText3' and method 'onClick'");
    target.moneyText3 = (TextView) finder.castView(view, R.id.money_text3, "field 'moneyText3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the empty-state container are found and cast in one expression with no click
    // listener. The activity shows exactly one of the two after each load.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.emtryView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewEmtryView, "field 'emtryView'"), R.id.recyclerViewEmtryView, "field 'emtryView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the listeners stay attached to the views.
    target.momeyImagebuttonReturn = null;
    target.momeyImagebuttonState = null;
    target.myMoney = null;
    target.moneybuttonRecharge = null;
    target.moneyText1 = null;
    target.moneyText2 = null;
    target.moneyText3 = null;
    target.recyclerView = null;
    target.emtryView = null;
  }
}

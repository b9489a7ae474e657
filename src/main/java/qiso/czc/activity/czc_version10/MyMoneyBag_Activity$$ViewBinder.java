/*
 * Binds the main wallet screen. Seven clickable views all report to the activity's onClick(View),
 * and a list and its empty-state view are bound without listeners. Every view is required, so bind
 * throws before any field can be used if the layout lacks one of these ids or holds a view of an
 * incompatible type. unbind nulls all nine fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Activity$$ViewBinder<T extends MyMoneyBag_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each clickable view goes through the same three steps: look it up, cast it into its field,
    // then attach a debounced listener. The listener passes the clicked view to onClick, so
    // onClick must tell the views apart by id.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn' and method 'onClick'");
    target.momeyImagebuttonReturn = finder.castView(view, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState' and method 'onClick'");
    target.momeyImagebuttonState = finder.castView(view, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState'");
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
    view = finder.findRequiredView(source, R.id.moneybutton_recharge, "field 'moneybuttonRecharge' and method 'onClick'");
    target.moneybuttonRecharge = finder.castView(view, R.id.moneybutton_recharge, "field 'moneybuttonRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three money_text views share one handler with the header buttons, so onClick alone
    // decides what each of them does.
    view = finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
    target.moneyText1 = finder.castView(view, R.id.money_text1, "field 'moneyText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text2, "field 'moneyText2' and method 'onClick'");
    target.moneyText2 = finder.castView(view, R.id.money_text2, "field 'moneyText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text3, "field 'moneyText3' and method 'onClick'");
    target.moneyText3 = finder.castView(view, R.id.money_text3, "field 'moneyText3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list and its empty view take no clicks here, so they are only looked up and cast, with
    // no listener attached.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.emtryView = finder.castView(finder.findRequiredView(source, R.id.recyclerViewEmtryView, "field 'emtryView'"), R.id.recyclerViewEmtryView, "field 'emtryView'");
  }

  /**
   * The order of unbinding differs from the order of binding, which has no effect because each
   * line clears only one field.
   */
  @Override public void unbind(T target) {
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

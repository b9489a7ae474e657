/*
 * Binds the wallet transaction screen. Three text views send their clicks to the activity's
 * onClick(View), while the list, its empty-state view and an enclosing frame layout are bound
 * without listeners. All six lookups are required, so a missing id or a view of an incompatible
 * type makes bind throw. unbind clears the six fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Deal_Activity$$ViewBinder<T extends MyMoneyBag_Deal_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
    target.moneyText1 = finder.castView(view, R.id.money_text1, "field 'moneyText1'");
    // The debounced listener passes the clicked view through, so onClick must compare its id to
    // tell the three texts apart. A rapid repeat tap on any debounced view is dropped.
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
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.emtryView = finder.castView(finder.findRequiredView(source, R.id.recyclerViewEmtryView, "field 'emtryView'"), R.id.recyclerViewEmtryView, "field 'emtryView'");
    // balanceClassicFrameLayout is only cast to the field's declared type. Any listener it needs
    // is not attached here.
    target.balanceClassicFrameLayout = finder.castView(finder.findRequiredView(source, R.id.balance_ClassicFrameLayout, "field 'balanceClassicFrameLayout'"), R.id.balance_ClassicFrameLayout, "field 'balanceClassicFrameLayout'");
  }

  /**
   * The listeners stay on the three text views after unbind and still hold target.
   */
  @Override public void unbind(T target) {
    target.moneyText1 = null;
    target.moneyText2 = null;
    target.moneyText3 = null;
    target.recyclerView = null;
    target.emtryView = null;
    target.balanceClassicFrameLayout = null;
  }
}

/*
 * Binds the views of MyMoneyBag_Income_Activity's layout to its fields and wires the back button
 * to its no-argument onClick. bind finds each required view by id, casts it to the field's type
 * and assigns it. unbind nulls the same eleven fields. A missing id or a wrong widget class makes
 * bind throw with the quoted description.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Income_Activity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyMoneyBag_Income_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ten of the eleven views are plain field bindings with no listener. They are found in the
    // order listed, and the first missing one stops bind.
    view = finder.findRequiredView(source, R.id.income_iv, "field 'incomeIv'");
    target.incomeIv = finder.castView(view, R.id.income_iv, "field 'incomeIv'");
    view = finder.findRequiredView(source, R.id.income_tv1, "field 'incomeTv1'");
    target.incomeTv1 = finder.castView(view, R.id.income_tv1, "field 'incomeTv1'");
    view = finder.findRequiredView(source, R.id.income_tv2, "field 'incomeTv2'");
    target.incomeTv2 = finder.castView(view, R.id.income_tv2, "field 'incomeTv2'");
    view = finder.findRequiredView(source, R.id.income_tv3, "field 'incomeTv3'");
    target.incomeTv3 = finder.castView(view, R.id.income_tv3, "field 'incomeTv3'");
    view = finder.findRequiredView(source, R.id.income_tv4, "field 'incomeTv4'");
    target.incomeTv4 = finder.castView(view, R.id.income_tv4, "field 'incomeTv4'");
    view = finder.findRequiredView(source, R.id.income_tv5, "field 'incomeTv5'");
    target.incomeTv5 = finder.castView(view, R.id.income_tv5, "field 'incomeTv5'");
    view = finder.findRequiredView(source, R.id.income_tv6, "field 'incomeTv6'");
    target.incomeTv6 = finder.castView(view, R.id.income_tv6, "field 'incomeTv6'");
    view = finder.findRequiredView(source, R.id.income_tv7, "field 'incomeTv7'");
    target.incomeTv7 = finder.castView(view, R.id.income_tv7, "field 'incomeTv7'");
    view = finder.findRequiredView(source, R.id.income_text, "field 'incomeText'");
    target.incomeText = finder.castView(view, R.id.income_text, "field 'incomeText'");
    view = finder.findRequiredView(source, R.id.income_text2, "field 'incomeText2'");
    target.incomeText2 = finder.castView(view, R.id.income_text2, "field 'incomeText2'");
    // backBtn is the only view here that gets a click listener. It is bound last, so a failure on
    // any earlier lookup leaves it unset.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          // The activity's onClick takes no arguments, so the clicked view is dropped. This works
          // only while backBtn is the sole view routed to it.
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields. The debouncing listener stays attached to the back button's view.
    target.incomeIv = null;
    target.incomeTv1 = null;
    target.incomeTv2 = null;
    target.incomeTv3 = null;
    target.incomeTv4 = null;
    target.incomeTv5 = null;
    target.incomeTv6 = null;
    target.incomeTv7 = null;
    target.incomeText = null;
    target.incomeText2 = null;
    target.backBtn = null;
  }
}

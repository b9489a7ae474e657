/*
 * Binds the statistics screen's backBtn and three balance views into the target activity. Only
 * backBtn gets a debouncing listener forwarding to target.onClick, and unbind clears all four
 * fields again.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyStatistics_Activity$$ViewBinder<T extends MyMoneyStatistics_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Debounced, so a rapid repeat tap on backBtn produces a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // balanceTv1 to balanceTv3 are field-only. A missing id or a type mismatch fails here during
    // bind rather than later on use.
    target.balanceTv1 = finder.castView(finder.findRequiredView(source, R.id.balance_tv1, "field 'balanceTv1'"), R.id.balance_tv1, "field 'balanceTv1'");
    target.balanceTv2 = finder.castView(finder.findRequiredView(source, R.id.balance_tv2, "field 'balanceTv2'"), R.id.balance_tv2, "field 'balanceTv2'");
    target.balanceTv3 = finder.castView(finder.findRequiredView(source, R.id.balance_tv3, "field 'balanceTv3'"), R.id.balance_tv3, "field 'balanceTv3'");
  }

  /**
   * Nulls every field bind set, so the views are not reachable through the activity after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.balanceTv1 = null;
    target.balanceTv2 = null;
    target.balanceTv3 = null;
  }
}

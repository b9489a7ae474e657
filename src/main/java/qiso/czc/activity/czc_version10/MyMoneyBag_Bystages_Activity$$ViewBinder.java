/*
 * Binds the by-stages wallet screen's list and three money text views to activity fields, with no
 * click handlers. Each view is required, so bind throws if the layout lacks one, and unbind sets
 * all four fields back to null.
 */
package qiso.czc.activity.czc_version10;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyMoneyBag_Bystages_Activity$$ViewBinder<T extends MyMoneyBag_Bystages_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The description string passed to each required lookup is what appears in the exception when
    // its id is missing.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvMoney1 = finder.castView(finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'"), R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney2 = finder.castView(finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'"), R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney3 = finder.castView(finder.findRequiredView(source, R.id.tv_money3, "field 'tvMoney3'"), R.id.tv_money3, "field 'tvMoney3'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
  }
}

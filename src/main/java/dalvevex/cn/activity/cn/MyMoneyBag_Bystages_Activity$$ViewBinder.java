/*
 * Connects MyMoneyBag_Bystages_Activity's list and its three amount text views to the layout. bind
 * finds each view by id and fails if one is missing or of another type. unbind sets the same four
 * fields back to null.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyMoneyBag_Bystages_Activity$$ViewBinder<T extends MyMoneyBag_Bystages_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each label string names its field for the error message when a lookup fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_money3, "field 'tvMoney3'");
    target.tvMoney3 = finder.castView(view, R.id.tv_money3, "field 'tvMoney3'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
  }
}

/*
 * ButterKnife binder for the retailer management screen. bind looks up six required views by ID
 * and stores them in the target's fields, failing if any is absent. unbind sets the same six
 * fields back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class RetailerManagementActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.RetailerManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'");
    target.activityRetalerManagementTab = finder.castView(view, R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'");
    view = finder.findRequiredView(source, R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'");
    target.activityRetalerManagementVp = finder.castView(view, R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'");
    // The back button is the only view here that also gets a click handler.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Attached before view is reassigned to the next lookup. The debouncing listener drops rapid
    // repeat clicks and forwards the rest to target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
  }

  /**
   * Nulling the fields drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.activityRetalerManagementTab = null;
    target.activityRetalerManagementVp = null;
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
  }
}

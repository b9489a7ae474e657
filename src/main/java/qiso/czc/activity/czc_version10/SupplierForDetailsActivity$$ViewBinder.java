/*
 * ButterKnife binder for the supplier details screen. bind looks up ten required views by ID into
 * the target's fields, failing on any absent one, and attaches debounced click handlers to three
 * of them. unbind clears all ten fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class SupplierForDetailsActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.SupplierForDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Each listener is attached at once, before view is reused for the next lookup, and forwards
    // the clicked view to target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Plain lookups such as this one store the view without any listener.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    target.supplierForDetailsMv = finder.castView(view, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    target.supplierForDetailsDesing = finder.castView(view, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    target.supplierForDetailsTv = finder.castView(view, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt' and method 'onClick'");
    target.supplierForDetailsBt = finder.castView(view, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt'");
    // All three handlers call the same target.onClick, passing the clicked view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This is the third and last clickable view; the view after it is only stored.
    view = finder.findRequiredView(source, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt' and method 'onClick'");
    target.supplierForDetailsIsbt = finder.castView(view, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.information_management_ll, "field 'informationManagementLl'");
    target.informationManagementLl = finder.castView(view, R.id.information_management_ll, "field 'informationManagementLl'");
  }

  /**
   * Nulling every bound field releases the target's references to these views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.supplierForDetailsMv = null;
    target.supplierForDetailsDesing = null;
    target.supplierForDetailsTv = null;
    target.supplierForDetailsBt = null;
    target.supplierForDetailsIsbt = null;
    target.informationManagementLl = null;
  }
}

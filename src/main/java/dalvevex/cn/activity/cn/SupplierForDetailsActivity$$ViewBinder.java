/*
 * Connects SupplierForDetailsActivity's annotated fields to the views of its inflated layout, and
 * releases them again. bind looks up each required view by id in source, casts it to the field's
 * widget type and stores it on target. back_btn, supplier_for_details_bt and
 * supplier_for_details_isbt also get a click listener that forwards to target.onClick, which
 * switches on the view id. unbind clears the same ten fields, so it belongs after bind, and the
 * fields are null afterwards.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;

public class SupplierForDetailsActivity$$ViewBinder<T extends SupplierForDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if its id is missing from the layout or the view has another type,
   * and the description string names the field so the error says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.<ImageButton>castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener forwards to doClick but drops further taps on any such listener
    // until the main thread runs its queued re-enable step, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.<ImageButton>castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.<Button>castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    target.supplierForDetailsMv = finder.<MyImageView>castView(view, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    target.supplierForDetailsDesing = finder.<TextView>castView(view, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    target.supplierForDetailsTv = finder.<TextView>castView(view, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt' and method 'onClick'");
    target.supplierForDetailsBt = finder.<Button>castView(view, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt'");
    // Both supplier buttons share target.onClick with back_btn, and onClick tells them apart only
    // by view id, so these ids must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt' and method 'onClick'");
    target.supplierForDetailsIsbt = finder.<Button>castView(view, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.information_management_ll, "field 'informationManagementLl'");
    target.informationManagementLl = finder.<LinearLayout>castView(view, R.id.information_management_ll, "field 'informationManagementLl'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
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

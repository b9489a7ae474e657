/*
 * ButterKnife binder that stores three required views from the supplier order search screen in the
 * target's fields, failing if any is absent, and nulls them on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class SupplierOrderListInquireActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.SupplierOrderListInquireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoText, "field 'autoText'");
    // SoftInputToggleTask reads autoText to reach the input method service, so bind must run
    // before that task fires.
    target.autoText = finder.castView(view, R.id.autoText, "field 'autoText'");
    view = finder.findRequiredView(source, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    target.orderListSaleRecyclerView = finder.castView(view, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
    target.orderListClassicFrameLayout = finder.castView(view, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.autoText = null;
    target.orderListSaleRecyclerView = null;
    target.orderListClassicFrameLayout = null;
  }
}

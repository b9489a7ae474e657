/*
 * Connects SupplierOrderListInquireActivity's search box, order list and pull-to-refresh container
 * to their views by id. bind fails if any of the three is missing or has another type, and unbind
 * sets the same three fields back to null.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SupplierOrderListInquireActivity$$ViewBinder<T extends SupplierOrderListInquireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoText, "field 'autoText'");
    target.autoText = finder.<EditText>castView(view, R.id.autoText, "field 'autoText'");
    view = finder.findRequiredView(source, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    target.orderListSaleRecyclerView = finder.<ListView>castView(view, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
    target.orderListClassicFrameLayout = finder.<PtrClassicFrameLayout>castView(view, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
  }

  /**
   * bind sets no listeners, so clearing the three fields is all that unbinding does here.
   */
  @Override public void unbind(T target) {
    target.autoText = null;
    target.orderListSaleRecyclerView = null;
    target.orderListClassicFrameLayout = null;
  }
}

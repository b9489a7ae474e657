/*
 * Binds the four view fields of OrderListInquireActivity to views looked up by resource id, and
 * clears them again in unbind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderListInquireActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.OrderListInquireActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a missing id fails with the quoted field description. The
   * view is then cast to the type of the field it fills.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_find, "field 'backFind'");
    target.backFind = finder.castView(view, R.id.back_find, "field 'backFind'");
    view = finder.findRequiredView(source, R.id.autoText, "field 'autoText'");
    target.autoText = finder.castView(view, R.id.autoText, "field 'autoText'");
    view = finder.findRequiredView(source, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    target.orderListSaleRecyclerView = finder.castView(view, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
    target.orderListClassicFrameLayout = finder.castView(view, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
  }

  /**
   * Nulls the same four fields that bind filled, so the target no longer holds those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.backFind = null;
    target.autoText = null;
    target.orderListSaleRecyclerView = null;
    target.orderListClassicFrameLayout = null;
  }
}

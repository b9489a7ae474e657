/*
 * Binds and releases the views of OrderListInquireActivity for Butter Knife. bind looks up four
 * required views in source by id, casts each and stores it in the matching activity field. unbind
 * clears the same four fields. Each lookup passes a field description that the finder can use in
 * its error when the id is absent.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderListInquireActivity$$ViewBinder<T extends OrderListInquireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    // Each view is found once and cast again to its field type, so a view whose id matches but
    // whose type differs fails here rather than later in the activity.
    activity.backFind = (ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.back_find, "field 'backFind'"), R.id.back_find, "field 'backFind'");
    activity.autoText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.autoText, "field 'autoText'"), R.id.autoText, "field 'autoText'");
    activity.orderListSaleRecyclerView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'"), R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    activity.orderListClassicFrameLayout = (PtrClassicFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'"), R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
  }

  @Override
  public void unbind(T activity) {
    // After unbind these fields are null, so activity code must not touch them until bind runs
    // again.
    activity.backFind = null;
    activity.autoText = null;
    activity.orderListSaleRecyclerView = null;
    activity.orderListClassicFrameLayout = null;
  }
}

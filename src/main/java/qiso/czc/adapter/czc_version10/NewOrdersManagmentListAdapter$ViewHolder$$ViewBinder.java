/*
 * Fills the view fields of an order list row holder from a row view, and clears them again. bind
 * looks up each id with findRequiredView, so a row layout that lacks any of these ids fails at
 * bind time instead of leaving a null field. unbind sets the same fields to null, releasing the
 * holder's references to the row's views. Any field added to the holder needs a matching pair of
 * lines in both methods.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class NewOrdersManagmentListAdapter$ViewHolder$$ViewBinder<T extends qiso.czc.adapter.czc_version10.NewOrdersManagmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed by a cast of that view to the
    // field type declared on the holder, and the field name is passed only for the error message.
    View view;
    // Order header: the choose image, order number, status and reference number.
    view = finder.findRequiredView(source, R.id.orders_management_new_chose_image, "field 'ordersManagementNewChoseImage'");
    target.ordersManagementNewChoseImage = finder.castView(view, R.id.orders_management_new_chose_image, "field 'ordersManagementNewChoseImage'");
    view = finder.findRequiredView(source, R.id.orders_management_new_number, "field 'ordersManagementNewNumber'");
    target.ordersManagementNewNumber = finder.castView(view, R.id.orders_management_new_number, "field 'ordersManagementNewNumber'");
    view = finder.findRequiredView(source, R.id.orders_management_new_status, "field 'ordersManagementNewStatus'");
    target.ordersManagementNewStatus = finder.castView(view, R.id.orders_management_new_status, "field 'ordersManagementNewStatus'");
    view = finder.findRequiredView(source, R.id.order_reference_num, "field 'orderReferenceNum'");
    target.orderReferenceNum = finder.castView(view, R.id.order_reference_num, "field 'orderReferenceNum'");
    // Product block: image, state item, country image, description text and its container, price,
    // colour text and quantity.
    view = finder.findRequiredView(source, R.id.listView_orders_new_imageView, "field 'listViewOrdersNewImageView'");
    target.listViewOrdersNewImageView = finder.castView(view, R.id.listView_orders_new_imageView, "field 'listViewOrdersNewImageView'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_state_item, "field 'listViewOrdersNewStateItem'");
    target.listViewOrdersNewStateItem = finder.castView(view, R.id.listView_orders_new_state_item, "field 'listViewOrdersNewStateItem'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_countryImg, "field 'listViewOrdersNewCountryImg'");
    target.listViewOrdersNewCountryImg = finder.castView(view, R.id.listView_orders_new_countryImg, "field 'listViewOrdersNewCountryImg'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_describe, "field 'listViewOrdersNewDescribe'");
    target.listViewOrdersNewDescribe = finder.castView(view, R.id.listView_orders_new_describe, "field 'listViewOrdersNewDescribe'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_describe_ll, "field 'listViewOrdersNewDescribeLl'");
    target.listViewOrdersNewDescribeLl = finder.castView(view, R.id.listView_orders_new_describe_ll, "field 'listViewOrdersNewDescribeLl'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_price, "field 'listViewOrdersNewPrice'");
    target.listViewOrdersNewPrice = finder.castView(view, R.id.listView_orders_new_price, "field 'listViewOrdersNewPrice'");
    // listViewColorTv uses a listView_ prefix without orders_new, unlike its neighbours, but its
    // id and field name still match each other.
    view = finder.findRequiredView(source, R.id.listView_color_tv, "field 'listViewColorTv'");
    target.listViewColorTv = finder.castView(view, R.id.listView_color_tv, "field 'listViewColorTv'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_num, "field 'listViewOrdersNewNum'");
    target.listViewOrdersNewNum = finder.castView(view, R.id.listView_orders_new_num, "field 'listViewOrdersNewNum'");
    // Summary fields for the order: Pd, zoom text and total text.
    view = finder.findRequiredView(source, R.id.orders_management_new_pd, "field 'ordersManagementNewPd'");
    target.ordersManagementNewPd = finder.castView(view, R.id.orders_management_new_pd, "field 'ordersManagementNewPd'");
    view = finder.findRequiredView(source, R.id.order_zoomTv, "field 'orderZoomTv'");
    target.orderZoomTv = finder.castView(view, R.id.order_zoomTv, "field 'orderZoomTv'");
    view = finder.findRequiredView(source, R.id.order_totalTv, "field 'orderTotalTv'");
    target.orderTotalTv = finder.castView(view, R.id.order_totalTv, "field 'orderTotalTv'");
    // Three time fields, told apart only by the suffixes none, 1 and s.
    view = finder.findRequiredView(source, R.id.listView_orders_new_time, "field 'listViewOrdersNewTime'");
    target.listViewOrdersNewTime = finder.castView(view, R.id.listView_orders_new_time, "field 'listViewOrdersNewTime'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_time1, "field 'listViewOrdersNewTime1'");
    target.listViewOrdersNewTime1 = finder.castView(view, R.id.listView_orders_new_time1, "field 'listViewOrdersNewTime1'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_times, "field 'listViewOrdersNewTimes'");
    target.listViewOrdersNewTimes = finder.castView(view, R.id.listView_orders_new_times, "field 'listViewOrdersNewTimes'");
    // Gathering fields: state, cha and delayed.
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_state, "field 'listViewOrdersNewGatheringState'");
    target.listViewOrdersNewGatheringState = finder.castView(view, R.id.listView_orders_new_gathering_state, "field 'listViewOrdersNewGatheringState'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_cha, "field 'listViewOrdersNewGatheringCha'");
    target.listViewOrdersNewGatheringCha = finder.castView(view, R.id.listView_orders_new_gathering_cha, "field 'listViewOrdersNewGatheringCha'");
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_delayed, "field 'listViewOrdersNewGatheringDelayed'");
    target.listViewOrdersNewGatheringDelayed = finder.castView(view, R.id.listView_orders_new_gathering_delayed, "field 'listViewOrdersNewGatheringDelayed'");
    // listViewOrdersNewAll and orderTotalLayout are cast like the text fields, so their field
    // types must match the views in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.listView_orders_new_all, "field 'listViewOrdersNewAll'");
    target.listViewOrdersNewAll = finder.castView(view, R.id.listView_orders_new_all, "field 'listViewOrdersNewAll'");
    view = finder.findRequiredView(source, R.id.order_totalLayout, "field 'orderTotalLayout'");
    target.orderTotalLayout = finder.castView(view, R.id.order_totalLayout, "field 'orderTotalLayout'");
    // These two fields take the found view without castView, so they hold a plain View and no type
    // check is made on them.
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_view, "field 'listViewOrdersNewGatheringView'");
    target.listViewOrdersNewGatheringView = view;
    // The message names the field with its underscores, listView_orders_new_gathering, matching
    // the holder field as it is written.
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering, "field 'listView_orders_new_gathering'");
    target.listView_orders_new_gathering = view;
    // The full field is bound from the listView_orders_new_gathering_full id, so its field name
    // and id differ.
    view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_full, "field 'full'");
    // This is the last lookup. With it, all twenty-six fields named here are set.
    target.full = finder.castView(view, R.id.listView_orders_new_gathering_full, "field 'full'");
  }

  /**
   * unbind takes only the target, so it reads no views and cannot fail on a missing id.
   */
  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order, so none keeps a view of a
    // detached row.
    target.ordersManagementNewChoseImage = null;
    target.ordersManagementNewNumber = null;
    target.ordersManagementNewStatus = null;
    target.orderReferenceNum = null;
    target.listViewOrdersNewImageView = null;
    target.listViewOrdersNewStateItem = null;
    target.listViewOrdersNewCountryImg = null;
    target.listViewOrdersNewDescribe = null;
    target.listViewOrdersNewDescribeLl = null;
    target.listViewOrdersNewPrice = null;
    target.listViewColorTv = null;
    target.listViewOrdersNewNum = null;
    target.ordersManagementNewPd = null;
    target.orderZoomTv = null;
    target.orderTotalTv = null;
    target.listViewOrdersNewTime = null;
    target.listViewOrdersNewTime1 = null;
    target.listViewOrdersNewTimes = null;
    target.listViewOrdersNewGatheringState = null;
    target.listViewOrdersNewGatheringCha = null;
    target.listViewOrdersNewGatheringDelayed = null;
    target.listViewOrdersNewAll = null;
    target.orderTotalLayout = null;
    // The two uncast View fields and full are cleared like the rest.
    target.listViewOrdersNewGatheringView = null;
    target.listView_orders_new_gathering = null;
    target.full = null;
  }
}

/*
 * Connects each view field of the supplier order list's ViewHolder to its view inside an inflated
 * row, and clears those fields again. The holder's constructor calls ButterKnife.bind, which
 * reaches bind here. For each id, bind looks the view up under the source row, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * ids and field names here must match the @Bind annotations in ViewHolder. The adapter's getView
 * uses every one of these fields without null checks, so all of them must be filled before a row
 * is drawn.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

/**
 * T is limited to the adapter's ViewHolder, so every field assigned below is known to exist on the
 * target.
 */
public class Orders_management_suppliers_listviewAdapter$ViewHolder$$ViewBinder<T extends Orders_management_suppliers_listviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each value is consumed by the cast on the
        // following line before it is overwritten.
        View view;
        // findRequiredView raises an error that includes the quoted field description when the id
        // is absent, so a layout missing any of these ids stops binding instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.orders_management_new_chose_image, "field 'ordersManagementNewChoseImage'");
        // castView converts the view to the field's declared type, here CheckBox; if the layout
        // holds another widget type under this id, binding fails at this point.
        target.ordersManagementNewChoseImage = finder.castView(view, R.id.orders_management_new_chose_image, "field 'ordersManagementNewChoseImage'");
        view = finder.findRequiredView(source, R.id.orders_management_new_number, "field 'numberTextView'");
        target.numberTextView = finder.castView(view, R.id.orders_management_new_number, "field 'numberTextView'");
        view = finder.findRequiredView(source, R.id.orders_management_new_status, "field 'statusTextView'");
        target.statusTextView = finder.castView(view, R.id.orders_management_new_status, "field 'statusTextView'");
        // orderReferenceLayout is a RelativeLayout field, so this id must refer to a layout
        // container in the row.
        view = finder.findRequiredView(source, R.id.order_reference_num, "field 'orderReferenceLayout'");
        target.orderReferenceLayout = finder.castView(view, R.id.order_reference_num, "field 'orderReferenceLayout'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_imageView, "field 'ordersImageView'");
        target.ordersImageView = finder.castView(view, R.id.listView_orders_new_imageView, "field 'ordersImageView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_state_item, "field 'strastTextView'");
        target.strastTextView = finder.castView(view, R.id.listView_orders_new_state_item, "field 'strastTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_describe, "field 'describeTextView'");
        target.describeTextView = finder.castView(view, R.id.listView_orders_new_describe, "field 'describeTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_price, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.listView_orders_new_price, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_num, "field 'alwaysPriceTextView'");
        target.alwaysPriceTextView = finder.castView(view, R.id.listView_orders_new_num, "field 'alwaysPriceTextView'");
        view = finder.findRequiredView(source, R.id.order_supplier_zoomTv, "field 'supplier_zoomTv'");
        target.supplier_zoomTv = finder.castView(view, R.id.order_supplier_zoomTv, "field 'supplier_zoomTv'");
        view = finder.findRequiredView(source, R.id.orders_management_new_pd, "field 'pdTextView'");
        target.pdTextView = finder.castView(view, R.id.orders_management_new_pd, "field 'pdTextView'");
        view = finder.findRequiredView(source, R.id.addLayout, "field 'addLayout'");
        target.addLayout = finder.castView(view, R.id.addLayout, "field 'addLayout'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_total_price_num, "field 'commodityTotalPriceTextView'");
        target.commodityTotalPriceTextView = finder.castView(view, R.id.listView_orders_new_total_price_num, "field 'commodityTotalPriceTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_time, "field 'countriesTimeTextView'");
        target.countriesTimeTextView = finder.castView(view, R.id.listView_orders_new_time, "field 'countriesTimeTextView'");
        // timeTextView is declared as a CountdownView, so the cast targets that widget type
        // despite the field name.
        view = finder.findRequiredView(source, R.id.listView_orders_new_time1, "field 'timeTextView'");
        target.timeTextView = finder.castView(view, R.id.listView_orders_new_time1, "field 'timeTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_times, "field 'timesTextView'");
        target.timesTextView = finder.castView(view, R.id.listView_orders_new_times, "field 'timesTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_state, "field 'alipayStrastTextView'");
        target.alipayStrastTextView = finder.castView(view, R.id.listView_orders_new_gathering_state, "field 'alipayStrastTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_cha, "field 'gatheringChaTextView'");
        target.gatheringChaTextView = finder.castView(view, R.id.listView_orders_new_gathering_cha, "field 'gatheringChaTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_delayed, "field 'gatheringDelayedTextView'");
        target.gatheringDelayedTextView = finder.castView(view, R.id.listView_orders_new_gathering_delayed, "field 'gatheringDelayedTextView'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_all, "field 'allOrdersRelativeLayout'");
        target.allOrdersRelativeLayout = finder.castView(view, R.id.listView_orders_new_all, "field 'allOrdersRelativeLayout'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_gathering_view, "field 'viewlie'");
        // viewlie is declared as a plain View, so the found view is stored directly without
        // castView.
        target.viewlie = view;
        view = finder.findRequiredView(source, R.id.listView_orders_new_countryImg, "field 'new_countryImg'");
        target.new_countryImg = finder.castView(view, R.id.listView_orders_new_countryImg, "field 'new_countryImg'");
        view = finder.findRequiredView(source, R.id.supplier_listView_color_tv, "field 'supplierColor'");
        target.supplierColor = finder.castView(view, R.id.supplier_listView_color_tv, "field 'supplierColor'");
    }

    @Override
    public void unbind(T target) {
        // Any later getView on this holder would dereference these nulls, so unbind belongs only
        // after its row is no longer drawn.
        target.ordersManagementNewChoseImage = null;
        target.numberTextView = null;
        target.statusTextView = null;
        target.orderReferenceLayout = null;
        target.ordersImageView = null;
        target.strastTextView = null;
        target.describeTextView = null;
        target.priceTextView = null;
        target.alwaysPriceTextView = null;
        target.supplier_zoomTv = null;
        target.pdTextView = null;
        target.addLayout = null;
        target.commodityTotalPriceTextView = null;
        target.countriesTimeTextView = null;
        target.timeTextView = null;
        target.timesTextView = null;
        target.alipayStrastTextView = null;
        target.gatheringChaTextView = null;
        target.gatheringDelayedTextView = null;
        target.allOrdersRelativeLayout = null;
        target.viewlie = null;
        target.new_countryImg = null;
        target.supplierColor = null;
    }
}

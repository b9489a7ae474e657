/*
 * Binds MyRefundSelectBackGoodAddressActivity's header button, address, remark, order-id and
 * status texts, order-id layout, list and total text, and makes the submit button call the
 * activity's no-argument onClick(). Eight of the nine views are display-only, and unbind clears
 * all nine fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundSelectBackGoodAddressActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundSelectBackGoodAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // btnTxRight is bound as a field only. This binder gives it no listener, so taps on it
        // reach no handler from this class.
        target.btnTxRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
        target.addressTv = finder.castView((View) finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'"), R.id.addressTv, "field 'addressTv'");
        target.remarkTv = finder.castView((View) finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'"), R.id.remarkTv, "field 'remarkTv'");
        target.orderIdTv = finder.castView((View) finder.findRequiredView(source, R.id.orderId_tv, "field 'orderIdTv'"), R.id.orderId_tv, "field 'orderIdTv'");
        target.statueTv = finder.castView((View) finder.findRequiredView(source, R.id.statueTv, "field 'statueTv'"), R.id.statueTv, "field 'statueTv'");
        target.orderIdLayout = finder.castView((View) finder.findRequiredView(source, R.id.orderIdLayout, "field 'orderIdLayout'"), R.id.orderIdLayout, "field 'orderIdLayout'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.totalTv = finder.castView((View) finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'"), R.id.totalTv, "field 'totalTv'");
        View view;
        // Submit is the last and only clickable view, so onClick() takes no argument because
        // nothing else shares the handler. Debouncing drops a fast repeat tap.
        view = (View) finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
        target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.btnTxRight = null;
        target.addressTv = null;
        target.remarkTv = null;
        target.orderIdTv = null;
        target.statueTv = null;
        target.orderIdLayout = null;
        target.listView = null;
        target.totalTv = null;
        target.sumbitBtn = null;
    }
}

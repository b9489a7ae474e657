/*
 * Wires the refund goods-delivery form of MyRefundDeliverGoodsActivity. A spinner, three edit
 * fields, an order-id text, a list and a total text become fields, and the commit button calls the
 * activity's no-argument onClick(). bind must come before any use of these fields, and unbind
 * resets all eight to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundDeliverGoodsActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundDeliverGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.spinner = finder.castView((View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
        target.msmNumEt = finder.castView((View) finder.findRequiredView(source, R.id.msmNumEt, "field 'msmNumEt'"), R.id.msmNumEt, "field 'msmNumEt'");
        target.moneyEt = finder.castView((View) finder.findRequiredView(source, R.id.moneyEt, "field 'moneyEt'"), R.id.moneyEt, "field 'moneyEt'");
        target.remarkEt = finder.castView((View) finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'"), R.id.remarkEt, "field 'remarkEt'");
        View view;
        // commit_btn is the only clickable view here, so the listener calls onClick() with no view
        // argument. Adding a second clickable view would need a handler able to tell them apart.
        // Debouncing drops a quick second tap on commit.
        view = (View) finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
        target.orderIdTv = finder.castView((View) finder.findRequiredView(source, R.id.orderId_tv, "field 'orderIdTv'"), R.id.orderId_tv, "field 'orderIdTv'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.totalTv = finder.castView((View) finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'"), R.id.totalTv, "field 'totalTv'");
    }

    @Override public void unbind(T target) {
        target.spinner = null;
        target.msmNumEt = null;
        target.moneyEt = null;
        target.remarkEt = null;
        target.commitBtn = null;
        target.orderIdTv = null;
        target.listView = null;
        target.totalTv = null;
    }
}

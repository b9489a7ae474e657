/*
 * Binds MyRefundDeliverGoodsActivity's views for ButterKnife. bind finds each required view by id,
 * casts it into the matching target field and wires the commit button to the target's onClick,
 * while unbind clears the same eight fields. findRequiredView fails with the given description
 * text when a view is missing, so the layout must contain every one of these ids.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.Home_todaylistview;

public class MyRefundDeliverGoodsActivity$$ViewBinder<T extends MyRefundDeliverGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
        view = finder.findRequiredView(source, R.id.msmNumEt, "field 'msmNumEt'");
        target.msmNumEt = finder.castView(view, R.id.msmNumEt, "field 'msmNumEt'");
        view = finder.findRequiredView(source, R.id.moneyEt, "field 'moneyEt'");
        target.moneyEt = finder.castView(view, R.id.moneyEt, "field 'moneyEt'");
        view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
        // The commit button's view serves both the field cast and the listener below, which is why
        // its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
        // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
        // so a quick double tap does not submit the delivery twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.orderId_tv, "field 'orderIdTv'");
        target.orderIdTv = finder.castView(view, R.id.orderId_tv, "field 'orderIdTv'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    }

    /**
     * Only field references are cleared here; the click listener set in bind stays attached to the
     * button view.
     */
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

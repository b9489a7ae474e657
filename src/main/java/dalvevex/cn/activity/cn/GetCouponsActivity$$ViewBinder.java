/*
 * Wires a GetCouponsActivity to its layout. bind finds the required right-hand button and the
 * RecyclerView in the source and stores both on the target, then unbind clears both fields.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GetCouponsActivity$$ViewBinder<T extends GetCouponsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
        target.btnTxRight = (Button) finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        // The debouncing listener forwards button taps to target.onClick, so a quick second tap in
        // a row is not delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.btnTxRight = null;
        target.recyclerView = null;
    }
}

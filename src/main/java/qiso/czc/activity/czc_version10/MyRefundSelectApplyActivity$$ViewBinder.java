/*
 * Turns two layouts of MyRefundSelectApplyActivity into tappable choices. layout1 and layout2 are
 * stored as fields and both forward clicks to the activity's onClick(View); unbind clears them.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundSelectApplyActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundSelectApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both choices share one debounced handler. A second tap on either layout before the
        // re-enable runnable fires is dropped, so only one choice reaches onClick.
        view = (View) finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
        target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
        target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.layout1 = null;
        target.layout2 = null;
    }
}

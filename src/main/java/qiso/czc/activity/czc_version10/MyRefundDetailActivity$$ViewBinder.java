/*
 * Binds MyRefundDetailActivity's fragment container, four buttons and their layout, sending taps
 * on btn1, btn2 and btn3 to the activity's shared onClick(View). unbind nulls the six fields bound
 * here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundDetailActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fragmentLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'"), R.id.fragment_layout, "field 'fragmentLayout'");
        View view;
        // btn1 to btn3 share one handler, and the clicked view passed in is what tells them apart.
        // A single debounce flag covers all three, so rapid taps across different buttons also
        // collapse to one call.
        view = (View) finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn4 is only found and cast. This binder attaches no listener to it, so its taps reach
        // no handler from this class.
        target.btn4 = finder.castView((View) finder.findRequiredView(source, R.id.btn4, "field 'btn4'"), R.id.btn4, "field 'btn4'");
        target.btnLayout = finder.castView((View) finder.findRequiredView(source, R.id.btnLayout, "field 'btnLayout'"), R.id.btnLayout, "field 'btnLayout'");
    }

    @Override public void unbind(T target) {
        target.fragmentLayout = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;
        target.btnLayout = null;
    }
}

/*
 * ButterKnife view binder for PhotoActivity: bind stores the pager and the two counter text views
 * in the activity's fields. It also wires the save and back buttons to the activity's click method
 * without keeping them in fields. unbind clears only the three stored fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.HackyViewPager;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.num1Tx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num1_tx, "field 'num1Tx'"), R.id.num1_tx, "field 'num1Tx'");
        target.num2Tx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num2_tx, "field 'num2Tx'"), R.id.num2_tx, "field 'num2Tx'");
        // btn_save and btn_back have no field, so only the lookup and the debounced listener
        // remain. findRequiredView still fails if either id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.num1Tx = null;
        target.num2Tx = null;
    }
}

/*
 * Connects DialogProuductServiceReader to its layout for ButterKnife. bind fills the two
 * description text views, the button and the two layouts. It gives the button a debouncing
 * listener that calls the target's no-argument onClick. unbind sets all five fields back to null.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class DialogProuductServiceReader$$ViewBinder<T extends DialogProuductServiceReader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes the id twice, once to find the view and once to castView for its
        // error message, together with the field description.
        target.itemMixedDescTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.itemMixedDescTv, "field 'itemMixedDescTv'"), R.id.itemMixedDescTv, "field 'itemMixedDescTv'");
        target.stroeMixedDescTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stroeMixedDescTv, "field 'stroeMixedDescTv'"), R.id.stroeMixedDescTv, "field 'stroeMixedDescTv'");
        view = (View) finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = (Button) finder.castView(view, R.id.btn, "field 'btn'");
        // The debouncing listener ignores a click that comes before it has re-enabled itself after
        // the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The two layouts get fields of their own, separate from the text view fields.
        target.itemMixedDescLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.itemMixedDescLayout, "field 'itemMixedDescLayout'"), R.id.itemMixedDescLayout, "field 'itemMixedDescLayout'");
        target.stroeMixedLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.stroeMixedLayout, "field 'stroeMixedLayout'"), R.id.stroeMixedLayout, "field 'stroeMixedLayout'");
    }

    @Override
    public void unbind(T target) {
        target.itemMixedDescTv = null;
        target.stroeMixedDescTv = null;
        target.btn = null;
        target.itemMixedDescLayout = null;
        target.stroeMixedLayout = null;
    }
}

/*
 * ButterKnife binder for CartActivity: bind looks up the required fragment_layout view and assigns
 * it to the activity's field, and unbind clears that field again.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.fragmentLayout = (FrameLayout) finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    }

    @Override public void unbind(T target) {
        target.fragmentLayout = null;
    }
}

/*
 * Binds the two views of MyRefundActivity for ButterKnife. bind looks up each required view by id
 * in the source, casts it and stores it in the target's field, and unbind clears those fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;

public class MyRefundActivity$$ViewBinder<T extends MyRefundActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'titleRightBtn'");
        target.titleRightBtn = finder.castView(view, R.id.btn_right, "field 'titleRightBtn'");
    }

    /**
     * Clearing the fields drops the activity's references to its views once binding is released.
     */
    @Override public void unbind(T target) {
        target.fragmentLayout = null;
        target.titleRightBtn = null;
    }
}

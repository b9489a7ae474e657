/*
 * Connects DialogPayMent to its layout for ButterKnife. bind looks up the title, message and two
 * buttons by resource id and stores them in the target. It gives both buttons a debouncing click
 * listener that passes the clicked view to target.onClick, where the id decides left or right.
 * unbind clears all four fields.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class DialogPayMent$$ViewBinder<T extends DialogPayMent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // source, and castView fails when the view has another type.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.messageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'"), R.id.message_tv, "field 'messageTv'");
        view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = (Button) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = (Button) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The listeners on the buttons aren't removed here; only the field references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.messageTv = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }
}

/*
 * Connects DialogInputString to its layout for ButterKnife. bind fills the title, edit text and
 * confirm button fields by resource id, and fails with the quoted field name if a view is absent
 * or of the wrong type.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class DialogInputString$$ViewBinder<T extends DialogInputString> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTv'"), R.id.title, "field 'titleTv'");
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
        view = (View) finder.findRequiredView(source, R.id.dialog_input_sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = (Button) finder.castView(view, R.id.dialog_input_sure_btn, "field 'sureBtn'");
        // The forwarded click calls the no-argument onClick, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * Clears the three fields so the dialog no longer holds its views.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.editText = null;
        target.sureBtn = null;
    }
}

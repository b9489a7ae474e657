/*
 * Connects DialogInputNum to its layout for ButterKnife. bind finds each required view by id and
 * casts it into the matching field. For the minus, plus, cancel and confirm buttons it also
 * installs a click listener that forwards the clicked view to target.onClick, where the id decides
 * the action. unbind clears all seven fields.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class DialogInputNum$$ViewBinder<T extends DialogInputNum> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view variable is reused for each button, so the same instance both fills the
        // field and receives the listener.
        view = (View) finder.findRequiredView(source, R.id.subtraction_btn, "field 'subtractionBtn' and method 'onClick'");
        target.subtractionBtn = (Button) finder.castView(view, R.id.subtraction_btn, "field 'subtractionBtn'");
        // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself
        // after the previous one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit text, the plus button's layout and the error text only get fields; they have no
        // listener.
        target.numEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.num_tx, "field 'numEt'"), R.id.num_tx, "field 'numEt'");
        view = (View) finder.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
        target.addBtn = (Button) finder.castView(view, R.id.add_btn, "field 'addBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addBtnLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_btn_layout, "field 'addBtnLayout'"), R.id.add_btn_layout, "field 'addBtnLayout'");
        target.errorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_tv, "field 'errorTv'"), R.id.error_tv, "field 'errorTv'");
        view = (View) finder.findRequiredView(source, R.id.dialog_input_num_cancel_btn, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = (Button) finder.castView(view, R.id.dialog_input_num_cancel_btn, "field 'cancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_input_num_sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = (Button) finder.castView(view, R.id.dialog_input_num_sure_btn, "field 'sureBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.subtractionBtn = null;
        target.numEt = null;
        target.addBtn = null;
        target.addBtnLayout = null;
        target.errorTv = null;
        target.cancelBtn = null;
        target.sureBtn = null;
    }
}

/*
 * Wires the views of DialogBottomReferences for ButterKnife. bind looks up the text view and the
 * two buttons in the source by resource id and stores them in the target's fields. unbind clears
 * those fields again. The quoted field descriptions only go into ButterKnife's error message when
 * a required view is absent or has the wrong type.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class DialogBottomReferences$$ViewBinder<T extends DialogBottomReferences> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.dialogButtonTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_textView, "field 'dialogButtonTextView'"), R.id.dialog_button_textView, "field 'dialogButtonTextView'");
        target.dialogButtonButton1 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_button1, "field 'dialogButtonButton1'"), R.id.dialog_button_button1, "field 'dialogButtonButton1'");
        target.dialogButtonButton2 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_button2, "field 'dialogButtonButton2'"), R.id.dialog_button_button2, "field 'dialogButtonButton2'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the target drop its view references after unbinding.
        target.dialogButtonTextView = null;
        target.dialogButtonButton1 = null;
        target.dialogButtonButton2 = null;
    }
}

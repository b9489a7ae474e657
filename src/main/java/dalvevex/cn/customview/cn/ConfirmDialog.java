package dalvevex.cn.customview.cn;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.customview.czc_version10.DialogHelper;

/**
 * The dalvevex screens' name for DialogHelper, under each name they call its dialogs by: a tip
 * whose confirm button the caller wires, a two-button confirm, an input, and the area picker that
 * fills a text field.
 */
public class ConfirmDialog extends DialogHelper {
    public EditText inputText;

    public ConfirmDialog() {
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public TextView show(Context context, String message) {
        return showTipDialog(context, message);
    }

    public TextView setMessage(Context context, String message) {
        return showTipDialog(context, message);
    }

    public TextView createButton(Context context, String message) {
        return showTipDialog(context, message);
    }

    public void show(Context context, String message, String cancel, String confirm, View.OnClickListener listener) {
        showConfirmDialog(context, message, cancel, confirm, listener);
    }

    public void showDialog(Context context, String message, String cancel, String confirm, View.OnClickListener listener) {
        showConfirmDialog(context, message, cancel, confirm, listener);
    }

    public void showConfirm(Context context, String message, String cancel, String confirm, View.OnClickListener listener) {
        showConfirmDialog(context, message, cancel, confirm, listener);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    public TextView showInput(Context context, String hint, String text, String title) {
        TextView confirmButton = showEditDialog(context, hint, text, title);
        inputText = editText;
        return confirmButton;
    }

    /**
     * Loads the areas, then shows the picker that writes the chosen area into target.
     */
    public void setTargetEditText(TextView target) {
        showAreaPicker(target);
    }

    public void setTargetView(TextView target) {
        showAreaPicker(target);
    }

    public void bindEditText(TextView target) {
        showAreaPicker(target);
    }

    public void attachTo(TextView target) {
        showAreaPicker(target);
    }

    /**
     * Shows the area picker again once it is loaded.
     */
    public void show() {
        showDialog();
    }

    public void showPicker() {
        showDialog();
    }

    public void showPopup() {
        showDialog();
    }

    public class ActionItem extends DismissListener {
    }

    public class ConfirmClickListener extends DismissListener {
    }

    public class OnConfirmClickListener extends DismissListener {
    }

    public class DialogButtonListener extends DismissListener {
    }
}

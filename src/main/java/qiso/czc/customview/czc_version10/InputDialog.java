package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.text.InputType;

/**
 * Asks for a quantity: DialogInputString with a digits-only field; confirm hands the text to the
 * listener.
 */
public class InputDialog extends DialogInputString {

    public InputDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        titleTv.setText("请输入数量");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setOnInputListener(InputListenerAdapter listener) {
        setListener(listener);
    }

    /** Override onInputConfirmed to receive the text confirmed. */
    public static abstract class InputListenerAdapter implements OnConfirmListener {

        public void onInputConfirmed(String text) {
        }

        @Override
        public final void onConfirm(String text) {
            onInputConfirmed(text);
        }
    }
}

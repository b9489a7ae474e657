package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.InputDialog;

/**
 * The dalvevex screens' name for InputDialog (asks for a quantity): onQuantity gets the text
 * confirmed.
 */
public class QuantityDialog extends InputDialog {

    public QuantityDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    public void setOnQuantityListener(OnQuantityListener listener) {
        setOnInputListener(listener);
    }

    public static abstract class OnQuantityListener extends InputListenerAdapter {

        public abstract void onQuantity(String data);

        @Override
        public void onInputConfirmed(String text) {
            onQuantity(text);
        }
    }
}

package dalvevex.cn.customview.cn;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import qiso.czc.customview.czc_version10.ListDialog;

/**
 * The dalvevex screens' name for ListDialog (options across the bottom of the screen).
 */
public class ActionSheetDialog extends ListDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog(int height, Context context) {
        super(height, context);
    }

    public void setOptions(List<String> options) {
        setItems(options);
    }

    /** Shows the options at once; the picked one goes to listener. */
    public static ActionSheetDialog show(Context context, String[] options, DialogOptionPicker.OnOptionSelectedListener listener) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setItems(Arrays.asList(options));
        dialog.setOnOptionSelectedListener(listener);
        dialog.show();
        return dialog;
    }
}

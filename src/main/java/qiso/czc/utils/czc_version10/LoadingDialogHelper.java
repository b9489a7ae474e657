package qiso.czc.utils.czc_version10;

import android.app.Activity;
import android.content.Context;

import qiso.czc.customview.czc_version10.WheelProgressDialog;

/**
 * One loading dialog per helper: show opens it over the given screen, dismiss closes it. A call
 * for a screen that is finishing, or a dismiss with nothing shown, does nothing.
 */
public class LoadingDialogHelper {

    private WheelProgressDialog dialog;
    private Context owner;

    /**
     * Builds the dialog for this context without showing it; a dialog for another context is
     * closed and replaced.
     */
    public void init(Context context) {
        if (owner != context) {
            dismiss();
            dialog = new WheelProgressDialog(context);
            owner = context;
        }
    }

    public void show(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        init(context);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

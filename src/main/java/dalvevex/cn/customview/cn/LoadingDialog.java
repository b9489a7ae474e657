package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.WheelProgressDialog;

/**
 * The spinning loading dialog (WheelProgressDialog) as the dalvevex screens hold it: build and
 * create return it ready to show.
 */
public class LoadingDialog {

    private final WheelProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new WheelProgressDialog(context);
    }

    public LoadingDialog build() {
        return this;
    }

    public LoadingDialog create() {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

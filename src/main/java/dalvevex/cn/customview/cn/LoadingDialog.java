package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.WheelProgressDialog;

/**
 * The dalvevex screens' name for WheelProgressDialog (the spinning loading dialog); build returns
 * it ready to show.
 */
public class LoadingDialog extends WheelProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog build() {
        return this;
    }
}

/*
 * Shows a centered loading dialog that outside touches cannot close, with a ProgressWheel that
 * spins only while the dialog is shown. The show listener starts the wheel and the dismiss
 * listener stops it. The constructor builds everything, so the dialog can be shown as soon as it
 * is created.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import dalvevex.cn.R;

public class WheelProgressDialog extends Dialog {
    ProgressWheel progressWheel;
    private Context context;

    public WheelProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_myproress);

        onWindowFocusChanged(true);
        // The current window attributes are read and written back after the gravity is set to
        // center.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        progressWheel = (ProgressWheel) findViewById(R.id.progressWheel);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                progressWheel.startSpinning();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressWheel.stopSpinning();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}

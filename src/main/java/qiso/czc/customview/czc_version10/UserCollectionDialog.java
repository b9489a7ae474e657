/*
 * Shows a full-width dialog anchored to the bottom of the screen with two buttons. The
 * cancel-collection button dismisses the dialog and then notifies the registered
 * CollectionCancelListener, if there is one. The other button only dismisses. Touching outside the
 * dialog or pressing back also closes it without notifying the listener.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;

@NBSInstrumented
public class UserCollectionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    boolean flag;

    public UserCollectionDialog(Context context,boolean flag) {
        super(context, R.style.MyDialogStyleBottom);
        this.context = context;
        this.flag = flag;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_collection);
        Button cancelBtn = ButterKnife.findById(this, R.id.cancel_collection_btn);
        Button cancelButton = ButterKnife.findById(this, R.id.dialog_user_collection_cancel_btn);
        cancelBtn.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width combined with bottom gravity makes the dialog a sheet along the bottom
        // edge.
        lp.width = d.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Optional: when no listener is set, the cancel-collection button just closes the dialog.
     */
    CollectionCancelListener listener;
    public void setListener(CollectionCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            case R.id.cancel_collection_btn:
                dismiss();
                if(listener != null) listener.onCancelClicked();
                break;
            case R.id.dialog_user_collection_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface CollectionCancelListener {
        void onCancelClicked();
    }

    /**
     * Declares no body, so a concrete subclass still has to implement onCancelClicked.
     */
    public abstract static class CollectionCancelAdapter implements CollectionCancelListener {

    }
}

/*
 * Shows a full-screen sign-in result dialog that reports the points passed in, and routes its two
 * tappable views to an optional SignInListener. onCreate binds the views, writes the points text
 * and sizes the window. onClick dismisses the dialog first and then notifies the listener, which
 * may be set at any time before a tap or left null.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;

@NBSInstrumented
public class SignInDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public TextView goHomeText,pointsText;
    public String points;
    public ImageView goImageView;
    SignInListener listener;
    /**
     * Holds the callbacks that run after the dialog has been dismissed, one for each tappable
     * view.
     */
    public interface SignInListener {
        void onGoHome();
        void onImageClick();
    }
    boolean flag;

    public SignInDialog(Context context, boolean flag, String points) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.points = points;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_dialog);
        goHomeText  = (TextView) ButterKnife.findById(this,R.id.sign_in_dialog_go_home);
        pointsText = (TextView) ButterKnife.findById(this,R.id.sign_in_dialog_points);
        goImageView = (ImageView) ButterKnife.findById(this,R.id.sign_in_dialog_go_ImageView);
        goHomeText.setOnClickListener(this);
        goImageView.setOnClickListener(this);
        // points is concatenated as given, so a null value would appear as the text null.
        pointsText.setText("获得"+points+"积分");
        Window dialogWindow = this.getWindow();
        // Uses the same window sizing as the amount dialog: full display width and height with a
        // transparent pixel format.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.format=PixelFormat.TRANSPARENT;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        p.width = dm.widthPixels;    //宽度
        p.height = dm.heightPixels;    //高度
        dialogWindow.setAttributes(p);

    }
    public void setListener(SignInListener listener){
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.sign_in_dialog_go_home:
                dismiss();
                // The dialog is dismissed before the callback, so it is already closing when the
                // listener runs. With no listener set, the tap only closes the dialog.
                if (listener!=null) listener.onGoHome();
                break;
            case R.id.sign_in_dialog_go_ImageView:
                dismiss();
                if (listener!=null) listener.onImageClick();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

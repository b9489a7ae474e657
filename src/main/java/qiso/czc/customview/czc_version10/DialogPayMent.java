/*
 * Two-button dialog whose left and right buttons both close it and then report which one was
 * pressed through OnPayButtonListener.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;

@NBSInstrumented
public class DialogPayMent extends Dialog {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.message_tv)
    TextView messageTv;
    @Bind(R.id.left_btn)
    Button leftBtn;
    @Bind(R.id.right_btn)
    Button rightBtn;
    OnPayButtonListener listener;

    public interface OnPayButtonListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * dismiss runs first for either button. With a null listener a click only closes the dialog,
     * and any other id also just closes it.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dismiss();
        switch (view.getId()) {
            case R.id.left_btn:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.right_btn:
                if (listener != null) {
                    listener.onRightClick();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * No style is passed, so the platform's default dialog theme is used.
     */
    protected DialogPayMent(Context context) {
        super(context);
    }
}

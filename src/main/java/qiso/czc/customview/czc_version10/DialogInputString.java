/*
 * Single-line text input dialog: callers set a hint or initial text and a listener. The confirm
 * button closes the dialog and passes the typed text to OnConfirmListener.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalvevex.cn.R;

public class DialogInputString extends Dialog {
    @Bind(R.id.title)
    TextView titleTv;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.dialog_input_sure_btn)
    Button sureBtn;
    Context context;
    OnConfirmListener listener;

    public DialogInputString(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    /**
     * The content view is set before ButterKnife.bind so the annotated views exist when it looks
     * them up.
     */
    private void initView() {
        setContentView(R.layout.dialog_intpu_string);
        // 初始化ButterKnife
        ButterKnife.bind(this);
        // Touches outside don't close the dialog, but the back key still does because it stays
        // cancelable.
        setCanceledOnTouchOutside(false); // 设置为false,在点击Dialog弹框之外的区域，弹框不消失;
        setCancelable(true);
    }

    public DialogInputString setHint(String msg) {
        editText.setHint(msg);
        return this;
    }

    public DialogInputString setText(String msg) {
        editText.setText(msg);
        return this;
    }

    public DialogInputString setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The text is read after dismiss. With a null listener the text is simply dropped.
     */
    @OnClick(R.id.dialog_input_sure_btn)
    public void onClick() {
        dismiss();
        if(listener!=null){
            listener.onConfirm(editText.getText().toString());
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}

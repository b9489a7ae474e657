/*
 * Quantity picker dialog: the user changes an amount with minus and plus buttons or by typing, and
 * confirming hands the amount to an OnNumberSelectListener. currentNum is the shared state,
 * updated both by the buttons through setNum and by the text watcher on the edit field. Callers
 * configure the dialog by chaining setNum, setStock and setListener before show, which also raises
 * the soft keyboard. Confirming checks the amount against the stock and reveals an error line when
 * the stock is exceeded.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.SoftKeyboardUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * 编辑数量dialog
 */
@NBSInstrumented
public class DialogInputNum extends Dialog {
    @Bind(R.id.subtraction_btn)
    Button subtractionBtn;
    @Bind(R.id.num_tx)
    EditText numEt;
    @Bind(R.id.add_btn)
    Button addBtn;
    @Bind(R.id.add_btn_layout)
    LinearLayout addBtnLayout;
    @Bind(R.id.error_tv)
    TextView errorTv;
    @Bind(R.id.dialog_input_num_cancel_btn)
    Button cancelBtn;
    @Bind(R.id.dialog_input_num_sure_btn)
    Button sureBtn;

    /**
     * Starts at 0 until setNum or typing changes it; the watcher keeps typed values at 1 or more.
     */
    private int currentNum = 0;
    /**
     * Upper bound checked on confirm. It stays 0 if setStock is never called, so any positive
     * amount then shows the stock error.
     */
    private int stockCount;

    Context context;

    OnNumberSelectListener listener;

    public interface OnNumberSelectListener {
        void onNumberSelected(int num);
    }

    public DialogInputNum(Context context) {
        super(context, R.style.MyDialog);

        this.context = context;
        initView();
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.dialog_input_num);
        // 初始化ButterKnife
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false); // 设置为false,在点击Dialog弹框之外的区域，弹框不消失;
        // INVISIBLE rather than GONE keeps the error line's space, so showing it later doesn't
        // shift the layout.
        errorTv.setVisibility(View.INVISIBLE);

        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field leaves currentNum at its previous
                // value. A value that parses to 0 or less is replaced by "1". Example: typing "0"
                // sets the text to "1", which re-enters this method with "1" and takes the else
                // branch.
                if (!TextUtils.isEmpty(s)) {
                    int num = NumberFormatUtils.parseIntOrZero(s.toString());
                    if (num <= 0) {
                        numEt.setText("1");
                        currentNum = 1;
                    } else {
                        currentNum = NumberFormatUtils.parseIntOrZero(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.subtraction_btn, R.id.add_btn, R.id.dialog_input_num_cancel_btn, R.id.dialog_input_num_sure_btn})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.subtraction_btn:
                // At 1 the minus button does nothing, so the buttons can't move the amount below
                // 1. Every early return must call onClickEventExit itself.
                if(currentNum ==1){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                currentNum -= 1;
                setNum(currentNum);
                break;
            case R.id.add_btn:
                currentNum += 1;
                setNum(currentNum);
                break;
            case R.id.dialog_input_num_cancel_btn:
                hideKeyboard();
                dismiss();
                break;
            case R.id.dialog_input_num_sure_btn:
                // Checks the raw text, because currentNum keeps its old value when the field is
                // cleared.
                if(numEt.getText().toString().equals("")){
                    ToastHelper.showShortToast("输入不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Example: after setStock(5), a currentNum of 6 reveals the stock message and
                // keeps the dialog open, while 5 passes.
                if (currentNum > stockCount) {
                    showError(true);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                hideKeyboard();
                // Without a listener the keyboard is hidden but the dialog stays open.
                if (listener != null) {
                    listener.onNumberSelected(currentNum);
                    closeOptionsMenu();
                    dismiss();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public DialogInputNum setListener(OnNumberSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Setting the text also fires the watcher, which re-parses it into currentNum. The cursor is
     * then moved to the end of the new text.
     */
    public DialogInputNum setNum(int num) {
        currentNum = num;
        numEt.setText(currentNum + "");
        numEt.setSelection(numEt.getText().toString().length());
        return this;
    }

    /**
     * Prepares the error text ahead of time; showError only toggles its visibility.
     */
    public DialogInputNum setStock(int count) {
        stockCount = count;
        errorTv.setText("库存只有" + count + "件");
        return this;
    }


    private void showError(boolean isShow) {
        if (isShow) {
            errorTv.setVisibility(View.VISIBLE);
        } else {
            errorTv.setVisibility(View.INVISIBLE);
        }
    }

    public void hideKeyboard() {
        SoftKeyboardUtils.hideKeyboard(numEt);
    }


    /**
     * The keyboard is requested after super.show so the edit field is already in a visible window.
     */
    @Override
    public void show() {
        super.show();
        SoftKeyboardUtils.showKeyboard(numEt);
    }

}

/*
 * Collects an increase-price amount in a full-screen dialog and submits it for the goods id given
 * at construction. Tapping the confirm button checks that the field is not empty, then calls
 * submitIncreasePrice. That method posts the amount and the goods id to the picShare/update
 * endpoint. When the reply's return code is SUCCESS, it broadcasts an AmountChangeEvent on the
 * default EventBus and closes the dialog. The view fields are assigned in onCreate, so
 * submitIncreasePrice and onClick depend on onCreate having run.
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
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.event.AmountChangeEvent;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class CustomAmountDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public EditText amountEdit;
    public Button cancelButton,sureButton;
    public String goodsId;
    boolean enabled;

    public CustomAmountDialog(Context context, boolean enabled, String goodsId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.enabled = enabled;
        // Taps outside the dialog are ignored, but the back key still closes it because cancelable
        // stays true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.goodsId = goodsId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_amount_dialog);
        Window dialogWindow = this.getWindow();
        // The window is sized to the display's full pixel width and height with a transparent
        // pixel format, so the dialog window covers the whole screen.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.format=PixelFormat.TRANSPARENT;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        p.width = dm.widthPixels;    //宽度
        p.height = dm.heightPixels;    //高度
        dialogWindow.setAttributes(p);
        amountEdit = (EditText) this.findViewById(R.id.custom_amount_num_tx);
        cancelButton  = (Button) this.findViewById(R.id.custom_amount_cancel_btn);
        sureButton  = (Button) this.findViewById(R.id.custom_amount_sure_btn);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    /**
     * num is sent as the increasePrice form field alongside goodsId. The request is asynchronous,
     * so this method returns at once and the dialog stays open until a response arrives.
     */
    public  void submitIncreasePrice(String num){
        String url=ApiConfig.baseUrl+"picShare/update";
        Map<String, String> params = new HashMap<>();
        params.put("increasePrice",num);
        params.put("goodsId",goodsId);
        OkHttpUtils.post(url)
                .params(params)
                .execute(new LoadingStringRequest(context) {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                        Gson gson = new Gson();
                        // gson is a freshly made Gson, so the instanceof test makes the condition
                        // false and parsing goes through NBSGsonInstrumentation.fromJson.
                        Information_Date_Top info = !(gson instanceof Gson) ? gson.fromJson(s, Information_Date_Top.class)
                                : NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);
                                // Any other return code leaves the dialog open and shows no
                                // message.
                                if (info.getReturn_code().equals("SUCCESS")){
                                    // The event carries the field's text at response time, which
                                    // can differ from the submitted num if the user edited the
                                    // field while the request was running.
                                    EventBus.getDefault().post(new AmountChangeEvent(amountEdit.getText().toString()));
                                    CustomAmountDialog.this.dismiss();
                                }
 
                    }
                });

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.custom_amount_cancel_btn:
                dismiss();
                break;
            case R.id.custom_amount_sure_btn:
                // An empty field shows a toast and returns early. The trace exit call is repeated
                // here so that each enter call is matched by one exit call.
                if(amountEdit.getText().toString().equals("")) {
                    ToastHelper.showShortToast("输入不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                submitIncreasePrice(amountEdit.getText().toString());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

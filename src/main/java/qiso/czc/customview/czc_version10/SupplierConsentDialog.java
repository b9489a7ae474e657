/*
 * Shows a full-screen dialog that asks the signed-in user to grant or refuse a company's use of
 * E农商贷 payment. onCreate builds the message from authState: "1" gives the grant wording and any
 * other value gives the refusal wording. It highlights the company name in that message and loads
 * the user id from the "shareData" preferences. The logo image closes the dialog. The confirm text
 * posts the record id, user id and authState to the verify endpoint. verifyUserCompany depends on
 * onCreate having run first, because only onCreate fills userId.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.event.DialogEvent;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.HighlightBuilder;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * 厂商授权E农商贷支付
 */

public class SupplierConsentDialog extends Dialog {
    /**
     * Held for reading preferences and resources, and for giving the loading request its context.
     */
    private Context context;
    private SharedPreferences prefs;
    private String userId;
    private String recordId;
    private String companyName;
    private String authState;
    private String message;
    boolean agreed;
    public TextView contentText;
    public TextView confirmText;
    public MyImageView logoImage;

    /**
     * authState must be non-null, because onCreate calls equals on it. Back press cancels the
     * dialog, but touches outside it do not.
     */
    public SupplierConsentDialog(Context context, boolean agreed,String recordId,String companyName, String authState) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.agreed = agreed;
        this.recordId=recordId;
        this.authState=authState;
        this.companyName=companyName;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suppliers_consent);
        contentText = ButterKnife.findById(this, R.id.suppliers_consent_tv);
        logoImage = ButterKnife.findById(this, R.id.suppliers_consent_img1);
        confirmText=ButterKnife.findById(this, R.id.suppliers_consent_is_tv);

        // If no userId is stored, the request later sends an empty companyUserId.
        prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        userId = prefs.getString("userId", "");

        // Sizes the window to the full screen pixel dimensions with a transparent format, so only
        // the layout's own drawing is visible.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        lp.height = d.heightPixels; // 高度为屏幕高度
        dialogWindow.setAttributes(lp);
        // 高亮显示指的内容
        if(authState.equals("1")){
            this.message="授权"+companyName+"使用E农商贷支付";
        }else {
            this.message="不授权"+companyName+"使用E农商贷支付";
        }

        // Colors the companyName span inside message with the given color resource, then shows the
        // result in contentText.
        HighlightBuilder highlightBuilder = new HighlightBuilder(context, message, companyName, R.color.hlb_home_top_listview).highlight();
        contentText.setText(highlightBuilder.getSpannable());

        // The logo acts as a close control and posts the same DialogEvent(1) as a completed
        // request, so subscribers get one signal whether the user closes or submits.
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                EventBus.getDefault().post(new DialogEvent(1));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                verifyUserCompany();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    /**
     * Sends the dialog's choice as isVerify: "1" grants, "2" refuses.
     */
    public void verifyUserCompany() {
        // The endpoint takes the record id, the company user id and the choice from authState.
        String url = ApiConfig.baseUrl + "userCompanyTrusted/verify";

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("id", recordId);
        paramsMap.put("companyUserId", userId);
        paramsMap.put("isVerify", authState);
        OkHttpUtils.post(url).params(paramsMap).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // If the body is not JSON or has no return_msg, JSONException is caught and no
                    // toast appears, but the steps after the try still run.
                    JSONObject jsonObject=NBSJSONObjectInstrumentation.init(s);
                    String return_msg = jsonObject.getString("return_msg");
                    if (s.equals("true")) {
                        ToastHelper.showToast("已通过");
                    } else {
                        ToastHelper.showToast(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run outside the try, so the event is posted and the dialog closes after
                // any successful response, parsed or not.
                EventBus.getDefault().post(new DialogEvent(1));
                SupplierConsentDialog.this.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error the dialog is not dismissed and no event is posted, so the user can tap
                // confirm again.
                super.onError(call, response, e);
                ToastHelper.showToast("未通过");
            }
        });
    }
}

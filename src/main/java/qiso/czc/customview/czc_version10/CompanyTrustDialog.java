/*
 * Shows a full-screen dialog with a message and an optional action label that either just closes
 * the dialog or sends a company-trust application to the server. The constructor only stores the
 * texts and ids. onCreate finds the views, fills them and reads the current user id from the
 * "shareData" preferences, so applyForTrust relies on onCreate having run first. The tip value
 * decides what a tap on the action label does, and type decides which request key carries id. Once
 * the server reply parses, the dialog shows a toast and dismisses itself.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.api.callback.StringResponseCallback;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class CompanyTrustDialog extends Dialog implements View.OnClickListener {
    public TextView hintText;
    public MyImageView closeImage;
    public TextView titleText;
    /**
     * Read from preferences in onCreate; it is the empty string when no user id was saved, and it
     * is sent as-is in the request.
     */
    public String userId;
    public String content;
    /**
     * Text of the action label; null or empty hides the label, so the dialog then shows only the
     * message.
     */
    public String mode;
    /**
     * Sent to the server under sourceId or purchaseIds, depending on type.
     */
    public String id;
    public String type;
    /**
     * "0" makes the action label only close the dialog; any other value submits the application.
     * It must be non-null by the time the label is tapped.
     */
    public String tip;
    private GlideImageLoader imageLoader;
    private Context context;
    boolean forced;

    public CompanyTrustDialog(Context context, boolean forced, String content, String mode, String tip, String id, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.forced = forced;
        this.content = content;
        this.mode = mode;
        this.type = type;
        this.id = id;
        this.tip = tip;
        // Taps outside are ignored, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_type_er);
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        titleText = (TextView) ButterKnife.findById(this, R.id.order_pay_typr_er_webView);
        hintText = (TextView) ButterKnife.findById(this, R.id.order_pay_typr_er_tv);
        closeImage = (MyImageView) ButterKnife.findById(this, R.id.home_fragment_dialog_img1);
        imageLoader = ImageLoaderApplication.getImageLoader();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.format = PixelFormat.TRANSPARENT;
        // With a transparent pixel format and the window matched to the display's width and
        // height, the dialog covers the whole screen and only what the layout draws is visible.
        DisplayMetrics dm = context
                .getResources().getDisplayMetrics();
        //实际高度全屏
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        window.setAttributes(layoutParams);

        AppLog.logError("fddffddfdgfddf", content + "------" + mode + "-------------" + tip);
        titleText.setText(content);
        // Null and empty are treated alike, so callers may pass either to hide the action label.
        if (mode != null && !mode.equals("")) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(mode);
        } else {
            hintText.setVisibility(View.GONE);
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for click tracing; the dismiss
                // between them is the real work.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        hintText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // For example, tip "0" closes the dialog with no request, while tip "1" posts the
                // application and waits for the reply to close it.
                if (tip.equals("0")) {
                    dismiss();
                } else {
                    applyForTrust();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 提交企业认证申请
     */
    public void applyForTrust() {
        // Sends a POST with userId plus one id field. The dialog stays open until the reply
        // arrives.
        String url = ApiConfig.baseUrl + "userCompanyTrusted/apply";
        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("userId", userId);
        // Only type "1" sends id as sourceId; every other type value, including unknown ones,
        // sends it as purchaseIds.
        if (type.equals("1")) {
            sendMap.put("sourceId", id);
        } else {
            sendMap.put("purchaseIds", id);
        }
        AppLog.logError("vxdvxcvxvxccxvc", sendMap);
        com.lzy.okhttputils.OkHttpUtils.post(url).params(sendMap).execute(new StringResponseCallback() {
            @Override
            public void onSuccess(String response, okhttp3.Call call, okhttp3.Response result) {
                AppLog.logError("ghffgfhgf", result);
                JSONObject json = null;

                try {
                    // All four fields are read with getString. A reply missing any of them throws
                    // JSONException, which is only printed, so no toast appears and the dialog
                    // stays open.
                    json = NBSJSONObjectInstrumentation.init(response);
                    String return_context = json.getString("return_context");
                    String return_date = json.getString("return_date");
                    String return_code = json.getString("return_code");
                    String return_msg = json.getString("return_msg");
                    // Success is judged by return_context being the string "true", not by
                    // return_code; otherwise the server's return_msg is shown as the toast.
                    if (return_context.equals("true")) {
                        ToastHelper.showToast("申请成功");
                    } else {
                        ToastHelper.showToast(return_msg);
                    }

                    // Reached for both outcomes, so any reply that parses closes the dialog.
                    CompanyTrustDialog.this.dismiss();
                    AppLog.logError("ghffgfhgf", return_context + "----" + return_date + "=====" + return_code + "wwww" + return_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.home_fragment_dialog_img1:

                dismiss();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

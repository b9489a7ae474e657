/*
 * Bottom dialog that asks the user to confirm a registration and posts it to the server. The
 * caller passes the serialized registration data, a register type and, optionally, shop images.
 * The first button calls applyWindowLayout, which picks the register or update endpoint from the
 * type and posts the form; the second button only dismisses. On a SUCCESS reply the dialog closes
 * and, depending on the returned verify flag, either opens a check screen or shows a toast and
 * opens the login screen three seconds later. Any other reply shows the server's error message.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.LoginErrorActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.model.czc_version10.CompletionData;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class DialogBottomReferences extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Serialized registration payload, sent as the "regis" form field.
     */
    public String registerData;
    /**
     * Chooses the endpoint: "0" means register and any other value means update. It must be
     * non-null before the first button is pressed.
     */
    public String registerType;
    @Bind(R.id.dialog_button_textView)
    TextView dialogButtonTextView;
    @Bind(R.id.dialog_button_button1)
    Button dialogButtonButton1;
    @Bind(R.id.dialog_button_button2)
    Button dialogButtonButton2;
    /**
     * Overwritten by applyWindowLayout on every submit.
     */
    public String requestUrl;
    /** The shop images (a JSON array) sent with the registration; null when the caller has none. */
    public String shopImages;


    /**
     * Delegates to the height constructor with WRAP_CONTENT so the dialog is as tall as its
     * content, then stores the payload fields.
     */
    public DialogBottomReferences(Context context, String registerData, String registerType) {
        this(WindowManager.LayoutParams.WRAP_CONTENT, context);
        this.registerData = registerData;
        this.registerType = registerType;
        setContentLayout(mContext);

    }

    /**
     * Same as the three-argument form; shopImages is assigned once the delegated constructor
     * returns.
     */
    public DialogBottomReferences(Context context, String registerData, String registerType, String shopImages) {
        this(context, registerData, registerType);
        this.shopImages = shopImages;
    }

    /**
     * Height constructor. mContext comes from BaseBottomDialog, so the layout is applied only
     * after super returns.
     */
    public DialogBottomReferences(int mHeight, Context ctx) {
        super(mHeight, ctx);
        setContentLayout(mContext);
    }


    protected void setContentLayout(Context ctx) {
        setContentView(R.layout.dialog_buttom_references);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are looked up by id after super.onCreate. This dialog registers itself as
        // their click listener, so both clicks arrive in onClick below.
        dialogButtonButton1 = (Button) ButterKnife.findById(this, R.id.dialog_button_button1);
        dialogButtonButton2 = (Button) ButterKnife.findById(this, R.id.dialog_button_button2);
        dialogButtonButton1.setOnClickListener(this);
        dialogButtonButton2.setOnClickListener(this);
    }

    /**
     * A registerType of "0" posts to the register endpoint and any other value posts to the update
     * endpoint. A null registerType throws here. The body holds "regis", and "shopImages" when given.
     */
    public void applyWindowLayout() {
        if (registerType.equals("0")) {
            requestUrl = ApiConfig.baseUrl + "login/regisuserMD5";
        } else {
            requestUrl = ApiConfig.baseUrl + "login/updateRegisuserMD5";
        }
        // "regis" is always put in the map; "shopImages" is added only when non-null, so no null
        // value is put in the map.
        Map<String, String> map = new HashMap<>();
        map.put("regis", registerData);
        if (shopImages != null) {
            map.put("shopImages", shopImages);
        }
        // Logs the register type before the request is sent.
        AppLog.logError("asdsaadsdasdsaddaasdasdds", registerType);
        // The anonymous LoadingRequest subclass receives the parsed CompletionData; getReturnCode
        // and getErrorMessage are inherited from it.
        com.lzy.okhttputils.OkHttpUtils.post(requestUrl).params(map)
                .execute(new LoadingRequest<CompletionData>(mContext, CompletionData.class) {
                    @Override
                    public void onSuccess(CompletionData data, okhttp3.Call call, okhttp3.Response response) {
                        // Only the exact code "SUCCESS" counts as success. Any other code leaves
                        // the dialog open and toasts the server's message.
                        if(getReturnCode().equals("SUCCESS")){
                            DialogBottomReferences.this.dismiss();
                            // An isverify of "0" opens LoginErrorActivity with the login-check
                            // title and a submitted-successfully message. Any other value takes
                            // the toast-and-login path.
                            if(data.isverify.equals("0")){
                                LoginErrorActivity.launch(DialogBottomReferences.this.mContext,DialogBottomReferences.this.mContext.getString(R.string.login_check),"您的资料已提交成功","","","");
                            }else{
                                ToastHelper.showShortToast("注册成功,去登录体验吧!");
                                // The no-argument Handler binds to the looper of the thread
                                // running onSuccess. The login screen opens 3000 ms later, after
                                // the dialog has already been dismissed.
                                Handler handler = new Handler();
                                //延时跳转逻辑
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogBottomReferences.this.mContext.startActivity(new Intent(DialogBottomReferences.this.mContext, NewMember_Login_Activity.class));
                                    }
                                }, 3000);
                            }
                        }else {
                            ToastHelper.showShortToast(getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The trace engine's enter call is paired with the exit call at the end, and both cases
        // fall through to it.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Button1 submits the registration and button2 closes without sending anything; other ids
        // do nothing.
        switch (v.getId()) {
            case R.id.dialog_button_button1:
                applyWindowLayout();
                break;
            case R.id.dialog_button_button2:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

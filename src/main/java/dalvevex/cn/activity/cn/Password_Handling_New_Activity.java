/*
 * Drives a password reset: the user enters a phone number, requests an SMS code, then submits the
 * code together with a new password typed twice. onCreate pairs the four input fields with the
 * four clear buttons by array index, and the text watcher, the focus listener and the submit
 * checks all rely on that shared order. A code request first asks the server whether the phone is
 * registered. Only then is the SMS sent, and on success a message to ActivityMessageHandler starts
 * a one-second countdown on the request button. Submitting validates the fields, reads a stored
 * network flag and posts the password hashed twice with MD5.
 */
package dalvevex.cn.activity.cn;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiso.kisoframe.utils.PhoneValidator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.customview.cn.LoadingDialog;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.SessionManager;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Password_Handling_New_Activity extends ActivityBase {
    public static final String TAG = Password_Handling_New_Activity.class.getName();
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    //用户账号
    @Bind(R.id.userNameEt)
    EditText userNameEt;

    @Bind(R.id.UserNameDelBtn)
    ImageButton UserNameDelBtn;
    //验证码
    @Bind(R.id.captchaEt)
    EditText captchaEt;
    //清除验证码
    @Bind(R.id.captchaDelBtn)
    ImageButton captchaDelBtn;
    //新密码
    @Bind(R.id.psdEt)
    EditText psdEt;
    //清除新密码
    @Bind(R.id.psdDelBtn)
    ImageButton psdDelBtn;
    //确认密码
    @Bind(R.id.confirmEt)
    EditText confirmEt;
    //清除确认密码
    @Bind(R.id.confirmDelBtn)
    ImageButton confirmDelBtn;
    //确定按钮
    @Bind(R.id.commitBtn)
    Button commitBtn;
    //获取验证码按钮
    @Bind(R.id.captchaGetBtn)
    Button captchaGetBtn;
    //标题
    @Bind(R.id.title)
    TextView title;
    //返回按钮
    @Bind(R.id.back_btn)
    ImageButton backBtn;

    /**
     * Parallel arrays: inputFields[i] is cleared by clearButtons[i]. Loops index both arrays with
     * inputFields.length, so the two must keep the same order and length.
     */
    EditText[] inputFields;
    ImageButton[] clearButtons;

    /**
     * errorColor and alarmIcon mark an empty field on submit. hintColor and clearIcon restore the
     * normal look once ClearButtonWatcher sees the field change.
     */
    int errorColor;
    int hintColor;
    Drawable alarmIcon;
    Drawable clearIcon;

    ActivityMessageHandler handler;


    //倒计时时间
    public int countdown;
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_handling_new);
        ButterKnife.bind(this);
        setTitleAndBack("找回密码");
        // Built after ButterKnife.bind, because the fields are null before binding.
        inputFields = new EditText[]{userNameEt, captchaEt, psdEt, confirmEt};
        clearButtons = new ImageButton[]{UserNameDelBtn, captchaDelBtn, psdDelBtn,confirmDelBtn};
        errorColor = getResources().getColor(R.color.red10);
        hintColor = getResources().getColor(R.color.hitColor1);
        alarmIcon = getResources().getDrawable(R.mipmap.alarm_clear_icon);
        clearIcon = getResources().getDrawable(R.mipmap.clear_icon);
        FocusClearListener focusClearListener = new FocusClearListener();
        for (int i = 0; i < inputFields.length; i++) {
            // All clear buttons start hidden. Each field gets its own watcher holding its paired
            // button, while one shared focus listener finds the pair by scanning inputFields.
            clearButtons[i].setVisibility(View.INVISIBLE);
            inputFields[i].setOnFocusChangeListener(focusClearListener);
            inputFields[i].addTextChangedListener(new ClearButtonWatcher(inputFields[i], clearButtons[i]));
        }
        // The handler holds the activity only weakly, so delayed countdown messages do not keep it
        // alive.
        handler = new ActivityMessageHandler(this);
        progressDialog = new LoadingDialog(context).build();

    }

    /**
     * 检查手机号是否注册
     */
    private void checkPhoneRegistered() {
        // Posts the phone number and parses the reply into Information_Date_Top. Only the return
        // code USER_REGISTERED moves on to sending the SMS; any other code shows the server's
        // message and leaves the request button enabled.
        String url = ApiConfig.baseUrl+"users/checkIfRegist";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", userNameEt.getText().toString());
        PostRequest request = OkHttpUtils.post(url);
        request.params(params).execute(new StringCallback(context) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Information_Date_Top result = gson.fromJson(s, Information_Date_Top.class);
                if(result.getReturn_code().equals("USER_REGISTERED")) {
                    // The countdown is set and the button disabled before the SMS request starts,
                    // which blocks repeat taps while it runs. applyStatusBarStyle re-enables the
                    // button if sending fails.
                    countdown=60;
                    //手机号已经注册
                    captchaGetBtn.setEnabled(false);
                    applyStatusBarStyle();

                } else {
                    ToastUtils.show(Password_Handling_New_Activity.this.context, result.getReturn_msg());
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.btn_right, R.id.commitBtn, R.id.psdDelBtn, R.id.captchaDelBtn, R.id.confirmDelBtn,R.id.UserNameDelBtn, R.id.captchaGetBtn})
    public void onClick(View view) {
        // btn_right is routed here, but no case matches its id, so its click passes through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commitBtn: //提交
                boolean valid = true;
                //检查非空
                for (int i = 0; i < inputFields.length; i++) {
                    if (inputFields[i].length() == 0) {
                        inputFields[i].setHintTextColor(errorColor);
                        clearButtons[i].setVisibility(View.VISIBLE);
                        clearButtons[i].setImageDrawable(alarmIcon);
                        valid = false;
                    }
                }
                if (!valid) {
                    return;
                }


                // Only the length is checked here. The captcha path requires the same 11
                // characters.
                if (userNameEt.getText().toString().length()!=11){
                    ToastUtils.show(this,"手机账号有误");
                    return;
                }


                //检查两次输入
                if (!psdEt.getText().toString().equals(confirmEt.getText().toString())) {
                    ToastUtils.show(this, "两次输入密码不一样");
                    return;
                }
                // A captcha shorter than 4 characters is rejected locally, without any request.
                if (captchaEt.getText().toString().length()<4){
                    ToastUtils.show(this,"输入的验证码太短了");
                    return;
                }

                // Network state comes from a Net_Work flag in the shareData preferences. It
                // defaults to false, so nothing is submitted if the flag was never written.
                SharedPreferences net = getSharedPreferences("shareData",
                        MODE_PRIVATE);
                // 网络是否连接
                boolean isNetWork = net.getBoolean("Net_Work", false);
                if (isNetWork) {
                    submitNewPassword();
                } else {
                    ToastUtils.show(this, "网络已断开");
                }


                break;
            case R.id.psdDelBtn://清除新密码
                // Clearing an already empty field does nothing. Otherwise setText("") also fires
                // the field's watcher with empty text, which hides the button and resets the hint
                // color.
                if (psdEt.length() > 0) {
                    psdEt.setText("");
                    view.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.UserNameDelBtn://清除账号
                if (userNameEt.length() > 0) {
                    userNameEt.setText("");
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.captchaDelBtn://清除验证码
                if (captchaEt.length() > 0) {
                    captchaEt.setText("");
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.confirmDelBtn://清除确认密码
                if (confirmEt.length() > 0) {
                    confirmEt.setText("");
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.captchaGetBtn://获取验证码
                // The number must pass PhoneValidator.isMobile and also be exactly 11 characters
                // before the registration check runs.
                String mobileStr = userNameEt.getText().toString();
                //检查手机号
                if (!PhoneValidator.isMobile(mobileStr)) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                if (mobileStr.length()==11){
                    checkPhoneRegistered();

                }
                else {
                    ToastUtils.show(context, "手机格式不对");
                }

                break;
        }
    }

    /**
     * 获取验证码
     */

    public void applyStatusBarStyle() {
        // Requests the SMS code. sign is "2_" plus the phone plus a fixed suffix, hashed twice
        // with MD5, and it is sent along with the phone and type 2.
        Map<String, String> params = new HashMap<String, String>();
        String sign = "2_" + userNameEt.getText().toString()+ "_YOUR_SIGN_SALT";
        sign = Md5Utils.md5(Md5Utils.md5(sign));
        params.put("sign", sign);
        params.put("mobile", userNameEt.getText().toString());
        params.put("type", "2");
        String url = ApiConfig.baseUrl + "short/sendshortmsg";
        LogUtils.log("gvggfgfghfg", params);
        PostRequest request = OkHttpUtils.post(url);
        request.params(params).execute(new JsonCallback2<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A -100 message matches the handler's countdown case. It is sent only after the
                // server accepts the request, so the countdown shows only for a sent code.
                Message message = new Message();
                message.what = -100;
                handler.sendMessage(message);
                ToastUtils.show("获取验证码成功");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show("获取验证码失败");
                // Re-enables the button that checkPhoneRegistered disabled, so the user can ask
                // again.
                captchaGetBtn.setEnabled(true);
            }
        });
    }

    /**
     * Sends the phone, the captcha and the new password hashed twice with MD5. On SUCCESS it
     * finishes every activity tracked by ActivityCollector and starts a SessionManager with
     * argument 1. Any other code shows the server's message and keeps this screen open.
     */
    public void submitNewPassword() {
        String userName = userNameEt.getText().toString();
        String newPsw = psdEt.getText().toString();
        newPsw=Md5Utils.md5(Md5Utils.md5(newPsw));
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", userName);
        params.put("newpassword",newPsw);
        params.put("mobileCode",captchaEt.getText().toString());
        String url = ApiConfig.baseUrl + "users/v2/setNewPasswordMD5";
        PostRequest request = OkHttpUtils.post(url);
        request.params(params).execute(new StringCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Information_Date_Top result = gson.fromJson(s, Information_Date_Top.class);
                LogUtils.log("ggffgfhfhf", s);
                if(result.getReturn_code().equals("SUCCESS")) {
                    //验证成功
                    ToastUtils.showSuccess("密码重置成功");
                    ActivityCollector.finishAll();
                    new SessionManager(Password_Handling_New_Activity.this.context, 1).start();
                } else {
                    ToastUtils.show(Password_Handling_New_Activity.this.context, result.getReturn_msg());
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no countdown tick fires
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    //清除按钮状态，
    private class ClearButtonWatcher implements TextWatcher {

        EditText editText;
        ImageButton clearButton;

        public ClearButtonWatcher(EditText editText, ImageButton clearButton) {
            this.editText = editText;
            this.clearButton = clearButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text shows the button with the normal clear icon, replacing any alarm icon
            // set by submit. Empty text hides the button and resets the hint from errorColor back
            // to hintColor.
            if (s.length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
                clearButton.setImageDrawable(clearIcon);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
                editText.setHintTextColor(hintColor);
            }
        }
    }

    //获取焦点时，有文字显示叉叉号
    private class FocusClearListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast relies on this listener being attached only to the EditTexts, as onCreate
            // does. hasFocus is not read, so gaining and losing focus run the same pass. That pass
            // shows v's button if v has text and hides the buttons of other non-empty fields.
            // Empty fields are left alone, so an alarm icon from submit stays visible.
            EditText editText = (EditText) v;
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i] == editText) {
                    if (inputFields[i].length() > 0) {
                        clearButtons[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (inputFields[i].length() > 0) {
                        clearButtons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    //handler，刷新发送验证码状态
    private static class ActivityMessageHandler extends Handler {
        /**
         * When the activity has been collected, get returns null and the message is dropped.
         */
        private final WeakReference<Password_Handling_New_Activity> activityRef;

        public ActivityMessageHandler(Password_Handling_New_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Password_Handling_New_Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -100:
                    // Each tick shows the count, schedules the next tick one second later, then
                    // decrements. For example, 60 shows (60), 9 shows (09), and 1 shows (01) then
                    // drops to 0. That same call then re-enables the button and restores its
                    // label, and the tick already scheduled only repeats that reset.
                    if (activity.countdown > 0) {
                            StringBuilder builder = new StringBuilder("重新获取(");
                            if (activity.countdown < 10) {
                                builder.append("0");
                            }
                            builder.append(activity.countdown).append(")");
                            activity.captchaGetBtn.setText(builder.toString());
                            sendMessageDelayed(obtainMessage(-100), 1000);
                            activity.countdown--;

                    }
                    if (activity.countdown == 0) {

                        activity.captchaGetBtn.setEnabled(true);
                        activity.captchaGetBtn.setText("获取验证码");

                    }

                    break;



                // The handler was created in onCreate without a looper argument, so these cases
                // run on the main thread.
                case 2:
                    activity.submitNewPassword();
                    break;



                case 3://验证码已经发送
                    ToastUtils.show(activity, "验证码已经发送,注意查收");
                    break;



                // Shows the verification-failed text and closes the loading dialog only if it is
                // showing.
                case 5://验证失败，请核实验证码或重新获取
                    ToastUtils.show(activity, "验证失败，请核实验证码或重新获取");
                    if (activity.progressDialog.isShowing())
                        activity.progressDialog.dismiss();
                    break;

                default:
                    // Any other code is only logged.
                    Log.e(TAG, "msg.what 接受的信息没有处理 msg.what =" + msg.what);
                    break;
            }
        }
    }

}

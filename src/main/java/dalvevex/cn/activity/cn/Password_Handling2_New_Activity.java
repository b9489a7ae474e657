/*
 * Runs the pay-password reset screen. On creation it shows the account phone, wires focus and text
 * listeners that toggle each field's clear button, and immediately requests an SMS code. A
 * successful code request starts a one-second countdown, driven by a weak-referenced Handler, that
 * relabels and later re-enables the captcha button. Commit validates the fields, the six-digit
 * match and banned patterns, and a stored network flag, then posts the hashed new password with
 * the code. Destroying the screen drops all queued handler messages.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okhttputils.OkHttpUtils;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.customview.cn.LoadingDialog;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Password_Handling2_New_Activity extends ActivityBase {
    public static final String TAG = Password_Handling2_New_Activity.class.getName();
    /**
     * Account phone read in onCreate; when it is null the captcha button does nothing.
     */
    String phone;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.ps_authcode_lay)
    LinearLayout psAuthcodeLay;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.captchaEt)
    EditText captchaEt;
    @Bind(R.id.captchaDelBtn)
    ImageButton captchaDelBtn;
    @Bind(R.id.psdEt)
    EditText psdEt;
    @Bind(R.id.psdDelBtn)
    ImageButton psdDelBtn;
    @Bind(R.id.confirmEt)
    EditText confirmEt;
    @Bind(R.id.confirmDelBtn)
    ImageButton confirmDelBtn;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    LoadingDialog loadingDialog;
    @Bind(R.id.captchaGetBtn)
    Button captchaGetBtn;
    /**
     * Parallel arrays in the order code, password, confirm: index i of editTexts pairs with index
     * i of delButtons, and the focus listener, the text watchers and the commit check all rely on
     * that pairing.
     */
    EditText[] editTexts;
    ImageButton[] delButtons;
    /**
     * hitColor is the hint color restored when a field becomes empty; hintColor marks an empty
     * field after a failed commit.
     */
    int hitColor;
    int hintColor;
    @Bind(R.id.handling_tvphone)
    TextView handlingTvphone;
    /**
     * clearIcon shows on a delete button while its field has text, and alarmIcon replaces it on
     * empty fields at commit.
     */
    Drawable clearIcon;
    Drawable alarmIcon;
    ActivityHandler handler;
    /**
     * Seconds left before the captcha button is re-enabled; set to 60 before each request and
     * decremented by ActivityHandler on every tick.
     */
    public int countdown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_handling_authentication);
        // Binding must come first, since every view field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        setTitleAndBack("身份验证");
        phone = ImageLoaderApplication.getUserAccount();
        handlingTvphone.setText(phone);

        // The arrays are built after binding so they hold the bound views rather than nulls.
        editTexts = new EditText[]{captchaEt, psdEt, confirmEt};
        delButtons = new ImageButton[]{captchaDelBtn, psdDelBtn, confirmDelBtn};

        hintColor = getResources().getColor(R.color.hlb_home_top_listview);
        hitColor = getResources().getColor(R.color.hitColor1);
        alarmIcon = getResources().getDrawable(R.mipmap.alarm_clear_icon);
        clearIcon = getResources().getDrawable(R.mipmap.clear_icon);

        //输入框的焦点变化监听
        FocusListener focusListener = new FocusListener();

        //输入框的文本变化监听
        for (int i = 0; i < editTexts.length; i++) {
            delButtons[i].setVisibility(View.INVISIBLE);
            editTexts[i].setOnFocusChangeListener(focusListener);
            editTexts[i].addTextChangedListener(new InputWatcher(editTexts[i], delButtons[i]));
        }
        // The handler must exist before the captcha request below, because that request's success
        // callback posts the countdown message to it.
        handler = new ActivityHandler(this);
        loadingDialog = new LoadingDialog(context).build();
        // Opening the screen sends the SMS code at once by running the captcha-button branch
        // directly.
        onClick(captchaGetBtn);

    }

    //输入框焦点的变化监听
    private class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean b) {
            EditText editText = (EditText) view;
            // The focused field shows its clear button if it has text, and each other non-empty
            // field hides its own. Empty fields are left alone, so an alarm icon set by commit
            // stays visible.
            for (int i = 0; i < editTexts.length; i++) {
                if (editTexts[i] == editText) {
                    //获得焦点的输入框，
                    if (editTexts[i].length() > 0) {
                        //如果输入框中已有内容，则显示清除按钮
                        delButtons[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点的输入框
                    if (editTexts[i].length() > 0) {
                        //如果输入框中已有内容，则隐藏清除按钮
                        delButtons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    //输入框的文本内容变化监听
    private class InputWatcher implements TextWatcher {

        EditText editText;
        ImageButton deleteButton;

        public InputWatcher(EditText editText, ImageButton deleteButton) {
            this.editText = editText;
            this.deleteButton = deleteButton;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Any text shows the button with the clear icon, undoing an alarm icon from a failed
            // commit. Emptying the field hides the button and resets the hint to hitColor.
            if (editable.length() > 0) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setImageDrawable(clearIcon);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
                editText.setHintTextColor(hitColor);
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.commitBtn, R.id.captchaDelBtn, R.id.captchaGetBtn
            , R.id.psdDelBtn, R.id.confirmDelBtn, R.id.btn_right})
    public void onClick(View v) {
        // Every exit path, including each early return in the commit branch, calls
        // onClickEventExit so trace enter and exit stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.commitBtn:
                //判断是否已填入输入框
                boolean flag = true;
                // The loop does not stop at the first empty field, so every empty field gets the
                // alarm icon and highlighted hint in one pass.
                for (int i = 0; i < editTexts.length; i++) {
                    if (editTexts[i].length() == 0) {
                        editTexts[i].setHintTextColor(hintColor);
                        delButtons[i].setVisibility(View.VISIBLE);
                        delButtons[i].setImageDrawable(alarmIcon);
                        flag = false;
                    }
                }
                if (!flag) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                //校验两次输入的支付密码是否一致 并且长度为6位
                String payPass = psdEt.getText().toString();
                String confirmPayPass = confirmEt.getText().toString();
                // The match check comes first, so two different inputs report a mismatch even if
                // neither has six characters. Because the strings are then equal, checking psdEt's
                // length covers confirmEt too.
                if (!payPass.equals(confirmPayPass)) {
                    ToastUtils.show(this, "两次输入密码不一样");

                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (psdEt.length() != 6) {
                    ToastUtils.show(this, "请输入6位支付密码");

                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                //校验6位密码是否重复
                for (int i = 0; i < payPass.length() - 1; i++) {
                    Character character = payPass.charAt(i);
                    if (!character.equals(payPass.charAt(i + 1))) {
                        flag = true;
                        break;
                    } else {
                        flag = false;
                    }
                }
                if (!flag) {
                    ToastUtils.show("请勿设置六位重复密码");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                //校验六位连续密码
                int pwds[] = this.context.getResources().getIntArray(R.array.psd_error);
                flag = false;
                for (int i = 0; i < pwds.length; i++) {
                    //判断
                    if (payPass.equals("" + pwds[i])) {
                        flag = true;
                        break;
                    } else {
                        flag = false;
                    }
                }
                if (flag) {
                    ToastUtils.show("请勿设置连续密码");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                //校验短信验证码
                String mobileVerify = captchaEt.getText().toString();
                if (mobileVerify.length() < 4) {
                    ToastUtils.show(this, "输入的验证码太短了");

                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                //判断网络是否连接
                SharedPreferences prefs = this.getSharedPreferences("shareData", 0x0000);
                boolean net = prefs.getBoolean("Net_Work", false);
                if (net) {
                    resetPassword();
                } else {
                    ToastUtils.show(this, "网络已断开");
                }

                break;


            // Setting empty text also fires this field's watcher, which hides the button and
            // resets the hint color as well.
            case R.id.captchaDelBtn:
                if (captchaEt.length() > 0) {
                    captchaEt.setText("");
                    v.setVisibility(View.INVISIBLE);
                }
                break;


            case R.id.captchaGetBtn:
                // The countdown is set to 60 before the request, so it is ready when the success
                // callback starts ticking.
                if (phone != null) {
                    countdown = 60;
                    applyStatusBarStyle();
                }
                break;


            case R.id.psdDelBtn:
                if (psdEt.length() > 0) {
                    psdEt.setText("");
                    v.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.confirmDelBtn:
                if (confirmEt.length() > 0) {
                    confirmEt.setText("");
                    v.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 发送短信验证码
     */
    public void applyStatusBarStyle() {
        Map<String, String> params = new HashMap<String, String>();
        // The sign is a double MD5 over type, phone and a fixed suffix joined by underscores; its
        // leading 2 matches the type value sent with it.
        String sign = Md5Utils.md5(Md5Utils.md5("2" + "_" + handlingTvphone.getText().toString() + "_YOUR_SIGN_SALT"));
        params.put("sign", sign);
        params.put("mobile", handlingTvphone.getText().toString());
        params.put("type", "2");
        OkHttpUtils.post(ApiConfig.baseUrl + "short/sendshortmsg")
                .params(params)
                .execute(new JsonCallback2<String>(this, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // Removing any pending tick before sending a new one means a second
                        // success restarts the countdown instead of running two chains at once.
                        captchaGetBtn.setEnabled(false);
                        handler.removeMessages(-100);
                        Message msg = new Message();
                        msg.what = -100;
                        handler.sendMessage(msg);
                        ToastUtils.show("获取验证码成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show("获取验证码失败");
                    }
                });
    }

    /**
     * 重置支付密码
     */
    public void resetPassword() {
        //MD5加密支付密码
        String md5pwd = Md5Utils.md5(Md5Utils.md5(psdEt.getText().toString()));
        Map<String, String> params = new HashMap<String, String>();
        params.put("newPassword", md5pwd);
        params.put("mobileCode", captchaEt.getText().toString());
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/resetPayPass")
                .params(params)
                .params("status", "1")
                .execute(new JsonCallback2<String>(context, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // Only the exact body "true" counts as success: a toast shows,
                        // RefreshEvent(1) is posted on the default EventBus, and the screen
                        // closes. Any other body shows the failure toast.
                        if (response.equals("true")) {
                            ToastUtils.show(context, "重置密码成功！");
                            EventBus.getDefault().post(new RefreshEvent(1));
                            finish();
                        } else {
                            ToastUtils.show(context, "修改密码失败");
                        }

                    }


                });
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, which ends the countdown chain.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Static, holding only a weak reference, so delayed messages do not keep the activity alive;
     * messages that arrive after it is gone are dropped by the null check.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<Password_Handling2_New_Activity> activityRef;

        public ActivityHandler(Password_Handling2_New_Activity activity) {
            activityRef = new WeakReference<Password_Handling2_New_Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Password_Handling2_New_Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case -100:
                        // Each tick shows the seconds padded to two digits (9 becomes 重新获取(09)),
                        // schedules the next tick a second later and decrements. Going from 1 to 0
                        // triggers the reset below in the same tick. The tick already scheduled
                        // then finds 0 and repeats the reset without scheduling more.
                        if (activity.countdown > 0) {
                            StringBuilder s = new StringBuilder();
                            s.append("重新获取");
                            s.append("(");
                            if (activity.countdown < 10) {
                                s.append("0");
                            }
                            s.append(activity.countdown);
                            s.append(")");
                            activity.captchaGetBtn.setText(s.toString());
                            Message msg1 = obtainMessage(-100);
                            sendMessageDelayed(msg1, 1000);
                            activity.countdown--;
                        }
                        if (activity.countdown == 0) {
                            activity.captchaGetBtn.setEnabled(true);
                            activity.captchaGetBtn.setText("获取验证码");
                        }
                        break;

                    // Code 3 reports the code as sent and reveals the authentication-code row.
                    case 3:
                        ToastUtils.show(activity, "验证码已经发送,注意查收");
                        activity.psAuthcodeLay.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        activity.resetPassword();
                        break;

                    // Code 5 reports a failed verification and closes the loading dialog only if
                    // it is showing.
                    case 5:
                        ToastUtils.show(activity, "验证失败，请核实验证码或重新获取");
                        if (activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.dismiss();
                        }
                        break;

                    default:
                        // Any other code is logged under TAG with its value.
                        Log.e(TAG, "msg.what 接受的信息没有处理 msg.what =" + msg.what);
                        break;
                }
            }
        }
    }
}

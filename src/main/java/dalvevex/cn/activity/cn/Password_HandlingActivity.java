/*
 * Drives a password-recovery screen in which the user requests an SMS code for an 11-digit phone
 * number and submits it through SMSSDK. Tapping the code label starts a background thread that
 * posts a message every second to countdownHandler, which counts countdownSeconds down and updates
 * the label. SMSSDK results arrive in eventHandler, which forwards them to the same handler as
 * codes 2, 3 or 5. On a successful check the handler opens Password_SettingActivity with the phone
 * number the code was submitted for. countdownSeconds is shared state written by onClick and the
 * handler and read by the thread.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

import qiso.czc.customview.czc_version10.ChangeLineEditText;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

//找回密码
@NBSInstrumented
public class Password_HandlingActivity extends BtnChangeBaseActivity implements View.OnClickListener{

    private Context context=this;
    private ChangeLineEditText phoneNumEdit;//手机账号输入框
    private ChangeLineEditText codeEdit;
    private TextView identifyingCodeView;
    /**
     * The countdown thread loops while this is at least 0, so setting it to 0 or below ends the
     * loop after the next tick.
     */
    int countdownSeconds =60;//验证码获取的倒计时
    /**
     * Set only when a code request passes the 11-digit check, so null means no code has been
     * requested yet.
     */
    private String phoneNum;
    private String submittedPhoneNum;//提交验证码时对应的手机号
    private Thread countdownThread;//倒计时线程

    private RegisterActivity registerHelper;
    private static WeakReference<TextView> identifyingCodeRef;//用于更新UI

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_handling);
        // The SDK is initialised and the event handler registered before any code request, so
        // every result reaches eventHandler.
        SMSSDK.initSDK(this.getApplication(), "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(eventHandler);
        setTitleText("找回密码");
        // Views must be looked up before registerEditTexts runs, or editTextList would receive
        // null fields.
        initViews();
        setChangeButton(R.id.handling_button);
        registerEditTexts();
        initButtonState(0);
    }

    private void registerEditTexts(){
        editTextList.add(phoneNumEdit);
        editTextList.add(codeEdit);
    }
    // 用于更新UI的handler
    private Handler countdownHandler=new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The what codes are set in eventHandler's afterEvent; ticks from CountdownRunnable
            // use 1, which matches none of these branches.
            if(msg.what == 2){
                Intent intent = new Intent(context,Password_SettingActivity.class);
                intent.putExtra("loginphone",submittedPhoneNum);
                startActivity(intent);
                countdownSeconds =0;
                identifyingCodeView.setText("验证成功");
                registerHelper.setButtonEnabled(context,true,identifyingCodeView);
            }
            if(msg.what == 3){
                LogUtils.log("sms","sms_send_success");
            }

            if(msg.what == 5){
                ToastUtils.showToast(context,"验证失败，请核实验证码或重新获取");
                countdownSeconds =0;
                identifyingCodeView.setText("重新获取");
                registerHelper.setButtonEnabled(context,true,identifyingCodeView);
            }

            // Every message falls through to here, including 2, 3 and 5. After a result sets the
            // count to 0, this makes it -1, no branch matches, and the label from the result
            // branch stays. A code-sent message (3) also costs one extra second.
            countdownSeconds--;
            // Example: 60 becomes 59 and shows two digits; 9 shows a zero-padded "(09)"; reaching
            // 0 restores the plain label and re-enables it.
            if(countdownSeconds >9){
                identifyingCodeView.setText("重新获取("+ countdownSeconds +")");
                registerHelper.setButtonEnabled(context,false,identifyingCodeView);
            }else if(countdownSeconds >0){
                identifyingCodeView.setText("重新获取(0"+countdownSeconds+")");
                registerHelper.setButtonEnabled(context,false,identifyingCodeView);
            }else if(countdownSeconds ==0){
                identifyingCodeView.setText("重新获取");
                registerHelper.setButtonEnabled(context,true,identifyingCodeView);
            }

        }
    };


    /**
     * 验证码倒计时
     */
    class CountdownRunnable implements Runnable{
        @Override
        public void run() {
                // The thread does not decrement the count; the handler does on the main thread, so
                // it can send one more tick than the visible seconds.
                while(countdownSeconds >=0){
                    try {
                        Thread.sleep(1000);
                        countdownHandler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * 初始化
     */
    private void initViews(){
        phoneNumEdit = (ChangeLineEditText) findViewById(R.id.handling_phoneNum);
        codeEdit = (ChangeLineEditText) findViewById(R.id.handling_code);
        identifyingCodeView = (TextView) findViewById(R.id.handling_identifyingCode);

        // The static weak reference lets other classes reach the label through
        // getIdentifyingCodeRef without keeping the activity alive.
        identifyingCodeRef = new WeakReference<TextView>(identifyingCodeView);
        registerHelper = new RegisterActivity();
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.handling_identifyingCode:
                String requestedPhoneNum = phoneNumEdit.getText().toString();
                // Only the length is checked, so any 11 characters are sent with country code 86.
                if(requestedPhoneNum.length()==11){
                    phoneNum = requestedPhoneNum;
                    SMSSDK.getVerificationCode("86", phoneNum);
                    // Resetting to 60 also restarts an existing thread's count, because the thread
                    // reads this field; a second thread starts only if none is alive.
                    countdownSeconds =60;
                    if(countdownThread==null||!countdownThread.isAlive()){
                        countdownThread = new Thread(new CountdownRunnable());
                        countdownThread.start();
                    }
                }else {
                    ToastUtils.showToast(this, "手机号码有误");
                }
                break;
            case R.id.handling_button:
                // The code is submitted for phoneNum, the number it was requested for, not for
                // whatever the field holds now.
                if (phoneNumEdit.getText().length()==11 && phoneNum != null) {
                    if (codeEdit.getText().length()>=4){
                        // The network flag defaults to false, so submission is refused until
                        // something writes true under Net_Work.
                        if(getSharedPreferences("shareData",MODE_PRIVATE).getBoolean("Net_Work",false)) {
                            submittedPhoneNum = phoneNum;
                            SMSSDK.submitVerificationCode("86", submittedPhoneNum, codeEdit.getText().toString());
                        }else {
                            ToastUtils.showToast(this, "网络已断开");
                        }
                    }else {
                        if (codeEdit.getText().length()==0){
                            ToastUtils.showToast(context,"验证码不能为空");
                        }else{
                            ToastUtils.showToast(context,"验证码长度不足");
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "手机账号有误");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    // 注册一个事件回调，用于处理SMSSDK接口请求的结果
    private EventHandler eventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // The result is sent to countdownHandler so that UI changes happen in handleMessage
            // rather than in this callback.
            android.os.Message msg = android.os.Message.obtain();
            if (result == SMSSDK.RESULT_COMPLETE) {
                // 根据网络请求对应的回调，请求结果处理，当result为SMSSDK.RESULT_COMPLETE时，请求成功
                LogUtils.log("1", "回调完成");
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 提交验证码，验证成功
                    LogUtils.log("2", "提交验证码成功");
                    msg.what=2;
                    countdownHandler.sendMessage(msg);
                }
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    // 获取验证码成功
                    LogUtils.log("3", "获取验证码成功");
                    msg.what=3;
                    countdownHandler.sendMessage(msg);
                }
            } else {
                ((Throwable) data).printStackTrace();
                LogUtils.log("5", "出错啦");
                msg.what=5;
                countdownHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Returns null until initViews has run.
     */
    public static  WeakReference<TextView> getIdentifyingCodeRef(){

        if(identifyingCodeRef !=null){
            return identifyingCodeRef;
        }else{
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters every SMSSDK event handler, not only this activity's, and removes
        // queued ticks and results so the handler does not act on them later.
        SMSSDK.unregisterAllEventHandler();
        countdownHandler.removeCallbacksAndMessages(null);
    }
}

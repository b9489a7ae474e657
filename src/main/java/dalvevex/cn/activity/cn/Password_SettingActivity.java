/*
 * Lets a user set a new password for the phone number passed in the launching Intent under
 * loginphone. onCreate looks up the two ChangeLineEditText fields and hands the submit button and
 * both fields to BtnChangeBaseActivity through setSubmitButton and inputViews. onClick runs the
 * local checks, reads the stored network flag and posts the password hashed twice with MD5. A
 * SUCCESS reply finishes all collected activities and starts a SessionManager.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.customview.czc_version10.ChangeLineEditText;
import qiso.czc.model.czc_version10.CheckString;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.UiHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.SessionManager;

@NBSInstrumented
public class Password_SettingActivity extends BtnChangeBaseActivity implements View.OnClickListener {

    private ChangeLineEditText passwordInput;
    private ChangeLineEditText confirmInput;

    private UiHelper helper = new UiHelper();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        // bindViews must run before registerInputs, or null fields would be added to inputViews.
        bindViews();
        setSubmitButton(R.id.setting_ps_button);
        setTitleAndBack("设置密码");
        registerInputs();
        setButtonState(-1);
    }

    private void registerInputs() {
        inputViews.add(passwordInput);
        inputViews.add(confirmInput);
    }

    private void bindViews() {
        passwordInput = (ChangeLineEditText) findViewById(R.id.setting_ps_password);
        confirmInput = (ChangeLineEditText) findViewById(R.id.setting_ps_confirm);

    }

    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the whole switch, so each click is
        // traced as one event. No case returns early, so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.setting_ps_button:
                String pswdStr = passwordInput.getText().toString();
                String confirmStr = confirmInput.getText().toString();
                // Checks run in order: the entries must match, then reach 6 characters, then pass
                // CheckString.isConSpeCharacters. For example, "abc" typed twice passes the match
                // and stops at the length check.
                if (!pswdStr.equals(confirmStr)) {
                    ToastUtils.show(this, "两次密码不相同");

                } else if (pswdStr.length() < 6) {

                    ToastUtils.show(this, "请填入6到16位的密码");

                } else if (!CheckString.isConSpeCharacters(pswdStr)) {
                    ToastUtils.show(this, "输入6-16位的数字和字母的组合密码");
                } else {

                    // Submits only when the Net_Work flag in shareData is true; a missing flag
                    // reads as false.
                    SharedPreferences net = getSharedPreferences("shareData",
                            MODE_PRIVATE);
                    // 网络是否连接
                    boolean isNetWork = net.getBoolean("Net_Work", false);
                    if (isNetWork) {
                        submitPasswordChange();
                    } else {
                        ToastUtils.show(this, "网络已断开");
                    }
                }
                break;

            case R.id.back_btn:
                finish();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitPasswordChange() {
        Intent intent = getIntent();
        Map<String, String> params = new HashMap();
        // The phone number is not typed on this screen; it comes from the loginphone extra of the
        // launching Intent.
        params.put("loginphone", intent.getStringExtra("loginphone"));
        String setPsd=passwordInput.getText().toString();

        params.put("newpassword",Md5Utils.md5(Md5Utils.md5(setPsd)));

        String url = ApiConfig.baseUrl+"users/setNewPasswordMD5";
        OkHttpUtils.post(url).params(params).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Information_Date_Top result = new Gson().fromJson(s, Information_Date_Top.class);
                // Comparing from the literal treats a null return code as a failure and shows the
                // server's message.
                if (!"SUCCESS".equals(result.getReturn_code())) {
                    ToastUtils.show(Password_SettingActivity.this, result.getReturn_msg());
                    return;
                }
                ToastUtils.show(Password_SettingActivity.this, "更改密码成功！");
                ActivityCollector.finishAll();
                new SessionManager(Password_SettingActivity.this, 1)
                        .start();
            }
        });
    }

}

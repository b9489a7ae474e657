/*
 * Changes the login password. onCreate binds three ChangeLineEditText fields and, in
 * "Chang_Password" mode, sets the title, the submit button and the inherited editTextList. A
 * submit click validates the entries locally. submitNewPassword then MD5-hashes the old and new
 * passwords twice, packs them with the stored account and user type into JSON, and posts it as the
 * "newpass" form field. On success it shows a toast, calls ActivityCollector.finishTo(3) and
 * clears the session.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.customview.czc_version10.ChangeLineEditText;
import qiso.czc.model.czc_version10.CheckString;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.SessionManager;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 修改登录密码和忘记密码接口
 */
@NBSInstrumented
public class User_Set_Account_Security_EditActivity extends BtnChangeBaseActivity implements View.OnClickListener {
    private ChangeLineEditText passwordEdit, newPasswordEdit, confirmPasswordEdit;
    /**
     * Static, so every instance shares it. It selects which branches of onCreate and onClick run;
     * the "Verification_Password" branch hides the two new-password fields and leaves only the
     * first field, with a new hint.
     */
    private static String mode = "Chang_Password";
    private Context activityContext = User_Set_Account_Security_EditActivity.this;
    private LoadingHelper loadingDialog = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_account_edit);
        // Must run before either mode branch, because both dereference the three edit-text fields.
        bindViews();
        if (mode.equals("Chang_Password")) {
            setTitleAndBack("修改密码");
            setSubmitButton(R.id.button);

            // Adds the fields to the inherited editTextList in the order old, new, confirm.
            collectEditTexts();

            setButtonColor(-1);
        }

        if (mode.equals("Verification_Password")) {
            passwordEdit.setHint("请输入密码");
            newPasswordEdit.setVisibility(View.GONE);
            confirmPasswordEdit.setVisibility(View.GONE);
        }
    }

    private void collectEditTexts() {
        editTextList.add(passwordEdit);
        editTextList.add(newPasswordEdit);
        editTextList.add(confirmPasswordEdit);
    }

    private void bindViews() {
        passwordEdit = (ChangeLineEditText) findViewById(R.id.edit_text1);
        newPasswordEdit = (ChangeLineEditText) findViewById(R.id.edit_text2);
        confirmPasswordEdit = (ChangeLineEditText) findViewById(R.id.edit_text3);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.user_set_account_edit_forgetPassword:
                startActivity(new Intent(activityContext, Password_Handling_New_Activity.class));
                break;
            //修改登录密码
            case R.id.button:
                if (mode.equals("Chang_Password")) {
                    String pwdConfirm = null;
                    String newPwd = null;
                    String pwd = null;
                    pwd = passwordEdit.getText().toString();
                    newPwd = newPasswordEdit.getText().toString();
                    pwdConfirm = confirmPasswordEdit.getText().toString();
                    // Checks run in this order and the first failure shows its toast: the entries
                    // match, then each length is at least 6, then the CheckString character rule.
                    // For example, new and confirm "abc123" with old "12345" pass the match but
                    // fail the length check, because the old password has length 5.
                    if (newPwd.equals(pwdConfirm)) {
                        if (newPwd.length() > 5 && pwd.length() > 5) {
                            if (CheckString.isConSpeCharacters(newPwd)) {
                                String url = ApiConfig.baseUrl + "users/setnewpassMD5";
                                // Passes the static mode; the success callback compares against it
                                // again.
                                submitNewPassword(url, mode);
                            } else {
                                ToastUtils.show(this, "请输入6-16位的数字和字母的组合密码");
                            }
                        } else {
                            ToastUtils.show(this, "密码长度至少6位");
                        }
                    } else {
                        ToastUtils.show(this, "两次密码不相同");
                    }
                }
                break;
            //返回
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    //向服务器提交新密码
    private void submitNewPassword(String url, final String mode) {
        Map<String, String> map = new HashMap<>();
        JSONObject pass_json = new JSONObject();
        // The fields are read again at submit time, not taken from the validated strings in
        // onClick.
        String password = passwordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        // Each password becomes md5(md5(plain)), so the request carries only the double hash and
        // never the typed text.
        password = Md5Utils.md5(Md5Utils.md5(password));
        newPassword = Md5Utils.md5(Md5Utils.md5(newPassword));
        try {
            //获取存储登录账号文件
            SharedPreferences sharedPreferences = getSharedPreferences("shareData", MODE_PRIVATE);
            // Account and type come from "shareData" and default to empty strings. A JSONException
            // is only printed, and whatever was put into the object before it is still sent.
            pass_json.put("loginphone", sharedPreferences.getString("userAccount", ""));
            pass_json.put("loginpassword", password);
            pass_json.put("newpassword", newPassword);
            pass_json.put("type", sharedPreferences.getString("userType", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is sent as a single string form parameter named "newpass".
        map.put("newpass", NBSJSONObjectInstrumentation.toString(pass_json));

        // Only onSuccess is overridden, so failures are handled entirely by StringCallback.
        // context is the field inherited from the base class.
        OkHttpUtils.post(url).params(map).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String o, Call call, Response response) {
                if (mode.equals("Chang_Password")) {
                    ToastUtils.show(User_Set_Account_Security_EditActivity.this, "修改密码成功");
                    SessionManager session = new SessionManager(activityContext);
                    ActivityCollector.finishTo(3);
                    session.clearSession();
                    navigateTo(NewMember_Login_Activity.class);
                }
            }
        });
    }

    private void navigateTo(Class<NewMember_Login_Activity> target) {}
}

/*
 * Screen for changing the login password: it reads the current password, a new password and its
 * confirmation, checks them, and posts double-MD5 hashes to the server. The screen's mode comes
 * from a static field set by start() or from the launching intent, and onCreate only registers the
 * fields, submit button and listeners when that mode is "Chang_Password". onClick routes the clear
 * icons, the forgot-password link and the submit button. A valid submit calls submitNewPassword,
 * whose success callback finishes earlier activities, clears the session and opens the login
 * screen. Each field's clear icon is kept visible only while its field holds text.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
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
import qiso.czc.model.czc_version10.CheckString;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.SessionManager;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 修改登录密码
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class User_Set_Login_PsActivity extends BtnChangeBaseActivity implements View.OnClickListener {
    /**
     * etPassword holds the current password, etNewPassword the new one and etNewPassword2 its
     * confirmation; validation and hashing read them in these roles.
     */
    private EditText etPassword, etNewPassword, etNewPassword2;
    private TextView psTV;
    /**
     * Static, so a value assigned by start() is still there when the new instance runs onCreate;
     * both onCreate and the submit branch compare it to "Chang_Password".
     */
    private static String mode;
    /**
     * One clear icon per field; each is hidden while its field is empty, and a submit with an
     * empty field switches that field's icon to the alarm image.
     */
    private ImageButton ibPasswordDel1, ibPasswordDel2, ibPasswordDel3;
    private boolean passwordDel = false;
    //上下文
    private Context context = this;

    private LoadingHelper userInfo = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_login_ps);

        // Must run first, because every later step dereferences these views.
        findViews();

        // The intent extra overwrites the static value when present; otherwise the value left by
        // start() is used.
        if (getIntent().hasExtra("mode")) mode = getIntent().getStringExtra("mode");
        if (mode.equals("Chang_Password")) {
            setTitleAndBack("修改登录密码");
            // The submit button and the three fields are registered with the base class before
            // setting the initial button state, so the fields must already be bound by
            // findViews().
            setChangeButton(R.id.user_login_button);
            addPasswordFieldsToList();
            setButtonState(-1);

            setupListeners();
        }
    }

    /**
     * All clear icons start hidden, then each one follows its own field through a TextWatcher;
     * tapping the current-password field reveals psTV.
     */
    private void setupListeners() {
        //将删除按钮隐藏
        ibPasswordDel1.setVisibility(View.INVISIBLE);
        ibPasswordDel2.setVisibility(View.INVISIBLE);
        ibPasswordDel3.setVisibility(View.INVISIBLE);

        // Only this field shows psTV, and nothing in this class hides it again.
        etPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                psTV.setVisibility(View.VISIBLE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // onTextChanged receives the whole text after the edit, so s.length() is the new field
            // length; deleting the last character gives 0 and hides the icon.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断密码框，如果内容不为空，则显示图标
                if (s.length() > 0) {
                    ibPasswordDel1.setVisibility(View.VISIBLE);
                } else {
                    ibPasswordDel1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same rule as above for the new-password field and its icon.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断密码框，如果内容不为空，则显示图标
                if (s.length() > 0) {
                    ibPasswordDel2.setVisibility(View.VISIBLE);
                } else {
                    ibPasswordDel2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewPassword2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same rule for the confirmation field and its icon.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断密码框，如果内容不为空，则显示图标
                if (s.length() > 0) {
                    ibPasswordDel3.setVisibility(View.VISIBLE);
                } else {
                    ibPasswordDel3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
    传入输入框控件到集合中
     */
    private void addPasswordFieldsToList() {
        // editTexts is inherited from BtnChangeBaseActivity; the fields are added in current, new,
        // confirm order.
        editTexts.add(etPassword);
        editTexts.add(etNewPassword);
        editTexts.add(etNewPassword2);
    }

    private void findViews() {
        etPassword = (EditText) findViewById(R.id.user_loginps1);
        etNewPassword = (EditText) findViewById(R.id.user_loginps2);
        etNewPassword2 = (EditText) findViewById(R.id.user_loginps3);
        ibPasswordDel1 = (ImageButton) findViewById(R.id.login_delete1_icon);
        ibPasswordDel2 = (ImageButton) findViewById(R.id.login_delete2_icon);
        ibPasswordDel3 = (ImageButton) findViewById(R.id.login_delete3_icon);
        psTV = (TextView) findViewById(R.id.ps_tv);
    }

    /**
     * 启动该Activity的接口
     * @param context
     * @param mode
     */
    public static void start(Context context, String mode) {
        // Sets the static mode before the activity exists and also puts it in the intent, so
        // onCreate finds it either way.
        User_Set_Login_PsActivity.mode = mode;
        Intent intent = new Intent(context, User_Set_Login_PsActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Every case ends with break rather than return, so onClickEventExit is always reached
        // after the trace engine's enter call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.login_delete1_icon: {
                passwordDel = true;
                // Clearing the text also fires the field's TextWatcher with length 0, which hides
                // the icon as well.
                etPassword.setText("");
                ibPasswordDel1.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.login_delete2_icon: {
                passwordDel = true;
                etNewPassword.setText("");
                ibPasswordDel2.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.login_delete3_icon: {
                passwordDel = true;
                etNewPassword2.setText("");
                ibPasswordDel3.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.user_loginps_button: //点击忘记登录密码按钮，跳转到重置登录密码界面
                Intent intent = new Intent(context, Password_Handling_New_Activity.class);
                startActivity(intent);
                break;
            case R.id.user_login_button:
                //修改登录密码
                if (mode.equals("Chang_Password")) {
                    // newPassword1 holds the text of etPassword, the current password;
                    // newPassword2 is the new password.
                    String newPassword1 = etPassword.getText().toString();
                    String newPassword2 = etNewPassword.getText().toString();
                    // Checks stop at the first failure, each with its own toast: confirmation must
                    // equal the new password, current and new passwords need length > 5, and the
                    // new one must pass CheckString.isConSpeCharacters. Example: current "abc12"
                    // with new "abc123" typed twice gives the length toast, since 5 is not > 5.
                    if (newPassword2.equals(etNewPassword2.getText().toString())) {
                        if (newPassword2.length() > 5 && newPassword1.length() > 5) {
                            if (CheckString.isConSpeCharacters(newPassword2)) {
                                // The URL is ApiConfig.baseUrl plus "users/setnewpassMD5"; mode is
                                // passed along for the success callback to check.
                                submitNewPassword(ApiConfig.baseUrl + "users/setnewpassMD5", mode);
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

                //当输入框为空时，提示文字变红并显示图标
                int color = getResources().getColor(R.color.red10);
                // Runs after the validation whatever its result and marks only the first empty
                // field in current, new, confirm order. Each break leaves the whole switch, so
                // with the first two fields empty only etPassword turns red.
                if (etPassword.length() == 0) {
                    etPassword.setHintTextColor(color);
                    ibPasswordDel1.setImageResource(R.mipmap.alarm_clear_icon);
                    ibPasswordDel1.setVisibility(View.VISIBLE);
                    break;
                }
                if (etNewPassword.length() == 0) {
                    etNewPassword.setHintTextColor(color);
                    ibPasswordDel2.setImageResource(R.mipmap.alarm_clear_icon);
                    ibPasswordDel2.setVisibility(View.VISIBLE);
                    break;
                }
                if (etNewPassword2.length() == 0) {
                    etNewPassword2.setHintTextColor(color);
                    ibPasswordDel3.setImageResource(R.mipmap.alarm_clear_icon);
                    ibPasswordDel3.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //修改登录密码
    private void submitNewPassword(String json, String model) {
        // A raw Map, so put is unchecked; the class-level @SuppressWarnings covers it.
        Map map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        //进行MD5加密
        String passwordSubmit = Md5Utils.md5(Md5Utils.md5(etPassword.getText().toString()));
        // Like the current password, the new password is sent as md5(md5(text)); the confirmation
        // field is not sent.
        String newPasswordSubmit = Md5Utils.md5(Md5Utils.md5(etNewPassword.getText().toString()));
        // Account and user type come from the "shareData" preferences; a missing key yields an
        // empty string rather than null.
        SharedPreferences settings = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        try {
            jsonObject.put("loginphone", settings.getString("userAccount", ""));
            jsonObject.put("loginpassword", passwordSubmit);
            jsonObject.put("newpassword", newPasswordSubmit);
            jsonObject.put("type", settings.getString("userType", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonObject is a non-null JSONObject, so the instanceof test is always true and
        // NBSJSONObjectInstrumentation.toString serializes it; the JSON string goes out as the
        // single form parameter "newpass".
        map.put("newpass", !(jsonObject instanceof JSONObject) ? jsonObject.toString()
                : NBSJSONObjectInstrumentation.toString(jsonObject));

        // The parameter named json is the target URL; params(map) sends the map as POST form
        // parameters.
        PostRequest pas = OkHttpUtils.post(json).params(map);

        // StringCallback is built with activityContext from the base class; only onSuccess is
        // overridden here.
        pas.execute(new StringCallback(activityContext) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only the "Chang_Password" mode reacts, in this order: toast, finish activities
                // through ActivityCollector, clear the stored session, then start
                // NewMember_Login_Activity.
                if (model.equals("Chang_Password")) {//请求成功，提示密码修改成功
                    ToastUtils.show(User_Set_Login_PsActivity.this, "修改密码成功");
                    SessionManager sessionManager = new SessionManager(User_Set_Login_PsActivity.this.context);

                    ActivityCollector.finishActivities(3);
                    sessionManager.clearSession();

                    openLoginActivity(NewMember_Login_Activity.class);
                }
            }
        });
    }

    private void openLoginActivity(Class<NewMember_Login_Activity> loginClass) {
        // Starts the given login activity with a plain intent; this activity is not finished here.
        startActivity(new Intent(context, loginClass));
    }
}

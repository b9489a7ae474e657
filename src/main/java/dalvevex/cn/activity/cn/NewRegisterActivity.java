/*
 * Shows the first retailer sign-up screen: name, mobile number, password entered twice, and a main
 * product category picked from a server list. The intent extra "completion" switches on completion
 * mode. In that mode the existing user's record is fetched by login phone, the phone field is
 * locked and the category picker is not attached. After a valid tap, completion mode goes straight
 * to NewRegisterTwoActivity; otherwise the server is first asked whether the phone is already
 * registered. The chosen category's channelId, the typed values, isLogin and any fetched userId go
 * to the next screen as intent extras.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.qiso.kisoframe.utils.PhoneValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.customview.czc_version10.ChangeNoLineEditText;
import qiso.czc.customview.czc_version10.DialogBottomCheckOptions;
import dalvevex.cn.customview.cn.DialogOptionPicker.OnOptionSelectedListener;
import qiso.czc.model.czc_version10.CompletionData;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.NewRegister;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.DensityUtil;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

public class NewRegisterActivity extends BtnChangeBaseActivity {
    private ChangeNoLineEditText nameEditText;
    private ChangeNoLineEditText phoneEditText;
    private ChangeNoLineEditText passwordEditText;
    private ChangeNoLineEditText confirmPasswordEditText;
    private ChangeNoLineEditText channelEditText;
    /**
     * Holds the "completion" extra. Only the exact value "completion" turns on completion mode,
     * and onCreate, initViews and the click handler each check it the same way.
     */
    public String completionType;
    /**
     * Refers to this activity itself and is used as the Context for the next-screen intent and the
     * category dialog.
     */
    private Context context = NewRegisterActivity.this;
    /**
     * channelId of the selected main category, filled either by loadUserInfo or by a pick in the
     * category dialog, then sent on as the "channelId" extra. It stays null if neither happens.
     */
    private String channelId;
    /**
     * Login phone passed in as "loginfor" and used as the lookup key in loadUserInfo.
     */
    public String loginInfo;
    public String completionPs;
    /**
     * Opened on the "shareData" file; its Net_Work flag decides whether the category request is
     * sent at all.
     */
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.new_activity_register);
        sharedPreferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // completionType must be read before initViews, which uses it to decide whether to lock
        // the phone field and whether to attach the category picker.
        completionType = getIntent().getStringExtra("completion");
        initViews();
        // Runs after initViews because it adds the edit-text fields that initViews looks up.
        addToTextList();
        // Registered with ActivityCollector here and removed again in onDestroy.
        ActivityCollector.addActivity(this);
        bindRegisterButton();
        // loginInfo is set before loadUserInfo runs below, which sends it as the lookup phone.
        loginInfo = getIntent().getStringExtra("loginfor");
        completionPs = getIntent().getStringExtra("completionPs");
        // isLogin is assigned after the click listener is bound; it is read only in
        // openRegisterTwo, which runs on a later tap.
        if (completionType != null && completionType.equals("completion")) {
            loadUserInfo();
            isLogin = "yes";
        } else {
            isLogin = "no";
        }

    }

    /**
     * Server-side id of an existing user, filled only in completion mode by loadUserInfo;
     * otherwise it is passed on as null.
     */
    public String userId;

    /**
     * Posts the login phone to users/getUserByLoginphone and fills the form from the first record
     * of the returned list: phone, category name and name. channelId and userId are kept for the
     * next screen. The password fields are left for the user to type, since validation still
     * requires them.
     */
    public void loadUserInfo() {
        String url = ApiConfig.baseUrl + "users/getUserByLoginphone";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", loginInfo);
        OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback2<CompletionData>(activityContext, CompletionData.class) {
                    @Override
                    public void onSuccess(List<CompletionData> data, Call call, Response response) {
                        phoneEditText.setText(data.get(0).loginphone);
                        channelEditText.setText(data.get(0).channelName);
                        channelId = data.get(0).channelId;
                        userId = data.get(0).userId;
                        nameEditText.setText(data.get(0).userName);
                    }
                });

    }

    /**
     * Checks the form in a fixed order and shows a toast only for the first rule that fails, so
     * each tap produces at most one message.
     */
    private void bindRegisterButton() {
        Button nextButton = (Button) findViewById(R.id.registerButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Rules in order: name not empty; phone exactly 11 characters and accepted by
                // PhoneValidator; password and confirmation each at least 6 characters; both
                // equal; category chosen. Example: a 10-digit phone fails the length test, and
                // PhoneValidator is never called.
                if (nameEditText.getText().toString().length() <= 0) {
                    ToastUtils.showTip("请输入姓名");
                } else if (phoneEditText.getText().toString().length() < 11 || phoneEditText.getText().toString().length() > 11) {
                    ToastUtils.showTip("请输入正确的手机号码");
                } else if (!PhoneValidator.isMobileNumber(phoneEditText.getText().toString())) {
                    ToastUtils.show("请输入正确的手机号码");
                } else if (passwordEditText.getText().toString().length() <= 5) {
                    ToastUtils.showTip("请输入密码");
                } else if (confirmPasswordEditText.getText().toString().length() <= 5) {
                    ToastUtils.showTip("请确认密码");
                } else if (!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                    ToastUtils.showTip("两次输入的密码不相同");
                } else if (channelEditText.getText().toString().length() <= 0) {
                    ToastUtils.showTip("请选择主营品类");
                } else {
                    // In completion mode the account already exists, so the registration check is
                    // skipped.
                    if (completionType != null && completionType.equals("completion")) {
                        openRegisterTwo();
                    } else {
                        checkIfRegistered();
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Endpoint that reports whether a login phone is already registered.
     */
    public String checkRegisterUrl = ApiConfig.baseUrl + "users/checkIfRegist";

    /**
     * Sends the typed phone and parses the reply into Information_Date_Top. Only return_code
     * "USER_UNREGISTER" lets the user continue; any other code shows the server's return_msg
     * instead.
     */
    public void checkIfRegistered() {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", phoneEditText.getText().toString());

        OkHttpUtils.post(checkRegisterUrl)
                .params(params)
                .execute(new StringCallback(activityContext) {

                    @Override
                    public void onSuccess(String response, Call call, Response res) {
                        Gson gson = new Gson();
                        Information_Date_Top model = null;
                        if (gson instanceof Gson) {
                            model = NBSGsonInstrumentation.fromJson(gson, response, Information_Date_Top.class);
                        } else {
                            model = gson.fromJson(response, Information_Date_Top.class);
                        }
                        if (model.getReturn_code().equals("USER_UNREGISTER")) {
                            openRegisterTwo();
                        } else {
                            ToastUtils.showWithContext(activityContext, model.getReturn_msg());
                        }
                    }
                });

    }

    /**
     * Starts NewRegisterTwoActivity with these extras: channelId, loginphone, loginpassword,
     * loginName, isLogin ("yes" in completion mode, "no" otherwise) and userId, which is null
     * outside completion mode. This activity is not finished, so it stays on the back stack.
     */
    public void openRegisterTwo() {
        Intent intent = new Intent(context, NewRegisterTwoActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("loginphone", phoneEditText.getText().toString());
        intent.putExtra("loginpassword", passwordEditText.getText().toString());
        intent.putExtra("loginName", nameEditText.getText().toString());
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Either "yes" or "no", set in onCreate and forwarded as the isLogin extra.
     */
    public String isLogin;

    /**
     * Adds the phone field, both password fields and the category field to the base class's
     * editTextList; the name field is not added.
     */
    private void addToTextList() {
        editTextList.add(phoneEditText);
        editTextList.add(passwordEditText);
        editTextList.add(confirmPasswordEditText);
        editTextList.add(channelEditText);

    }

    /**
     * Each form row is an included layout with the same inner ids. Every field is found by first
     * locating its row container and then R.id.editText_all inside it. Hints start with a red
     * asterisk rendered through Html.fromHtml.
     */
    public void initViews() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("注册零售商");
        ViewGroup nameLayout = (ViewGroup) findViewById(R.id.one_first);
        nameEditText = (ChangeNoLineEditText) nameLayout.findViewById(R.id.editText_all);
        nameEditText.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入您姓名"));

        ViewGroup phoneLayout = (ViewGroup) findViewById(R.id.first);
        phoneEditText = (ChangeNoLineEditText) phoneLayout.findViewById(R.id.editText_all);
        phoneEditText.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入手机号，用于您的登录账号"));
        // LengthFilter(11) blocks input past 11 characters and the number input type brings up a
        // numeric keyboard; the click handler still checks for exactly 11.
        phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        ViewGroup passwordLayout = (ViewGroup) findViewById(R.id.second);
        passwordEditText = (ChangeNoLineEditText) passwordLayout.findViewById(R.id.editText_all);
        passwordEditText.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入密码"));
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        ViewGroup confirmPasswordLayout = (ViewGroup) findViewById(R.id.third);
        confirmPasswordEditText = (ChangeNoLineEditText) confirmPasswordLayout.findViewById(R.id.editText_all);
        confirmPasswordEditText.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请确认密码"));
        confirmPasswordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        confirmPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        ViewGroup channel = (ViewGroup) findViewById(R.id.four);
        channelEditText = (ChangeNoLineEditText) channel.findViewById(R.id.editText_all);
        channelEditText.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>主营品类"));
        // Shows the right-hand arrow on the category row only, marking it as a picker rather than
        // a text field.
        ImageView imgpeg = (ImageView) channel.findViewById(R.id.imageRight_all);
        imgpeg.setVisibility(View.VISIBLE);


        ImageButton button_back = (ImageButton) findViewById(R.id.back_btn);
        TextView right_txt = (TextView) findViewById(R.id.btn_tx_right);

        // The category field cannot take focus or show a cursor, so its text comes only from the
        // picker or from loadUserInfo.
        channelEditText.setFocusable(false);
        channelEditText.setCursorVisible(false);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The right text button closes the screen just as the back button does.
        right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Completion mode locks the phone field and hides its clear icon because the phone
        // identifies the existing account. The category touch listener is attached only outside
        // this mode.
        if (completionType != null && completionType.equals("completion")) {
            LogUtils.log("fdgdfgfd", "esfdf");

            phoneEditText.setClearDrawableVisible(false);
            phoneEditText.setFocusable(false);
        } else {
            phoneEditText.setFocusable(true);
            channelEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionevent) {
                    // Opens the dialog when the finger lifts. Returning false leaves the touch
                    // event to the field's own handling.
                    if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                        showChannelDialog(view);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Fetches categories from channel/v2/getChannelsAndShopTypes with an empty userId, but only
     * when the stored Net_Work flag is true. A missing flag counts as false and shows the
     * network-off toast instead. v supplies the window token used to close the keyboard.
     */
    private void showChannelDialog(final View v) {


        if (sharedPreferences.getBoolean("Net_Work", false)) {
            String url = ApiConfig.baseUrl + "channel/v2/getChannelsAndShopTypes";
            Map<String, String> params = new HashMap<>();
            params.put("userId", "");

            OkHttpUtils.post(url)
                    .params(params)
                    .execute(new ListCallback2<NewRegister>(this, NewRegister.class) {
                        @Override
                        public void onSuccess(final List<NewRegister> data, Call call, Response response) {

                            // Option labels are channel names in server order, so the picked
                            // position indexes straight back into data. For example, position 2
                            // takes channelId from data.get(2).
                            ArrayList<String> options = new ArrayList<String>();
                            for (int i = 0; i < data.size(); i++) {
                                options.add(data.get(i).channelName);
                            }
                            // Dialog height is 240dp converted to pixels for the current screen
                            // density.
                            DialogBottomCheckOptions optionPicker = new DialogBottomCheckOptions(DensityUtil.dpToPx(context, 240F), context);
                            optionPicker.setOptions(options);
                            optionPicker.show();
                            optionPicker.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                                @Override
                                public void onOptionSelected(int position, String option) {
                                    channelEditText.setText(option);
                                    channelId = data.get(position).channelId;
                                }
                            });
                            // Hides the soft keyboard so it does not cover the bottom dialog.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    });

        } else {
            ToastUtils.showWithContext(NewRegisterActivity.this, "网络已断开");
        }
    }

    /**
     * Pairs with ActivityCollector.addActivity in onCreate so the collector no longer holds this
     * activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }


}

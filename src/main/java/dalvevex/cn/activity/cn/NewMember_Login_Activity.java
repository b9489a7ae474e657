/*
 * Runs the login screen. The user enters a phone number and password, the password is hashed twice
 * with MD5, and the result is posted to the login endpoint. onCreate sets up the window, binds the
 * views, wires the input listeners, fills in the last saved account and decides whether to show
 * the network test button. onClick handles the clear, show-password, navigation and login buttons.
 * login's callback either saves the session to the "shareData" preferences and opens MainActivity,
 * or shows an error, a toast or a registration screen, depending on the returned status.
 * ClearButtonWatcher and the focus listeners show or hide each field's clear button as its text
 * and focus change.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qiso.kisoframe.utils.PhoneValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.im.helper.ChatLauncher;
import dalvevex.cn.model.cn.User;
import qiso.czc.model.czc_version10.VerifyUser;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import qiso.czc.utils.czc_version10.DeviceInfoUtils;
import dalvevex.cn.utils.cn.StatTracker;
import dalvevex.cn.utils.cn.StatusBarHelper;
import dalvevex.cn.utils.cn.ToastUtils;

//新会员登录入口
@NBSInstrumented
public class NewMember_Login_Activity extends ActivityBase {
    /**
     * Set to this in onCreate, before initStatistics, and used as the context for intents and
     * error screens.
     */
    private Context activityContext;
    @Bind(R.id.top_icon)
    MyImageView topIcon;
    @Bind(R.id.login_name)
    EditText userNameEt;
    @Bind(R.id.login_delete_icon)
    ImageButton deleteUserNameBtn;
    @Bind(R.id.login_password)
    EditText psdEt;
    @Bind(R.id.ps_delete_icon)
    ImageButton deletePsdBtn;
    @Bind(R.id.showPassword1)
    ImageButton showPsdBtn;
    /**
     * True while the password is shown as plain text; each showPassword1 click flips it.
     */
    private boolean passwordVisible = false;
    @Bind(R.id.login_findpassword)
    TextView loginFindpassword;
    @Bind(R.id.helpText)
    TextView helpText;
    @Bind(R.id.login_button)
    Button loginBtn;
    @Bind(R.id.login_register_button)
    TextView loginRegisterButton;
    /**
     * Read from this app's package info in onCreate and sent as the appVersion string in the login
     * request.
     */
    private int appVersionCode;
    /**
     * inputNotCounted, userNameCleared and inputCount form a counter that the shown code only
     * changes and logs. inputCount goes up when the username already has text at setup and when
     * show-password is tapped with an empty password. It goes down at most once, on the first
     * username edit after a counted setup, unless the user has cleared the name first.
     */
    private boolean inputNotCounted = true;
    private boolean userNameCleared = false;
    private int inputCount = 0;
    private LoadingHelper netHelper = new LoadingHelper();
    private StatTracker statTracker;

    @Bind(R.id.testNetWorkBtn)
    Button testNetWorkBtn;

    /**
     * The "shareData" preferences file. A successful login writes the session here, and the saved
     * account and userId are read back from it.
     */
    private SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so that the translucent status bar
        // applies to the inflated layout.
        setupWindow2();
        // ADJUST_PAN moves the window rather than resizing it, which keeps the focused field above
        // the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.new_activity_new_login);
        // Binding must come after setContentView because the binder looks views up by id; every
        // later step uses the bound fields.
        ButterKnife.bind(this);
        activityContext = this;

        preferences = getSharedPreferences("shareData", MODE_PRIVATE);
        // Despite its name, this wires the text watchers, focus and editor listeners, and fills in
        // the saved account name.
        applyStatusBarStyle();
        // This runs after activityContext is assigned, because the tracker is built with it.
        initStatistics();
        PackageInfo info = null;
        try {
            // The app looks up its own package to get versionCode. If the lookup throws, info
            // stays null and the assert below is the only guard.
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        assert info != null;
        appVersionCode = info.versionCode;
        // The header image skips Glide's disk cache. The loading resource is shown both while the
        // image loads and if it fails, with no transformation or animation.
        Glide.with(ImageLoaderApplication.getAppContext())
                .load("https://image.m.shoestore.example/temp/20180719/b2cc045c-668c-45bd-8d22-b707a233e8ad.jpg")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(GlideImageLoader.displayOptions.getLoadingResId())
                .error(GlideImageLoader.displayOptions.getLoadingResId())
                .dontTransform()
                .dontAnimate()
                .into(topIcon);
        // The network test button is shown only when no network is available; tapping it opens
        // TestUrlActivity.
        boolean isOnline = DeviceInfoUtils.isNetworkAvailable();

        if (isOnline){
            testNetWorkBtn.setVisibility(View.GONE);

        }else{
            testNetWorkBtn.setVisibility(View.VISIBLE);
            testNetWorkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    startActivity(new Intent(context, TestUrlActivity.class));
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }
    }
    private void setupWindow2() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, so it is applied only there. The
        // tint helper below runs on every version, with a transparent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setTintEnabled(true);
        helper.setTintColor(Color.TRANSPARENT);
    }
    public void applyStatusBarStyle() {

        // Text already in the username at this point is counted once; inputNotCounted = false lets
        // the username watcher take that count back on the first edit.
        if (userNameEt.getText().toString().length() > 0) {
            inputCount++;
            inputNotCounted = false;
        }
        // Both clear buttons start hidden; the watchers, focus listeners and login validation make
        // them visible.
        deleteUserNameBtn.setVisibility(View.INVISIBLE);
        deletePsdBtn.setVisibility(View.INVISIBLE);

        // Each watcher stores its field's id, so one class can tell whether it is serving the
        // username or the password.
        userNameEt.addTextChangedListener(new ClearButtonWatcher(userNameEt.getId()));
        psdEt.addTextChangedListener(new ClearButtonWatcher(psdEt.getId()));
        userNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, the clear button appears only if the field has text; losing
                // focus always hides it.
                if (hasFocus) {
                    if (userNameEt.getText().toString().length() > 0)
                        deleteUserNameBtn.setVisibility(View.VISIBLE);
                } else
                    deleteUserNameBtn.setVisibility(View.INVISIBLE);
            }
        });
        psdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (psdEt.getText().toString().length() > 0)
                        deletePsdBtn.setVisibility(View.VISIBLE);
                } else
                    deletePsdBtn.setVisibility(View.INVISIBLE);
            }
        });
        psdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key event other than ACTION_DOWN, such as the ACTION_UP of the same Enter
                // press, is consumed without action, so one press starts one login attempt. IME
                // actions arrive with a null event and go straight to login.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // The keyboard action runs the same validation and request path as tapping the
                // login button.
                onClick(loginBtn);
                return false;
            }
        });
        // "numberName" is the account saved by the last successful login. The watchers are already
        // attached, so this setText shows the username clear button and runs the watcher's
        // one-time decrement. The cursor then moves to the end of the text.
        SharedPreferences shared = getSharedPreferences("shareData", MODE_PRIVATE);
        String numberName = shared.getString("numberName" , "") ;
        if (numberName != null && !numberName.equals("")){
            userNameEt.setText(numberName);
            userNameEt.setSelection(userNameEt.getText().toString().length());
        }
    }
    private void login(final String account, final String password) {
        // If a put fails, the exception is only printed and the request is still sent with
        // whatever fields were added.
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("loginphone", account);
            jsObj.put("loginpassword", password);
            jsObj.put("appType", "2");
            jsObj.put("appVersion", ""+appVersionCode + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // The whole JSON object travels as the text of one form field named "login", converted
        // through the trace library's toString.
        params.put("login",
                !(jsObj instanceof JSONObject) ? jsObj.toString() : NBSJSONObjectInstrumentation.toString(jsObj));
        // JsonCallback2 parses the response into VerifyUser. onSuccess acts only when
        // getReturnCode() is "SUCCESS"; any other return code leaves the screen unchanged.
        OkHttpUtils.post(ApiConfig.baseUrl + "login/loginMD5").params((Map) params).execute(new JsonCallback2<VerifyUser>(this, VerifyUser.class) {
            @Override
            public void onSuccess(VerifyUser paresponse, Call call, Response response) {
                if (getReturnCode().equals("SUCCESS")) {
                    // On status "0", the session is saved, MainActivity is started and chat
                    // connects with the saved userId.
                    if (paresponse.status.equals("0")) {
                        User verifyUser = new User();
                        List verifyUserLists = new ArrayList<>();
                        verifyUserLists.add(paresponse);
                        if (verifyUserLists != null) {
                            String str = paresponse.channelId;
                            // commit writes synchronously, which matters because
                            // ChatLauncher.connect below reads userId back from these preferences;
                            // apply could leave it unread.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("channelId", str);
                            if (verifyUserLists != null
                                    && verifyUserLists.size() > 0) {
                                editor.putString("userAccount", account);
                                editor.putString("userPassword", password);
                                // The first entry of results supplies type, userid and storeName,
                                // so results must hold at least one entry; an empty list throws
                                // IndexOutOfBoundsException.
                                editor.putString("userType",
                                        paresponse.results.get(0).type);
                                editor.putString("userId",
                                        paresponse.results.get(0).userid);
                                editor.putString("storeName",
                                        paresponse.results.get(0).storeName);
                                // Saving the account as "numberName" is what lets
                                // applyStatusBarStyle fill in the username on the next visit.
                                editor.putString("numberName" , account) ;
                                editor.putString("longToken", paresponse.apiToken) ;
                                editor.putString("longExpire", paresponse.expire) ;
                                editor.putBoolean("userLoading" , true) ;
                                editor.commit();
                                LogUtils.log("xx=====", paresponse.results.get(0).userid);
                                LogUtils.log("xxeeee=====",jsObj.optString("apiToken") + "======" + jsObj.optString("expire"));
                            }
                            ActivityCollector.finishAll();
                            Intent i = new Intent(
                                    NewMember_Login_Activity.this,
                                    MainActivity.class);
                            startActivity(i);
                            // The userId read here is the one committed just above, or an empty
                            // string if it is absent.
                            ChatLauncher.connect(preferences.getString("userId",""));
                        }
                    } else if (paresponse.status.equals("5")) {
                        //资料复核未通过
                        if (paresponse.reason != null) {
                            // Status "5" opens the error screen only when reason is non-null; with
                            // a null reason the response produces no visible effect.
                            LoginErrorActivity.launch(NewMember_Login_Activity.this.activityContext,getString(R.string.login_error),"您的资料审核失败",
                                    paresponse.reason, paresponse.remark,account);
                            LogUtils.log("ffggfdfgd",paresponse.reason+"------------"+paresponse.remark);
                        }
                    } else  {
                        // Most listed statuses toast the server's return_message. Status "4" opens
                        // the error screen with the login_check title, "11" toasts and opens
                        // registration, and "12" opens the third registration step. Statuses not
                        // listed, such as "9", do nothing.
                        String message = paresponse.return_message;
                        switch (paresponse.status) {
                            case "1":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "2":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "3":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "4":
                                LoginErrorActivity.launch(NewMember_Login_Activity.this.activityContext,getString(R.string.login_check),message,"","","");
                                break;
                            case "6":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "7":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "8":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            case "10":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                break;
                            //此状态下需要重新注册
                            case "11":
                                ToastUtils.show(NewMember_Login_Activity.this, message);
                                Intent intent = new Intent(activityContext,NewOptimizeRegisterActivity.class);
                                // Registration receives the account and the value login was called
                                // with, which is the double-MD5 hash, not the typed password.
                                intent.putExtra("completion","completion");
                                intent.putExtra("loginfor",account);
                                intent.putExtra("completionPs",password);
                                startActivity(intent);
                                break;
                            case "12":
                                Intent intent1 = new Intent(activityContext,NewRegisterThreeActivity.class);
                                intent1.putExtra("completionImg","completionImg");
                                intent1.putExtra("TwoRegister","yes");
                                intent1.putExtra("loginphone", account);
                                intent1.putExtra("sign","1");
                                startActivity(intent1);
                                break;
                        }
                    }
                }
            }
        });
}
    /**
     * Every exit path must call onClickEventExit to pair with the onClickEventEnter call below,
     * which is why each early return in the login branch calls it first.
     */
    @OnClick({R.id.login_delete_icon,R.id.login_findpassword,R.id.login_button,R.id.login_register_button,R.id.helpText,R.id.showPassword1,R.id.ps_delete_icon})
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()){
            case R.id.back_btn:
                InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ActivityCollector.finishAll();
                break;
            case R.id.login_delete_icon:
                // The flag is set before the text is cleared, so the watcher's beforeTextChanged
                // skips its decrement for this clear and for all later username edits.
                userNameCleared = true;
                userNameEt.setText("");
                deleteUserNameBtn.setVisibility(View.INVISIBLE);
                break;
            case R.id.ps_delete_icon:
                psdEt.setText("");
                deletePsdBtn.setVisibility(View.INVISIBLE);
                break;
            case R.id.showPassword1:
                // An empty password at toggle time is counted in inputCount.
                if (psdEt.getText().toString().length() == 0) {
                    inputCount ++ ;
                    LogUtils.log("xxx","Num++");
                }
                // When visible, the field switches back to masked dots; otherwise
                // HideReturnsTransformationMethod shows plain text. In both cases the icon changes
                // and the cursor is put back at the end of the text.
                if (passwordVisible) {
                    psdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPsdBtn.setImageResource(R.mipmap.display_icon_nor);
                    psdEt.setSelection(psdEt.getText().length());
                } else {
                    psdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPsdBtn.setImageResource(R.mipmap.display_icon_sel);
                    psdEt.setSelection(psdEt.getText().length());
                }
                passwordVisible = !passwordVisible;
                psdEt.postInvalidate();
                LogUtils.log("rumo","showPsdBtn+dsadfsafsafsaf");
                break;
            case R.id.login_findpassword:
                startActivity(new Intent(activityContext, Password_Handling_New_Activity.class));
                break;
            case R.id.helpText:
                startActivity(new Intent(activityContext,User_helper_centerActivity.class));
                break;
            case R.id.login_button:
                // Checks run in this order: empty name, empty password, phone format, minimum
                // lengths, then the "Net_Work" flag. An empty field gets the warning hint colour
                // and the alarm clear icon and stops here.
                final int getcColor = getResources().getColor(R.color.hlb_home_top_listview) ;
                if (userNameEt.length() == 0){
                    userNameEt.setHintTextColor(getcColor);
                    deleteUserNameBtn.setImageResource(R.mipmap.alarm_clear_icon);
                    deleteUserNameBtn.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (psdEt.length() == 0){
                    psdEt.setHintTextColor(getcColor);
                    deletePsdBtn.setImageResource(R.mipmap.alarm_clear_icon);
                    deletePsdBtn.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!PhoneValidator.isPhoneNumber(userNameEt.getText().toString())){
                    ToastUtils.showGlobal("请输入正确的手机号码");
                    NBSEventTraceEngine.onClickEventExit();
                    return ;
                }
                // For example, a valid 11-digit number with the 5-character password "abc12" fails
                // the six-character minimum: it shows the too-short toast and sends nothing.
                if (userNameEt.length() < 11 || psdEt.length() < 6) {
                    ToastUtils.show(this, "账号或者密码太短啦~");
                } else {
                    LogUtils.log("jjjjjjjjjjg",getSharedPreferences("shareData" , MODE_PRIVATE).getBoolean("Net_Work",false));
                    // The "Net_Work" flag defaults to false, so unless something has stored true,
                    // every valid attempt ends with the system-busy toast.
                    if(getSharedPreferences("shareData" , MODE_PRIVATE).getBoolean("Net_Work",false)){
                        // 密码经两次 MD5 后提交
                        String md5Ps = Md5Utils.md5(Md5Utils
                                .md5(psdEt.getText().toString()));
                        // login receives the hash, so the hash is what gets posted and, on
                        // success, stored as "userPassword".
                        login(userNameEt.getText().toString(), md5Ps);
                    }  else {
                        ToastUtils.show(this, "系统繁忙,请稍后再试");
                    }

                }
                // This runs after the length and network branches but is skipped by the early
                // returns above.
                psdEt.setNextFocusUpId(R.id.login_button);
                break;
            case R.id.login_register_button:
                startActivity(new Intent(activityContext,NewOptimizeRegisterActivity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * One instance watches each field. textLength carries the new length from onTextChanged to
     * afterTextChanged.
     */
    public class ClearButtonWatcher implements TextWatcher {
        int textLength;
        int watchedViewId;

        public ClearButtonWatcher(int id) {
            watchedViewId = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This decrement happens at most once per counted setup. For example, if the username
            // had text at setup, inputCount is 1 and inputNotCounted is false; the first edit
            // drops the count to 0 and sets the flag, so later edits leave it alone.
            if (watchedViewId == userNameEt.getId() && !inputNotCounted) {
                if (!userNameCleared) {
                    inputCount--;
                    Log.e("xxx", "num--");
                    inputNotCounted = true;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.log("xxx", "" + inputCount);
            textLength = s.length();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For the username, the clear button follows the text length. Empty text restores the
            // warning hint colour used by login validation; any text restores the normal hint
            // colour and replaces the alarm icon with the normal clear icon.
            if (watchedViewId == userNameEt.getId()) {
                if (textLength == 0)
                    deleteUserNameBtn.setVisibility(View.INVISIBLE);
                else
                    deleteUserNameBtn.setVisibility(View.VISIBLE);
                final int getcColor = getResources().getColor(R.color.hlb_home_top_listview) ;
                if (userNameEt.length() == 0){
                    userNameEt.setHintTextColor(getcColor);
                }else {
                    userNameEt.setHintTextColor(getResources().getColor(R.color.hitColor1));
                    deleteUserNameBtn.setImageResource(R.mipmap.clear_icon);
                }

            } else if (watchedViewId == psdEt.getId()) {
                if (textLength == 0)
                    deletePsdBtn.setVisibility(View.INVISIBLE);
                else
                    deletePsdBtn.setVisibility(View.VISIBLE);
                // The password field's hint colour and clear icon are reset on every change, even
                // when the text becomes empty, unlike the username's.
                psdEt.setHintTextColor(getResources().getColor(R.color.hitColor1));
                deletePsdBtn.setImageResource(R.mipmap.clear_icon);
            }
        }
    }
    private void initStatistics() {
        // The tracker is tagged "Member_Login_Activity" and is started here, then stopped in
        // onDestroy.
        statTracker = new StatTracker(activityContext, "Member_Login_Activity");
        statTracker.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that threw before initStatistics ran.
        if (statTracker != null) {
            statTracker.stop();
        }
    }
}

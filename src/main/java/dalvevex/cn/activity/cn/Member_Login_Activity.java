/*
 * Runs the member login screen. onCreate inflates the layout, binds the views, reads the app's
 * version code and loads a header image. It then hands off to applyStatusBarStyle, which wires the
 * text watchers, focus listeners and keyboard action and pre-fills the saved user name. All taps
 * go through onClick. Its login branch checks both fields for emptiness and minimum length, checks
 * a stored network flag, hashes the password twice with MD5 and posts a JSON payload through
 * submitLogin. The response then either parses a User or shows the server's reason. The views must
 * be bound before applyStatusBarStyle runs, because it reads them immediately.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.LoginResponseCallback;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.model.cn.User;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.ButtonPress;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.StatTracker;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.StatusBarHelper;
import qiso.czc.utils.czc_version10.DeviceInfoUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.ServiceHelper;

@NBSInstrumented
public class Member_Login_Activity extends ActivityBase {

    /**
     * Set to this activity in onCreate before initTracker. Used as the context for every Intent
     * and for the tracker.
     */
    Context mContext;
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
    @Bind(R.id.login_findpassword)
    TextView loginFindpassword;
    @Bind(R.id.helpText)
    TextView helpText;
    @Bind(R.id.login_button)
    Button loginBtn;
    @Bind(R.id.top_icon)
    MyImageView topIcon;
    @Bind(R.id.login_register_button)
    TextView loginRegisterButton;

    /**
     * Tracks which transformation the password field currently shows: false means masked. The
     * show-password case reads it and then flips it.
     */
    private boolean passwordVisible = false;
    private StatTracker statTracker;

    /**
     * These three fields and inputCount form a counter. inputCount goes up when the name field
     * already has text at setup, or when the password toggle is tapped with an empty password. The
     * watcher lowers it once, and only while deleteClicked is still false.
     */
    private boolean inputCounted = true;
    private boolean deleteClicked = false;
    private int inputCount = 0;
    private SharedPreferences prefs;
    /**
     * Filled from the package's versionCode in onCreate and sent as the appVersion string in each
     * login request.
     */
    private int appVersionCode;
    private LoadingHelper pageState = new LoadingHelper();
    @Bind(R.id.testNetWorkBtn)
    Button testNetWorkBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The window status-bar flag must be set before setContentView, and
        // ButterKnife.bind must run before applyStatusBarStyle touches the fields. mContext must
        // be assigned before initTracker uses it.
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        mContext = this;
        // The "shareData" preferences file is also read for the saved user name and the network
        // flag.
        prefs = getSharedPreferences("shareData", MODE_PRIVATE);
        applyStatusBarStyle();
        initTracker();
        // 获取应用版本号
            PackageInfo packageInfo = null;
            try {
                // Queries this app's own package. Only versionCode is read afterwards.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            assert packageInfo != null;
            appVersionCode = packageInfo.versionCode;

        // Loads the header image into topIcon with disk caching disabled, so it is fetched again
        // on each creation. The same loading resource serves as placeholder and error image, and
        // dontTransform/dontAnimate show the bitmap as delivered, without a crossfade.
        Glide.with(ImageLoaderApplication.getAppContext())
                .load("https://images.example/temp/20180719/b2cc045c-668c-45bd-8d22-b707a233e8ad.jpg")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(GlideImageLoader.displayOptions.getLoadingResId()).error(GlideImageLoader.displayOptions.getLoadingResId()).dontTransform().dontAnimate()
                .into(topIcon);
        // The network test button appears only when no network is available. Tapping it opens
        // TestUrlActivity.
        if (DeviceInfoUtils.isNetworkAvailable()) {
            testNetWorkBtn.setVisibility(View.GONE);
        } else {
            testNetWorkBtn.setVisibility(View.VISIBLE);
            testNetWorkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trace engine's enter and exit calls bracket the click, so the navigation
                    // is recorded as one event.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Member_Login_Activity.this.startActivity(new Intent(Member_Login_Activity.this.context,
                            TestUrlActivity.class));
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * On API 19 and above, sets the translucent-status flag so content draws under the status bar.
     * The helper then tints the bar transparent. This runs before setContentView so the flag
     * applies to the layout.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
        //初始化状态栏为透明
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setStatusBarTintColor(Color.TRANSPARENT);
    }

    /**
     * Sets up the input form. It hides both clear buttons, gives the login button a pressed-state
     * selector, attaches a watcher and a focus listener to each field, routes the keyboard action
     * to login and finally restores the saved user name.
     */
    public void applyStatusBarStyle() {
        if (userNameEt.getText().toString().length() > 0) {
            inputCount++;
            inputCounted = false;
        }
        //隐藏删除按钮
        deleteUserNameBtn.setVisibility(View.INVISIBLE);
        deletePsdBtn.setVisibility(View.INVISIBLE);
        // Builds a state selector from the normal and pressed login button images.
        // setBackgroundDrawable is the older form of setBackground.
        loginBtn.setBackgroundDrawable(ButtonPress.createSelector(this, R.mipmap.login_btn_, R.mipmap.login_btn_press_));

        // Each watcher receives its field's id, so one watcher class can tell the two fields apart
        // in afterTextChanged.
        userNameEt.addTextChangedListener(new LoginTextWatcher(userNameEt.getId()));
        psdEt.addTextChangedListener(new LoginTextWatcher(psdEt.getId()));
        // The clear button shows only while the field has focus and is non-empty. Losing focus
        // always hides it.
        userNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (userNameEt.getText().toString().length() > 0) {
                        deleteUserNameBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    deleteUserNameBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        psdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (psdEt.getText().toString().length() > 0) {
                        deletePsdBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    deletePsdBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Soft-keyboard actions arrive with a null event. A hardware Enter arrives as a down and
        // an up, and only the down triggers here, so one press submits once. The login runs
        // through onClick, so the same validation applies as for a tap. Returning false leaves the
        // default editor handling in place.
        psdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    Member_Login_Activity.this.onClick(loginBtn);
                }
                return false;
            }
        });
        // The last user name is stored under "numberName". Setting it fires the name watcher,
        // which makes the clear button visible, and the cursor is moved to the end of the text.
        String username = getSharedPreferences("shareData", MODE_PRIVATE).getString("numberName", "");
        if (username != null && !username.equals("")) {
            userNameEt.setText(username);
            userNameEt.setSelection(userNameEt.getText().toString().length());
        }

    }

    /**
     * 登录
     */
    private void submitLogin(String loginPhoneStr, String loginPasswordStr) {
        // Builds the login payload: phone, the already-hashed password, appType "2" and the
        // version code as a string. The whole object is then serialized into one form field named
        // "login".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginphone", loginPhoneStr);
            jsonObject.put("loginpassword", loginPasswordStr);
            jsonObject.put("appType", "2");
            jsonObject.put("appVersion", appVersionCode + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("login", !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject));

        // Posts to the "users/loginMD5" path under the configured base URL. Only the success
        // callback is overridden here.
        OkHttpUtils.post(ApiConfig.baseUrl + "users/loginMD5").params(params)
                .execute(new LoginResponseCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            // Expects a body with "status" and "return_message". Status "5" takes
                            // the branch that maps the message to a User. Any other status reads
                            // "reason" and "remark" and shows the reason. A missing key or
                            // malformed JSON throws, and the catch shows the generic busy message.
                            JSONObject resultObject = !(s instanceof String) ? new JSONObject(s) : NBSJSONObjectInstrumentation.init(s);
                            String statusCode = resultObject.getString("status");
                            JSONObject messageObject = resultObject.getJSONObject("return_message");
                            if (statusCode.equals("5")) {
                                Gson gson = new Gson();
                                User returnMessage = !(gson instanceof Gson) ? gson.fromJson(messageObject.toString(), User.class) : NBSGsonInstrumentation.fromJson(gson, !(messageObject instanceof JSONObject) ? messageObject.toString() : NBSJSONObjectInstrumentation.toString(messageObject), User.class);
                            } else {
                                String error = messageObject.getString("reason");
                                String remark = messageObject.getString("remark");

                                System.out.println(error);
                                System.out.println(remark);
                                ToastUtils.show(Member_Login_Activity.this, error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(Member_Login_Activity.this, "系统繁忙,请稍后再试");
                        }
                    }
                });
    }

    @OnClick({R.id.login_delete_icon, R.id.ps_delete_icon, R.id.showPassword1, R.id.login_findpassword, R.id.login_button, R.id.login_register_button, R.id.helpText})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                InputMethodManager softInputSystemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                softInputSystemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ActivityCollector.finishCurrent();
                break;
            //清除用户名十文字按钮
            case R.id.login_delete_icon:
                // Once set, the watcher no longer lowers inputCount. Nothing in this class resets
                // it.
                deleteClicked = true;
                userNameEt.setText("");
                deleteUserNameBtn.setVisibility(View.INVISIBLE);
                break;
            //密码找回按钮
            case R.id.login_findpassword:
                startActivity(new Intent(mContext, Password_Handling_New_Activity.class));
                break;
            case R.id.login_button:
                // Validation runs in order. An empty name turns its hint red, swaps in the alarm
                // icon and returns. An empty password does the same for its field. Both then need
                // minimum lengths: for example, "abcdefghij" (10 characters) with password
                // "abcdef" fails the name rule and only shows a toast.
                final int red10 = getResources().getColor(R.color.red10);
                if (userNameEt.length() == 0) {
                    userNameEt.setHintTextColor(red10);
                    deleteUserNameBtn.setImageResource(R.mipmap.alarm_clear_icon);
                    deleteUserNameBtn.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (psdEt.length() == 0) {
                    psdEt.setHintTextColor(red10);
                    deletePsdBtn.setImageResource(R.mipmap.alarm_clear_icon);
                    deletePsdBtn.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                //校验登录帐号
                String userInput = userNameEt.getText().toString();
                if (!(userInput.length() >= 11 && psdEt.length() >= 6)) {
                    ToastUtils.show(this, "账号或者密码太短啦~");
                    psdEt.setNextFocusUpId(R.id.login_button);
                    break;
                }
                // The "Net_Work" flag defaults to false when never written, in which case no
                // request is sent and the busy message is shown.
                boolean Current_Net = Member_Login_Activity.this.getSharedPreferences("shareData", Context.MODE_PRIVATE).getBoolean("Net_Work", false);
                if (Current_Net) {//检测网络
                    // The password is hashed twice, md5(md5(p)), so only the double hash leaves
                    // the device.
                    String encodedPassword = Md5Utils.md5(Md5Utils.md5(psdEt.getText().toString()));
                    //提交登录
                    submitLogin(userNameEt.getText().toString(), encodedPassword);
                } else {
                    ToastUtils.show(this, "系统繁忙,请稍后再试");
                }
                psdEt.setNextFocusUpId(R.id.login_button);
                break;
            case R.id.login_register_button:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.helpText:
                startActivity(new Intent(mContext, User_helper_centerActivity.class));
                break;
            //清除密码七点按钮
            case R.id.ps_delete_icon:
                psdEt.setText("");
                deletePsdBtn.setVisibility(View.INVISIBLE);
                break;
            //显示隐藏登录密码按钮
            case R.id.showPassword1:
                // Counts a toggle tap made while the password is empty.
                if (psdEt.getText().toString().length() == 0) {
                    inputCount++;
                    LogUtils.log("xxx", "Num++");
                }
                // Swaps between masked and plain text and updates the eye icon. The cursor is put
                // back at the end because changing the transformation method moves the selection.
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
                LogUtils.log("qiso", "showPsdBtn+dsadfsafsafsaf");
                break;
            case R.id.service_tv:
                new ServiceHelper().open(mContext);
                break;
            case R.id.dialing_tv:
                //自定义对话框弹出
                ConfirmDialog dialog = new ConfirmDialog();
                // The dialog's action item first runs its own onClick, then fires ACTION_CALL.
                // That intent places the call directly and needs the CALL_PHONE permission.
                dialog.show(mContext, "是否要拨打热线电话").setOnClickListener(Objects.requireNonNull(dialog).new ActionItem() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        super.onClick(v);
                        Intent dialing_tv = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-0123-456"));
                        mContext.startActivity(dialing_tv);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Starts a tracker named after this screen, and onDestroy stops it. The null check there
     * covers a destroy that happens before initTracker ran.
     */
    private void initTracker() {
        statTracker = new StatTracker(mContext, "Member_Login_Activity");
        statTracker.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statTracker != null) {
            statTracker.stop();
        }
    }


    /**
     * One instance per field, told apart by the view id passed in. onTextChanged stores the new
     * length, and afterTextChanged uses it to show or hide that field's clear button and to reset
     * the hint and icon.
     */
    public class LoginTextWatcher implements TextWatcher {
        int textLength;
        int watchedViewId;

        public LoginTextWatcher(int viewId) {
            this.watchedViewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (watchedViewId == 1 && !inputCounted && !deleteClicked) {
                inputCount--;
                Log.e("xxx", "num--");
                inputCounted = true;
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            LogUtils.log("xxx", "" + inputCount);
            // charSequence holds the field's full text after the change, so textLength is the new
            // total length, not the size of the edit.
            textLength = charSequence.length();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For the name field, an empty field turns the hint red. Typing restores the normal
            // hint colour and replaces the alarm icon left by a failed login with the normal clear
            // icon.
            if (watchedViewId == userNameEt.getId()) {
                if (textLength == 0) {
                    deleteUserNameBtn.setVisibility(View.INVISIBLE);
                } else {
                    deleteUserNameBtn.setVisibility(View.VISIBLE);
                }
                final int red10 = getResources().getColor(R.color.red10);
                if (userNameEt.length() == 0) {
                    userNameEt.setHintTextColor(red10);
                } else {
                    userNameEt.setHintTextColor(getResources().getColor(R.color.hitColor1));
                    deleteUserNameBtn.setImageResource(R.mipmap.clear_icon);
                }
            } else if (watchedViewId == psdEt.getId()) {
                if (textLength == 0) {
                    deletePsdBtn.setVisibility(View.INVISIBLE);
                } else {
                    deletePsdBtn.setVisibility(View.VISIBLE);
                }
                // Any change to the password resets its hint colour and clear icon, even when the
                // field has just been emptied.
                psdEt.setHintTextColor(getResources().getColor(R.color.hitColor1));
                deletePsdBtn.setImageResource(R.mipmap.clear_icon);
            }
        }
    }
}

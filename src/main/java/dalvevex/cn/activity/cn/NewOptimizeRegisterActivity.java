/*
 * Runs a shop sign-up form that creates a new account, or edits an existing one when the intent's
 * "completion" extra equals "completion". onCreate wires the fields, then either prefills the form
 * from the stored user (edit mode) or fetches channels and their shop image types into imageBeans
 * (new mode). The code button requests an SMS and starts a thread that ticks countdownHandler once
 * a second through the shared volatile countdown. Each photo slot keeps its upload URL as its
 * ImageView tag. The register button reads those tags to build the regis and shopImages JSON, then
 * either posts it or passes it to DialogBottomReferences.
 */
package dalvevex.cn.activity.cn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.lzy.okhttputils.OkHttpUtils;
import com.qiso.kisoframe.utils.PhoneValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.customview.cn.CamearRegisterPhotoView;
import qiso.czc.customview.czc_version10.ChangeNoLineEditText;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.DialogBottomReferences;
import qiso.czc.model.czc_version10.CompletionData;
import qiso.czc.model.czc_version10.NewRegister;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.ToastUtils;

public class NewOptimizeRegisterActivity extends CameraPhotoActivityBase {


    Button registerButton;
    public CamearRegisterPhotoView firstPhotoView;
    public CamearRegisterPhotoView secondPhotoView;
    private TextView codeTextView;
    private TextView agreementTextView;

    private ChangeNoLineEditText phoneEdit;
    private ChangeNoLineEditText passwordEdit;
    private ChangeNoLineEditText contactNameEdit;
    private ChangeNoLineEditText storeNameEdit;
    private ChangeNoLineEditText storeAddressEdit;
    private ChangeNoLineEditText verifyCodeEdit;
    private TextView addressTextView;

    private Context activityContext = this;
    /**
     * Seconds left on the code button. The handler decrements it on the main thread while
     * CountdownRunnable reads it on a worker thread, which is why it is volatile.
     */
    private volatile int countdown = 60;

    public EditText introducerPhoneEdit;

    public String photoOneUrl = "0";
    public String photoTwoUrl = "0";

    private SharedPreferences preferences;
    public String registerUrl;
    /**
     * Holds the "completion" extra. Every branch that checks completionType.equals("completion")
     * switches between edit mode and new registration.
     */
    public String completionType;
    public String loginInfo;
    public String completionPs;
    /**
     * Filled by loadUserInfo in edit mode. Index 0 supplies shopTypeId and eName for the first
     * photo slot, and index 1 for the second.
     */
    public ArrayList<CompletionData.ImagesListBean> completionImages;
    public String userId;

    /**
     * Sent as channelId in the registration JSON. It comes from the stored user in edit mode, or
     * from the first channel returned by loadChannels.
     */
    private String channelId;
    public String smsType;
    /**
     * "1" in edit mode and "0" otherwise. It is only passed on to DialogBottomReferences.
     */
    public String registerMode;

    /**
     * Shop image types from every channel, appended in response order by loadChannels. Index 0 and
     * 1 describe the first and second photo slots in new-registration mode.
     */
    public ArrayList<NewRegister.ImageBean> imageBeans;

    /**
     * Created on the first touch of the address field and reused after that, so the popup stays
     * bound to storeAddressEdit.
     */
    ConfirmDialog editTextPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.new_activity_optimize_register);
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);

        // Read before the views are wired because the later mode switch and the click handlers
        // depend on it.
        completionType = getIntent().getStringExtra("completion");
        codeTextView = (TextView) findViewById(R.id.register_identifyingCode);//验证码按钮
        registerButton = (Button) findViewById(R.id.registerButton);//加入按钮
        firstPhotoView = (CamearRegisterPhotoView) findViewById(R.id.uploadImage1);

        secondPhotoView = (CamearRegisterPhotoView) findViewById(R.id.uploadImage2);
        imageBeans = new ArrayList<NewRegister.ImageBean>();
        // Order matters here: initViews assigns the edit fields, and initInputList and
        // bindClickListeners use them, so swapping these calls would hand null views to both.
        initViews();
        initInputList();
        ActivityCollector.addActivity(this);
        bindClickListeners();
        loginInfo = getIntent().getStringExtra("loginfor");
        completionPs = getIntent().getStringExtra("completionPs");
        // Edit mode loads the stored user to fill the form. New mode loads channels so imageBeans
        // and channelId are ready before the user submits.
        if (completionType != null && completionType.equals("completion")) {

            registerMode = "1";
            loadUserInfo();

        } else {

            registerMode = "0";
            loadChannels();

        }

    }

    private void bindClickListeners() {
        //验证码
        codeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only checks that the phone field is non-empty. The full mobile-number check
                // happens on submit.
                if (phoneEdit.getText().toString().length()<=0) {
                    ToastUtils.showTip("请输入手机号");

                } else {
                    sendVerifyCode();
                    //倒数60s

                }

            }
        });
        //门店照片
        firstPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view's id along so the later upload result can find the same
                // slot by findViewById.
                showPhotoChoiceDialog(v.getId());
                LogUtils.log("dsadsadsdsad", "222222222222222");

            }
        });

        secondPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoChoiceDialog(v.getId());
                LogUtils.log("dsadsadsdsad", "11111111111111");
            }
        });
        //注册按钮
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNo = phoneEdit.getText().toString();
                // Each check stops at the first failing field. For example, a 5-character password
                // gets past the phone check but fails here, because length must be at least 6 (the
                // input filter caps it at 16).
                if (!PhoneValidator.isMobileNumber(phoneNo)) {
                    ToastUtils.show("请输入正确的手机号码");

                } else if (passwordEdit.getText().toString().length() <= 5) {
                    ToastUtils.showTip("请输入正确的密码");
                } else if (storeAddressEdit.getText().toString().length() <= 0) {
                    ToastUtils.showTip("门店地址");
                } else if (addressTextView.getText().toString().length() <= 0) {
                    ToastUtils.showTip("请输入街道门牌号");
                } else if (verifyCodeEdit.getText().length() <= 0) {
                    ToastUtils.showTip("请输入验证码");
                } else {
                    JSONObject jsonRegister = new JSONObject();
                    Map<String, String> formRegister = new HashMap<>();
                    JSONObject jsonImage = new JSONObject();
                    JSONArray jsonArray = new JSONArray();

                    String passwordText = passwordEdit.getText().toString();
                    // The password is hashed twice with MD5 before it is sent, so the plain text
                    // never goes into the request.
                    String passwordMd5 = Md5Utils.md5(Md5Utils.md5(passwordText));

                    final String addressText = storeAddressEdit.getText().toString();
                    LogUtils.log("fdssdfdfsddsffdsdsf", addressText);

                    try {
                        // getViewTag returning "0" means the slot has no uploaded photo. The three
                        // branches cover first-only, second-only and both; when neither slot has a
                        // photo, the shopImages array stays empty.
                        if (!getViewTag(firstPhotoView.getImageView()).equals("0") && getViewTag(secondPhotoView.getImageView()).equals("0")) {
                            if (completionType != null && completionType.equals("completion")) {

                                jsonImage.put("shopTypeId", completionImages.get(0).shopTypeId);
                                jsonImage.put("imageUrl", getViewTag(firstPhotoView.getImageView()));
                                jsonImage.put("eName", completionImages.get(0).eName);
                            } else {
                                // In new-registration mode the shop types may not have arrived
                                // yet. The handler reloads channels and returns, so the user has
                                // to tap register again.
                                if (imageBeans.isEmpty()) {
                                    loadChannels();
                                    return;
                                }
                                jsonImage.put("shopTypeId", imageBeans.get(0).shopTypeId);
                                jsonImage.put("imageUrl", getViewTag(firstPhotoView.getImageView()));
                                jsonImage.put("eName", imageBeans.get(0).eName);
                            }
                            jsonArray.put(jsonImage);
                            LogUtils.log("dsaddsdsad", "dsadssadsdadsa2");

                        } else if (!getViewTag(secondPhotoView.getImageView()).equals("0") && getViewTag(firstPhotoView.getImageView()).equals("0")) {
                            if (completionType != null && completionType.equals("completion")) {

                                jsonImage.put("shopTypeId", completionImages.get(1).shopTypeId);
                                jsonImage.put("imageUrl", getViewTag(secondPhotoView.getImageView()));
                                jsonImage.put("eName", completionImages.get(1).eName);

                            } else {
                                // The second slot needs imageBeans index 1, so at least two
                                // entries are required before continuing.
                                if (imageBeans.size() < 2) {
                                    loadChannels();
                                    return;
                                }
                                jsonImage.put("shopTypeId", imageBeans.get(1).shopTypeId);
                                jsonImage.put("imageUrl", getViewTag(secondPhotoView.getImageView()));
                                jsonImage.put("eName", imageBeans.get(1).eName);
                            }
                            jsonArray.put(jsonImage);

                        } else if (!getViewTag(firstPhotoView.getImageView()).equals("0") && !getViewTag(secondPhotoView.getImageView()).equals("0")) {
                            LogUtils.log("dsaddsdsad", "dsadssadsdadsa");
                            // Both slots need two type entries. In new mode, fewer than two
                            // triggers a reload and returns before the loop reads index 1.
                            if (!(completionType != null && completionType.equals("completion")) && imageBeans.size() < 2) {
                                loadChannels();
                                return;
                            }
                            // Builds one object per slot. Index i picks both the type metadata and
                            // the slot: i=0 uses the first photo view, i=1 the second.
                            for (int i = 0; i < 2; i++) {

                                JSONObject jsonImages = new JSONObject();

                                if (completionType != null && completionType.equals("completion")) {


                                    jsonImages.put("shopTypeId", completionImages.get(i).shopTypeId);

                                    if (i == 0) {
                                        jsonImages.put("imageUrl", getViewTag(firstPhotoView.getImageView()));
                                    } else {
                                        jsonImages.put("imageUrl", getViewTag(secondPhotoView.getImageView()));
                                    }
                                    jsonImages.put("eName", completionImages.get(i).eName);
                                } else {
                                    jsonImages.put("shopTypeId", imageBeans.get(i).shopTypeId);
                                    if (i == 0) {
                                        jsonImages.put("imageUrl", getViewTag(firstPhotoView.getImageView()));

                                    } else {
                                        jsonImages.put("imageUrl", getViewTag(secondPhotoView.getImageView()));
                                    }
                                    jsonImages.put("eName", imageBeans.get(i).eName);
                                }
                                jsonArray.put(jsonImages);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        jsonRegister.put("loginphone", phoneNo);
                        jsonRegister.put("matchcode", verifyCodeEdit.getText().toString());
                        jsonRegister.put("loginpassword", passwordMd5);
                        // JSONObject.put replaces an existing key, so the storeName written later
                        // from storeNameEdit is the value that ends up in the request.
                        jsonRegister.put("storeName", passwordEdit.getText().toString());
                        // Expects the store address as at least three space-separated parts
                        // (province, city, area). This matches the format loadUserInfo writes back
                        // into the field.
                        jsonRegister.put("provinceName", addressText.split(" ")[0]);
                        jsonRegister.put("cityName", addressText.split(" ")[1]);
                        jsonRegister.put("areaName", addressText.split(" ")[2]);
                        jsonRegister.put("addressDetail", addressTextView.getText().toString());
                        jsonRegister.put("introducerPhone", introducerPhoneEdit.getText().toString());
                        // Only edit mode has a userId, set from the stored user, so new
                        // registrations omit the key.
                        if (userId != null) {
                            jsonRegister.put("userId", userId);
                        }
                        jsonRegister.put("userName", contactNameEdit.getText().toString());
                        jsonRegister.put("channelId", channelId);
                        // Sent the same way in both modes; the code sets no other value for it.
                        jsonRegister.put("registerSource", "5");

                        jsonRegister.put("storeName", storeNameEdit.getText().toString());
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    // The server receives two form fields, each a JSON string: the account details
                    // and the image array.
                    formRegister.put("regis", jsonRegister.toString());
                    formRegister.put("shopImages", jsonArray.toString());

                    String s = introducerPhoneEdit.getText().toString();
                    // Several introducer numbers may be given, separated by commas. For
                    // "13800000000,123", the second part fails the mobile check and the whole
                    // submit is rejected.
                    String[] inputInfo = s.split(",");
                    boolean isEnable;
                    if (introducerPhoneEdit.getText().toString().length() > 0) {
                        for (int i = 0; i < inputInfo.length; i++) {
                            isEnable = PhoneValidator.isMobileNumber(inputInfo[i]);
                            if (isEnable == false) {
                                ToastUtils.show("请输入正确的手机号码");
                                return;
                            }
                        }


                        // Edit mode posts to the update endpoint and new registration to the
                        // create endpoint. Both share the same request body.
                        if (completionType != null && completionType.equals("completion")) {

                            registerUrl = ApiConfig.baseUrl+"login/updateRegisuserMD5";
                        } else {
                            registerUrl = ApiConfig.baseUrl+"login/regisuserMD5";
                        }

                        OkHttpUtils.post(registerUrl)
                                .params(formRegister)
                                .execute(new JsonCallback2<CompletionData>(context, CompletionData.class) {
                                    @Override
                                    public void onSuccess(CompletionData json, Call call, Response response) {
                                        LogUtils.log("ASDsadsdsadsdsa", json);
                                        // A return code of SUCCESS with isverify "0" shows the
                                        // "submitted" screen. Any other isverify shows a toast and
                                        // opens the login screen after 3000 ms.
                                        if (getReturnCode().equals("SUCCESS")) {
                                            if (json.isverify.equals("0")) {
                                                LoginErrorActivity.launch(NewOptimizeRegisterActivity.this.context, getString(R.string.login_check), "您的资料已提交成功", "", "", "");
                                            } else {
                                                ToastUtils.show("注册成功,去登录体验吧!");
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Intent intent = new Intent(NewOptimizeRegisterActivity.this, NewMember_Login_Activity.class);
                                                        startActivity(intent);
                                                    }
                                                }, 3000);
                                            }
                                        } else {

                                            ToastUtils.show(getErrorMessage());
                                        }


                                    }
                                });


                    } else {

                        // With no introducer entered, the built JSON and registerMode go to
                        // DialogBottomReferences instead of being posted from here.
                        new DialogBottomReferences(context,
                                jsonRegister.toString(),
                                registerMode, jsonArray.toString()).show();


                    }

                }
            }
        });

    }

    /**
     * 自动填入上次
     */
    public void loadUserInfo() {
        // Reset on every call so the slot metadata always comes from the latest response.
        completionImages = new ArrayList<CompletionData.ImagesListBean>();
        String completionUrl = ApiConfig.baseUrl+"users/getUserByLoginphone";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", loginInfo);

        OkHttpUtils.post(completionUrl)
                .params(params)
                .execute(new ListCallback2<CompletionData>(context, CompletionData.class) {
                    @Override
                    public void onSuccess(List<CompletionData> totalList, Call call, Response response) {
                        // Only the first user in the response is used, and the response is assumed
                        // to contain at least one entry.
                        userId = totalList.get(0).userId;
                        phoneEdit.setText(totalList.get(0).loginphone);
                        contactNameEdit.setText(totalList.get(0).userName);
                        storeNameEdit.setText(totalList.get(0).storeName);
                        // Written as "province city area" with single spaces so the register
                        // handler's split(" ") can read the three parts back.
                        storeAddressEdit.setText(totalList.get(0).provinceName+" "+totalList.get(0).cityName+" "+totalList.get(0).areaName);
                        addressTextView.setText(totalList.get(0).addressDetail);
                        introducerPhoneEdit.setText(totalList.get(0).introducerPhone);
                        channelId = totalList.get(0).channelId;
                        // Photo metadata is kept for the register handler, which needs shopTypeId
                        // and eName for each slot.
                        completionImages.addAll(totalList.get(0).images);


                        // The body repeats the same assignments on each pass, so running it
                        // several times leaves the same result as running it once.
                        for (int i = 0; i < totalList.get(0).images.size(); i++) {

                            if (totalList.get(0).images.size() != 0) {
                                // With one stored image only the first slot is filled. With two or
                                // more, the first two fill the two slots. An empty URL leaves its
                                // slot untouched.
                                if (totalList.get(0).images.size() == 1) {
                                    if (!totalList.get(0).images.get(0).imageUrl.equals("")) {
                                        firstPhotoView.getImageView().setTag(null);
                                        ImageLoaderApplication.getImageLoader().displayImage(firstPhotoView.getImageView(), totalList.get(0).images.get(0).imageUrl,
                                                GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                                        firstPhotoView.getdeleteImageView().setVisibility(View.VISIBLE);
                                        // Storing the remote URL as the tag makes the register
                                        // handler treat this slot as already uploaded.
                                        firstPhotoView.getImageView().setTag(totalList.get(0).images.get(0).imageUrl);
                                    }
                                } else {
                                    if (!totalList.get(0).images.get(0).imageUrl.equals("")) {
                                        firstPhotoView.getImageView().setTag(null);
                                        ImageLoaderApplication.getImageLoader().displayImage(firstPhotoView.getImageView(), totalList.get(0).images.get(0).imageUrl,
                                                GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                                        firstPhotoView.getdeleteImageView().setVisibility(View.VISIBLE);
                                        firstPhotoView.getImageView().setTag(totalList.get(0).images.get(0).imageUrl);
                                    }
                                    if (!totalList.get(0).images.get(1).imageUrl.equals("")) {
                                        secondPhotoView.getImageView().setTag(null);
                                        ImageLoaderApplication.getImageLoader().displayImage(secondPhotoView.getImageView(), totalList.get(0).images.get(1).imageUrl,
                                                GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                                        secondPhotoView.getdeleteImageView().setVisibility(View.VISIBLE);
                                        secondPhotoView.getImageView().setTag(totalList.get(0).images.get(1).imageUrl);
                                    }
                                }

                            }
                        }

                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneEdit.getText().toString());
        // The SMS type is "11" when editing details and "1" for a new registration, and it is sent
        // both in the request and inside the signature.
        if (completionType != null && completionType.equals("completion")) {//修改资料时type=11
            smsType = "11";
        } else {
            smsType = "1";
        }
        //"sign": md5(md5(type_mobile_salt))
        String sign = Md5Utils.md5(smsType + "_" + phoneEdit.getText().toString() + "_SIGN_SALT_PLACEHOLDER");
        params.put("sign", Md5Utils.md5(sign));
        params.put("type", smsType);
        LogUtils.log("yghhhhhhh", params);
        OkHttpUtils.post(ApiConfig.baseUrl+"short/sendshortmsg")
                .params(params)
                .execute(new JsonCallback2<String>(this, String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // Resetting to 60 before starting the thread gives a fresh 60-second
                        // countdown on each successful send.
                        countdown = 60;
                        //这是执行一个线程，传入一个runnable执行的具体代码
                        new Thread(new CountdownRunnable()).start();
                        ToastUtils.show("获取验证码成功");


                    }
                });


    }

    /**
     * Sends one empty message per second until countdown drops below zero. It does not change
     * countdown itself; the handler does. onDestroy sets countdown to -1 so the loop can end.
     */
    public class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            while (countdown >= 0) {
                try {
                    //休眠1000ms
                    Thread.sleep(1000);
                    //发送一个空消息到消息队列
                    countdownHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 每秒刷新验证码按钮的倒计时
     */
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        // Created as a field initializer while the activity is built on the main thread, so
        // messages run on the main looper where touching views is allowed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements first. Starting from 60, the first message shows 59; at 9 the
            // label pads to "(09)"; at 0 the label resets and the button is clickable again.
            // Values below 0 change nothing.
            countdown--;
            if (countdown > 9) {
                codeTextView.setText("重新获取(" + countdown + ")");
                setCodeButtonState(activityContext, false, codeTextView);
            } else if (countdown > 0) {
                codeTextView.setText("重新获取(0" + countdown + ")");
                setCodeButtonState(activityContext, false, codeTextView);
            } else if (countdown == 0) {
                codeTextView.setText("获取验证码");
                setCodeButtonState(activityContext, true, codeTextView);
            }
        }
    };

    /**
     * 设置验证码Button的状态
     *
     * @param context      上下文
     * @param isEnable     是否可以获取验证码
     * @param codeTextView 验证码的按钮
     */
    public void setCodeButtonState(Context context, boolean isEnable, TextView codeTextView) {
        // Both branches set the same color and background, so clickability is the only visible
        // state that changes.
        if (isEnable) {
            codeTextView.setTextColor(context.getResources().getColor(R.color.gray));
            codeTextView.setBackgroundResource(R.drawable.selector_button_getnumber);
            codeTextView.setClickable(true);
        } else {

            codeTextView.setTextColor(context.getResources().getColor(R.color.gray));
            codeTextView.setBackgroundResource(R.drawable.selector_button_getnumber);

            codeTextView.setClickable(false);

        }
    }


    /**
     * Registers the edit fields with the inherited inputViews list. It must run after initViews
     * has assigned them.
     */
    private void initInputList() {
        inputViews.add(passwordEdit);
        inputViews.add(storeNameEdit);
        inputViews.add(phoneEdit);
        inputViews.add(contactNameEdit);
        inputViews.add(storeAddressEdit);
        inputViews.add(verifyCodeEdit);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("加入示例商城");

        agreementTextView = (TextView) findViewById(R.id.register_autoLinkStyleTextView);
        final String readString = "已阅读并同意以下协议，接受免除或限制责任、诉讼管 辖约定等粗体下划线标示条款《注册协议》";

        SpannableString styledText = new SpannableString(readString);
        // The span bounds are character offsets into readString. Changing the text means
        // recomputing the underline, color and click ranges.
        styledText.setSpan(new UnderlineSpan(), 13, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.optimize_register)), 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable range runs from offset 38 to the end of the string, and it opens the
        // agreement screen with the "1" extra.
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//跳转界面

                Intent PresellRuleActivity = new Intent();
                PresellRuleActivity.setClass(context,PresellRuleActivity.class);
                PresellRuleActivity.putExtra("PresellRuleActivity","1");
                startActivity(PresellRuleActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {//设置文件颜色

                ds.setColor(getResources().getColor(R.color.optimize_register));

            }
        }, 38, readString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementTextView.setText(styledText);
        // LinkMovementMethod is required for the ClickableSpan to receive taps inside the
        // TextView.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The form fields share the id editText_all, so each one is looked up inside its own
        // container to avoid getting the first match in the layout.
        phoneEdit = (ChangeNoLineEditText) ((ViewGroup) findViewById(R.id.one_first)).findViewById(R.id.editText_all);
        phoneEdit.setHint("*请输入手机号");
        // Limits the phone to 11 digits and a numeric keyboard, matching the mobile check used on
        // submit.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordEdit = (ChangeNoLineEditText) ((ViewGroup) findViewById(R.id.first)).findViewById(R.id.editText_all);
        passwordEdit.setHint("*请输入六位以上密码");
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        contactNameEdit = (ChangeNoLineEditText) ((ViewGroup) findViewById(R.id.second)).findViewById(R.id.editText_all);
        contactNameEdit.setHint("请输入联系人姓名（没有可不填）");
        storeNameEdit = (ChangeNoLineEditText) ((ViewGroup) findViewById(R.id.third)).findViewById(R.id.editText_all);
        storeNameEdit.setHint("请输入店铺名称（没有可不填）");
        // 五：门店地址
        ViewGroup addressView = (ViewGroup) findViewById(R.id.six);
        storeAddressEdit = (ChangeNoLineEditText) addressView.findViewById(R.id.editText_all);
        storeAddressEdit.setHint("*门店地址");
        ImageView address = (ImageView) addressView.findViewById(R.id.imageRight_all);
        address.setVisibility(View.VISIBLE);

        addressTextView = (TextView) findViewById(R.id.register_address_text);
        addressTextView.setHint("*请输入街道门牌号");//详细地址
        verifyCodeEdit = (ChangeNoLineEditText) findViewById(R.id.register_Code);
        verifyCodeEdit.setHint("*手机验证码");
        introducerPhoneEdit = (EditText) findViewById(R.id.register_address_detailText);
        introducerPhoneEdit.setHint("请输入介绍人手机号（没有可不填）");

        storeAddressEdit.setOnTouchListener(new View.OnTouchListener() {

            private InputMethodManager imm;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP, so a single tap opens the popup once rather than on
                // every touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (editTextPopup == null) {
                        editTextPopup = new ConfirmDialog(activityContext);
                        editTextPopup.bindEditText(storeAddressEdit);
                    }


                    editTextPopup.showPopup();
                    LogUtils.logInfo("1101", "touch");

                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The address is filled by the popup, so the soft keyboard the tap would open
                    // is hidden.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

        //返回按钮
        ImageButton backButton = (ImageButton) findViewById(R.id.back_btn);
        TextView btnTxRight = (TextView) findViewById(R.id.btn_tx_right);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewOptimizeRegisterActivity.this.finish();
            }
        });
        btnTxRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOptimizeRegisterActivity.this, NewMember_Login_Activity.class);
                startActivity(intent);

            }
        });
    }

    //获取渠道信息
    private void loadChannels() {
        // Fetches only when the stored "Net_Work" flag is true, and otherwise shows a disconnected
        // toast. Calls made from the register handler depend on this flag too.
        if (preferences.getBoolean("Net_Work", false)) {

            Map<String, String> params = new HashMap<>();
            params.put("userId", "");
            // An empty userId is sent in the parameters.
            String url = ApiConfig.baseUrl+"channel/v2/getChannelsAndShopTypes";
             OkHttpUtils.post(url)
                    .params(params)
                    .execute(new ListCallback2<NewRegister>(this, NewRegister.class) {
                        @Override
                        public void onSuccess(List<NewRegister> totalList, Call call, Response response) {

                            List<String> channelNames = new ArrayList<>();
                            // Collects channel names and flattens every channel's images into
                            // imageBeans. With channels A (2 images) and B (1), imageBeans gets
                            // A0, A1, B0 in that order.
                            for (int i = 0; i < totalList.size(); i++) {
                                channelNames.add(totalList.get(i).channelName);
                                for (int j = 0; j < totalList.get(i).images.size(); j++) {

                                    imageBeans.add(totalList.get(i).images.get(j));
                                }
                            }


                            // The first channel is the default channelId, and it is left unchanged
                            // when the list is empty.
                            if (!totalList.isEmpty())
                                channelId = totalList.get(0).channelId;

                        }
                    });
        } else {
            ToastUtils.showToast(this,"网络已断开");
        }

    }

    @Override
    protected void onUploadResult(int currentImageId, boolean bSuccess, String strLocalPath, String strUpload) {
        // The id is resolved with findViewById, so it must be the id of one of the two photo
        // views, as passed from the click listeners.
        CamearRegisterPhotoView currentImageView = (CamearRegisterPhotoView) findViewById(currentImageId);

        loadImageInto(currentImageView.getImageView(), strLocalPath);
        // The tag holds the uploaded URL while the view shows the local file. The register handler
        // reads the tag, not the picture.
        currentImageView.getImageView().setTag(strUpload);
        currentImageView.getdeleteImageView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        // Setting countdown to -1 ends CountdownRunnable's loop, and clearing the handler queue
        // stops pending ticks from updating the button after destroy.
        countdown = -1;
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

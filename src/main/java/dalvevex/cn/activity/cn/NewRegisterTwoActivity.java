/*
 * Second step of retailer registration: the screen collects store name, region, detailed address,
 * shop attributes, optional introducer and supplier phones and an SMS verification code. It packs
 * them into two JSON strings and hands them to NewRegisterThreeActivity. onCreate reads the phone,
 * password, channel and login flag from the launching Intent and builds the views. For an already
 * logged-in user it also prefills the form from the server. Shop attribute choices are fetched on
 * each tap and filtered by the channel id from the Intent. A background thread ticks once a second
 * into countdownHandler, which counts the resend button down from 60 and re-enables it; onDestroy
 * stops both.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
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

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiso.kisoframe.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.customview.czc_version10.ChangeNoLineEditText;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.DialogBottomCheckOptions;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.CompletionData;
import qiso.czc.model.czc_version10.NewRegister;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.DensityUtil;

@NBSInstrumented
public class NewRegisterTwoActivity extends BtnChangeBaseActivity {
    /**
     * Values copied from the launching Intent in onCreate. userId goes into the registration JSON
     * only when non-null, and loginPhone keys both the prefill lookup and the SMS request.
     */
    public String userId;
    public String loginName;
    /**
     * isLoginFlag must be present in the Intent, because onCreate and sendSmsCode call equals on
     * it directly. The value "yes" turns on prefill and selects the "11" SMS type.
     */
    public String loginPhone, loginPassword, isLoginFlag,channelId;
    private Context context = this;
    private LoadingHelper loadingHelper = new LoadingHelper();
    private SharedPreferences sharedPrefs;
    public TextView getCodeButton,rightButton;
    public TextView autoLinkTextView, agreementLink, policyLink, securityLink;

    private int unusedFlag = 0;
    private String unusedText = "";
    private String unusedText2 = "";
    public EditText supplierPhones;
    private ChangeNoLineEditText regionEdit, addressDetailEdit, shopAreaEdit, shopTypeEdit, shopSizeEdit, yearTurnoverEdit, mainBrandEdit, verifyCodeEdit, introducerPhoneEdit;
    private ChangeNoLineEditText storeNameEdit;

    /**
     * Seconds left before the code button is usable again. sendSmsCode sets it on the main thread,
     * only countdownHandler decrements it, and CountdownRunnable's loop condition reads it.
     */
    private int countdownSeconds = 60;
    /**
     * The current ticker thread, kept so that a new successful SMS request or onDestroy can
     * interrupt it.
     */
    private Thread countdownThread;
    public String smsType;

    /**
     * The Handler is created without a Looper argument, so it binds to the thread that constructs
     * the activity. That lets it update getCodeButton from the ticker's messages.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // Each message removes one second before the label is formatted. Starting from 60, the
            // first tick shows 59. At 9 the middle branch pads the number to "(09)" so the label
            // keeps two digits.
            countdownSeconds--;
            if (countdownSeconds > 9) {
                getCodeButton.setText("重新获取(" + countdownSeconds + ")");
                setCountdownState(context, false, getCodeButton);
            } else if (countdownSeconds > 0) {
                getCodeButton.setText("重新获取(0" + countdownSeconds + ")");
                setCountdownState(context, false, getCodeButton);
            } else if (countdownSeconds == 0) {
                getCodeButton.setText("获取验证码");
                setCountdownState(context, true, getCodeButton);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.new_activity_two_register);
        // The same preferences file that showOptionsDialog reads the "Net_Work" flag from.
        sharedPrefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        loginName = getIntent().getStringExtra("loginName");
        autoLinkTextView = (TextView) findViewById(R.id.register_autoLinkStyleTextView);
        agreementText = new SpannableString("已阅读并同意以下协议，接受免除或限制责任、诉讼管 辖约定等粗体下划线标示条款");
        // Underlines characters 13 through 27 of the sentence, because the end index 28 is
        // exclusive. Both indices must stay inside the string if the text changes.
        agreementText.setSpan(new UnderlineSpan(), 13, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        autoLinkTextView.setText(agreementText);
        // LinkMovementMethod lets clickable spans in this text respond to taps.
        autoLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementLink = (TextView) findViewById(R.id.register_registration_agreement);
        policyLink = (TextView) findViewById(R.id.register_registration_policy);
        securityLink = (TextView) findViewById(R.id.register_registration_security);
        // The extra keys differ in case ("channelId", "loginphone", "loginpassword", "isLogin",
        // "userId") and must match what the launching screen puts.
        channelId  = getIntent().getStringExtra("channelId");
        loginPhone = getIntent().getStringExtra("loginphone");
        loginPassword = getIntent().getStringExtra("loginpassword");
        isLoginFlag = getIntent().getStringExtra("isLogin");
        userId = getIntent().getStringExtra("userId");
        getCodeButton = (TextView) findViewById(R.id.register_identifyingCode);
        // initViews must run before addInputsToList and loadUserInfo, because it assigns the
        // edit-text fields that those two use.
        initViews();
        addInputsToList();
        // Registered so that ActivityCollector can reach this screen; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        rightButton = (TextView) findViewById(R.id.btn_tx_right);
        rightButton.setVisibility(View.GONE);
        // Only a logged-in user ("yes") gets the form prefilled. The request is asynchronous, so
        // the fields fill in after the listeners are bound.
        if (isLoginFlag.equals("yes")) {
            loadUserInfo();
        }
        bindListeners();


    }
    /**
     * 绑定所有监听事件
     */
    private void bindListeners() {
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        Button registerButton = (Button) findViewById(R.id.registerButton);
        // One Intent is shared by the three link listeners. Each click resets its target class and
        // overwrites the "PresellRuleActivity" extra with "1", "2" or "3" before starting, so the
        // value from the current click is the one sent.
        final Intent intent = new Intent();
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(mContext, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "1");
                startActivity(intent);
            }
        });
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(mContext, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "2");
                startActivity(intent);
            }
        });
        securityLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(mContext, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "3");
                startActivity(intent);
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });
    }
    /**
     * Fetches the stored profile for loginPhone and copies only the first returned record into the
     * form. The region is written as province, city and area joined by single spaces, the same
     * format submitRegister splits apart.
     */
    public void loadUserInfo() {
        String url = ApiConfig.baseUrl + "users/getUserByLoginphone";

        Map<String, String> params = new HashMap<>();
        params.put("loginphone", loginPhone);

        OkHttpUtils
                .post(url).params(params)
                .execute(new ListCallback2<CompletionData>(mContext, CompletionData.class) {

                    @Override
                    public void onSuccess(List<CompletionData> data, Call call, Response response) {
                        storeNameEdit.setText(data.get(0).storeName);
                        regionEdit.setText(data.get(0).provinceName + " " + data.get(0).cityName + " " + data.get(0).areaName);
                        addressDetailEdit.setText(data.get(0).addressDetail);

                        introducerPhoneEdit.setText(data.get(0).introducerPhone);
                        supplierPhones.setText(data.get(0).companyPhones);
                        LogUtils.d("gfhghhgf", data.get(0).provinceName + " " + data.get(0).cityName + " " + data.get(0).areaName);
                        // A null shopInfo leaves all five shop fields untouched. Otherwise each
                        // field is set only when its own value is non-null, and keeps its current
                        // text when that value is null.
                        if (data.get(0).shopInfo == null) {
                        } else {
                            if (data.get(0).shopInfo.shopArea != null) {

                                shopAreaEdit.setText(data.get(0).shopInfo.shopArea);
                            }
                            if (data.get(0).shopInfo.shopSize != null) {
                                shopSizeEdit.setText(data.get(0).shopInfo.shopSize);
                            }
                            if (data.get(0).shopInfo.shopType != null) {
                                shopTypeEdit.setText(data.get(0).shopInfo.shopType);
                            }
                            if (data.get(0).shopInfo.yearTurnover != null) {
                                yearTurnoverEdit.setText(data.get(0).shopInfo.yearTurnover);
                            }
                            if (data.get(0).shopInfo.mainBrand != null) {
                                mainBrandEdit.setText(data.get(0).shopInfo.mainBrand);
                            }
                        }

                    }
                });

    }
    /**
     * Checks required fields in on-screen order and shows a tip for the first empty one only.
     * Nothing is sent to the server here. When every check passes it builds the regis and shopInfo
     * JSON objects and starts NewRegisterThreeActivity with them as string extras.
     */
    public void submitRegister() {
        if (storeNameEdit.getText().length() <= 0) {
            ToastUtils.showTip("请输入您的店铺名");
        } else if (regionEdit.getText().length() <= 0) {
            ToastUtils.showTip("请输入您的地址名");
        } else if (addressDetailEdit.getText().length() <= 0) {
            ToastUtils.showTip("请输入您的详细地址名");
        } else if (shopAreaEdit.getText().length() <= 0) {
            ToastUtils.showTip("请选择你的店铺商圈");
        } else if (shopTypeEdit.getText().length() <= 0) {
            ToastUtils.showTip("请选择你的店铺类型");
        } else if (shopSizeEdit.getText().length() <= 0) {
            ToastUtils.showTip("请选择你的营业面积");
        } else if (yearTurnoverEdit.getText().length() <= 0) {
            ToastUtils.showTip("请选择你的年营业额");
        } else if (verifyCodeEdit.getText().length() <= 0) {
            ToastUtils.showTip("请输入验证码");
        } else {
            // The supplier field is optional and skipped when empty. Otherwise every
            // comma-separated entry must pass ValidatorUtils.isMobile. For input "a,b" where b
            // fails, the toast is shown and the method returns before anything is built. Spaces
            // next to commas stay part of the entry.
            String list[] = supplierPhones.getText().toString().split(",");
            if (supplierPhones.getText().toString().length() > 0) {
                for (int i = 0; i < list.length; i++)
                    if (!ValidatorUtils.isMobile(list[i])) {
                        ToastUtils.showToast("请输入正确的手机号码");
                        return;
                    }
            }
            JSONObject regis = new JSONObject();
            JSONObject shopInfo = new JSONObject();
            Map<String, String> suppliers = new HashMap<>();
            JSONArray suppliers2 = new JSONArray();
            // The password is hashed twice with MD5, taking the MD5 of the first MD5 result,
            // before it goes into the JSON.
            String loginPassword2 = Md5Utils.md5(Md5Utils.md5(loginPassword));
            String ds = regionEdit.getText().toString();
            LogUtils.d("fdssdfdfsddsffdsdsf", ds);
            try {
                regis.put("loginphone", loginPhone);
                regis.put("matchcode", verifyCodeEdit.getText().toString());
                regis.put("loginpassword", loginPassword2);

                regis.put("storeName", storeNameEdit.getText().toString());
                // The region text is split on single spaces and indexes 0, 1 and 2 are read, so it
                // needs at least three space-separated parts. For example, "A B C" gives province
                // A, city B and area C, matching what loadUserInfo writes.
                regis.put("provinceName", ds.split(" ")[0]);
                regis.put("cityName", ds.split(" ")[1]);
                regis.put("areaName", ds.split(" ")[2]);
                regis.put("addressDetail", addressDetailEdit.getText().toString());
                regis.put("introducerPhone", introducerPhoneEdit.getText().toString());
                regis.put("companyPhones", supplierPhones.getText().toString());
                // userId is added only when the Intent supplied one.
                if (this.userId != null) {
                    regis.put("userId", this.userId);
                }
                regis.put("userName", loginName);
                regis.put("channelId", channelId);
                // A fixed registration-source code sent with every request from this screen.
                regis.put("registerSource", "5");

                shopInfo.put("shopType", shopTypeEdit.getText().toString());
                shopInfo.put("mainBrand", mainBrandEdit.getText().toString());
                shopInfo.put("yearTurnover", yearTurnoverEdit.getText().toString());
                shopInfo.put("shopSize", shopSizeEdit.getText().toString());
                shopInfo.put("shopArea", shopAreaEdit.getText().toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Map<String, String> params = new HashMap<>();
            params.put("regis", regis.toString());
            params.put("shopInfo", shopInfo.toString());

            final Intent intents = new Intent(context, NewRegisterThreeActivity.class);
            // The next step receives the login flag under "TwoRegister". The two JSON strings go
            // under keys prefixed with this class's simple name, giving
            // "NewRegisterTwoActivityregis" and "NewRegisterTwoActivityshopInfo".
            intents.putExtra("TwoRegister", isLoginFlag);
            intents.putExtra("loginphone", loginPhone);
            intents.putExtra("channelId", channelId);
            intents.putExtra(NewRegisterTwoActivity.class.getSimpleName() + "regis", regis.toString());
            intents.putExtra(NewRegisterTwoActivity.class.getSimpleName() + "shopInfo", shopInfo.toString());
            startActivity(intents);

        }
    }

    /**
     * Requests an SMS code for loginPhone and restarts the 60-second countdown only after the
     * server reports success. The first tick, one second later, is what disables the button.
     */
    public void sendSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", loginPhone);
        // Logged-in users request type "11" and new registrations type "1". The same value goes
        // into both the sign and the type parameter.
        if (isLoginFlag.equals("yes")) {
            smsType = "11";
        } else {
            smsType = "1";
        }
        //短信发送
        //sign=MD5（MD5（type_mobile_密钥））参数的md5加密，其中type、mobile都为接口类参数名称

        params.put("sign", Md5Utils.md5(Md5Utils.md5(smsType + "_" + loginPhone + "_" + "YOUR_SIGN_SALT")));
        params.put("type", smsType);
        LogUtils.d("yghhhhhhh", params);
        final String url = ApiConfig.baseUrl + "short/sendshortmsg";
        OkHttpUtils
                .post(url).params(params)
                .execute(new JsonCallback2<String>(this, String.class) {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // The previous ticker is interrupted and queued messages are cleared
                        // before the count is reset to 60. This keeps two threads from
                        // decrementing the same counter at double speed.
                        if (countdownThread != null) {
                            countdownThread.interrupt();
                        }
                        countdownHandler.removeMessages(1);
                        countdownSeconds = 60;
                        countdownThread = new Thread(new CountdownRunnable());
                        countdownThread.start();
                        ToastUtils.showToast("获取验证码成功");
                    }
                });

    }

    /**
     * Adds the store, region, shop attribute and brand fields to the inherited editTextList. The
     * verification code, introducer and supplier fields are not added.
     */
    private void addInputsToList() {
        editTextList.add(storeNameEdit);
        editTextList.add(regionEdit);
        editTextList.add(shopAreaEdit);
        editTextList.add(addressDetailEdit);
        editTextList.add(shopTypeEdit);
        editTextList.add(shopSizeEdit);
        editTextList.add(yearTurnoverEdit);
        editTextList.add(mainBrandEdit);
    }

    /**
     * Sends one empty message per second while the count is not negative. Because the count only
     * changes on the main thread, the loop ends once the handler has taken it below zero. An
     * interrupt during sleep ends the thread at once.
     */
    public class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            while (countdownSeconds >= 0) {
                try {
                    Thread.sleep(1000);
                    countdownHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
    /**
     * Created on the first tap of the region field and reused for later taps, so its state
     * persists between openings.
     */
    ConfirmDialog addressPicker;
SpannableString agreementText;

    /**
     * Each form row is an included layout with the same inner ids (editText_all, imageRight_all),
     * so every lookup is scoped to that row's ViewGroup. Required fields get a hint with a red
     * asterisk built through Html.fromHtml. Selector rows show their right-hand arrow image.
     */
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("注册零售商");
        ViewGroup group = (ViewGroup) findViewById(R.id.two_second);
        storeNameEdit = (ChangeNoLineEditText) group.findViewById(R.id.editText_all);
        storeNameEdit.setHint("*请输入您店铺名");
        //使用html语法将*号设置为红色
        storeNameEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入您店铺名"));
        ViewGroup group1 = (ViewGroup) findViewById(R.id.two_third);

        regionEdit = (ChangeNoLineEditText) group1.findViewById(R.id.editText_all);
        regionEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>省、市、区"));
        ((ImageView) group1.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        ViewGroup group2 = (ViewGroup) findViewById(R.id.two_four);
        addressDetailEdit = (ChangeNoLineEditText) group2.findViewById(R.id.editText_all);
        addressDetailEdit.setHint("*请填写详细地址");
        addressDetailEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请填写详细地址"));
        ViewGroup group3 = (ViewGroup) findViewById(R.id.two_five);
        shopAreaEdit = (ChangeNoLineEditText) group3.findViewById(R.id.editText_all);
        shopAreaEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>店铺商圈"));
        ((ImageView) group3.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        ViewGroup group4 = (ViewGroup) findViewById(R.id.two_six);
        shopTypeEdit = (ChangeNoLineEditText) group4.findViewById(R.id.editText_all);
        shopTypeEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>店铺类型"));
        ((ImageView) group4.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        ViewGroup group5 = (ViewGroup) findViewById(R.id.two_seven);
        shopSizeEdit = (ChangeNoLineEditText) group5.findViewById(R.id.editText_all);
        shopSizeEdit  .setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>营业面积"));
        ((ImageView) group5.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        ViewGroup group6 = (ViewGroup) findViewById(R.id.two_eight);
        yearTurnoverEdit = (ChangeNoLineEditText) group6.findViewById(R.id.editText_all);
        yearTurnoverEdit .setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>年营业额"));
        ((ImageView) group6.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        ViewGroup group7 = (ViewGroup) findViewById(R.id.two_nine);
        mainBrandEdit = (ChangeNoLineEditText) group7.findViewById(R.id.editText_all);
        mainBrandEdit.setHint("主营品牌");
        ViewGroup group8 = (ViewGroup) findViewById(R.id.five);
        introducerPhoneEdit = (ChangeNoLineEditText) group8.findViewById(R.id.editText_all);

        // Limits the introducer phone to 11 characters and sets a numeric keyboard.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        introducerPhoneEdit.setFilters(filters);
        introducerPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        introducerPhoneEdit.setHint("所属介绍人，没有可不填");
        supplierPhones = (EditText) findViewById(R.id.register_address_detailText);
        // Puts the cursor after any existing text.
        supplierPhones.setSelection(supplierPhones.getText().toString().length());

        SpannableString spannable = new SpannableString("所属供应商(手机号,多个用英文逗号分隔)，没有可不填");

        // A size of 14 with dip set to true makes the whole hint 14dp, independent of the field's
        // text size.
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

//设置hint
        supplierPhones.setHint(new SpannedString(spannable));
        // The hint color comes from a resource, separate from the text color.
        supplierPhones.setHintTextColor(getResources().getColor(R.color.hitColor1));
        verifyCodeEdit = (ChangeNoLineEditText) findViewById(R.id.register_Code);
        verifyCodeEdit.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>验证码"));

        ImageButton backButton = (ImageButton) findViewById(R.id.back_btn);
        // The region field cannot take focus or show a cursor, so it acts as a button that opens
        // the picker instead of the keyboard.
        regionEdit.setCursorVisible(false);
        regionEdit.setFocusable(false);
        regionEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acting only on ACTION_UP opens the picker once per tap rather than on both press
                // and release. Returning false leaves the event unconsumed, so the view's normal
                // touch handling still runs.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (addressPicker == null) {
                        addressPicker = new ConfirmDialog(context);
                        addressPicker.setTargetView(regionEdit);
                    }
                    addressPicker.showPicker();

                    LogUtils.i("1101", "touch");
                    // Hides the keyboard so it does not cover the picker.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                }

                return false;
            }
        });
        // Option type codes shared with showOptionsDialog: "1" is business area, "2" shop type,
        // "3" shop size and "4" annual turnover.
        shopAreaEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showOptionsDialog(view, "1");
                }
                return false;
            }


        });
        shopTypeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showOptionsDialog(view, "2");
                }
                return false;
            }
        });
        shopSizeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showOptionsDialog(view, "3");
                }
                return false;
            }
        });

        yearTurnoverEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showOptionsDialog(view, "4");

                }
                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    /**
     * Fetches channel and shop-type options on each tap, but only when the "Net_Work" preference
     * is true, which defaults to false. Otherwise it shows a disconnected toast. From the response
     * it keeps entries from records whose channelId equals this activity's channelId, picking the
     * list that matches optionType. It shows them in a bottom picker whose choice is written back
     * to the matching field.
     */
    private void showOptionsDialog(final View view, final String optionType) {
        if (sharedPrefs.getBoolean("Net_Work", false)) {
            Map<String, String> params = new HashMap<>();
            // userId is sent as an empty string.
            params.put("userId", "");
            final String url = ApiConfig.baseUrl + "channel/v2/getChannelsAndShopTypes";
            OkHttpUtils.post(url).params(params)
                    .execute(new ListCallback2<NewRegister>(this, NewRegister.class) {
                        @Override
                        public void onSuccess(List<NewRegister> data, Call call, Response response) {
                            List<String> contentTmp = new ArrayList<>();
                            List<String> contentTmp2 = new ArrayList<>();
                            List<String> content = new ArrayList<>();
                            for (int j = 0; j < data.size(); j++) {
                                LogUtils.d("Ssddssdsadssaddsadsasd", data.get(j).channelId);
                                LogUtils.d("dsadsdsaasdasd",channelId);
                                // Every returned record needs a non-null channelId because equals
                                // is called on it. If no record matches, the picker opens with an
                                // empty list.
                                if (data.get(j).channelId.equals(channelId)) {
                                    LogUtils.d("Ssddssdsadsasd", data.get(j).channelId.equals(channelId));
                                    if (optionType.equals("1")) {
                                        for (int k = 0; k < data.get(j).shopArea.context.size(); k++) {
                                            content.add(data.get(j).shopArea.context.get(k));
                                        }
                                    } else if (optionType.equals("2")) {
                                        for (int k = 0; k < data.get(j).shopType.context.size(); k++) {
                                            content.add(data.get(j).shopType.context.get(k));
                                        }
                                    } else if (optionType.equals("3")) {
                                        for (int k = 0; k < data.get(j).shopSize.context.size(); k++) {
                                            content.add(data.get(j).shopSize.context.get(k));
                                        }
                                    } else if (optionType.equals("4")) {
                                        for (int k = 0; k < data.get(j).yearTurnover.context.size(); k++) {
                                            content.add(data.get(j).yearTurnover.context.get(k));
                                        }
                                    }
                                }
                            }

                            // The picker height is 240dp converted to pixels for the current
                            // screen density.
                            final DialogBottomCheckOptions bottomPicker = new DialogBottomCheckOptions(DensityUtil.dp2px(context, 240), context);
                            bottomPicker.setOptions(content);
                            bottomPicker.show();
                            bottomPicker.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                                @Override
                                public void onOptionSelected(int position, String option) {

                                    if (optionType.equals("1")) {
                                        shopAreaEdit.setText(option);
                                    } else if (optionType.equals("2")) {
                                        shopTypeEdit.setText(option);
                                    } else if (optionType.equals("3")) {
                                        shopSizeEdit.setText(option);
                                    } else if (optionType.equals("4")) {
                                        yearTurnoverEdit.setText(option);
                                    }
                                }

                            });
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                        }
                    });

        } else {
            ToastUtils.showToast(this, "网络已断开");
        }
    }
    /**
     * true makes the button white on the rounded background and clickable; false greys it out and
     * stops clicks. countdownHandler calls this on each tick that lands on a positive count or
     * zero.
     */
    public void setCountdownState(Context context, boolean flag, TextView mButton) {
        if (flag) {
            mButton.setTextColor(context.getResources().getColor(R.color.white));
            mButton.setBackgroundResource(R.drawable.textview_background_radius_product);
            mButton.setClickable(true);
        } else {
            mButton.setTextColor(context.getResources().getColor(R.color.gray));
            mButton.setBackgroundResource(R.drawable.selector_button_getnumber);
            mButton.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from ActivityCollector, mirroring the add in onCreate.
        ActivityCollector.removeActivity(this);
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // Interrupting the ticker and dropping every pending message and callback stops ticks from
        // touching the views after the activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

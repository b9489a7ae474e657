/*
 * Drives the member sign-up screen for a store. On start it reads a network flag from preferences
 * and, when set, loads the category and shop-type lists that feed a single-choice grid and a
 * dependent shop-type picker. The code button requests an SMS code and starts a worker thread
 * whose one-second ticks update the button through a main-thread Handler. Shop photos are chosen
 * by album or camera, uploaded on a background thread, and the result comes back as an EventBus
 * event that fills one of two image URL fields. Submit checks the form in a fixed order, then
 * posts three JSON strings built from the fields, the selected category and those URLs.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.PrimaryBusinessAdapter;
import dalvevex.cn.customview.cn.ActionSheetDialog;
import qiso.czc.customview.czc_version10.ChangeNoLineEditText;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.DialogBottomCheckOptions;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.Channels;
import qiso.czc.model.czc_version10.ChannelsAndShopTypes;
import qiso.czc.model.czc_version10.CheckString;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.PrimaryBusiness;
import qiso.czc.model.czc_version10.RegisterEventBar;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppConfigs;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.DensityUtil;
import dalvevex.cn.utils.cn.ImageUploader;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.PhotoPicker;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * Screen for entering the account, code, password, store details, main category and two shop
 * photos; it registers itself with EventBus and ActivityCollector in onCreate and removes both in
 * onDestroy.
 */
@NBSInstrumented
public class RegisterActivity extends BtnChangeBaseActivity implements View.OnClickListener {
    /**
     * Kept so anonymous listeners and network callbacks can pass this Activity as a Context
     * without writing RegisterActivity.this.
     */
    private Context activityContext = this;

    /**
     * Created lazily on the first tap of the address field and reused afterwards; it is bound to
     * addressEditText, whose text it fills.
     */
    ConfirmDialog confirmDialog;

    private ChangeNoLineEditText registerCodeEditText;//验证码

    /**
     * Every row is an included layout with the same child ids, so initViews finds each field
     * inside its own container rather than on the whole screen.
     */
    private ChangeNoLineEditText accountEditText, passwordEditText, confirmPasswordEditText,//first second third
            storeNameEditText, ownerNameEditText,//four five
            detailAddressEditText, introducerPhoneEditText, addressEditText,//seven thirteen six
            categoryEditText, shopSizeEditText, shopAreaEditText, mainBrandEditText, yearTurnoverEditText;  //eight nine ten eleven twelve
    

    private TextView identifyingCodeButton;

    /**
     * Shared by two threads: the countdown worker reads it in its loop condition, and the
     * main-thread Handler decrements or resets it, hence volatile. It is set back to 60 on each
     * successful code request.
     */
    private volatile int countdownSeconds = 60;

    /**
     * Holds the countdown worker; a new request interrupts the previous one before replacing it,
     * so only the newest thread keeps ticking.
     */
    private Thread countdownThread;

    /**
     * Shown before a submit and when a photo result arrives; dismissed by an upload event, a
     * failed register response or the offline branch.
     */
    private LoadingHelper loadingDialog = new LoadingHelper();

    /**
     * Which photo slot the next picker result belongs to: 1 for the shop sign, 2 for the interior,
     * 0 before any choice. It is set before the picker opens because the result comes back later
     * in onActivityResult.
     */
    private int pickTarget = 0;

    private ImageView signImageView, interiorImageView;
    private RelativeLayout signLayout, interiorLayout;

    /**
     * Set from a successful upload event with tag 1 and reset to empty on a failed one; sent as
     * the first element of shopImages.
     */
    private String signImageUrl = "";
    /**
     * Same as the sign URL but for tag 2, sent as the second element of shopImages.
     */
    private String interiorImageUrl = "";
    /**
     * File path returned when the camera opens; the camera result is handled with this saved path
     * instead of one read from the result Intent.
     */
    private String cameraPhotoPath;
    /**
     * Set only when a shop type is picked from the category dialog, and null until then. org.json
     * removes a key whose value is null, so in that case shopInfo carries no shopTypeId.
     */
    private String shopTypeId;

    /**
     * Both this list and channels come from the same server response. The selection flag on each
     * item is the state that the grid click writes and that the dialog, the submit check and
     * register all read.
     */
    private List<PrimaryBusiness> primaryBusinesses;//主营品牌类别
    private List<Channels> channels;//主营品类下选择的选项

    /**
     * Snapshot of the account text taken when the code button is pressed.
     */
    private String phoneNumber;

    /**
     * Static so other code can reach the code button through getIdentifyingCodeRef; the weak
     * reference does not keep the button or its Activity alive.
     */
    private static WeakReference<TextView> identifyingCodeRef;//获取验证码的按钮

    /**
     * Only the Net_Work flag is read here. It defaults to false, and when it is false the screen
     * shows an offline toast instead of making a request.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preferences must be assigned before initData, because initData calls
        // loadChannelsAndShopTypes, which reads it at once. Registering with EventBus here lets
        // later upload results reach onEventMainThread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        EventBus.getDefault().register(this);
        preferences = getSharedPreferences("shareData",
                Context.MODE_PRIVATE);
        initData();
        initViews();
        setChangeButton(R.id.registerButton);
        // Must run after initViews, because it adds the field references that initViews assigns;
        // called earlier, it would add nulls.
        addEditTexts();
        initButtonState(0);
        ActivityCollector.add(this);
    }

    //获取验证码
    public void sendVerificationCode() {
        // Sends the phone number with type 1 and a signature made by applying md5 twice to "1_",
        // the phone and a fixed suffix, where the leading "1" matches the type value. The
        // countdown starts only in the success callback, so a failed request leaves the button as
        // it was.
        Map params = new HashMap();
        //签名 两次 md5
        String sign = Md5Utils.md5(Md5Utils.md5("1" + "_" + accountEditText.getText().toString() + "_"
                + "SIGN_SALT_PLACEHOLDER"));
        params.put("sign", sign);
        params.put("mobile", accountEditText.getText().toString());
        params.put("type", "1");
        LogUtils.debug("dfsdfsdfsdfdf", sign);
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "short/sendshortmsg")
                .params(params)
                .execute(new JsonCallback2<String>(this, String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        //验证码获取
                        if (countdownThread != null) {
                            countdownThread.interrupt();
                        }
                        countdownHandler.removeMessages(1);
                        countdownSeconds = 60;
                        countdownThread = new Thread(new CountdownRunnable());
                        countdownThread.start();
                        ToastUtils.showText( "获取验证码成功");
                    }
                });

    }

    /**
     * Adds thirteen fields to the editTexts list inherited from the base class;
     * introducerPhoneEditText is not one of them.
     */
    private void addEditTexts() {
        editTexts.add(accountEditText);
        editTexts.add(registerCodeEditText);
        editTexts.add(passwordEditText);
        editTexts.add(confirmPasswordEditText);
        editTexts.add(ownerNameEditText);
        editTexts.add(storeNameEditText);
        editTexts.add(detailAddressEditText);
        editTexts.add(addressEditText);
        editTexts.add(categoryEditText);
        editTexts.add(shopSizeEditText);
        editTexts.add(shopAreaEditText);
        editTexts.add(mainBrandEditText);
        editTexts.add(yearTurnoverEditText);
    }

    /**
     * Sets up each included row with its label, hint, filters and input type, wires the pickers
     * and photo slots, and keeps a weak reference to the code button.
     */
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("会员注册");
        
        ViewGroup first = (ViewGroup) findViewById(R.id.first);
        accountEditText = (ChangeNoLineEditText) first.findViewById(R.id.editText_all);
        accountEditText.setHint("请输入您的手机号");
        // The account is limited to 11 digits; onClick then accepts 10 or 11 digits for a code
        // request, and submit rejects anything shorter than 10.
        accountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        accountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        ((TextView) first.findViewById(R.id.text_all)).setText("帐号");
        
        ViewGroup second = (ViewGroup) findViewById(R.id.second);
        passwordEditText = (ChangeNoLineEditText) second.findViewById(R.id.editText_all);
        passwordEditText.setHint("请输入密码");
        // The 16-character limit is the upper bound named in the 6 to 16 character message in
        // onClick; the lower bound is checked only on submit.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ((TextView) second.findViewById(R.id.text_all)).setText("密码");
        
        ViewGroup third = (ViewGroup) findViewById(R.id.third);
        confirmPasswordEditText = (ChangeNoLineEditText) third.findViewById(R.id.editText_all);
        confirmPasswordEditText.setHint("请再次输入密码");
        confirmPasswordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ((TextView) third.findViewById(R.id.text_all)).setText("确认");
        ((TextView) third.findViewById(R.id.lineText)).setVisibility(View.GONE);
        
        ViewGroup four = (ViewGroup) findViewById(R.id.four);
        storeNameEditText = (ChangeNoLineEditText) four.findViewById(R.id.editText_all);
        storeNameEditText.setHint("请输入店铺名称");
        ((TextView) four.findViewById(R.id.text_all)).setText("店铺名");

        ViewGroup five = (ViewGroup) findViewById(R.id.five);
        ownerNameEditText = (ChangeNoLineEditText) five.findViewById(R.id.editText_all);
        ownerNameEditText.setHint("请输入店铺老板姓名");
        ((TextView) five.findViewById(R.id.text_all)).setText("姓名");
        
        ViewGroup six = (ViewGroup) findViewById(R.id.six);
        addressEditText = (ChangeNoLineEditText) six.findViewById(R.id.editText_all);
        // The dialog fills this field with space-separated parts, and register splits it on single
        // spaces into province, city and area.
        addressEditText.setHint("省、市、区");
        ((TextView) six.findViewById(R.id.text_all)).setText("地址");
        ((ImageView) six.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        
        ViewGroup seven = (ViewGroup) findViewById(R.id.seven);
        detailAddressEditText = (ChangeNoLineEditText) seven.findViewById(R.id.editText_all);
        detailAddressEditText.setHint("请输入街道名称、街道号");
        ((TextView) seven.findViewById(R.id.text_all)).setText("详细");
        
        ViewGroup eight = (ViewGroup) findViewById(R.id.eight);
        categoryEditText = (ChangeNoLineEditText) eight.findViewById(R.id.editText_all);
        ((TextView) eight.findViewById(R.id.text_all)).setText("店铺类型");
        ((ImageView) eight.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        
        ViewGroup nine = (ViewGroup) findViewById(R.id.nine);
        shopSizeEditText = (ChangeNoLineEditText) nine.findViewById(R.id.editText_all);
        ((TextView) nine.findViewById(R.id.text_all)).setText("营业面积");
        ((ImageView) nine.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        
        ViewGroup ten = (ViewGroup) findViewById(R.id.ten);
        shopAreaEditText = (ChangeNoLineEditText) ten.findViewById(R.id.editText_all);
        ((TextView) ten.findViewById(R.id.text_all)).setText("店铺商圈");
        ((ImageView) ten.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        
        ViewGroup eleven = (ViewGroup) findViewById(R.id.eleven);
        mainBrandEditText = (ChangeNoLineEditText) eleven.findViewById(R.id.editText_all);
        mainBrandEditText.setHint("请输入主营品牌,多个用逗号隔开");
        ((TextView) eleven.findViewById(R.id.text_all)).setText("品牌");
        
        ViewGroup twelve = (ViewGroup) findViewById(R.id.twelve);
        yearTurnoverEditText = (ChangeNoLineEditText) twelve.findViewById(R.id.editText_all);
        ((TextView) twelve.findViewById(R.id.text_all)).setText("年营业额");
        ((ImageView) twelve.findViewById(R.id.imageRight_all)).setVisibility(View.VISIBLE);
        
        ViewGroup thirteen = (ViewGroup) findViewById(R.id.thirteen);
        introducerPhoneEditText = (ChangeNoLineEditText) thirteen.findViewById(R.id.editText_all);
        introducerPhoneEditText.setHint("请输入介绍人手机号,没有可不填");
        introducerPhoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        introducerPhoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        ((TextView) thirteen.findViewById(R.id.text_all)).setText("介绍人");

        ViewGroup fourteen = (ViewGroup) findViewById(R.id.fourteen);
        ((TextView) fourteen.findViewById(R.id.add_photo_name_tv)).setText("上传店面招牌");
        signLayout = (RelativeLayout) fourteen.findViewById(R.id.icon_layout);
        signImageView = (ImageView) fourteen.findViewById(R.id.user_img);

        ViewGroup fifteen = (ViewGroup) findViewById(R.id.fifteen);
        ((TextView) fifteen.findViewById(R.id.add_photo_name_tv)).setText("上传店内形象");
        interiorLayout = (RelativeLayout) fifteen.findViewById(R.id.icon_layout);
        interiorImageView = (ImageView) fifteen.findViewById(R.id.user_img);
        TextView helpText = (TextView) findViewById(R.id.helpText);
        
        registerCodeEditText = (ChangeNoLineEditText) findViewById(R.id.register_Code);
        identifyingCodeButton = (TextView) findViewById(R.id.register_identifyingCode);
        identifyingCodeRef = new WeakReference<TextView>(identifyingCodeButton);
        ImageButton back = (ImageButton) findViewById(R.id.back_btn);
        // The picker-backed fields are made non-focusable with no cursor, so a tap neither opens
        // the keyboard nor lets the user type; their text is set only by the dialogs.
        addressEditText.setCursorVisible(false);
        addressEditText.setFocusable(false);
        categoryEditText.setFocusable(false);
        categoryEditText.setCursorVisible(false);
        shopSizeEditText.setFocusable(false);
        shopSizeEditText.setCursorVisible(false);
        shopAreaEditText.setFocusable(false);
        shopAreaEditText.setCursorVisible(false);
        yearTurnoverEditText.setFocusable(false);
        yearTurnoverEditText.setCursorVisible(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // Each picker listener acts only on ACTION_UP, so one tap opens one dialog. It returns
        // false so the view's normal touch handling still runs.
        addressEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(activityContext);
                        confirmDialog.setTargetEditText(addressEditText);
                    }
                    // The keyboard is hidden after the dialog shows, in case another field still
                    // had it open.
                    confirmDialog.showDialog();
                    LogUtils.info("1101", "touch");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });
        
        // Opens the shop-type picker filtered by the selected main category. If the category list
        // has not loaded, a tap does nothing; if no category is selected, a toast asks for one
        // first.
        categoryEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (primaryBusinesses != null) {
                        final List<String> selectedCategoryIds = new ArrayList<String>();
                        final List<Channels> selectedChannels = new ArrayList<Channels>();
                        List<String> shopTypeName = new ArrayList<String>();
                        for (int i = 0; i < primaryBusinesses.size(); i++) {
                            if (primaryBusinesses.get(i).isSelcet())
                                selectedCategoryIds.add(primaryBusinesses.get(i).getCategoryId());
                        }
                        if (selectedCategoryIds.size() == 0) {
                            ToastUtils.show(RegisterActivity.this,
                                    "亲,请先选择主营品类");
                        } else {
                            DialogBottomCheckOptions OptionsDialog = new DialogBottomCheckOptions(
                                    DensityUtil.dp2px(activityContext, 240), activityContext);
                            // The outer loop runs over shop types and the inner over selected ids.
                            // Matching entries go into selectedChannels and shopTypeName at the
                            // same index, so the picked position maps straight back. Example: with
                            // category "7" selected and three shop types whose channel id is "7",
                            // the dialog lists those three names, and pos 1 takes the second one's
                            // shop type.
                            for (int i = 0; i < channels.size(); i++) {
                                for (int j = 0; j < selectedCategoryIds.size(); j++) {
                                    if (channels.get(i).getChannelId().equals(selectedCategoryIds.get(j))) {
                                        selectedChannels.add(channels.get(i));
                                        shopTypeName.add(channels.get(i).getShopTypeName());
                                    }
                                }
                            }
                            OptionsDialog.setOptions(shopTypeName);
                            OptionsDialog.show();
                            OptionsDialog
                                    .setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                                        @Override
                                        public void onOptionSelected(int pos,
                                                      String text) {
                                            categoryEditText.setText(text);
                                            // The visible name goes into the field, while the id
                                            // sent to the server is kept apart in shopTypeId.
                                            shopTypeId = selectedChannels.get(pos).getShopType();
                                            LogUtils.debug("qq", shopTypeId);
                                        }
                                    });
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });

        shopSizeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DialogBottomCheckOptions OptionsDialog = new DialogBottomCheckOptions(
                            DensityUtil.dp2px(activityContext, 240), activityContext);
                    // The options come from a fixed AppConfigs array, and the chosen text is
                    // copied into the field and submitted exactly as displayed.
                    OptionsDialog.setOptions(Arrays.asList(AppConfigs.shopAreaRanges));
                    OptionsDialog.show();
                    OptionsDialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int pos, String text) {
                            shopSizeEditText.setText(text);
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        shopAreaEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DialogBottomCheckOptions OptionsDialog = new DialogBottomCheckOptions(
                            DensityUtil.dp2px(activityContext, 240), activityContext);
                    // Same pattern as the size picker, with the location-type list.
                    OptionsDialog.setOptions(Arrays.asList(AppConfigs.locationTypes));
                    OptionsDialog.show();
                    OptionsDialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int pos, String text) {
                            shopAreaEditText.setText(text);
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        yearTurnoverEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DialogBottomCheckOptions OptionsDialog = new DialogBottomCheckOptions(
                            DensityUtil.dp2px(activityContext, 240), activityContext);
                    // Same pattern again, with the amount-range list feeding the yearly turnover
                    // field.
                    OptionsDialog.setOptions(Arrays.asList(AppConfigs.orderAmountRanges));
                    OptionsDialog.show();
                    OptionsDialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int pos, String text) {
                            yearTurnoverEditText.setText(text);
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Tapping the sign row opens an action sheet. Only the album and camera choices set
        // pickTarget and launch a picker; the cancel entry matches neither branch, so nothing
        // happens.
        fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(activityContext);
                dialog.setOptions(Arrays.asList(new String[]{"选择现有的照片", "拍照", "取消"}));
                dialog.show();
                dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int pos, String text) {
                        if (text.equals("选择现有的照片")) {
                            pickTarget = 1;
                            new PhotoPicker(activityContext).openAlbum();
                        } else if (text.equals("拍照")) {
                            pickTarget = 1;
                            // The path from openCamera is kept for onActivityResult, because the
                            // camera branch there reads no path from the result.
                            cameraPhotoPath = new PhotoPicker(activityContext).openCamera();
                        }
                    }
                });
            }
        });

        // Same as the sign row, but the result is routed to slot 2.
        fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(activityContext);
                dialog.setOptions(Arrays.asList(new String[]{"选择现有的照片", "拍照", "取消"}));
                dialog.show();
                dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int pos, String text) {
                        if (text.equals("选择现有的照片")) {
                            pickTarget = 2;
                            new PhotoPicker(activityContext).openAlbum();
                        } else if (text.equals("拍照")) {
                            pickTarget = 2;
                            cameraPhotoPath = new PhotoPicker(activityContext).openCamera();
                        }

                    }
                });
            }
        });

        // Opens the in-app web page of example shop images, passing the page, a title and a sign
        // flag as extras.
        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext,Home_webActivity.class);
                intent.putExtra("html", "http://www.shop-portal.example/jsp/web/appExample.jsp");
                intent.putExtra("title", "店铺形象实例");
                intent.putExtra("sign", "1");
                startActivity(intent);

            }
        });
    }

    /**
     * Wires the service-terms link to the franchise about screen, then starts loading the category
     * and shop-type lists.
     */
    public void initData() {
        TextView textView_service= (TextView) findViewById(R.id.textView_service);
        textView_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activityContext, User_About_franchiseeActivity.class);
                startActivity(intent);
            }
        });
        loadChannelsAndShopTypes();
    }

    /**
     * Fetches categories and shop types with an empty userId. It runs only when the Net_Work flag
     * is true; otherwise it shows an offline toast.
     */
    private void loadChannelsAndShopTypes() {
        if (preferences.getBoolean("Net_Work", false)) {
            Map params = new HashMap();
            params.put("userId", "");
            com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "channel/getChannelsAndShopTypes")
                    .params(params)
                    .execute(new JsonCallback2<ChannelsAndShopTypes>(context, ChannelsAndShopTypes.class) {
                        @Override
                        public void onSuccess(final ChannelsAndShopTypes data, Call call, Response response) {
                            // Both lists are replaced from the same response. The grid is built
                            // only when the category list is non-null, so the category picker
                            // stays inert until it is.
                            primaryBusinesses = data.getChannels();
                            channels = data.getShopTypes();
                            if (primaryBusinesses != null) {
                                GridView gr = (GridView) findViewById(R.id.main_gridView);
                                final PrimaryBusinessAdapter adapter = new PrimaryBusinessAdapter(
                                        activityContext, primaryBusinesses);
                                gr.setAdapter(adapter);
                                gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adpter, View v,
                                                            int position, long arg3) {
                                        // Enforces a single choice: the tapped item becomes
                                        // selected and every other item is cleared, so at most one
                                        // category id is selected.
                                        for (int i = 0; i < primaryBusinesses.size(); i++) {
                                            if (i == position) {
                                                primaryBusinesses.get(i).setSelcet(true);
                                            } else {
                                                primaryBusinesses.get(i).setSelcet(false);
                                            }
                                        }
                                        // The adapter gets the position for its own highlight as
                                        // well, and is then redrawn.
                                        adapter.setSelectedPosition(position);
                                        adapter.notifyDataSetChanged();
                                        // An empty statement when the field is blank; otherwise
                                        // the shop type chosen under the previous category is
                                        // cleared, since it was filtered by that category.
                                        if (categoryEditText.getText().toString().equals("")) ;
                                        else
                                            categoryEditText.setText("");
                                    }
                                });
                            }
                        }
                    });
        } else {
            ToastUtils.show(this, "网络已断开");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the code button and the submit button by view id; any other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.register_identifyingCode:
                phoneNumber = accountEditText.getText().toString();
                if (phoneNumber.length() == 0) {
                    ToastUtils.show(activityContext, "请输入手机号");
                } else if (phoneNumber.length() == 11 || phoneNumber.length() == 10) {
                    sendVerificationCode();
                } else {
                    ToastUtils.show(activityContext, "电话格式有误");
                }
                break;

            case R.id.registerButton:
                //验证码是否为空
                String s = registerCodeEditText.getText().toString();
                // Becomes true once any category is selected; a list that has not loaded leaves it
                // false.
                boolean flag = false;

                //验证是否选择有主营品类
                for (int i = 0; primaryBusinesses != null && i < primaryBusinesses.size(); i++) {
                    if (!flag && primaryBusinesses.get(i).isSelcet()) {
                        flag = true;
                    }
                }
                if (flag) {
                    // Checks run in a fixed order: category selected, phone of at least 10
                    // characters, code not empty, both passwords equal, password at least 6 long,
                    // then the CheckString character rule. The first failure shows its toast and
                    // stops.
                    if(accountEditText.getText().toString().length() < 10){
                        ToastUtils.show(activityContext, "电话格式有误");
                    }else  if (!TextUtils.isEmpty(s)) {
                        if (passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                            //检查密码字符串的长度
                            if (passwordEditText.getText().toString().length() < 6) {
                                ToastUtils.show(activityContext, "密码长度至少要6位");
                                //检测密码是否为6-16位的数字和字母组合
                            } else if (!CheckString.isConSpeCharacters(passwordEditText.getText().toString())) {
                                ToastUtils.show(activityContext, "请输入6-16位的数字和字母的组合密码");
                            } else {
                                //注册
                                loadingDialog.show(activityContext);
                                register();
                                LogUtils.debug("URL", "--11111--" + signImageUrl + "--2222222----" + interiorImageUrl);
                            }
                        } else {
                            ToastUtils.show(activityContext, "两次输入的密码不相同！");
                        }
                    } else {
                        ToastUtils.show(activityContext, "验证码不能为空");
                    }
                } else {
                    ToastUtils.show(activityContext, "请选择主营品类");
                }

                break;
            default:
                break;
        }
    }

    //提交注册信息
    private void register() {
        // Builds the request only when online and the category list is loaded. The category ids
        // are joined into a comma list, the password is hashed, and the form is split into three
        // JSON strings.
        if (preferences.getBoolean("Net_Work", false)) {
            if (primaryBusinesses != null) {
                // Each selected id is appended with a trailing comma, which the substring then
                // removes: selecting "12" gives "12," and then "12". onClick ensures one is
                // selected before this runs.
                StringBuffer ids = new StringBuffer();
                //主营品类的编号
                for (int i = 0; i < primaryBusinesses.size(); i++) {
                    if (primaryBusinesses.get(i).isSelcet())
                        ids.append(primaryBusinesses.get(i).getCategoryId() + ",");
                }

                String idString = ids.substring(0, ids.length() - 1);

                //提交到服务器的数据
                JSONObject json1 = new JSONObject();
                JSONObject json2 = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                // The password goes through md5 twice before sending, so the plain text is never
                // put into the request.
                String newPassword = Md5Utils.md5(Md5Utils.md5(passwordEditText.getText().toString()));

                String addressString = addressEditText.getText().toString();

                // 将输入的信息添加到json容器中
                try {
                    json1.put("loginphone", accountEditText.getText()
                            .toString()); /* 得到EditText中输入的值 */
                    json1.put("matchcode", registerCodeEditText.getText()
                            .toString());
                    json1.put("loginpassword", newPassword);
                    json1.put("storeName", storeNameEditText.getText()
                            .toString());
                    // The address text is split on single spaces: "A B C" gives province A, city B
                    // and area C.
                    json1.put("provinceName", addressString.split(" ")[0]);
                    json1.put("cityName", addressString.split(" ")[1]);
                    json1.put("areaName", addressString.split(" ")[2]);
                    json1.put("addressDetail", detailAddressEditText.getText()
                            .toString());
                    json1.put("introducerPhone", introducerPhoneEditText.getText()
                            .toString());
                    json1.put("userName", ownerNameEditText.getText().toString());
                    json1.put("channelId", idString);
                    // The registration source is always the constant "5".
                    json1.put("registerSource", "5");

                    json2.put("shopTypeId", shopTypeId);
                    json2.put("mainBrand", mainBrandEditText
                            .getText().toString());
                    json2.put("yearTurnover", yearTurnoverEditText
                            .getText().toString());
                    json2.put("shopSize", shopSizeEditText.getText()
                            .toString());
                    json2.put("shopArea", shopAreaEditText.getText()
                            .toString());

                    // The order is fixed, sign first and interior second; a missing photo is sent
                    // as an empty string.
                    jsonArray.put(signImageUrl);
                    jsonArray.put(interiorImageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.debug("qiso", idString + "  shopTypeId: " + shopTypeId + "  ImageUrl1 : " + signImageUrl + "  ImageUrl2 :" + interiorImageUrl);
                LogUtils.debug("qiso", "jsonArray " + jsonArray.toString() + "  json2 " + json2.toString());

                Map params = new HashMap();
                // The server receives three form fields, each a JSON string: account and store
                // data, shop info, and the image URL array.
                params.put("regis", json1.toString());
                params.put("shopInfo", json2.toString());
                params.put("shopImages", jsonArray.toString());
                com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "users/v2/regisuserMD5")
                        .params(params)
                        .execute(new StringCallback(this) {
                            @Override
                            public void onSuccess(String json, Call call, Response response) {
                                Gson gson = new Gson();
                                Information_Date_Top t = gson.fromJson(json, Information_Date_Top.class);
                                LogUtils.debug("ggffgfhfhf", json);
                                // On SUCCESS it opens the waiting-for-review screen and finishes
                                // every collected Activity, this one included. Any other code is
                                // shown as a toast and the loading dialog is dismissed.
                                if (t.getReturn_code().equals("SUCCESS")) {
                                    LoginErrorActivity.launch(
                                            activityContext,
                                            getString(R.string.login_check),
                                            "等待审核", "", "", "");
                                    ActivityCollector.finishAll();
                                } else {
                                    loadingDialog.dismiss();
                                    ToastUtils.show(RegisterActivity.this.context, t.getReturn_code());
                                }

                            }

                        });
            }
        } else {
            // When offline the loading dialog shown by onClick is dismissed here.
            loadingDialog.dismiss();
            ToastUtils.show(this, "网络已断开");
        }
    }

    //验证码倒计时线程
    public class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // Sends one tick a second while the counter is non-negative. The thread exits when the
            // counter goes below zero or when it is interrupted, including during sleep.
            while (countdownSeconds >= 0 && !Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                    countdownHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    //验证码回调Handler
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 2 submits the form and sets the counter to 0. The decrement below then takes it
            // to -1, so none of the label branches run and the "验证成功" text stays.
            if (msg.what == 2) {
                register();

                countdownSeconds = 0;
                identifyingCodeButton.setText("验证成功");
                setButtonEnabled(activityContext, true, identifyingCodeButton);
            }

            if (msg.what == 3)
                LogUtils.debug("sms", "send_success");
            if (msg.what == 4)
                countdownSeconds = 0;
            // Code 5 resets the button and dismisses loading; like code 2, it leaves the counter
            // at -1 after the decrement.
            if (msg.what == 5) {
                ToastUtils.show(activityContext, "验证失败，请核实验证码或重新获取");
                countdownSeconds = 0;
                identifyingCodeButton.setText("重新获取");
                setButtonEnabled(activityContext, true, identifyingCodeButton);
                loadingDialog.dismiss();
            }

            // Tick trace starting from 60: the first tick shows "重新获取(59)" and disables the
            // button; at 9 the label is zero-padded to "(09)"; at 0 the plain label returns and
            // the button is enabled again. The next tick gives -1, which changes nothing and ends
            // the worker's loop.
            countdownSeconds--;
            if (countdownSeconds > 9) {
                identifyingCodeButton.setText("重新获取(" + countdownSeconds + ")");
                setButtonEnabled(activityContext, false, identifyingCodeButton);
            } else if (countdownSeconds > 0) {
                identifyingCodeButton.setText("重新获取(0" + countdownSeconds + ")");
                setButtonEnabled(activityContext, false, identifyingCodeButton);
            } else if (countdownSeconds == 0) {
                identifyingCodeButton.setText("重新获取");
                setButtonEnabled(activityContext, true, identifyingCodeButton);
            }
        }
    };

    //点击可使用和不可使用效果
    public void setButtonEnabled(Context context, boolean enabled, TextView button) {
        // Red text and the rounded background mean usable; gray text and the other background mean
        // waiting. Setting clickable to false is what actually blocks taps during the countdown.
        if (enabled) {
            button.setTextColor(context.getResources().getColor(
                    R.color.red));
            button.setBackgroundResource(R.drawable.textview_background_radius_product);
            button.setClickable(true);
        } else {
            button.setTextColor(context.getResources().getColor(
                    R.color.gray));
            button.setBackgroundResource(R.drawable.selector_button_getnumber);
            button.setClickable(false);
        }
    }

    //获取验证码按钮
    public static WeakReference<TextView> getIdentifyingCodeRef() {
        // Both branches return the field, so the result is null until initViews has run; callers
        // must still check the referenced button for null.
        if (identifyingCodeRef != null)
            return identifyingCodeRef;
        else
            return null;
    }

    //图片上传结果
    public void onEventMainThread(RegisterEventBar event) {
        // Runs on the main thread through EventBus's onEventMainThread naming, so it can change
        // views directly. It handles upload failure, upload success, and any other kind, which
        // only clears the shop type.
        if (event != null) {
            // On failure the URL of the slot named by event.tag is emptied, its preview is hidden
            // and the placeholder layout is shown again, so the user can pick another photo.
            if (event.KindText.equals("Image")) {
                loadingDialog.dismiss();
                if (event.tag == 1) {
                    ToastUtils.show(activityContext, "店面招牌上传失败");
                    signImageUrl = "";
                    if (signImageView.getVisibility() == View.VISIBLE)
                        signImageView.setVisibility(View.GONE);
                    if (signLayout.getVisibility() == View.GONE)
                        signLayout.setVisibility(View.VISIBLE);
                } else if (event.tag == 2) {
                    ToastUtils.show(activityContext, "店内形象上传失败");
                    interiorImageUrl = "";
                    if (interiorImageView.getVisibility() == View.VISIBLE)
                        interiorImageView.setVisibility(View.GONE);
                    if (interiorLayout.getVisibility() == View.GONE)
                        interiorLayout.setVisibility(View.VISIBLE);
                }
            } else if (event.KindText.equals("Image_Success")) {
                loadingDialog.dismiss();
                // The preview decodes the local file path from the event. It is placed by the
                // current pickTarget, while the URL below is stored by event.tag.
                showSelectedImage(event.Path);
                if (event.tag == 1) {
                    signImageUrl = event.Url;
                } else if (event.tag == 2) {
                    interiorImageUrl = event.Url;
                }
                LogUtils.debug("qiso", event.Url);
            } else {
                // Any other event kind clears the shop-type field if it is not already empty.
                if (categoryEditText.getText().toString().equals("")) ;
                else
                    categoryEditText.setText("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // A cancelled or failed picker returns before the loading dialog is shown.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        loadingDialog.show(activityContext);
        // The two album request codes extract the file path with different PhotoPicker helpers;
        // both then upload to the slot held in pickTarget.
        if (requestCode == PhotoPicker.REQUEST_ALBUM) {
            if (data != null) {
                Uri originalUri = data.getData();
                String path = PhotoPicker.getPathFromUri(activityContext, originalUri);
                uploadShopImage(pickTarget, path);
                LogUtils.debug("qiso", "本地相册回调4.4之后的");
            }
        } else if (requestCode == PhotoPicker.REQUEST_ALBUM_OLD) {
            if (data != null) {
                String path = PhotoPicker.getPathFromIntent(activityContext, data);
                uploadShopImage(pickTarget, path);
                LogUtils.debug("qiso", "本地相册回调4.4之前");
            }
        } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
            // The camera branch uses the path saved when the camera was opened, because no Intent
            // data is read here.
            uploadShopImage(pickTarget, cameraPhotoPath);
            LogUtils.debug("qiso", "拍照");
        }
    }

    //上传图片
    public void uploadShopImage(final int target, final String path) {
        // The upload is a blocking call that returns a URL or null, so it runs on its own thread.
        // The outcome is posted through EventBus, tagged with target, and handled in
        // onEventMainThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = new ImageUploader(activityContext).upload(path);
                if (url == null) {
                    LogUtils.debug("qiso", "上传失败");
                    EventBus.getDefault().post(new RegisterEventBar("Image", target));
                } else {
                    EventBus.getDefault().post(new RegisterEventBar("Image_Success", target, url, path));
                }
            }
        }).start();
    }

    //加载图片
    public void showSelectedImage(String path) {
        // inSampleSize 4 decodes at a quarter of the width and height: a 4000x3000 photo becomes
        // 1000x750, a sixteenth of the pixels, which is enough for a preview.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        // pickTarget picks the slot: the placeholder layout is swapped for the image view, and the
        // bitmap is set there.
        if (pickTarget == 1) {
            if (signLayout.getVisibility() == View.VISIBLE)
                signLayout.setVisibility(View.GONE);
            if (signImageView.getVisibility() == View.GONE)
                signImageView.setVisibility(View.VISIBLE);
            signImageView.setImageBitmap(bitmap);
        } else if (pickTarget == 2) {
            if (interiorLayout.getVisibility() == View.VISIBLE)
                interiorLayout.setVisibility(View.GONE);
            if (interiorImageView.getVisibility() == View.GONE)
                interiorImageView.setVisibility(View.VISIBLE);
            interiorImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from the collector, then unregisters from EventBus so no upload
        // result reaches a destroyed screen.
        ActivityCollector.remove(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the worker and removing every pending message means no late tick updates the
        // button after destruction.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }
}

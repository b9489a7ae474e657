/*
 * Shows the signed-in merchant's store profile and lets the user edit and submit it. onCreate
 * registers for EventBus events and an image broadcast, builds the rows, then applyStatusBarStyles
 * posts to the profile endpoint and fills the rows from the returned StoreMessage. The edit button
 * calls toggleEditMode, which swaps the name and brand TextViews for EditTexts and turns on the
 * picker rows. Those rows open bottom dialogs whose options come from the loaded message. Commit
 * sends every field through submitUpdate. A new store image can arrive either as bitmap bytes in a
 * broadcast or as a local file path in a CloseMessage event.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.event.CloseMessage;
import qiso.czc.customview.czc_version10.DialogBottomCheckOptions;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.StoreMessage;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.FileUriUtil;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppConfigs;
import dalvevex.cn.utils.cn.DensityUtil;

@NBSInstrumented
public class User_Set_Store_newInformationActivity extends ActivityBase implements View.OnClickListener{
    /**
     * The names are crossed: storeNameInput edits the owner's name and is sent as userName, while
     * shopNameInput edits the store name and is sent as storeName.
     */
    private EditText storeNameInput,shopNameInput,mainBrandInput,addressInput;  // 店主名称输入框，店铺名称输入框，品牌输入框，地址显示框
    /**
     * The picker rows (type, size, area, turnover) show their current value in these TextViews,
     * and submitUpdate reads them from here. editButton is the toggle whose text switches between
     * 编辑 and 取消.
     */
    private TextView ownerNameText,  storeNameText, shopTypeText, shopSizeText, shopAreaText, mainBrandText, yearTurnoverText, editButton; // 店铺基本信息相关的 TextView 控件
    private ImageView shopTypeArrow, shopSizeArrow, shopAreaArrow, turnoverArrow;          // 不同操作项的箭头图标
    /**
     * Created and registered in onCreate and unregistered in onDestroy. It only reacts to the
     * "user_set_store_newActivity" action.
     */
    private BroadcastReceiver receiver;                                   // 广播接收器，用于处理照片更新消息
    private Context mContext = this;                       // 上下文
    private MyImageView storeImage;                                                    // 店铺图片
    /**
     * Stays null until the profile request succeeds. While it is null, toggleEditMode does
     * nothing, so edit mode and every picker stay unreachable.
     */
    private StoreMessage storeMessage;                                                 // 存储店铺信息的数据对象
    private LoadingHelper helper = new LoadingHelper();                                // 忙碌加载帮助类

    /**
     * Becomes true only inside toggleEditMode after storeMessage is loaded. The picker rows and
     * the photo row check it before doing anything.
     */
    private boolean isEditing = false; // 指示当前是否处于编辑状态
    /**
     * Set from the response and only written to the log afterwards. Nothing else reads it.
     */
    private String shopType = "";      // 店铺类型字符串

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 在活动创建时调用
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newuser_set_store_information); // 设置内容视图

        // The EventBus registration and the broadcast receiver are set up before any view exists.
        // Both handlers write to storeImage, so an event that arrives this early would hit a null
        // field.
        EventBus.getDefault().register(this);       // 注册 EventBus
        registerUpdateReceiver();                          // 注册广播接收器
        initViews();                                       // 初始化所有的视图组件
        // Despite its name, this sends the store-profile request. It has to run after initViews,
        // because its callback writes into the row views that initViews assigns.
        applyStatusBarStyles();                            // 获取店铺信息
    }

    /**
     * Every row is the same included layout. Each one is found by its container id (one to nine),
     * and its parts are then found inside it by the shared child ids storeName, editText_store,
     * storeText, rightText and lineText.
     */
    private void initViews() {
        // 初始化编辑按钮及相关视图
        editButton = findViewById(R.id.user_set_store_edit);
        storeImage = findViewById(R.id.userLog);

        // 配置店主名称相关组件
        ViewGroup storeNameLayout = findViewById(R.id.one);
        TextView storeNameLabel = storeNameLayout.findViewById(R.id.storeName);
        storeNameInput = storeNameLayout.findViewById(R.id.editText_store);
        ownerNameText = storeNameLayout.findViewById(R.id.storeText);
        storeNameLabel.setText("店主姓名");

        // 配置店铺名称相关组件
        ViewGroup shopNameLayout = findViewById(R.id.two);
        TextView shopNameLabel = shopNameLayout.findViewById(R.id.storeName);
        shopNameInput = shopNameLayout.findViewById(R.id.editText_store);
        storeNameText = shopNameLayout.findViewById(R.id.storeText);
        TextView shopNameLine = shopNameLayout.findViewById(R.id.lineText);
        shopNameLabel.setText("店铺名称");
        shopNameLine.setVisibility(View.GONE);

        // 配置店铺类型相关组件
        ViewGroup shopTypeLayout = findViewById(R.id.three);
        TextView shopTypeLabel = shopTypeLayout.findViewById(R.id.storeName);
        shopTypeText = shopTypeLayout.findViewById(R.id.storeText);
        shopTypeArrow = shopTypeLayout.findViewById(R.id.rightText);
        shopTypeLabel.setText("店铺类型");

        // 配置营业面积相关组件
        ViewGroup shopSizeLayout = findViewById(R.id.four);
        TextView shopSizeLabel = shopSizeLayout.findViewById(R.id.storeName);
        shopSizeText = shopSizeLayout.findViewById(R.id.storeText);
        shopSizeArrow = shopSizeLayout.findViewById(R.id.rightText);
        shopSizeLabel.setText("营业面积");

        // 配置店铺商圈相关组件
        ViewGroup shopAreaLayout = findViewById(R.id.five);
        TextView shopAreaLabel = shopAreaLayout.findViewById(R.id.storeName);
        shopAreaText = shopAreaLayout.findViewById(R.id.storeText);
        shopAreaArrow = shopAreaLayout.findViewById(R.id.rightText);
        shopAreaLabel.setText("店铺商圈");

        // 配置经营品牌相关组件
        ViewGroup mainBrandLayout = findViewById(R.id.six);
        TextView mainBrandLabel = mainBrandLayout.findViewById(R.id.storeName);
        mainBrandInput = mainBrandLayout.findViewById(R.id.editText_store);
        mainBrandText = mainBrandLayout.findViewById(R.id.storeText);
        mainBrandLabel.setText("经营品牌");

        // 配置年营业额相关组件
        ViewGroup turnoverLayout = findViewById(R.id.seven);
        TextView yearTurnoverLabel = turnoverLayout.findViewById(R.id.storeName);
        yearTurnoverText = turnoverLayout.findViewById(R.id.storeText);
        turnoverArrow = turnoverLayout.findViewById(R.id.rightText);
        TextView turnoverLine = turnoverLayout.findViewById(R.id.lineText);
        turnoverLine.setVisibility(View.GONE);
        yearTurnoverLabel.setText("年营业额");

        // 配置店铺地址相关组件
        ViewGroup addressLayout = findViewById(R.id.eight);
        TextView addressLabel = addressLayout.findViewById(R.id.storeName);
        addressInput = addressLayout.findViewById(R.id.editText_store);
        TextView addressText = addressLayout.findViewById(R.id.storeText);
        addressLabel.setText("店铺地址");
        // The address row reuses the EditText but makes it unfocusable, disabled and cursor-less.
        // It is read-only display that toggleEditMode never touches and submitUpdate never sends.
        addressInput.setFocusable(false);
        addressInput.setTextColor(getResources().getColor(R.color.store_color));
        addressInput.setCursorVisible(false);
        addressInput.setEnabled(false);
        addressInput.setVisibility(View.VISIBLE);
        addressText.setVisibility(View.GONE);

        // 配置管理收货地址组件
        ViewGroup addressManageLayout = findViewById(R.id.nine);
        TextView addressManageLabel = addressManageLayout.findViewById(R.id.storeName);
        ImageView addressManageArrow = addressManageLayout.findViewById(R.id.rightText);
        TextView addressManageLine = addressManageLayout.findViewById(R.id.lineText);
        addressManageLine.setVisibility(View.GONE);
        addressManageLabel.setText("管理收货地址");
        addressManageArrow.setVisibility(View.VISIBLE);

        // 设置管理地址点击事件
        addressManageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(User_Set_Store_newInformationActivity.this.mContext, Address_ManageActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 设置店铺类型点击事件
        shopTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Outside edit mode the tap is ignored. The options are copied from
                // shopType.context of the first baseShopInfo entry. A choice only changes the
                // TextView, so storeMessage keeps the server value that cancelling restores.
                if (isEditing) {
                    // 弹出列表选择
                    if (storeMessage != null) {

                        List<String> shopTypes = new ArrayList<>();
                        for (int i = 0; i < storeMessage.baseShopInfo.get(0).shopType.context.size(); i++) {
                            shopTypes.add(storeMessage.baseShopInfo.get(0).shopType.context.get(i));
                        }

                        // 显示选择对话框
                        DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(DensityUtil.dpToPx(mContext, 240.0F), mContext);
                        dialog.setOptions(shopTypes);

                        dialog.show();

                        // 设置监听器
                        dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String value) {
                                shopTypeText.setText(value);
                            }
                        });

                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 设置营业面积点击事件
        shopSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Same flow as the type row, but built from shopSize.context. storeMessage is
                // non-null here because isEditing can only become true in toggleEditMode, which
                // requires a loaded message.
                if (isEditing) {
                    // 弹出列表选择
                    List<String> shopSizes = new ArrayList<>();
                    for (int i = 0; i < storeMessage.baseShopInfo.get(0).shopSize.context.size(); i++) {
                        shopSizes.add(storeMessage.baseShopInfo.get(0).shopSize.context.get(i));
                    }

                    // 显示选择对话框
                    DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(DensityUtil.dpToPx(mContext, 240.0F), mContext);
                    dialog.setOptions(Arrays.asList(AppConfigs.shopAreaRanges));
                    dialog.setOptions(shopSizes);

                    dialog.show();

                    // 设置监听器
                    dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            shopSizeText.setText(value);
                        }
                    });

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 设置店铺商圈点击事件
        shopAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Same pattern for the business-area row, built from shopArea.context.
                if (isEditing) {
                    // 弹出列表选择
                    List<String> shopAreas = new ArrayList<>();
                    for (int i = 0; i < storeMessage.baseShopInfo.get(0).shopArea.context.size(); i++) {
                        shopAreas.add(storeMessage.baseShopInfo.get(0).shopArea.context.get(i));
                    }

                    // 显示选择对话框
                    DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(DensityUtil.dpToPx(mContext, 240.0F), mContext);
                    dialog.setOptions(Arrays.asList(AppConfigs.locationTypes));

                    dialog.setOptions(shopAreas);
                    dialog.show();

                    // 设置监听器
                    dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            shopAreaText.setText(value);
                        }
                    });

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 设置年营业额点击事件
        turnoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Same pattern for annual turnover, built from yearTurnover.context.
                if (isEditing) { // 只有在编辑模式下才响应点击事件

                    // 弹出列表选择
                    List<String> turnovers = new ArrayList<>();
                    for (int i = 0; i < storeMessage.baseShopInfo.get(0).yearTurnover.context.size(); i++) {
                        turnovers.add(storeMessage.baseShopInfo.get(0).yearTurnover.context.get(i));
                    }

                    // 显示选择对话框
                    DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(DensityUtil.dpToPx(mContext, 240.0F), mContext);
                    dialog.setOptions(Arrays.asList(AppConfigs.orderAmountRanges));

                    dialog.setOptions(turnovers);

                    dialog.show();

                    // 设置监听器
                    dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            yearTurnoverText.setText(value);
                        }
                    });

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 获取店铺信息方法
     */
    public void applyStatusBarStyles(){
        // The response is parsed as StoreMessage by JsonCallback2. The only parameter sent is a
        // "none" entry.
        String url = ApiConfig.baseUrl + "users/v2/personMess"; // 定义获取店铺信息的 URL
        Map<String, String> param = new HashMap<>(); // 创建参数映射
        param.put("none", ""); // 设置空参数

        // 创建并执行 POST 请求
        OkHttpUtils.post(url).params(param).execute(new JsonCallback2<StoreMessage>(context, StoreMessage.class) {
            @Override
            public void onSuccess(StoreMessage res, Call call, Response response) { // 成功回调
                // This keeps the whole message, because toggleEditMode later restores picker
                // values from it and the picker rows read their option lists from it.
                storeMessage = res; // 保存结果

                shopType = storeMessage.getShopType(); // 获取店铺类型

                ownerNameText.setText(storeMessage.getUserName()); // 设置店主名称
                storeNameText.setText(storeMessage.getStoreName()); // 设置店铺名称
                shopTypeText.setText(storeMessage.getShopType()); // 设置店铺类型
                shopSizeText.setText(storeMessage.getShopSize()); // 设置营业面积
                shopAreaText.setText(storeMessage.getShopArea()); // 设置店铺商圈
                mainBrandText.setText(storeMessage.getMainBrand()); // 设置经营品牌
                yearTurnoverText.setText(storeMessage.getYearTurnover()); // 设置年营业额
                // The address goes straight into the disabled EditText, because that row hides its
                // TextView.
                addressInput.setText(storeMessage.getAddressDetail());    // 显示地址详情

                Log.i("getStoreImg", "getStoreImg=" + storeMessage.getStoreImg()); // 日志输出店铺图像

                LogUtils.log("fdgffgdgfd",shopType);

                // An empty image string leaves the layout's default image. Otherwise the image
                // loader shows myportraiticon while loading and on failure, cropped to fill the
                // view.
                if (!storeMessage.getStoreImg().equals("")) { // 如果有店铺图像
                    ImageLoaderApplication.getImageLoader().display(storeImage, storeMessage.getStoreImg(), new DisplayOptionsBuilder().setLoadingResId(R.mipmap.myportraiticon).setFailResId(R.mipmap.myportraiticon), ImageView.ScaleType.CENTER_CROP);
                } // 加载店铺图像
            }
        });
    }

    // 点击事件处理
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) { // 根据按钮 ID 处理点击事件
            case R.id.user_set_store_back: // 返回按钮
                finish(); // 结束当前活动
                break;
            case R.id.user_set_store_edit: // 编辑按钮
                toggleEditMode();
                break;
            // Changing the photo is only possible in edit mode. The string passed to the pop-up
            // activity names the caller.
            case R.id.photo_layout:
                if (isEditing) {
                    User_Set_PopViewActivity.launch(mContext, "User_Set_Store_InformationActivity");
                }
                break;
            case R.id.commit_button: // 提交修改按钮
                // Only the owner name, store name and brand inputs are checked for empty text. The
                // picker values are submitted as displayed, without any check.
                if (!storeNameInput.getText().toString().equals("")
                        &&!shopNameInput.getText().toString().equals("")
                        &&!mainBrandInput.getText().toString().equals("")) { // 检查输入是否有效
                    submitUpdate(); // 提交更新
                } else {
                    ToastUtils.show(mContext, "修改内容不能空");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // These views are looked up again on every toggle instead of being kept in fields.
        Button commitButton = findViewById(R.id.commit_button); // 获取提交按钮
        LinearLayout bottomLayout = findViewById(R.id.bottomLayout); // 获取底部布局
        // The first view with id rightText found from the activity root. It is hidden in both
        // branches, separately from the per-row arrow fields.
        ImageView arrow = findViewById(R.id.rightText);  // 获取右侧箭头图标

        // Leaving edit mode is a cancel. The picker rows are reset from storeMessage, which drops
        // any unsubmitted choice. The name and brand TextViews come back with their earlier text,
        // because the EditText contents are never copied back.
        if (isEditing) { // 如果正在编辑
            if (storeMessage != null) { // 如果已有店铺信息
                editButton.setText("编辑"); // 设置按钮文本为编辑
                isEditing = false; // 更新状态
                bottomLayout.setVisibility(View.VISIBLE); // 显示底部布局
                commitButton.setVisibility(View.GONE); // 隐藏提交按钮
                arrow.setVisibility(View.GONE); // 隐藏箭头

                // 更新 TextView 的内容
                ownerNameText.setVisibility(View.VISIBLE);
                storeNameText.setVisibility(View.VISIBLE);
                mainBrandText.setVisibility(View.VISIBLE);
                shopTypeText.setTextColor(getResources().getColor(R.color.store_color));
                shopSizeText.setTextColor(getResources().getColor(R.color.store_color));
                shopAreaText.setTextColor(getResources().getColor(R.color.store_color));
                yearTurnoverText.setTextColor(getResources().getColor(R.color.store_color));

                shopTypeText.setText(storeMessage.getShopType());
                shopSizeText.setText(storeMessage.getShopSize());
                shopAreaText.setText(storeMessage.getShopArea());
                yearTurnoverText.setText(storeMessage.getYearTurnover());

                storeNameInput.setVisibility(View.GONE);
                shopNameInput.setVisibility(View.GONE);
                mainBrandInput.setVisibility(View.GONE);
                shopTypeArrow.setVisibility(View.GONE);
                shopSizeArrow.setVisibility(View.GONE);
                shopAreaArrow.setVisibility(View.GONE);
                turnoverArrow.setVisibility(View.GONE);

            }
        } else { // 如果不在编辑
            // Entering edit mode seeds each EditText from its TextView. For example, a store name
            // shown as "A" appears as "A" in shopNameInput, ready for editing.
            if (storeMessage != null) { // 如果有店铺信息
                editButton.setText("取消"); // 设置按钮文本为取消
                isEditing = true; // 更新状态
                bottomLayout.setVisibility(View.GONE); // 隐藏底部布局
                commitButton.setVisibility(View.VISIBLE); // 显示提交按钮
                arrow.setVisibility(View.GONE); // 隐藏箭头

                // 更新 TextView 的内容
                ownerNameText.setVisibility(View.GONE);
                storeNameText.setVisibility(View.GONE);
                mainBrandText.setVisibility(View.GONE);
                shopTypeText.setTextColor(getResources().getColor(R.color.store_edit_color));
                shopSizeText.setTextColor(getResources().getColor(R.color.store_edit_color));
                shopAreaText.setTextColor(getResources().getColor(R.color.store_edit_color));
                yearTurnoverText.setTextColor(getResources().getColor(R.color.store_edit_color));

                storeNameInput.setVisibility(View.VISIBLE);
                shopNameInput.setVisibility(View.VISIBLE);
                mainBrandInput.setVisibility(View.VISIBLE);
                storeNameInput.setText(ownerNameText.getText().toString());
                shopNameInput.setText(storeNameText.getText().toString());
                mainBrandInput.setText(mainBrandText.getText().toString());

                shopTypeArrow.setVisibility(View.VISIBLE);
                shopSizeArrow.setVisibility(View.VISIBLE);
                shopAreaArrow.setVisibility(View.VISIBLE);
                turnoverArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交更新店铺信息
     */
    public void submitUpdate() {
        String url = ApiConfig.baseUrl + "users/v2/updateUserMess"; // 定义提交更新的 URL
        Map<String, String> map = new HashMap<>(); // 创建参数映射

        // Declared final so the success callback can save the same name to preferences after the
        // request returns.
        final String storeName = shopNameInput.getText().toString();

        map.put("storeName", storeName); // 添加店铺名称参数
        map.put("userName", storeNameInput.getText().toString());        // 添加店主名称参数
        // The four picker values are read from their TextViews, so an untouched row resubmits the
        // value loaded from the server.
        map.put("shopType",shopTypeText.getText().toString());
        map.put("shopSize",shopSizeText.getText().toString());
        map.put("shopArea",shopAreaText.getText().toString());
        map.put("mainBrand",mainBrandInput.getText().toString());
        map.put("yearTurnover",yearTurnoverText.getText().toString());

        LogUtils.log("dfgfgdgfd", map);

        if (map != null) { // 如果参数不为空
            // 创建并执行 POST 请求
            OkHttpUtils.post(url).params(map).execute(new StringCallback(context) {
                @Override
                public void onSuccess(String res, Call call, Response response) { // 成功回调
                    // finish only schedules the activity to close. The preference write and the
                    // broadcast below still run in this callback.
                    ToastUtils.show(mContext, "修改信息成功"); // 显示成功消息
                    finish(); // 结束当前活动
                    // The new store name is saved under "storeName" in the private "shareData"
                    // preferences, so other screens can read it without another request.
                    SharedPreferences sp = getSharedPreferences("shareData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("storeName", storeName);
                    editor.apply();

                    // 发送普通广播
                    Intent intent = new Intent();
                    intent.setAction("update");
                    intent.putExtra("name", true);
                    sendBroadcast(intent);
                }
            });
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerUpdateReceiver() {
        // Only an intent whose boolean extra image_camera_or_photo is true is handled. Its
        // bitmap_byte array is decoded into a Bitmap and shown directly, bypassing the image
        // loader.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean choose = intent.getBooleanExtra("image_camera_or_photo",false);
                if(choose){
                    //temp为字节数组
                    byte[] temp = intent.getByteArrayExtra("bitmap_byte");
                    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(temp, 0, temp.length);
                    storeImage.setImageBitmap(bitmap);
                }

            }// 接收到广播时处理
        };
        IntentFilter intentFilter = new IntentFilter(); // 创建意图过滤器
        intentFilter.addAction("user_set_store_newActivity"); // 添加动作
        registerReceiver(receiver, intentFilter); // 注册广播接收器
    }

    @Override
    protected void onDestroy() { // 在活动销毁时调用
        super.onDestroy();
        EventBus.getDefault().unregister(this);  // 取消注册 EventBus
        // The null check also covers a teardown that happens before registerUpdateReceiver has
        // assigned the field.
        if (receiver != null) { // 如果广播接收器不为空
            unregisterReceiver(receiver); // 取消注册广播接收器
        }
    }

    // EventBus 的事件处理器
    public void onEvent(CloseMessage message) {
        if (message != null) {
            if (message.type == 1) {
                //得到图片的路径
                String path = message.localPath;
                Uri uri = FileUriUtil.getUri(path);
                ImageLoaderApplication.getImageLoader().display(storeImage, uri.toString(), new DisplayOptionsBuilder().setLoadingResId(R.mipmap.myportraiticon).setFailResId(R.mipmap.myportraiticon), ImageView.ScaleType.CENTER_CROP);
            }
        }
    }
}

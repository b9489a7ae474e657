/*
 * Collects a shop's basic profile (type, floor area, trading zone, annual turnover, main brand and
 * two photos) and posts it to the server. onCreate binds the row views, routes their clicks to
 * onClick and starts loadShopTypes, which fills shopTypeIds from the server. Picker dialogs write
 * each choice into shopInfo, while photo rows open the inherited photo picker, whose results come
 * back through onEventMainThread and are kept in photoUrls. The save button checks the required
 * fields and then calls submitShopInfo; when the server returns SUCCESS, it sets a
 * shared-preference flag and opens MainActivity.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.customview.czc_version10.DialogBottomCheckOptions;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.Channels;
import qiso.czc.model.czc_version10.ChannelsAndShopTypes;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.LoginPerfectShopInfo;
import qiso.czc.model.czc_version10.PrimaryBusiness;
import qiso.czc.model.czc_version10.UpLoadFinishEvent;
import qiso.czc.utils.czc_version10.JsonUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.api.PathConfig;

/**
 * 店铺基本资料的完善
 */
@NBSInstrumented
public class LoginPerfectActivity extends TakePhotoActivity implements View.OnClickListener {
    public static final String TAG2 = LoginPerfectActivity.class.getName();

    ImageButton backButton;
    ViewGroup typeLayout;
    ViewGroup sizeLayout;
    ViewGroup zoneLayout;
    ViewGroup yearTurnoverLayout;
    EditText brandValueEdit;
    ViewGroup signPhotoLayout;
    ViewGroup lookPhotoLayout;
    TextView helpText;
    Button saveButton;

    /**
     * Collects the picker choices and the brand text; submitShopInfo serializes the whole object
     * as the shopInfo parameter.
     */
    LoginPerfectShopInfo shopInfo;
    //照片上传的tag,url
    Map<Integer, String> photoUrls;
    /**
     * Maps each shop type's display name to its id. Its key set is the option list for the type
     * dialog, so that list is empty until loadShopTypes has answered. Being an ArrayMap, it
     * iterates in key-hash order, not server order.
     */
    Map<String, String> shopTypeIds;
    /**
     * Shown when a photo is taken and dismissed on either upload outcome, so it spans the upload.
     */
    private LoadingHelper photoUploader = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_perfect);
        setTitleAndBack("完善门店基本信息");

        backButton = ButterKnife.findById(this, R.id.back_btn);
        typeLayout = ButterKnife.findById(this, R.id.type_layout);
        sizeLayout = ButterKnife.findById(this, R.id.size_layout);
        zoneLayout = ButterKnife.findById(this, R.id.zone_layout);
        brandValueEdit = ButterKnife.findById(this, R.id.brand_value_tv);
        yearTurnoverLayout = ButterKnife.findById(this, R.id.yearTurnover_layout);
        signPhotoLayout = ButterKnife.findById(this, R.id.add_photo_sign_layout);
        lookPhotoLayout = ButterKnife.findById(this, R.id.add_photo_look_layout);
        helpText = ButterKnife.findById(this, R.id.helpText);
        saveButton = ButterKnife.findById(this, R.id.save_btn);
        typeLayout.setOnClickListener(this);
        sizeLayout.setOnClickListener(this);
        zoneLayout.setOnClickListener(this);
        yearTurnoverLayout.setOnClickListener(this);
        signPhotoLayout.setOnClickListener(this);
        lookPhotoLayout.setOnClickListener(this);
        helpText.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        setNameText(typeLayout, "店铺类型");
        setNameText(sizeLayout, "营业面积");
        setNameText(zoneLayout, "店铺商圈");
        setNameText(yearTurnoverLayout, "年营业额");

        // Created before loadShopTypes is called, because that request's callback clears and fills
        // shopTypeIds.
        photoUrls = new HashMap<>();
        shopInfo = new LoginPerfectShopInfo();
        shopTypeIds = new ArrayMap<>();
        loadShopTypes();//加载店铺类型
    }


    /**
     * event.tag is the photo row's view id, so findViewById(event.tag) finds the row that started
     * the photo. In each row, child 0 is the placeholder, and it is swapped with the user_img
     * preview.
     */
    @Override
    public void onEventMainThread(UpLoadFinishEvent event) {
        Log.d(TAG2, "event = " + event.toString());
        if (event.code == UpLoadFinishEvent.TAKE_PHOTO_OK) {
            //更新ui
            ViewGroup parent = (ViewGroup) findViewById(event.tag);
            ImageView imageView = (ImageView) parent.findViewById(R.id.user_img);
            // Hides the placeholder and shows the taken image at once; the loading indicator then
            // stays up until a success or failure event arrives.
            parent.getChildAt(0).setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            showImage(imageView, event.url);
            photoUploader.showLoading(this);
        } else if (event.code == UpLoadFinishEvent.UPLOAD_FAIL) {
            showToast("上传照片失败,点击重新上传照片");
            photoUploader.dismissLoading();
            //更新ui
            ViewGroup parent = (ViewGroup) findViewById(event.tag);
            ImageView imageView = (ImageView) parent.findViewById(R.id.user_img);
            // Restores the placeholder so the row looks empty again and can be tapped to retry.
            parent.getChildAt(0).setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            //移除上传图片的url
            photoUrls.remove(event.tag);
        } else if (event.code == UpLoadFinishEvent.UPLOAD_SUCCESS) {//记录上传成功的图片url
            // A later upload for the same row replaces the earlier url, because the map holds one
            // entry per view id.
            photoUrls.put(event.tag, event.url);
            photoUploader.dismissLoading();
        }
    }

    /**
     * Each row layout must contain a name_tv and a value_tv child, or these casts fail.
     */
    private void setNameText(ViewGroup parent, String text) {
        ((TextView) parent.findViewById(R.id.name_tv)).setText(text);
    }

    private void setValueText(ViewGroup parent, String text) {
        ((TextView) parent.findViewById(R.id.value_tv)).setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.helpText:
                //看一下例子
                Intent intentWeb = new Intent(context, Home_webActivity.class);
                // The example page's address is built from PathConfig.relativePath, and
                // Home_webActivity receives it as the "html" extra.
                intentWeb.putExtra("html", PathConfig.relativePath + "jsp/web/appExample.jsp");
                intentWeb.putExtra("title", "店铺形象实例");
                startActivity(intentWeb);
                break;
            case R.id.type_layout:
                //店铺类型
                DialogBottomCheckOptions.show(
                        context, new ArrayList<>(shopTypeIds.keySet()), new DialogOptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String optionName) {
                                // The dialog lists display names, and the chosen name is mapped
                                // back to its id. Only the id is stored in shopInfo, while the
                                // name stays in the row text.
                                setValueText(typeLayout, optionName);
                                shopInfo.shopTypeId = shopTypeIds.get(optionName);
                            }
                        }).show();
                break;
            case R.id.size_layout:
                //营业面积
                DialogBottomCheckOptions.show(
                        context, AppConfigs.shopAreaRanges, new DialogOptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String optionName) {
                                setValueText(sizeLayout, optionName);
                                // Area, zone and turnover store the chosen display text itself,
                                // taken from the fixed AppConfigs lists, not an id.
                                shopInfo.shopSize = optionName;
                            }
                        }).show();
                break;
            case R.id.zone_layout:
                //店铺商圈
                DialogBottomCheckOptions.show(
                        context, AppConfigs.locationTypes, new DialogOptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String optionName) {
                                setValueText(zoneLayout, optionName);
                                shopInfo.shopArea = optionName;
                            }
                        }).show();
                break;
            case R.id.yearTurnover_layout:
                //年营业额
                DialogBottomCheckOptions.show(
                        context, AppConfigs.orderAmountRanges, new DialogOptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String optionName) {
                                setValueText(yearTurnoverLayout, optionName);
                                shopInfo.yearTurnover = optionName;
                            }
                        }).show();
                break;
            case R.id.add_photo_sign_layout://招牌
            case R.id.add_photo_look_layout://门头
                // Both photo rows share one path, and the clicked view's id becomes the tag that
                // returns in UpLoadFinishEvent.
                showPhotoPicker(v.getId()).show();
                break;
            case R.id.save_btn:
                //判断必填参数
                if (TextUtils.isEmpty(shopInfo.shopTypeId)) {
                    showToast("请填写店铺类型");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.shopSize)) {
                    showToast("请填写营业面积");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.shopArea)) {
                    showToast("请填写店铺商圈");
                    return;
                }
                // The brand comes straight from the edit box rather than from a dialog, so it is
                // only read into shopInfo once every check has passed.
                if (brandValueEdit.length() == 0) {
                    showToast("请填写主营品牌");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.yearTurnover)) {
                    showToast("请填写年营业额");
                    return;
                }
                shopInfo.mainBrand = brandValueEdit.getText().toString().trim();
                submitShopInfo();
                break;
        }
    }

    private void showToast(String text) {
        ToastUtils.show(context, text);
    }

    private void submitShopInfo() {
        //添加图片数组
        Map<String, String> params = new HashMap<>();
        List<String> stringsList = new ArrayList<>();
        // shopImages is sent only if at least one upload succeeded. In that case the array always
        // has two entries in the order sign, look, with "" for a missing one. For example, if only
        // the look photo uploaded, the array is ["", url].
        if (!photoUrls.isEmpty()) {
            String sign = "", look = "";
            if (photoUrls.containsKey(R.id.add_photo_sign_layout))
                sign = photoUrls.get(R.id.add_photo_sign_layout);

            if (photoUrls.containsKey(R.id.add_photo_look_layout))
                look = photoUrls.get(R.id.add_photo_look_layout);
            stringsList.add(sign);
            stringsList.add(look);
            String jsonArray = JsonUtils.toJson(stringsList);
            params.put("shopImages", jsonArray);
            Log.d(TAG2, "jsonArray = " + jsonArray);
        }
        // shopInfo is sent as one JSON string inside a form parameter, not as the request body.
        String shopInfoJson = JsonUtils.toJson(shopInfo);
        Log.d(TAG2, "shopInfoJson= " + shopInfoJson);
        params.put("shopInfo", shopInfoJson);
        OkHttpUtils.post(ApiConfig.baseUrl + "users/replenishShopInfo").params(params)
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The reply is parsed into Information_Date_Top, and only a return code
                        // equal to "SUCCESS" counts as success.
                        Information_Date_Top Information_Date_Top = gson.fromJson(s, Information_Date_Top.class);
                        // 比对服务器响应的code,是成功了还是失败了?
                        if ((Information_Date_Top.getReturn_code() != null)
                                && (Information_Date_Top.getReturn_code().equals("SUCCESS"))) {
                            // Records in "shareData" that the profile step is done, before
                            // switching screens. finish() removes this screen from the back stack.
                            SharedPreferences sharedPreferences = getSharedPreferences("shareData", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("userLoading", true);
                            editor.commit();
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        } else {
                            // On any other code, the server's return message is shown and the user
                            // stays on the form to retry.
                            showToast(Information_Date_Top.getReturn_msg());
                        }
                    }
                });
    }

    //加载渠道和类型
    private void loadShopTypes() {
        // Fetches the channels and the shop types together; the types are filtered by channel
        // below.
        OkHttpUtils.get(ApiConfig.baseUrl + "channel/getChannelsAndShopTypes").execute(new JsonCallback2<ChannelsAndShopTypes>(context, ChannelsAndShopTypes.class) {
            @Override
            public void onSuccess(ChannelsAndShopTypes channelsAndShopTypes, Call call, Response response) {
                List<Channels> shopTypes = channelsAndShopTypes.getShopTypes();
                List<PrimaryBusiness> channels = channelsAndShopTypes.getChannels();
                String categoryId = "";
                // Finds the category id of the channel named "内衣". If several match, the last one
                // wins. If none match, categoryId stays "" and only types whose channel id equals
                // "" are kept.
                for (PrimaryBusiness business : channels) {
                    String name = business.getCategoryName();
                    if ((name != null) && name.equals("内衣")) {
                        categoryId = business.getCategoryId();
                    }
                }
                // Cleared first so a repeated load does not mix in stale names.
                shopTypeIds.clear();
                for (Channels channel : shopTypes) {
                    // Keeps only the types of the matched channel. If two types share a display
                    // name, the later id overwrites the earlier one.
                    if (channel.getChannelId().equals(categoryId)) {
                        shopTypeIds.put(channel.getShopTypeName(), channel.getShopType());
                    }
                }
            }
        });
    }
}

/*
 * Shows the last sign-up step, where a retailer attaches shop photos and submits the registration.
 * On start it fetches image slots from the server, using either the existing user's record or the
 * channel list depending on the TwoRegister extra, and gives the matching slots to a
 * PhotoGridAdapter. Activity results go to the adapter, which keeps a map from slot index to a
 * pair of paths. On submit, required slots are checked and each mapped slot becomes a JSON object.
 * The array is then posted, along with data from earlier steps, to an endpoint chosen by the
 * TwoRegister and sign extras.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.PhotoGridAdapter;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.NewRegister;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

public class NewRegisterThreeActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    TextView btnTxRight;
    @Bind(R.id.activity_three_registered_perfecting)
    TextView activityThreeRegisteredPerfecting;
    @Bind(R.id.activity_three_registered_listView)
    Home_todaylistview activityThreeRegisteredListView;
    @Bind(R.id.registerButton)
    Button registerButton;
    /**
     * channelId extra from the previous step; it selects which channel's image slots are shown
     * when sign is not "1".
     */
    public String channelId;
    /**
     * Image slots shown in the grid. Their list positions are the keys of the adapter's path map,
     * so the order must stay fixed once the adapter is built.
     */
    public ArrayList<NewRegister.ImageBean> images;
    PhotoGridAdapter adapter;
    public int count = 0;
    private GlideImageLoader imageLoader;
    private SharedPreferences sharedPrefs;
    /**
     * loginphone extra, sent as the lookup key when TwoRegister is "yes" and again on the sign "1"
     * upload.
     */
    public String loginPhone;
    /**
     * TwoRegister extra. The value "yes" selects the existing-user endpoints for both loading and
     * uploading.
     */
    public String twoRegisterFlag;
    public String defaultValue = "";
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_three_register);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        title.setText("注册零售商");
        btnTxRight.setVisibility(View.GONE);
        loginPhone = getIntent().getStringExtra("loginphone");
        twoRegisterFlag = getIntent().getStringExtra("TwoRegister");
        images = new ArrayList<NewRegister.ImageBean>();
        imageLoader = ImageLoaderApplication.getImageLoader();
        sharedPrefs = context.getSharedPreferences("shareData", MODE_PRIVATE);
        channelId = getIntent().getStringExtra("channelId");
        // Runs after the extras above are read because it depends on loginPhone, twoRegisterFlag
        // and channelId.
        loadImages();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NewRegisterThreeActivity.this.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Endpoint chosen in loadImages for the slot request.
     */
    public String requestUrl;

    /**
     * Nothing is requested unless the stored Net_Work flag is true. In that case adapter stays
     * null and the submit button does nothing.
     */
    private void loadImages() {
        if (sharedPreferences.getBoolean("Net_Work", false)) {
            Map<String, String> params = new HashMap<>();
            if (twoRegisterFlag.equals("yes")) {
                params.put("loginphone", loginPhone);
                requestUrl = ApiConfig.baseUrl + "login/getUserByLoginphone";
            } else {
                params.put("userId", "");
                requestUrl = ApiConfig.baseUrl + "channel/v2/getChannelsAndShopTypes";
            }


            LogUtils.log("hhfhggf", params);
            OkHttpUtils.post(requestUrl)
                    .params(params)
                    .execute(new ListCallback2<NewRegister>(this, NewRegister.class) {
                        @Override
                        public void onSuccess(List<NewRegister> data, Call call, Response response) {

                            // With sign "1", every image of the first returned record is used.
                            // Otherwise the images of each record whose channelId equals the one
                            // passed in are appended, so two matching records would both add their
                            // slots.
                            if (getIntent().getStringExtra("sign") != null && getIntent().getStringExtra("sign").equals("1")) {
                                for (int j = 0; j < data.get(0).images.size(); j++) {
                                    images.add(data.get(0).images.get(j));
                                }
                            } else {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).channelId.equals(channelId)) {
                                        for (int j = 0; j < data.get(i).images.size(); j++) {
                                            images.add(data.get(i).images.get(j));
                                        }
                                    }
                                }
                            }
                            adapter = new PhotoGridAdapter(context,
                                    R.layout.new_register_three_activity_listview, images, imageLoader, twoRegisterFlag);

                            // Slots that already have an imageUrl are marked isBing and seeded
                            // into the adapter's map as {null, url}, with index 1 holding the URL.
                            // For example, if slot 3 has a URL, the map gets key 3, and that slot
                            // passes the required check without a new pick.
                            Map<Integer, String[]> map = adapter.getImagePaths();
                            for (int j = 0; j < images.size(); j++) {
                                if (!TextUtils.isEmpty(images.get(j).imageUrl)) {
                                    images.get(j).isBing = true;
                                    map.put(j, new String[]{null, images.get(j).imageUrl});
                                }
                            }


                            activityThreeRegisteredListView.setAdapter(adapter);
                        }


                    });
        }
    }

    /**
     * Every result is forwarded to the adapter once it exists; results that arrive before the
     * slots have loaded are dropped because adapter is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null) {
            adapter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public String uploadUrl;

    /**
     * Returns early until the slots have loaded. Required slots are checked in list order, and the
     * first one without isBing stops the submit with a toast naming its cName.
     */
    @OnClick(R.id.registerButton)
    public void uploadBtn(View view) {
        if (adapter == null) {
            return;
        }
        Map<Integer, String[]> map = adapter.getImagePaths();
        JSONArray jsonArray = new JSONArray();
        for (int j = 0; j < images.size(); j++) {
            if (images.get(j).requiredFlag) {
                if (!images.get(j).isBing) {
                    ToastUtils.showTip(images.get(j).cName + "必填");
                    return;
                }
            }
        }
        // Each map entry becomes {shopTypeId, imageUrl, eName}. The key indexes images and path[1]
        // supplies the URL; for slots seeded from the server, path[0] is null.
        for (Integer key : map.keySet()) {
            String[] path = map.get(key);
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("shopTypeId", images.get(key).shopTypeId);
                jsonObject.put("imageUrl", path[1]);
                jsonObject.put("eName", images.get(key).eName);
                jsonArray.add(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.log("dfssssssssss", images.get(key).shopTypeId);
                /* 得到上传后的图片url */
            System.out.println("key = " + key);
            System.out.println("path = " + path[0]);
            System.out.println("url = " + path[1]);
        }


        Map<String, String> params = new HashMap<>();
        // TwoRegister "yes" with sign "1" posts loginphone to login/regisuserImageMD5. "yes" with
        // no sign posts the regis and shopInfo extras to login/updateRegisuserMD5. Any other
        // TwoRegister value posts them to login/regisuserMD5. shopImages is added after this
        // choice.
        if (twoRegisterFlag.equals("yes")) {

            if (getIntent().getStringExtra("sign") != null) {
                if (getIntent().getStringExtra("sign").equals("1")) {
                    uploadUrl = ApiConfig.baseUrl + "login/regisuserImageMD5";
                    params.put("loginphone", loginPhone);
                }
            } else {
                uploadUrl = ApiConfig.baseUrl + "login/updateRegisuserMD5";
                params.put("regis", getIntent().getStringExtra("NewRegisterTwoActivityregis"));
                params.put("shopInfo", getIntent().getStringExtra("NewRegisterTwoActivityshopInfo"));
            }

        } else {
            uploadUrl = ApiConfig.baseUrl + "login/regisuserMD5";
            params.put("regis", getIntent().getStringExtra("NewRegisterTwoActivityregis"));
            params.put("shopInfo", getIntent().getStringExtra("NewRegisterTwoActivityshopInfo"));
        }

        params.put("shopImages", jsonArray.toString());
        LogUtils.log("sffdsdfsdfsdfssfdfsd", params);
        LogUtils.log("dassfadsdsdas", jsonArray);
        LogUtils.log("dsasdasaswqe", map);
        OkHttpUtils.post(uploadUrl)
                .params(params)
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String response, Call call, Response res) {
                        Gson gson = new Gson();
                        Information_Date_Top model = null;
                        if (gson instanceof Gson) {
                            model = NBSGsonInstrumentation.fromJson(gson, response, Information_Date_Top.class);
                        } else {
                            model = gson.fromJson(response, Information_Date_Top.class);
                        }

                        LogUtils.log("dassfadsdsdas", response);
                        // Only return_code "SUCCESS" opens the confirmation screen through
                        // LoginErrorActivity.launch; any other code shows the server's return_msg.
                        if (model.getReturn_code().equals("SUCCESS")) {
                            LoginErrorActivity.launch(context, getString(R.string.login_check),
                                    "您的资料已提交成功", "", "", "");

                        } else {
                            ToastUtils.show(model.getReturn_msg());
                        }

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

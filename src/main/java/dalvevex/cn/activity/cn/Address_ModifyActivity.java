/*
 * Edits an existing address passed in through the launching intent's "list" string array, whose
 * entries are read by position: id, name, phone, postcode, three region parts and detail. The
 * fields are filled from that array, and the region field opens a picker dialog that is built once
 * and reused. Saving runs the same required-field and 11-character phone checks as the add screen,
 * then posts the edited values plus the id to address/updateaddress. Deleting posts the id to
 * address/deleteaddress. Each success sends a local Address_ManageActivity_Update broadcast,
 * carrying Update or Delete with DeleteID, and then closes this screen.
 */
package dalvevex.cn.activity.cn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ResponseCallback;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/**
 * 地址编辑
 */
@NBSInstrumented
public class Address_ModifyActivity extends ActivityBase implements View.OnClickListener {
    private ConfirmDialog areaPicker;
    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText postCodeEditText;
    private EditText detailEditText, regionEditText;
    //启动页面返回数据
    ArrayList<String> addressData = new ArrayList<>();
    private SharedPreferences preferences;
    private Context activityContext = this;
    private LoadingHelper helper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);
        setTitleAndBack("\u4fee\u6539\u5730\u5740");
        // initViews must run before setupRegionPicker and before any delete click, because
        // regionEditText and addressData are assigned there.
        initViews();
        setupSaveButton();
        setupRegionPicker();
        Button deleteButton = (Button) findViewById(R.id.deleteBtn);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Index 0 of the incoming array is the address id that the server delete needs.
                deleteAddress(addressData.get(0));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void setupSaveButton() {
        /** 初始化提交按钮 */
        Button btn = (Button) findViewById(R.id.address_modify_save);
        // Unlike the add screen, the save button here is made clickable and white directly, since
        // the fields start out already filled.
        btn.setClickable(true);
        btn.setTextColor(activityContext.getResources().getColor(R.color.white));
    }

    public void deleteAddress(final String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/deleteaddress";
        Map<String, String> map = new HashMap<String, String>();
        // Only the id is sent, wrapped in the JSON "addre" field, with no loginphone.
        map.put("addre", NBSJSONObjectInstrumentation.toString(json));
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list screen's receiver sees Delete=true and passes DeleteID to its
                        // own deleteAddress, which posts a delete for that id and reloads the
                        // list.
                        Intent intent2 = new Intent();
                        intent2.setAction("Address_ManageActivity_Update");
                        intent2.putExtra("Delete", true);
                        intent2.putExtra("DeleteID", id);
                        LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent2);
                        Address_ModifyActivity.this.finish();
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRegionPicker() {
        /** 设置地址选择 */
        regionEditText.setFocusable(false);
        regionEditText.setCursorVisible(false);
        regionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger lift; the dialog is created once and reused. Returning false
                // leaves the touch unconsumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (areaPicker == null) {
                        areaPicker = new ConfirmDialog(activityContext);
                        areaPicker.setTargetEditText(regionEditText);
                    }
                    areaPicker.show();
                    InputMethodManager imm = (InputMethodManager) Address_ModifyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                }
                return false;
            }
        });
    }

    private void initViews() {
        /** 初始化地址信息 */
        preferences = getSharedPreferences("shareData", MODE_APPEND);
        //获取传入的地址数据
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a non-null extras bundle whose "list" holds at least eight
        // entries, since indices 0 to 7 are read below.
        addressData = bundle.getStringArrayList("list");
        nameEditText = (EditText) findViewById(R.id.address_modify_name);
        phoneEditText = (EditText) findViewById(R.id.address_modify_phone);
        postCodeEditText = (EditText) findViewById(R.id.address_modify_post_encoding);
        detailEditText = (EditText) findViewById(R.id.address_modify_detailed_address);
        regionEditText = (EditText) findViewById(R.id.address_modify_three);
        //显示地址数据
        nameEditText.setText(addressData.get(1));
        phoneEditText.setText(addressData.get(2));
        postCodeEditText.setText(addressData.get(3));
        // The three region parts are joined with single spaces so submitAddress can split them
        // back; for example, "A", "B", "C" becomes "A B C".
        regionEditText.setText(addressData.get(4) + " " + addressData.get(5) + " " + addressData.get(6));
        detailEditText.setText(addressData.get(7));
        //光标设置到文字末尾
        nameEditText.setSelection(nameEditText.getText().toString().length());
        phoneEditText.setSelection(phoneEditText.getText().toString().length());
        postCodeEditText.setSelection(postCodeEditText.getText().toString().length());
    }

    public void submitAddress() {
        /** 提交地址信息 */
        JSONObject json = new JSONObject();
        String addressA = regionEditText.getText().toString();
        try {
            // Sending the id from index 0 tells the update endpoint which stored address to
            // overwrite.
            json.put("id", addressData.get(0));
            json.put("consignee", nameEditText.getText().toString());
            json.put("mobile", phoneEditText.getText().toString());
            json.put("postcode", postCodeEditText.getText().toString());
            // Relies on the region text still having at least three space-separated parts, as
            // written by initViews or the picker dialog.
            json.put("province", addressA.split(" ")[0]);
            json.put("city", addressA.split(" ")[1]);
            json.put("area", addressA.split(" ")[2]);
            json.put("addressdetail", detailEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/updateaddress";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginphone", preferences.getString("userAccount", ""));
        map.put("addre", NBSJSONObjectInstrumentation.toString(json));
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Two broadcasts go out. Address_EditActivity_Update is sent through the
                        // context's sendBroadcast, and the Address_ManageActivity_Update one goes
                        // through LocalBroadcastManager, which the list screen's receiver listens
                        // to for its reload.
                        Intent intent2 = new Intent();
                        intent2.setAction("Address_EditActivity_Update");
                        intent2.putExtra("Update", true);
                        sendBroadcast(intent2);
                        Intent intent3 = new Intent();
                        intent3.setAction("Address_ManageActivity_Update");
                        intent3.putExtra("Update", true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent3);
                        Address_ModifyActivity.this.finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.address_modify_save:
                String name = nameEditText.getText().toString();
                String phone = phoneEditText.getText().toString();
                String address = regionEditText.getText().toString();
                String detailed_address = detailEditText.getText().toString();

                // Name, phone, region and detail must be non-empty. A phone of exactly 11
                // characters submits, a shorter one shows the wrong-number toast, and a longer one
                // does neither.
                if (!name.equals("") && !phone.equals("") && !address.equals("") && !detailed_address.equals("")) {
                    if (phone.length() == 11)
                        submitAddress();
                    else if (phone.length() < 11)
                        ToastUtils.show(this, "\u4f60\u8f93\u5165\u7684\u53f7\u7801\u4e0d\u6b63\u786e");
                } else
                    ToastUtils.show(this, "\u586b\u5199\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Collects a new shipping address from five text fields, checks the required ones on save, and
 * posts them as one JSON string to the address/addaddress endpoint together with the stored
 * account. Tapping the read-only region field opens a picker dialog that is built once and reused;
 * it fills the field with space-separated parts, which submitAddress later splits into province,
 * city and area. When the server accepts the address, a local broadcast with the Update flag tells
 * the address list screen to reload and this screen closes. On error a toast is shown and the
 * screen stays open.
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
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ResponseCallback;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Address_IncreasedActivity extends BtnChangeBaseActivity implements View.OnClickListener {
    SharedPreferences preferences;
    private ConfirmDialog areaPicker;
    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText postCodeEditText;
    private EditText detailEditText, regionEditText;

    /**
     * Overrides the base hook with an empty body; the save button's color is instead set once
     * through setButtonColor in initViews.
     */
    @Override
    protected void changeButtonState() {
    }
    /**
     * Holds this activity so the anonymous touch listener and network callbacks can pass it where
     * a Context is needed.
     */
    private Context activityContext = this;
    private LoadingHelper helper = new LoadingHelper();

    @SuppressLint("ClickableViewAccessibility")
    private void setupRegionPicker() {
        /** 设置地址选择 */
        regionEditText.setFocusable(false);
        regionEditText.setCursorVisible(false);
        regionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger lift, so a tap opens the dialog once instead of on both the
                // down and up events.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (areaPicker == null) {
                        // The dialog is created on the first tap and kept in areaPicker, so later
                        // taps reopen the same dialog with its target field already set.
                        areaPicker = new ConfirmDialog(activityContext);
                        areaPicker.setTargetEditText(regionEditText);
                    }
                    areaPicker.show();
                    InputMethodManager imm = (InputMethodManager) Address_IncreasedActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                }
                // Returning false leaves the touch unconsumed, so the field's normal touch
                // handling still runs after the dialog is shown.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);
        initViews();
        setTitleAndBack("\u65b0\u589e\u5730\u5740");
        setupRegionPicker();
    }

    private void initViews() {
        // The preferences are read later for "userAccount", which submitAddress sends as the
        // loginphone parameter.
        preferences = getSharedPreferences("shareData", MODE_APPEND);
        nameEditText = (EditText) findViewById(R.id.address_modify_name);
        phoneEditText = (EditText) findViewById(R.id.address_modify_phone);
        postCodeEditText = (EditText) findViewById(R.id.address_modify_post_encoding);
        regionEditText = (EditText) findViewById(R.id.address_modify_three);
        detailEditText = (EditText) findViewById(R.id.address_modify_detailed_address);
        // The fields must be looked up before they are added to the required list, and before
        // onCreate calls setupRegionPicker, which uses regionEditText.
        addRequiredViews();
        setSubmitButton(R.id.address_modify_save);
        setButtonColor(-1);
        // The layout is shared with the edit screen; the delete button is hidden here because a
        // new address has nothing to delete.
        findViewById(R.id.deleteBtn).setVisibility(View.GONE);
    }

    /**
     * Registers name, phone, detail and region with the base class's inputViews list; the postcode
     * is left out here and in the empty check in onClick, so it may stay blank.
     */
    private void addRequiredViews() {
        inputViews.add(nameEditText);
        inputViews.add(phoneEditText);
        inputViews.add(detailEditText);
        inputViews.add(regionEditText);
    }

    public void submitAddress() {
        /** 提交地址信息 */
        JSONObject json = new JSONObject();
        // The region text must hold at least three space-separated parts; for "A B C", index 0
        // gives province A, 1 gives city B and 2 gives area C.
        String addressA = regionEditText.getText().toString();
        try {
            json.put("consignee", nameEditText.getText());
            json.put("mobile", phoneEditText.getText());
            json.put("postcode", postCodeEditText.getText());
            json.put("province", addressA.split(" ")[0]);
            json.put("city", addressA.split(" ")[1]);
            json.put("area", addressA.split(" ")[2]);
            json.put("addressdetail", detailEditText.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/addaddress";
        Map<String, String> map = new HashMap<>();
        map.put("loginphone", preferences.getString("userAccount", ""));
        // The whole address travels as one JSON string in the "addre" form field, next to the
        // account in "loginphone".
        map.put("addre", NBSJSONObjectInstrumentation.toString(json));
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The action matches the filter registered by Address_ManageActivity, and
                        // Update=true makes that screen clear and reload its list before this one
                        // finishes.
                        Intent intent = new Intent();
                        intent.setAction("Address_ManageActivity_Update");
                        intent.putExtra("Update", true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        Address_IncreasedActivity.this.finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs first, then a toast tells the user the add failed;
                        // the screen stays open so the input is kept.
                        super.onError(call, response, e);
                        ToastUtils.show(activityContext, "\u6dfb\u52a0\u5730\u5740\u5931\u8d25");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The trace enter/exit calls wrap the switch; every case ends in break, so the exit call
        // is reached on every click.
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
                // All four required fields must be non-empty. Then the phone length decides: 11
                // characters submits, 10 shows the wrong-number toast, and 12 or more does
                // neither.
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

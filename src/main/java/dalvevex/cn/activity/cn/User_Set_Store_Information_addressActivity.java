/*
 * Edits the store's region and street address and saves them to the server. The region field
 * cannot be typed into: a touch release opens a ConfirmDialog attached to that field. On submit
 * both fields must be non-empty. The region text is split on single spaces into province, city and
 * area, and these are posted with the detail text and the stored login account. On success the
 * screen broadcasts "update" so the profile screen reloads, then closes.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.customview.czc_version10.ChangeLineEditText;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.model.cn.Company;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class User_Set_Store_Information_addressActivity extends ActivityBase implements View.OnClickListener {


    private Context context = this;
    private SharedPreferences preferences;
    private ChangeLineEditText addressEditText, detailEditText;

    /**
     * Created on the first tap and reused afterwards, so repeated taps show the same dialog.
     */
    ConfirmDialog addressPopup;
    private LoadingHelper sessionHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_store_information_modify);
        setTitleAndBack("修改店铺信息");
        preferences = getSharedPreferences("shareData", Context.MODE_MULTI_PROCESS);
        addressEditText = (ChangeLineEditText) findViewById(R.id.user_set_store_address);
        detailEditText = (ChangeLineEditText) findViewById(R.id.user_set_store_editText);
        // Prefilled from the launching intent's "address" and "address_detail" extras.
        addressEditText.setText(getIntent().getStringExtra("address"));
        detailEditText.setText(getIntent().getStringExtra("address_detail"));
        initAddressPicker();


    }

    private void initAddressPicker() {
        // Without a cursor or focus the field opens no keyboard, so its text can only change
        // through the dialog.
        addressEditText.setCursorVisible(false);
        addressEditText.setFocusable(false);
        addressEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Reacting only to ACTION_UP opens the dialog once per tap rather than on every
                // down or move event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (addressPopup == null) {
                        addressPopup = new ConfirmDialog(context);
                        addressPopup.attachTo(addressEditText);
                    }
                    addressPopup.show();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides any keyboard still open, for example from the detail field.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_set_store_address_button://发送请求，返回User_Set_Store_InformationActivity
                // Both the region and the detail text must be non-empty before anything is sent.
                if (addressEditText.getText().toString().equals("") || detailEditText.getText().toString().equals("")) {
                    ToastUtils.show(context, "修改信息不能为空！");
                } else {
                    submitAddress();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitAddress() {
        String url = ApiConfig.baseUrl + "users/updateUserMess";
        String address = addressEditText.getText().toString();
        Map<String, String> params = new HashMap<String, String>();
        // Expects at least three space-separated parts: "A B C" gives province A, city B and area
        // C, and any further parts are ignored.
        params.put("province", address.split(" ")[0]);
        params.put("city", address.split(" ")[1]);
        params.put("area", address.split(" ")[2]);
        LogUtils.log("1101", address.split(" ")[0] + "%%%" + address.split(" ")[1] + "%%%" + address.split(" ")[2]);
        params.put("address", detailEditText.getText().toString());
        // An account never stored in preferences is sent as an empty string.
        params.put("loginphone", preferences.getString("userAccount", ""));

        OkHttpUtils.post(url).params(params).execute(new ListCallback2<Company>(context, Company.class) {
            @Override
            public void onSuccess(List<Company> list, Call call, Response response) {
                // The action matches the receiver filter in the profile screen, and the "update"
                // extra makes it call loadCompanyInfo.
                Intent intent = new Intent();
                intent.setAction("user_set_store_informationActivity");
                intent.putExtra("update", true);
                sendBroadcast(intent);
                finish();
            }
        });
    }

}

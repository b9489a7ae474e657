/*
 * Edits one profile field, user name, store name or introducer phone, chosen by a type key.
 * startEdit stores the type and the current value in static fields and in the intent extras.
 * onCreate reads the statics and falls back to the extras only when no type is set. The type then
 * picks the title, hint, explanation and input rules. On submit the text is validated and posted
 * to the same update endpoint under a parameter name chosen by the type. A successful save
 * broadcasts "update" to the profile screen, closes the screen and posts a HomeStringEvent.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.customview.czc_version10.ChangeLineEditText;
import dalvevex.cn.model.cn.Company;
import qiso.czc.model.czc_version10.HomeStringEvent;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class User_Set_Store_Information_twoActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Type keys passed to startEdit and compared with equals against editType in onCreate and on
     * submit.
     */
    public static String TYPE_USER_NAME = "userName";
    public static String TYPE_NAME = "name";
    public static String TYPE_ACREAGE = "acreage";

    /**
     * Static, so it survives between launches. It is only assigned in startEdit and in the
     * fallback in onCreate and is never reset to null here, so after the first startEdit the
     * extras are no longer read.
     */
    private static String editType = null;
    public static String editValue = null;

    private Context context = this;
    private SharedPreferences preferences;
    private ChangeLineEditText editText;

    private LoadingHelper sessionHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_store_information_modify);

        preferences = getSharedPreferences("shareData", Context.MODE_MULTI_PROCESS);

        TextView explain = (TextView) findViewById(R.id.user_set_store_explainText);
        editText = (ChangeLineEditText) findViewById(R.id.user_set_store_editText);
        ChangeLineEditText address = (ChangeLineEditText) findViewById(R.id.user_set_store_address);
        // The layout is shared with the address screen, so its region field is hidden here.
        address.setVisibility(View.GONE);

        if (editType == null) {
            editType = getIntent().getStringExtra("editType");
            editValue = getIntent().getStringExtra("editValue");
        }
        editText.setText(editValue);
        // Puts the cursor after the prefilled text.
        editText.setSelection(editText.getText().toString().length());

        // A type matching none of the branches leaves the title, hint and explanation at the
        // layout defaults.
        if (editType.equals(TYPE_NAME)) {
            setTitleAndBack("修改名称");
            editText.setHint("店铺名称");
            explain.setText("请如实填写店铺名称,以便审核需要,谢谢配合");
        } else if (editType.equals(TYPE_ACREAGE)) {
            setTitleAndBack("修改介绍人电话");
            editText.setHint("介绍人电话");
            explain.setText("请如实填写介绍人号码,以便审核需要,谢谢配合");
            // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign. The
            // 11-character cap together with the length check on submit means exactly 11
            // characters are accepted.
            editText.setKeyListener(new DigitsKeyListener(false, true));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (editType.equals(TYPE_USER_NAME)) {
            setTitleAndBack("修改用户姓名");
            editText.setHint("用户姓名");
            explain.setText("请如实填写用户姓名,以便审核需要,谢谢配合");
        }
    }

    /**
     * Sets the statics before starting the activity, so onCreate sees the new type even though the
     * extras carry the same values.
     */
    public static void startEdit(Context context, String type, String value) {
        editType = type;
        editValue = value;
        Intent intent = new Intent(context, User_Set_Store_Information_twoActivity.class);
        intent.putExtra("editType", type);
        intent.putExtra("editValue", value);
        // FLAG_ACTIVITY_NEW_TASK allows the call from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_set_store_address_button://发送请求，返回User_Set_Store_InformationActivity
                if (editText.getText().toString().equals("")) {
                    ToastUtils.show(context, "修改信息不能为空！");
                } else {
                    if (editType.equals(TYPE_ACREAGE)) {
                        // With the 11-character filter this admits only full-length input; for
                        // example, ten digits such as 1381234567 are rejected.
                        if (editText.getText().toString().length() < 11) {
                            ToastUtils.show(context, "输入的号码不正确！");
                        } else {
                            submitUpdate();
                        }
                    } else {
                        submitUpdate();
                    }
                }
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitUpdate() {
        String url = ApiConfig.baseUrl + "users/updateUserMess";
        Map<String, String> params = new HashMap<String, String>();
        // Each request sends exactly one edited field, as name, phone or userName, plus loginphone
        // to identify the account.
        if (editType.equals(TYPE_NAME)) {
            params.put("name", editText.getText().toString());
        } else if (editType.equals(TYPE_ACREAGE)) {
            params.put("phone", editText.getText().toString());
        } else if (editType.equals(TYPE_USER_NAME)) {
            params.put("userName", editText.getText().toString());
        }
        params.put("loginphone", preferences.getString("userAccount", ""));

        OkHttpUtils.post(url).params(params).execute(new ListCallback2<Company>(context, Company.class) {
            @Override
            public void onSuccess(List<Company> list, Call call, Response response) {
                Intent intent = new Intent();
                intent.setAction("user_set_store_informationActivity");
                intent.putExtra("update", true);
                sendBroadcast(intent);
                finish();
                // finish() does not stop the rest of this callback, so the event is still posted
                // after the screen is closed.
                EventBus.getDefault().post(new HomeStringEvent("1", "0"));
            }
        });
    }
}

/*
 * Collects user feedback. A TextWatcher limits the opinion field to 500 characters and updates the
 * "n/500字" counter. The send button requires a non-empty opinion and a contact of at least 5
 * characters. submitFeedback then posts a JSON object as "feedbackmess" and shows a loading dialog
 * until success (toast and close the screen) or error (dismiss the dialog only).
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 用户反馈界面
 */
@NBSInstrumented
public class User_Set_FeedbackActivity extends ActivityBase implements View.OnClickListener {
    private Context activityContext = User_Set_FeedbackActivity.this;
    private EditText opinionEdit, contactEdit;
    private TextView numberText;
    /**
     * The cap on the opinion length; the counter text repeats 500 as a literal.
     */
    private final int maxLength = 500;
    /**
     * Shared between the watcher's callbacks: onTextChanged writes it and afterTextChanged reads
     * it for the counter.
     */
    private int textLength;
    private LoadingHelper loadingDialog = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_feedback);
        opinionEdit = (EditText)findViewById(R.id.user_set_feedback_edit_opinion);
        contactEdit = (EditText) findViewById(R.id.user_set_feedback_edit_);
        numberText = (TextView) findViewById(R.id.user_set_feedback_number);

        opinionEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.user_set_feedback_back:
                finish();
                break;
            case R.id.user_set_feedback_send:
                Log.e("xx","xxx");
                // The opinion is checked first, then the contact. For example, a contact of "1234"
                // (4 characters) shows "留下您的联系方式吧" and nothing is sent.
                if(opinionEdit.getText().toString().length()==0){
                    ToastUtils.show(this,"您还没输入意见哦");
                }else if(contactEdit.getText().toString().length()<5){
                    ToastUtils.show(this,"留下您的联系方式吧");
                }else {
                    submitFeedback();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 提交反馈意见
     * */
    private void submitFeedback(){
        // Shown before the request; both callbacks below dismiss it.
        loadingDialog.show(activityContext);
        Map<String, String> map = new HashMap<>();
        //封装要向服务器提交的JSONObject数据
        JSONObject pass_json = new JSONObject();
        try {
            //获取存储登录账号文件
            SharedPreferences sharedPreferences = getSharedPreferences("shareData", MODE_PRIVATE);
            pass_json.put("feedbackContent",opinionEdit.getText().toString());
            // The contact text is sent under the key "feedbackProblem".
            pass_json.put("feedbackProblem",contactEdit.getText().toString());
            pass_json.put("loginPhone", sharedPreferences.getString("userAccount", ""));
            pass_json.put("status","0");
            // A stored type of "1" is sent as "1"; anything else, including a missing value, is
            // sent as "0".
            if(sharedPreferences.getString("userType","").equals("1")){
                pass_json.put("userType","1");
            }else {
                pass_json.put("userType","0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log("gdddg",pass_json);
        map.put("feedbackmess", NBSJSONObjectInstrumentation.toString(pass_json));
        String url = ApiConfig.baseUrl+"userfeedback/feedbackMess";
        // Success closes the screen. An error only dismisses the loading dialog, so the typed text
        // stays and the user can send again.
        OkHttpUtils.post(url).params(map).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.show(User_Set_FeedbackActivity.this,"感谢您宝贵的意见");
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

    //限制意见EditTextmax长度
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // On overflow, for example pasting text that makes 520 characters, the field is cut to
            // the first 500 and the cursor moves to the end. setText calls this watcher again with
            // length 500, which does not cut any further.
            textLength = opinionEdit.getText().length();
            if(textLength > maxLength){
                CharSequence charSequence = s.toString().subSequence(0,maxLength);
                opinionEdit.setText(charSequence);
                opinionEdit.setSelection(maxLength);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the length stored in onTextChanged, so after a cut the counter reads
            // "500/500字".
            numberText.setText(textLength+"/500字");
        }
    };


}

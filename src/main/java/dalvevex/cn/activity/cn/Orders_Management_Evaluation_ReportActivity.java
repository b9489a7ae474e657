/*
 * Lets the user rate an order's product with stars and written text, then posts the review to the
 * server. onCreate wires a live character counter and a rating bar that stores the chosen value in
 * a field. onClick sends back clicks to finish and submit clicks to submitEvaluation. That method
 * combines the launching Intent's identifiers with the stored rating and text. On a "0" status it
 * closes activities, opens the filling screen for the same order and sets the static is_Evaluation
 * flag.
 */
package dalvevex.cn.activity.cn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.AppStringCallback;
import qiso.czc.model.czc_version10.Shop_Date;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/*
提交订单商品的评价
 */
@NBSInstrumented
public class Orders_Management_Evaluation_ReportActivity extends ActivityBase implements View.OnClickListener {
    private EditText advice;
    private TextView number;
    /**
     * Defaults to five stars, so this value is sent if the user never touches the bar.
     */
    private float rating = 5f;
    private LoadingHelper helper = new LoadingHelper();
    /**
     * 评价
     */
    public static boolean is_Evaluation = false;

    /**
     * Captured at construction so the anonymous listeners and the network callback can show toasts
     * and build intents, where a bare this would mean the callback object.
     */
    private Context activityContext = Orders_Management_Evaluation_ReportActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_report);
        advice = (EditText) findViewById(R.id.evaluation_report_advice);
        number = (TextView) findViewById(R.id.evaluation_report_number);
        advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the counter from the whole text after each edit, so 12 characters show
                // "12/500字"; the 500 appears only in this label.
                number.setText(advice.getText().toString().length() + "/500字");
            }
        });

        RatingBar ratingBar = (RatingBar) findViewById(R.id.evaluation_report_ratingbar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.i("rating", "rating=" + rating);
                // A rating below one is pushed back to 1.0, and that setRating call re-enters this
                // listener with 1.0, which is then stored, so the field never holds less than one.
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                    return;
                }
                Orders_Management_Evaluation_ReportActivity.this.rating = rating;
            }
        });
    }

    private void submitEvaluation() {
        // Only a zero length blocks submission; text of just spaces passes because it is not
        // trimmed.
        if (advice.getText().toString().length() == 0) ToastUtils.showWarning(activityContext, "您还未填写评价内容");
        else {
            Map<String, String> map = new HashMap<>();
            // The launching Intent must supply the extras "orderId", "sup", "goodsId" and
            // "detailId"; a missing one is put into the map as null.
            map.put("orderId", getIntent().getStringExtra("orderId"));
            map.put("supplierId", getIntent().getStringExtra("sup"));
            map.put("goodsId", getIntent().getStringExtra("goodsId"));
            map.put("orderDetailId", getIntent().getStringExtra("detailId"));
            map.put("goodsName", "");
            Log.i("ratingmap", "ratingmap=" + rating);
            // The cast drops the fraction, so a rating of 3.5 is sent as "3".
            map.put("commentLevel", ((int) rating) + "");
            map.put("commentContent", advice.getText().toString());
            // Reads "userAccount" from the "shareData" preferences and sends an empty string when
            // it is absent.
            map.put("franchiseePhone", getSharedPreferences("shareData", MODE_PRIVATE)
                    .getString("userAccount", ""));
            OkHttpUtils.post(ApiConfig.baseUrl + "order/commentproduct")
                    .params(map).execute(new AppStringCallback(context) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    // Parses the response body into Shop_Date, whose status string selects the
                    // outcome below.
                    Shop_Date shop = !(gson instanceof Gson) ? gson.fromJson(s, Shop_Date.class)
                            : NBSGsonInstrumentation.fromJson(gson, s, Shop_Date.class);
                    // Status "0" counts as success and "2" as a review containing emoji; any other
                    // status gives the user no message.
                    if (shop.getStatus().equals("0")) {
                        ToastUtils.showSuccess(activityContext, "感谢您的评价");
                        // Closes activities through ActivityCollector before starting the next
                        // screen with the same order id.
                        ActivityCollector.finishActivities(2);
                        Intent intent = new Intent(activityContext, Orders_Management_Evaluation_FillingActivity.class);
                        intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                        startActivity(intent);
                        is_Evaluation = true;
                    } else if (shop.getStatus().equals("2")) ToastUtils.showWarning(activityContext,
                            "暂不支持表情评价");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Paired with the exit call at the end, so the trace engine brackets every click,
        // including unmatched ids.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.evaluation_report_back:
                finish();
                break;
            case R.id.evaluation_report_btn:
                submitEvaluation();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

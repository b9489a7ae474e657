/*
 * Refund application form. It reads kind, freight and price from the intent, and the user picks
 * service type, goods status and reason in Orders_management_PopupWindowActivity under request
 * codes 1, 2 and 3. onActivityResult writes each choice back and calls updateSubmitButton, which
 * enables submit once the choices required for the current refundKind are made. On submit the
 * amount must satisfy 0 < amount <= price. The form is then posted as a JSON string, together with
 * the login phone from SharedPreferences. A success code finishes earlier activities and opens
 * order management.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/*
 * 申请退款界面
 */
@NBSInstrumented
public class Orders_Management_Application_for_RefundActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Holds this activity so anonymous listeners and callbacks can pass it as a Context.
     */
    private Context context = this;
    private TextView goodsStatusText;
    private TextView reasonText;
    private TextView totalText;
    private TextView numberText;
    /**
     * Static, so all instances share it. bindViews resets it from the intent on each create,
     * onDestroy sets it to "", and onActivityResult can change it.
     */
    private static String refundKind = "";
    private EditText moneyInput;
    private Button submitButton;
    private RelativeLayout twoLayout;
    private ImageView downArrowImage;
    private EditText adviceInput;
    private LoadingHelper loadingView = new LoadingHelper();//等待界面操作类
    private TextView serviceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_for__refund);
        bindViews();//绑定组件
        // An empty amount greys out and disables submit on any focus change; a non-empty one
        // defers to updateSubmitButton.
        moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (moneyInput.getText().toString().equals("")) {
                    submitButton.setBackgroundResource(R.drawable.gray);
                    submitButton.setEnabled(false);
                } else {
                    updateSubmitButton();
                }
            }
        });
        adviceInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adviceInput.getText().toString().length() >= 0) {
                    // Updates the counter on each edit, e.g. 12 characters shows "12/200字".
                    numberText.setText(adviceInput.getText().toString().length() + "/200字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //绑定组件
    private void bindViews() {
        serviceText = (TextView) findViewById(R.id.application_for_refund_service);
        goodsStatusText = (TextView) findViewById(R.id.application_for_refund_goods_status);
        reasonText = (TextView) findViewById(R.id.application_for_refund_reason);
        totalText = (TextView) findViewById(R.id.application_for_refund_total);
        TextView postageText = (TextView) findViewById(R.id.application_for_refund_postage);
        numberText = (TextView) findViewById(R.id.application_for_refund_number);
        moneyInput = (EditText) findViewById(R.id.application_for_refund_money);
        adviceInput = (EditText) findViewById(R.id.application_for_refund_advice);
        submitButton = (Button) findViewById(R.id.application_for_refund_btn);
        downArrowImage = (ImageView) findViewById(R.id.application_for_refund_down2);

        Intent intent = getIntent();
        refundKind = intent.getStringExtra("kind");
        // A missing extra becomes "", so the many refundKind.equals calls never hit null.
        if (refundKind == null) {
            refundKind = "";
        }
        postageText.setText(intent.getStringExtra("freight"));
        // The price fills both the editable amount and totalText; totalText is the upper bound
        // checked at submit.
        moneyInput.setText(intent.getStringExtra("price"));
        //设置光标显示在EditText的文字结尾
        moneyInput.setSelection((moneyInput.getText().toString().length()));
        totalText.setText(intent.getStringExtra("price"));

        LogUtils.log("123", refundKind);
        updateRefundLayout();
    }

    //隐藏货物状态
    private void updateRefundLayout() {
        ImageView downArrowOne = (ImageView) findViewById(R.id.application_for_refund_down1);
        twoLayout = (RelativeLayout) findViewById(R.id.application_for_refund_layout_two);
        // For NotReceiving the goods-status row and its arrow are hidden; submitRefund also sends
        // an empty goods status in that case.
        if (refundKind.equals("NotReceiving")) {
            downArrowOne.setVisibility(View.GONE);
            twoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static so the next instance starts from its own intent.
        refundKind = "";
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.application_for_refund_back:
                finish();
                break;
            case R.id.application_for_refund_layout_one:    //服务类型
                // The service type can be chosen only when the kind is Receiving; otherwise the
                // tap does nothing.
                if (refundKind.equals("Receiving")) {
                    Intent intentService = new Intent(context, Orders_management_PopupWindowActivity.class);
                    intentService.putExtra("kind", "Application_Refund_SERVICE");
                    startActivityForResult(intentService, 1);
                }
                break;
            case R.id.application_for_refund_layout_two:    //货物状态
                Intent intentState = new Intent(context, Orders_management_PopupWindowActivity.class);
                intentState.putExtra("kind", "Application_Refund_STATUS");
                startActivityForResult(intentState, 2);
                break;
            case R.id.application_for_refund_layout_three://退款原因
                Intent intentReason = new Intent(context, Orders_management_PopupWindowActivity.class);
                // The reason list depends on kind; for any other kind no "kind" extra is sent to
                // the popup.
                if (refundKind.equals("NotReceiving")) {
                    intentReason.putExtra("kind", "Application_Refund_REASON_Not");
                } else if (refundKind.equals("Receiving")) {
                    intentReason.putExtra("kind", "Application_Refund_REASON");
                }
                startActivityForResult(intentReason, 3);
                break;
            case R.id.application_for_refund_btn:       //申请退款
                double money;
                double total;
                try {
                    // Both values are parsed. Either failing shows the price-error toast, and
                    // break leaves the switch, so onClickEventExit still runs.
                    money = Double.valueOf(moneyInput.getText().toString());
                    total = Double.valueOf(totalText.getText().toString());
                } catch (NumberFormatException ex) {
                    ToastUtils.show(context, "退款价格有误");
                    break;
                }
                // Example: with a total of 30, an amount of 30 is submitted, while 0 or 50 is
                // rejected with the same toast.
                if (money <= total && money > 0) {
                    submitRefund(refundKind);
                } else {
                    ToastUtils.show(context, "退款价格有误");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //提交退款申请
    private void submitRefund(String value) {
        Map<String, String> params = new HashMap<String, String>();
        //调用 okhttp 请求。。。
        SharedPreferences pref = getSharedPreferences("shareData", MODE_PRIVATE);
        // The login phone comes from the "shareData" preferences key "userAccount", or "" if
        // absent.
        params.put("loginphone", pref.getString("userAccount", ""));
        JSONObject refundMess = new JSONObject();
        try {
            // The goods status is sent only for Receiving; every other kind sends "".
            if (value.equals("Receiving")) {
                refundMess.put("refundGoodsStatus", goodsStatusText.getText().toString()); //货物状态
            } else {
                refundMess.put("refundGoodsStatus", "");
            }
            refundMess.put("orderId", getIntent().getStringExtra("orderId"));
            refundMess.put("refundFee", moneyInput.getText().toString());
            refundMess.put("refundIllustrate", adviceInput.getText().toString());
            refundMess.put("refundReason", reasonText.getText().toString());//退款原因
            refundMess.put("refundGoods", serviceText.getText().toString());//服务类型
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The whole refund form is sent as a single string parameter.
        params.put("refundMess", NBSJSONObjectInstrumentation.toString(refundMess));
        String orderMessUrl = ApiConfig.baseUrl + "order/applyRefund";
        OkHttpUtils.post(orderMessUrl).params(params).execute(


                new StringCallback(activity) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Information_Date_Top top = NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);
                        // Either "SUCCESS" or "0" counts as success. Any other code shows the
                        // toast saying a refund was already applied or another problem occurred.
                        if (top.getReturn_code().equals("SUCCESS") || top.getReturn_code().equals("0")) {
                            // Runs ActivityCollector.finishActivities(2) before opening order
                            // management with sign 4.
                            ActivityCollector.finishActivities(2);
                            //跳转到订单管理界面
                            Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                            intent.putExtra("sign", 4);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(context, "订单已申请过退款或其他情况!详情请咨询客服");
                        }
                    }

                    ;

                }

        );


    }


    //获取数据回传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (e.g. the popup closed without a choice) changes no field, but
        // updateSubmitButton still runs.
        if (data != null) {
            String result = data.getStringExtra("chose_value");
            if (requestCode == 1) {
                serviceText.setText(result);
                // Choosing return-and-refund forces the goods status to received and locks that
                // row. Choosing refund-only unlocks it, but only if it was locked.
                if (result.equals("退货退款")) {
                    goodsStatusText.setText("已收到货");
                    downArrowImage.setVisibility(View.GONE);
                    twoLayout.setEnabled(false);
                } else if (result.equals("仅退款")) {
                    if (downArrowImage.getVisibility() == View.GONE) {
                        downArrowImage.setVisibility(View.VISIBLE);
                        twoLayout.setEnabled(true);
                    }
                }
            } else if (requestCode == 2) {
                goodsStatusText.setText(result);
                // The goods-status choice rewrites refundKind, which changes the submit rule and
                // the next reason list.
                if (result.equals("未收到货")) {
                    refundKind = "NotReceiving";
                } else {
                    refundKind = "Receiving";
                }
            } else if (requestCode == 3) {
                reasonText.setText(result);
            }
        }
        updateSubmitButton();
    }

    //设置提交按钮的状态
    public void updateSubmitButton() {

        String goods = goodsStatusText.getText().toString();
        String reason = reasonText.getText().toString();
        // NotReceiving needs only a reason other than the placeholder, while other kinds also need
        // a goods status; this method only enables submit and never disables it.
        if (refundKind.equals("NotReceiving")) {
            if (!reason.equals("请选择退款原因")) {
                submitButton.setBackgroundResource(R.drawable.red);
                submitButton.setEnabled(true);
            }
        } else {
            if (!goods.equals("请选择货物状态") && !reason.equals("请选择退款原因")) {
                submitButton.setBackgroundResource(R.drawable.red);
                submitButton.setEnabled(true);
            }
        }

    }
}

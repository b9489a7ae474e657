/*
 * Shows an order's products so the user can review them. It loads them by the orderId extra from
 * order/getorderProductComment and shows the order time and number above a list built by
 * EvaluationFillingAdapter. Both the on-screen back button and the hardware Back key go through
 * goBack. goBack reads the static Orders_Management_Evaluation_ReportActivity.is_Evaluation flag
 * to choose between a plain finish and returning to the order list with sign 5.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.EvaluationFillingAdapter;
import qiso.czc.model.czc_version10.EvaluationList;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class Orders_Management_Evaluation_FillingActivity extends ActivityBase implements View.OnClickListener {
    private TextView orderTimeView, orderNumberView;
    private ListView listView;
    private List<EvaluationList.OrderProduct> orderProducts;
    private EvaluationFillingAdapter evaluationAdapter;
    private EvaluationList basedata;
    public static int selectedPosition = 0;
    public static int mark;
    private Context activityContext = this;
    private LoadingHelper helper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_filling);

        // Binds the three views, which must exist before the callback in loadEvaluation writes
        // into them.
        applyStatusBarStyle();

        orderProducts = new ArrayList<>();

        loadEvaluation();

    }

    private void applyStatusBarStyle() {
        orderNumberView = (TextView) findViewById(R.id.evaluation_filling_number);
        orderTimeView = (TextView) findViewById(R.id.evaluation_filling_time);
        listView = (ListView) findViewById(R.id.evaluation_filling_listview);
    }

    private void loadEvaluation() {
        Map<String, String> params = new HashMap<>();
        //订单ID
        params.put("orderId", getIntent().getStringExtra("orderId"));
        OkHttpUtils.post(ApiConfig.baseUrl + "order/getorderProductComment")
                .params(params)
                .execute(new ListCallback2<EvaluationList>(context, EvaluationList.class) {
                    @Override
                    public void onSuccess(List<EvaluationList> lEvaluationLists, Call call, Response response) {
                        LogUtils.log("1101", response.toString());

                        // Only the first EvaluationList is used, and the adapter gets that whole
                        // object rather than a product list.
                        orderTimeView.setText(lEvaluationLists.get(0).getOrderTime());
                        orderNumberView.setText(lEvaluationLists.get(0).getOrderId());
                        basedata = new EvaluationList();

                        basedata = lEvaluationLists.get(0);
                        evaluationAdapter = new EvaluationFillingAdapter(activityContext, basedata);
                        listView.setAdapter(evaluationAdapter);

                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.evaluation_filling_back://返回按钮
                goBack();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to goBack instead of super.onKeyDown, so the default back handling does
        // not run; other keys are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下返回键时，执行返回操作
            goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    private void goBack() {
        //点评已提交时，回到订单管理页面
        if (Orders_Management_Evaluation_ReportActivity.is_Evaluation) {
            // Closes screens through ActivityCollector and opens the order list with sign 5. The
            // flag is static, so it holds whatever value the report screen last set.
            ActivityCollector.finishActivities(2);
            Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
            intent.putExtra("sign", 5);
            startActivity(intent);
        } else {//如果未提交过点评，则效果和普通的返回一样
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

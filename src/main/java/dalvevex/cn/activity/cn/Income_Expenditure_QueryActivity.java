/*
 * Shows a supplier's income and expenditure totals as two text labels and a two-slice pie chart.
 * onCreate sets up the chart and sizes the header, then requests the totals for the user id kept
 * in shared preferences. When the reply arrives, the labels are filled, the slices are added and
 * the header is made visible. Clicks either close the screen or open the transaction records
 * screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.R;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.customview.cn.PieGraph;
import dalvevex.cn.model.cn.IncomeTotal;
import dalvevex.cn.model.cn.PieSlice;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.DensityUtil;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Income_Expenditure_QueryActivity extends ActivityBase implements View.OnClickListener {

    private Context context = this;
    private PieSlice pieSlice;
    private PieGraph pieGraph;
    private TextView income_queryView1, income_queryView2;

    protected RelativeLayout rootLayout;

    private double income, expenditure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_expenditure_query);
        //初始化pieGraph
        pieGraph = (PieGraph) findViewById(R.id.graph);
        // The ring thickness is 30 dp converted to pixels; at density 2.0 that is 60 px.
        pieGraph.setThickness((int)(30 * getResources().getDisplayMetrics().density));
        pieSlice = new PieSlice();
        applyStatusBarStyle();
        loadIncomeTotal();
    }

    /**
     * 布局初始
     */
    private void applyStatusBarStyle() {
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout);


        income_queryView1 = (TextView)findViewById(R.id.income_expenditure_query_num1);
        income_queryView2 = (TextView)findViewById(R.id.income_expenditure_query_num2);
        income_queryView1.setText("收入：");
        income_queryView2.setText("支出：");

        //调整该布局的高度为屏幕的1/4
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // The cast requires the root's parent to be a LinearLayout. The header is then sized to a
        // quarter of the screen height and the full width, for example 480 px tall on a 1920 px
        // screen.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        linearParams.height = ScreenUtils.getScreenHeight(context) / 4;
        linearParams.width = ScreenUtils.getScreenWidth(context);
        rootLayout.setLayoutParams(linearParams);

    }

    /**
     * 布局数据载入
     */
    private void loadIncomeTotal() {
        Map<String, String> params = new HashMap<>();
        // The supplier id is the userId stored in the shareData preferences, or an empty string
        // when none is stored.
        SharedPreferences preferences = getSharedPreferences("shareData", MODE_PRIVATE);
        LogUtils.log("qiso", "" + preferences.getString("userId", ""));
        params.put("supplierId",preferences.getString("userId",""));
        String url = ApiConfig.baseUrl + "incomeQuery/getIncomeQueryTotalPrice";
        OkHttpUtils.post(url)
                .params(params).execute(new ListCallback2<IncomeTotal>(activity,IncomeTotal.class) {
            @Override
            public void onSuccess(List<IncomeTotal> list, Call call, Response response) {
                // Only the first list entry is used. A total of 1000 with pay of 250 gives income
                // 750 and expenditure 250, shown as 750.00 and 250.00. An empty list or a
                // non-numeric value lands in the catch, which shows a busy-try-later toast, and
                // the header is not made visible.
                try {
                    income = Double.valueOf(list.get(0).getTotalPrice())-Double.valueOf(list.get(0).getPay());
                    expenditure = Double.valueOf(list.get(0).getPay());
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    income_queryView1.setText("收入："+ decimalFormat.format(income));
                    income_queryView2.setText("支出："+ decimalFormat.format(expenditure));
                    updatePieChart(income,expenditure);
                    rootLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(context, "系统繁忙,请稍后再试");
                }
            }



        });

    }

    /**
     * 图表处理
     */
    private void updatePieChart(double income1,double expenditure2) {
        // Adds the expenditure slice, then the income slice. Each share is rounded half-up to two
        // decimals and scaled to a percentage: 250 of 1000 gives 0.25, so 25, and the income slice
        // gets 75. An amount of zero or less gives a white slice with no value set.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        pieSlice = new PieSlice();
        if (expenditure2 > 0) {
            //支出
            pieSlice.setColor(Color.parseColor("#ff3460"));
            float f2 = new BigDecimal(expenditure2 / (income1 + expenditure2)).
                    setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            f2 = f2 * 100;
            Log.e("f1",""+f2);
            pieSlice.setValue(f2);
        } else {
            pieSlice.setColor(Color.parseColor("#ffffff"));
            
        }
        // The first slice carries a fixed label as its title and the second the formatted sum of
        // both amounts, each with its own text size converted from sp.
        pieSlice.setTitle("总资产（元）");
        pieSlice.setSize(DensityUtil.sp2px(context,26));
        pieGraph.addSlice(pieSlice);

        pieSlice = new PieSlice();
        if (income1 > 0) {
            //收入
            pieSlice.setColor(Color.parseColor("#0076ff"));
            float f1 = new BigDecimal(income1 / (income1 + expenditure2)).
                    setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            f1 = f1 * 100;
            Log.e("f2",""+f1);
            pieSlice.setValue(f1);
        } else {
            pieSlice.setColor(Color.parseColor("#ffffff"));
        }
        pieSlice.setTitle("￥"+decimalFormat.format(income1 + expenditure2));
        pieSlice.setSize(DensityUtil.sp2px(context,24));
        pieGraph.addSlice(pieSlice);
    }

    /**
     * Dispatches on view id: back closes the screen, record opens the transaction records screen,
     * and any other id is ignored. The trace enter and exit calls bracket every branch.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.income_expenditure_query_back:
                finish();
                break;
            case R.id.income_expenditure_query_record:
                Intent intent = new Intent(context,Income_Expenditure_Query_Transaction_RecordsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

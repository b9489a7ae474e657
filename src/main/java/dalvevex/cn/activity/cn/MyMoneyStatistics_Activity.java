/*
 * Shows the signed-in user's wallet. onCreate shows a loading dialog, sets the pie chart's ring
 * thickness and then posts the user id to wallet/getWalletByUid. On success the callback writes
 * balance, income and expense into three text views, keeps income and expense in fields and passes
 * them to updatePieGraph, which appends an expense slice and an income slice as rounded
 * percentages. The loading dialog is dismissed in the callback's onAfter.
 */
package dalvevex.cn.activity.cn;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.PieGraph;
import dalvevex.cn.model.cn.Moneybag;
import dalvevex.cn.model.cn.PieSlice;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.MoneyFormatter;

@NBSInstrumented
public class MyMoneyStatistics_Activity extends ActivityBase {


    private PieGraph pieGraph;
    //收入
    private double incomeAmount;
    //支出
    private double expenseAmount;
    private PieSlice pieSlice;

    Moneybag moneybag;
    private LoadingHelper loadingHelper = new LoadingHelper();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_statistics);
        ButterKnife.bind(this);
        loadingHelper.show(context);
        setTitleAndBack("收支统计");
        pieSlice = new PieSlice();
        pieGraph = (PieGraph) findViewById(R.id.graph_money);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Ring thickness is 30 dp converted to pixels; at a density of 2.0 that is 60 px,
        // truncated to int.
        float px = 30 * (dm.density);
        pieGraph.setThickness((int) px);
        // Runs last so pieGraph and the loading dialog already exist when the wallet callback uses
        // them.
        applyStatusBarStyle();
    }

    /**
     * Each call appends two slices, expense first and then income, without clearing slices already
     * in the graph. A share is the amount over the sum, rounded half-up to two decimals and then
     * multiplied by 100: income 200 and expense 100 give 0.67 → 67.0 and 0.33 → 33.0. A zero or
     * negative amount skips the division and adds an ffffff-colored slice without calling
     * setValue, so when both amounts are zero nothing divides by zero.
     */
    private void updatePieGraph(double incomemSount, double expenseAmount) {
        float f2;
        float f1;
        DecimalFormat df = new DecimalFormat("######0.00");
        pieSlice = new PieSlice();
        if (expenseAmount > 0) {
            pieSlice.setColor(Color.parseColor("#" + "fe8534"));
            f1 = new BigDecimal(expenseAmount / (incomemSount + expenseAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            f1 = 100 * f1;
            Log.e("f1", "" + f1);
            pieSlice.setValue(f1);
        } else {
            pieSlice.setColor(Color.parseColor("#" + "ffffff"));
        }
        pieGraph.addSlice(pieSlice);
        pieSlice = new PieSlice();
        if (incomemSount > 0) {
            pieSlice.setColor(Color.parseColor("#" + "00de49"));
            f2 = new BigDecimal(incomemSount / (incomemSount + expenseAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            f2 = 100 * f2;
            Log.e("f2", "" + f2);
            pieSlice.setValue(f2);
        } else {
            pieSlice.setColor(Color.parseColor("#" + "ffffff"));
        }
        pieGraph.addSlice(pieSlice);
    }


    public void applyStatusBarStyle() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletByUid")
                .params("userId", ImageLoaderApplication.getUserId()).execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
            @Override
            public void onAfter(Moneybag bag, Exception e) {
                super.onAfter(bag, e);
                loadingHelper.dismiss();
            }

            @Override
            public void onSuccess(Moneybag bag, Call call, Response response) {
                // A null body leaves the text views, the amount fields and the graph unchanged.
                if (bag == null) {
                    return;
                }
                moneybag = bag;
                balanceTv1.setText(MoneyFormatter.format(moneybag.money));
                balanceTv2.setText(MoneyFormatter.format(moneybag.incomeMoney));
                balanceTv3.setText(MoneyFormatter.format(moneybag.expMoney));
                incomeAmount = moneybag.incomeMoney;
                expenseAmount = moneybag.expMoney;
                updatePieGraph(incomeAmount, expenseAmount);
            }
        });
    }


    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.balance_tv1)
    TextView balanceTv1;
    @Bind(R.id.balance_tv2)
    TextView balanceTv2;
    @Bind(R.id.balance_tv3)
    TextView balanceTv3;

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // back_btn is the only id bound to this handler, and it closes the screen; the trace
        // engine's enter and exit calls bracket the switch.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

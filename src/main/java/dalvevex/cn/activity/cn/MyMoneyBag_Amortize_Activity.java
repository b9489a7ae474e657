/*
 * Shows the detail screen for one installment cash-back entry. onCreate fills the header text
 * views straight from the intent extras sent by the list screen, then posts recActId and
 * walletItemId to the detail endpoint. When the reply arrives, loadDetail shows the name, takes
 * the list of gives, reverses it and only then builds the RecyclerView, so the list is created
 * once per successful load.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.api.ApiConfig;
import qiso.czc.adapter.czc_version10.TwoStageAmortizeAdapter;
import dalvevex.cn.customview.cn.FullyLinearLayoutManager;
import qiso.czc.customview.czc_version10.MyHoveringScrollView;
import qiso.czc.model.czc_version10.MoneyBagDetails;
import dalvevex.cn.utils.cn.MoneyFormatter;

/**
 * 我的钱包-分期返现详情
 */
public class MyMoneyBag_Amortize_Activity extends ActivityBase {
    @Bind(R.id.top)
    FrameLayout Top;
    @Bind(R.id.payment)
    TextView payMent;
    @Bind(R.id.by_stages)
    TextView byStages;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.amortize_tv1)
    TextView amortizeTv1;
    @Bind(R.id.amortize_tv2)
    TextView amortizeTv2;
    @Bind(R.id.amortize_tv3)
    TextView amortizeTv3;
    @Bind(R.id.amortize_tv4)
    TextView amortizeTv4;
    @Bind(R.id.amortize_tv6)
    TextView amortizeTv6;
    @Bind(R.id.amortize_tv7)
    TextView amortizeTv7;

    private MyHoveringScrollView hoverScrollView;
    MoneyBagDetails.WalletRecActItemDetial detail;
    TwoStageAmortizeAdapter adapter;
    /**
     * Starts empty and is replaced by the reply's list in loadDetail. The adapter is created only
     * after that, so it is built with the replaced list.
     */
    List<MoneyBagDetails.ItemGives> itemGives = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_newamortize);
        ButterKnife.bind(this);
        setTitleAndBack("分期返现详情");
        // These two extras become the request parameters. The extras read in applyStatusBarStyle
        // are used only for display.
        String id = getIntent().getStringExtra("recActId");
        String walletItemId = getIntent().getStringExtra("walletItemId");
        applyStatusBarStyle();
        loadDetail(id, walletItemId);
    }

    /**
     * Fills the header purely from extras, with no network call. For example, rechargeMoney "100"
     * and givesMoney "20" put 充100元赠送20元 into amortizeTv2.
     */
    private void applyStatusBarStyle() {
        String rechargeMoney = getIntent().getStringExtra("rechargeMoney");
        String givesMoney = getIntent().getStringExtra("givesMoney");
        String createTime = getIntent().getStringExtra("createTime");
        String payId = getIntent().getStringExtra("payId");
        String incomePaymethodStr = getIntent().getStringExtra("incomePaymethodStr");
        String installmentStatusStr = getIntent().getStringExtra("installmentStatusStr");
        String conditionObjectStr = getIntent().getStringExtra("conditionObjectStr");
        String installmentTypeStr = getIntent().getStringExtra("installmentTypeStr");
        String installmentInterval = getIntent().getStringExtra("installmentInterval");
        String installmentType = getIntent().getStringExtra("installmentType");
        amortizeTv2.setText("充" + rechargeMoney + "元赠送" + givesMoney + "元");
        amortizeTv3.setText(createTime);
        amortizeTv4.setText(payId);
        payMent.setText(incomePaymethodStr);
        amortizeTv6.setText(installmentStatusStr);
        amortizeTv7.setText(conditionObjectStr);
        int hour = MoneyFormatter.toInt(installmentInterval);
        int type = MoneyFormatter.toInt(installmentType);
        // installmentType 0 shows the type label followed by 返还一次. Any other value shows the
        // interval as a count of days, so installmentType "1" with installmentInterval "7" gives
        // 按7天返还一次.
        if (type == 0) {
            byStages.setText(installmentTypeStr+"返还一次");
        } else {
            byStages.setText("按" + hour + "天返还一次");
        }
    }

    private void loadDetail(String id,String walletItemId) {
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/getRechargeCashBackDetial")
                .params("recActId", id)
                .params("walletItemId", walletItemId);
        request.execute(new ListCallback2<MoneyBagDetails>(context, MoneyBagDetails.class) {
            @Override
            public void onSuccess(List<MoneyBagDetails> result, Call call, Response response) {
                // Only the first element of the reply is read, and it carries both the detail and
                // the list of gives.
                detail = result.get(0).walletRecActItemDetial;
                amortizeTv1.setText(detail.recActName);
                itemGives = result.get(0).itemGives;
                // Reverses the list in place, so rows appear in the opposite order to the reply.
                Collections.reverse(itemGives);
                setupRecyclerView();
            }
        });
    }

    private void setupRecyclerView() {
        // view_hover is looked up here rather than bound, and it is given R.id.top, the same view
        // that is bound to Top.
        hoverScrollView = (MyHoveringScrollView) findViewById(R.id.view_hover);
        hoverScrollView.setTopView(R.id.top);
        recyclerView.setHasFixedSize(true);
        adapter = new TwoStageAmortizeAdapter(context, itemGives);
        // The layout manager refuses vertical scrolling, so the list never scrolls on its own
        // inside the page.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // setFlags replaces all paint flags. Anti-aliasing is
        // switched back on afterwards because this call cleared it.
        byStages.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        byStages.getPaint().setAntiAlias(true);
    }
}

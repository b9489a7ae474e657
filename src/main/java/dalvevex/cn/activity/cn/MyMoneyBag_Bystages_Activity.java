/*
 * Lists the user's installment cash-back records and opens a detail screen for the one tapped.
 * onCreate only starts loadData. When the reply arrives, the three totals are shown and
 * applyStatusBarStyle builds the list, so no adapter exists before the first successful response.
 * A tap copies twelve fields of the tapped record into intent extras for
 * MyMoneyBag_Amortize_Activity, which reads them back under the same keys.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.api.ApiConfig;
import qiso.czc.adapter.czc_version10.ByStagesAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.MoneyBagAging;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

/**
 * 我的钱包-分期返现
 */
public class MyMoneyBag_Bystages_Activity extends ActivityBase {
    @Bind(R.id.tv_money1)
    TextView tvMoney1;
    @Bind(R.id.tv_money2)
    TextView tvMoney2;
    @Bind(R.id.tv_money3)
    TextView tvMoney3;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    ByStagesAdapter adapter;
    /**
     * Replaced wholesale by the reply's list before the adapter is built, so adapter rows and
     * click positions index the same list.
     */
    List<MoneyBagAging.WalletRecActItemVos> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_bystages);
        ButterKnife.bind(this);
        setTitleAndBack("分期返现");
        loadData();
    }

    /**
     * Builds the list from items, so it must run after items is assigned. Each call creates a new
     * adapter and a new click listener.
     */
    private void applyStatusBarStyle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ByStagesAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every key below must match a key that MyMoneyBag_Amortize_Activity reads with
                // getStringExtra.
                Intent intent = new Intent(context, MyMoneyBag_Amortize_Activity.class);
                intent.putExtra("recActId", items.get(position).recActId);
                intent.putExtra("walletItemId", items.get(position).walletItemId);
                intent.putExtra("rechargeMoney", items.get(position).rechargeMoney);
                intent.putExtra("givesMoney", items.get(position).givesMoney);
                intent.putExtra("createTime", items.get(position).createTime);
                intent.putExtra("payId", items.get(position).payId);
                intent.putExtra("incomePaymethodStr", items.get(position).incomePaymethodStr);
                intent.putExtra("installmentStatusStr", items.get(position).installmentStatusStr);
                intent.putExtra("conditionObjectStr", items.get(position).conditionObjectStr);
                intent.putExtra("installmentTypeStr", items.get(position).installmentTypeStr);
                intent.putExtra("installmentInterval", items.get(position).installmentInterval);
                intent.putExtra("installmentType", items.get(position).installmentType);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/getRechargeCashBackList")
                .params("userId", ImageLoaderApplication.getUserId());
        request.execute(new ListCallback2<MoneyBagAging>(context, MoneyBagAging.class) {
            @Override
            public void onSuccess(List<MoneyBagAging> result, Call call, Response response) {
                // Only the first element is read. Its list replaces items, and its three totals
                // fill the header, each prefixed with ¥, so a hasGiveMoney of 30 shows as ¥30.
                items = result.get(0).WalletRecActItemVos;
                tvMoney1.setText("¥" + result.get(0).hastotalBackMoney);
                tvMoney2.setText("¥" + result.get(0).hasRechargeGiveMoney);
                tvMoney3.setText("¥" + result.get(0).hasGiveMoney);
                applyStatusBarStyle();
            }
        });
    }
}

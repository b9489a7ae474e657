/*
 * Shows the wallet balance above a list of wallet entries, which three tabs filter as all, income
 * or expense. A tab click marks that tab selected, derives incexpType from its label and refetches
 * the list. Each response replaces the rows in place, switches between the list and an empty-state
 * view, and refreshes the balance. While isPasswordSet is unknown, each resume asks the server
 * whether a payment password exists, and the recharge button opens top-up only when one does.
 * EventBus events mark the password as set or reload the current filter.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.MoneyListAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyMoneyBag_Activity extends ActivityBase {
    public static final String TAG = MyMoneyBag_Activity.class.getSimpleName();
    @Bind(R.id.momey_imagebutton_return)
    ImageButton momeyImagebuttonReturn;
    @Bind(R.id.momey_imagebutton_state)
    ImageButton momeyImagebuttonState;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.moneybutton_recharge)
    Button moneybuttonRecharge;
    @Bind(R.id.money_text1)
    TextView moneyText1;
    @Bind(R.id.money_text2)
    TextView moneyText2;
    @Bind(R.id.money_text3)
    TextView moneyText3;
    /**
     * Holds the tabs in display order and is filled in onCreate after binding. changeCheckBtns
     * walks this list to move the selection.
     */
    List<TextView> moneyTexts = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerViewEmtryView)
    ViewGroup emtryView;

    /**
     * Built over items, so that list object must be changed in place, never replaced, for the
     * adapter to see new rows.
     */
    private MoneyListAdapter adapter;
    List<Moneybag.Item> items = new ArrayList<>();

    Moneybag moneybag;

    Boolean isPasswordSet = null;  // null : 没有获取到，false没设置，true设置了

    /**
     * The current filter, sent as the incexpType parameter. changeCheckBtns sets it, and loadItems
     * is called with it.
     */
    int incexpType = 2;  // 0 收入，1支出,2 全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);


        // Must follow ButterKnife.bind; otherwise the three entries added here would be null.
        moneyTexts.add(moneyText1);
        moneyTexts.add(moneyText2);
        moneyTexts.add(moneyText3);

        // Replaced before the adapter is created, so the adapter and the click listener below
        // share this same list.
        items = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        adapter = new MoneyListAdapter(context, items);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, MyMoneyBag_Income_Activity.class);
                // position indexes the shared items list, which matches the rows the adapter shows
                // after each in-place reload.
                intent.putExtra("Moneybag.Item", items.get(position));
                startActivity(intent);
            }
        });

        // Selects the first tab and derives incexpType from its label before the first load.
        changeCheckBtns(moneyText1);

        loadItems(incexpType);
    }


    /**
     * Marks only the given view as selected and sets incexpType from that tab's trimmed label:
     * "全部" gives 2, "收入" gives 0, and any other text gives 1. For example, tapping a tab labelled
     * "收入" sets the filter to 0, so the next loadItems sends incexpType "0". A view not in
     * moneyTexts deselects all tabs and leaves incexpType unchanged.
     */
    public void changeCheckBtns(View view) {
        for (TextView textView : moneyTexts) {
            textView.setSelected(view == textView);
            if (view == textView) {
                String string = textView.getText().toString().trim();
                if (string.equals("全部")) {
                    incexpType = 2;
                } else if (string.equals("收入")) {
                    incexpType = 0;
                } else {
                    incexpType = 1;
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asked only while the flag is unknown. A null response keeps it null, so the next resume
        // retries.
        if (isPasswordSet == null) {
            applyStatusBarStyle();
        }
    }


    /**
     * Sends the isHavePass request. The string "true" sets the flag and reloads the current
     * filter; any other non-null string clears it.
     */
    private void applyStatusBarStyle() {
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/isHavePass")
                .execute(new JsonCallback2<String>(context, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        if (response == null) {
                            ToastUtils.show("返回数据有误，请稍后再试");
                        } else {
                            if (response.equals("true")) {  // 设置过
                                isPasswordSet = true;
                                loadItems(incexpType);
                            } else {
                                isPasswordSet = false;
                            }
                        }
                    }
                });
    }


    /**
     * The parameter shadows the field, and callers pass the field's current value. pageSize is
     * Integer.MAX_VALUE, sent as "2147483647", so every entry comes back in one page.
     */
    private void loadItems(int incexpType) {
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletItemList")
                .params("userId", ImageLoaderApplication.getUserId())
                .params("incexpType", incexpType + "")
                .params("pageSize", Integer.MAX_VALUE + "")
                .execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
                    @Override
                    public void onSuccess(Moneybag result, Call call, Response response) {
                        moneybag = result;
                        // A null itemsVo skips the update, so the rows from the previous load stay
                        // and the empty-state check below runs on them.
                        if (result.itemsVo != null) {
                            items.clear();
                            items.addAll(result.itemsVo);
                            adapter.notifyDataSetChanged();
                            LogUtils.log("affas", items.size());
                        }
                        // Exactly one of the list and the empty-state view is visible after each
                        // successful load.
                        if (items.isEmpty()) {
                            emtryView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emtryView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        String formattedMoney = MoneyFormatter.format(result.money);
                        myMoney.setText(formattedMoney);

                    }
                });
    }


    @OnClick({R.id.momey_imagebutton_return, R.id.momey_imagebutton_state, R.id.my_money, R.id.moneybutton_recharge,
            R.id.money_text1, R.id.money_text2, R.id.money_text3})
    public void onClick(View view) {
        // Each enter call must be matched by one onClickEventExit; the early return below calls it
        // itself.
        NBSEventTraceEngine.onClickEventEnter(view, this);

        Intent intent;
        switch (view.getId()) {
            // Each tab case selects the tapped tab and then reloads with the incexpType that
            // changeCheckBtns just derived. The order matters because loadItems reads that value.
            case R.id.money_text1:
                changeCheckBtns(view);
                loadItems(incexpType);
                break;
            case R.id.money_text2:
                changeCheckBtns(view);
                loadItems(incexpType);
                break;
            case R.id.momey_imagebutton_return:
                finish();
                break;
            case R.id.momey_imagebutton_state:
                intent = new Intent(this, MoneyBagActivity.class);
                intent.putExtra("MoneyBag", "1");
                startActivity(intent);
                break;
            case R.id.my_money:   // 钱包统计页面
                startActivity(new Intent(this, MyMoneyStatistics_Activity.class));
                break;
            case R.id.moneybutton_recharge:
                // Null means the isHavePass answer has not arrived or was unusable, so a busy
                // toast is shown and nothing opens.
                if (isPasswordSet == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (isPasswordSet) {
                    intent = new Intent(this, MyMoneyBag_Topup_Activity.class);
                    startActivity(intent);
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    // The positive button opens the password-setup screen. Any click, including
                    // "later", dismisses the dialog.
                    dialog.showDialog(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            if (view.getId() == R.id.positive_btn) {
                                MyMoneyBag_Activity.this.startActivity(new Intent(MyMoneyBag_Activity.this, MyMoney_Ps_Activity.class));
                            }
                            dialog.dismissDialog();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                break;
            case R.id.money_text3:
                changeCheckBtns(view);
                loadItems(incexpType);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Type 2 marks the password as set, so recharge opens top-up without another server check.
     * Type 3 reloads the list for the current filter, and other types are ignored.
     */
    public void onEvent(RefreshEvent event) {
        if (event == null)
            return;
        switch (event.getType()) {
            case 2:  // 设置支付密码成功
                isPasswordSet = true;
                break;
            case 3:
                loadItems(incexpType);
                break;
        }
        if (event.getType() == 2) {
            isPasswordSet = true;
        }
    }



    @Override
    protected void onDestroy() {
        // Paired with the register in onCreate; unregistering before super stops events from
        // reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

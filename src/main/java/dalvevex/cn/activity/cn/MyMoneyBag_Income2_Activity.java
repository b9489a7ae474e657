/*
 * Shows the details of one wallet income or expense record fetched from the server. onCreate binds
 * the views and posts the walletItemId intent extra to the wallet item detail endpoint. On success
 * the callback stores the record and its reversed installment list, then fills the screen through
 * showIncomeDetail or showExpenseDetail depending on incexpType. The income path also reveals the
 * refund, activity or installment sections and builds the installment RecyclerView. moneyBag and
 * itemGives are the state those methods share, and both are set before either show method runs.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.AmortizeAdapter;
import dalvevex.cn.customview.cn.FullyLinearLayoutManager;
import qiso.czc.model.czc_version10.MoneyBagIncome;

/**
 * 钱包收入支出详情
 */
@NBSInstrumented
public class MyMoneyBag_Income2_Activity extends ActivityBase {

    /**
     * Filled by ButterKnife.bind in onCreate from the ids given in each annotation, through the
     * matching ViewBinder.
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.momey_imagebutton_return)
    ImageButton momeyImagebuttonReturn;
    @Bind(R.id.momey_imagebutton_state)
    ImageButton momeyImagebuttonState;
    @Bind(R.id.top_icon)
    ImageView topIcon;
    @Bind(R.id.top_tv)
    TextView topTv;
    @Bind(R.id.imageView6)
    ImageView imageView6;
    @Bind(R.id.top_money)
    TextView topMoney;// 余额
    @Bind(R.id.textView5)
    TextView textView5;// 收入金额 或 支出金额
    @Bind(R.id.top_relay)
    ImageView topRelay;
    @Bind(R.id.income_tv1)
    TextView incomeTv1;// 收入分类
    @Bind(R.id.income_tv2)
    TextView incomeTv2;// 交易时间
    @Bind(R.id.income_tv3)
    TextView incomeTv3;// 交易单号
    @Bind(R.id.income_tv4)
    TextView incomeTv4;// 退款单号（只在退款讯息显示）
    @Bind(R.id.return_layout)
    LinearLayout returnLayout;
    @Bind(R.id.income_text2)
    TextView incomeText2;
    @Bind(R.id.income_tv5)
    TextView incomeTv5; // 支付方式
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.income_tv6)
    TextView incomeTv6;// 活动类型
    @Bind(R.id.bystages_layout)
    LinearLayout bystagesLayout;
    @Bind(R.id.income_tv7)
    TextView incomeTv7;// 活动对象
    @Bind(R.id.whether_order)
    LinearLayout whetherOrder;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.income_tv8)
    TextView incomeTv8; // 分期时间类型
    @Bind(R.id.part_layout)
    LinearLayout partLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Stays null until the request succeeds; both show methods dereference it, so they are only
     * called from onSuccess.
     */
    MoneyBagIncome moneyBag;// 单个收入支出item

    /**
     * Starts as an empty list and is replaced by the response's list in onSuccess; the adapter is
     * built from whatever list is current when initInstallmentList runs.
     */
    List<MoneyBagIncome.ItemGives> itemGives = new ArrayList<>();
    /**
     * Created only in initInstallmentList, so it stays null for expense records and for income
     * records without installments.
     */
    AmortizeAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks each id up in the inflated
        // view tree.
        setContentView(R.layout.activity_moneybag_income);
        ButterKnife.bind(this);

        // The id comes from the intent extra "walletItemId" and is sent unchanged as the request
        // parameter of the same name.
        loadWalletItem(getIntent().getStringExtra("walletItemId"));
    }

    /**
     * 处理分期
     */
    private void initInstallmentList() {

        recyclerView.setHasFixedSize(true);
        itemAdapter = new AmortizeAdapter(context, itemGives);

        // canScrollVertically returns false, so the RecyclerView does not take vertical scroll
        // gestures and the enclosing ScrollView moves the whole page.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(itemAdapter);

        // 延迟后滚动回顶部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted with a 500 ms delay on a Handler made on the UI thread, so the ScrollView
                // is reset to the top after the new rows have had time to lay out.
                scrollView.scrollTo(0, 0);
            }
        }, 500);
    }

    // 获取钱包收入/支出item详细讯息
    private void loadWalletItem(String id) {
        // JsonCallback2 is given MoneyBagIncome.class and hands the parsed record to onSuccess.
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/getWalletItemDetial")
                .params("walletItemId", id)
                .execute(new JsonCallback2<MoneyBagIncome>(context, MoneyBagIncome.class) {
                    @Override
                    public void onSuccess(MoneyBagIncome item, Call call, Response response) {
                        moneyBag = item;
                        // The response list is reversed in place before any display code runs, so
                        // the adapter shows it in inverted order; for example, entries [a, b, c]
                        // are shown as c, b, a.
                        itemGives = item.itemGives;
                        Collections.reverse(itemGives);
                        // An incexpType of 0 means income; any other value takes the expense path.
                        if (item.incexpType == 0) {
                            // 收入讯息显示
                            showIncomeDetail();
                        } else {
                            // 支出信息显示
                            showExpenseDetail();
                        }
                    }
                });
    }

    private void showIncomeDetail() {
        // Only the background changes here; topIcon and topTv keep their layout values, whereas
        // showExpenseDetail replaces both.
        topRelay.setImageResource(R.mipmap.paymentsdetails_ncome_bg_nor);
        // The amount is concatenated after a plus sign with no formatting; for example, money
        // "12.50" shows as "+12.50".
        textView5.setText("+" + moneyBag.money); // 收入金额
        topMoney.setText("余额¥" + moneyBag.currentMoney);//余额
        incomeTv1.setText(moneyBag.incomeTypeStr);//收入分类
        incomeTv2.setText(moneyBag.createTime); // 交易时间
        incomeTv3.setText(moneyBag.payId); // 交易单号
        incomeTv5.setText(moneyBag.incomePaymethodStr); // 支付方式

        // 判断基本讯息选项,只有退款操作才显示
        if (moneyBag.incomeType == 2 || moneyBag.incomeType == 5) {
            // Reached only for incomeType 2 or 5; these records show the refund number row and
            // never reach the activity or installment sections below.
            returnLayout.setVisibility(View.VISIBLE);
            incomeTv4.setText(moneyBag.refundId); // 设置退款单号
            // This replaces the binder's listener on the state button; a tap opens
            // MyRefundDetailActivity with the record's orderId and refundId, bracketed by the NBS
            // trace enter and exit calls.
            momeyImagebuttonState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(MyMoneyBag_Income2_Activity.this.context, MyRefundDetailActivity.class);
                    intent.putExtra("orderId", MyMoneyBag_Income2_Activity.this.moneyBag.orderId);
                    intent.putExtra("refundId", MyMoneyBag_Income2_Activity.this.moneyBag.refundId);
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            // 隐藏退款相关讯息
            momeyImagebuttonState.setVisibility(View.GONE);

            // 判断活动讯息选项
            if (moneyBag.incomeType == 6 || moneyBag.incomeType == 7) {
                // 显示活动讯息
                bystagesLayout.setVisibility(View.VISIBLE);
                // Shows the activity row only for incomeType 6 or 7; the installment block below
                // sets the same row again, so any record with installments shows it whatever its
                // type.
                incomeTv6.setText(moneyBag.recActTypeStr); // 设置活动类型
            }

            // 判断分期讯息选项
            if (itemGives.size() != 0) {
                // Entered only when the reversed list has at least one entry; it makes the bottom,
                // activity, order and installment sections visible together.
                bottomLayout.setVisibility(View.VISIBLE);// 整体隐藏显示
                bystagesLayout.setVisibility(View.VISIBLE);// 活动讯息隐藏显示
                incomeTv6.setText(moneyBag.recActTypeStr); // 设置活动类型
                whetherOrder.setVisibility(View.VISIBLE);// 订单讯息隐藏显示
                incomeTv7.setText(moneyBag.conditionObjectStr);//活动对象
                partLayout.setVisibility(View.VISIBLE);// 分期讯息隐藏显示

                // 分期日期类型
                if (moneyBag.installmentType == 0) {
                    // An installmentType of 0 means a monthly return; any other value uses the
                    // interval, e.g. an installmentInterval of 7 gives "按7天返还一次".
                    incomeTv8.setText("按月返还一次"); // 按月返还
                } else {
                    incomeTv8.setText("按" + moneyBag.installmentInterval + "天返还一次"); // 隔几天返还一次
                }
                // 分期各期金额及时间
                initInstallmentList();
            }
        }

    }

    /**
     * The binder routes both button ids here, but only the return id acts by finishing; the state
     * id falls to default and does nothing.
     */
    @OnClick({R.id.momey_imagebutton_return, R.id.momey_imagebutton_state})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.momey_imagebutton_return:
                this.finish();
                break;// 返回
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The expense view changes the icon, background and heading, prefixes the amount with a minus
     * sign and colours it white; for example, money "30" shows as "-30".
     */
    private void showExpenseDetail() {
        topIcon.setImageResource(R.mipmap.paymentsdetails_expenditure_icon_nor);
        topRelay.setImageResource(R.mipmap.paymentsdetails_expenditure_bg_nor);// 背景图片
        topTv.setText("支出金额(元)");// 支出金额
        topMoney.setText("余额¥" + moneyBag.currentMoney);//余额
        textView5.setText("-" + moneyBag.money);//支出金额
        textView5.setTextColor(getResources().getColor(R.color.white));
        incomeTv1.setText(moneyBag.expTypeStr);//支出分类
        incomeTv2.setText(moneyBag.createTime);//交易时间
        incomeTv3.setText(moneyBag.payId); // 交易单号
        incomeTv5.setText(moneyBag.expPaymethodStr);// 支出方式

        // 判断基本讯息选项(没有退款)
        if (moneyBag.expType == 0) {
            // Both branches hide the state button, so it is hidden for every expType; the expense
            // path never makes the refund, activity or installment sections visible.
            momeyImagebuttonState.setVisibility(View.GONE);
        } else {
            // 其他支出
            momeyImagebuttonState.setVisibility(View.GONE);
        }
    }
}

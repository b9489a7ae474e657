/*
 * Shares the static Product_details_SpecificationActivity.purchaseProducts list with that
 * activity: the adapter shows it, the receiver edits it and applyStatusBarStyle totals it.
 * onCreate reads the unit label, registers the receiver for
 * "Product_specificationLocalDataActivity" broadcasts, binds the list and fills the totals. Each
 * count-change or delete broadcast refreshes the list and totals, then answers with a
 * "LocalLayoutChangCount" broadcast. onDestroy unregisters the receiver.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;

import dalvevex.cn.adapter.cn.LocalDataAdapter;
import dalvevex.cn.utils.cn.LocalBroadcastSender;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * Full-screen summary of the spec rows held in
 * Product_details_SpecificationActivity.purchaseProducts. It shows the total count and price, and
 * confirming sends a "sendPurchase" broadcast back to that activity.
 */
@NBSInstrumented
public class Product_details_Specification_localDataActivity extends ActivityBase implements View.OnClickListener {
    private LocalDataAdapter listAdapter;
    private Button article;
    private TextView totalCount, totalMoney;
    private Context context = Product_details_Specification_localDataActivity.this;

    private Bundle bundle;

    /**
     * Two decimal places with at least one integer digit: 15.5 prints as "15.50" and 0 as "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    private BroadcastReceiver receiver;

    /**
     * Unit word appended to the total count; an empty "unit" extra falls back to 件.
     */
    private String m_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification_localdata);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        bundle = new Bundle();
        bundle = this.getIntent().getExtras();
        m_text = bundle.getString("unit");
        if (m_text.equals("")) {
            m_text = "件";
        }

        // The receiver is registered before the views are looked up; it uses listAdapter and the
        // total views only when a broadcast arrives.
        registerDataReceiver();// 注册数据接收
        ListView listView = (ListView) findViewById(R.id.localListView);
        // The adapter is given the shared static list itself, so removals made in the receiver
        // show up after notifyDataSetChanged.
        listAdapter = new LocalDataAdapter(context, Product_details_SpecificationActivity.purchaseProducts);
        listView.setAdapter(listAdapter);
        article = (Button) findViewById(R.id.pop_add_purchase);
        totalCount = (TextView) findViewById(R.id.total_count);
        totalMoney = (TextView) findViewById(R.id.total_money);
        applyStatusBarStyle();
        LinearLayout layout = (LinearLayout) findViewById(R.id.pop_product_layout);
        // The empty listener keeps taps on the panel from reaching onTouchEvent, which closes the
        // screen.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.productLayout:
                finish();
                break;

            case R.id.pop_add_purchase:
                // Sums productNumber over every row and compares the result with the TotalCount
                // extra, parsed as an int.
                int count = 0;
                int total = 0;
                String type = bundle.getString("Type");
                total = Integer.parseInt(bundle.getString("TotalCount"));
                for (int i = 0; i < Product_details_SpecificationActivity.purchaseProducts.size(); i++) {
                    count += Product_details_SpecificationActivity.purchaseProducts.get(i).getProductNumber();
                }

                if ("4".equals(type)) {
                    // Type 4 also enforces the SecondCount purchase limit first. For example, rows
                    // of 2 and 3 give count 5, and SecondCount "4" shows the limit toast and keeps
                    // the screen open.
                    int second = Integer.parseInt(bundle.getString("SecondCount"));
                    if (count > second) {
                        ToastUtils.show(context, "秒杀总量不能大于限购数" + second);
                        break;
                    }

                    if (count > total) {
                        ToastUtils.show(context, "秒杀总量不能大于剩余总库存" + total);
                        break;
                    }

                    // Passing both checks tells the specification activity to submit the purchase,
                    // then closes this screen; the intent is limited to this app's package.
                    Intent intent1 = new Intent();
                    intent1.setAction("Product_specification_Activity");
                    intent1.setPackage(getPackageName());
                    intent1.putExtra("sendPurchase", true);
                    sendBroadcast(intent1);
                    finish();
                } else {
                    if (count > total) {
                        ToastUtils.show(context, "购买总数量不能大于剩余总库存" + total);
                        break;
                    }
                    Intent intent1 = new Intent();
                    intent1.setAction("Product_specification_Activity");
                    intent1.setPackage(getPackageName());
                    intent1.putExtra("sendPurchase", true);
                    sendBroadcast(intent1);
                    finish();
                }
                break;
        }
    }

    private void registerDataReceiver() {
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                // A quantity change re-sends "Another" through LocalBroadcastSender, then redraws
                // the list and recomputes the totals.
                if (intent.getBooleanExtra("CountChange", false)) {// 商品数量变化
                    new LocalBroadcastSender().send("Another");
                    listAdapter.notifyDataSetChanged();
                    applyStatusBarStyle();
                }

                if (intent.getBooleanExtra("Delete", false)) {// 删除
                    // A missing DataPos defaults to 0. An out-of-range index returns at once,
                    // which also skips the reply broadcast below.
                    int pos = intent.getIntExtra("DataPos", 0);
                    if (pos < 0 || pos >= Product_details_SpecificationActivity.purchaseProducts.size()) {
                        return;
                    }
                    Product_details_SpecificationActivity.purchaseProducts.remove(pos);

                    // "Another" is sent only while rows remain. Once the list is empty, the
                    // confirm button is disabled and greyed.
                    if (Product_details_SpecificationActivity.purchaseProducts.size() > 0) {
                        new LocalBroadcastSender().send("Another");
                    }

                    listAdapter.notifyDataSetChanged();
                    applyStatusBarStyle();
                    if (Product_details_SpecificationActivity.purchaseProducts.size() == 0) {// 如果没数据，禁用按钮并置灰
                        article.setEnabled(false);
                        article.setBackgroundResource(R.mipmap.product_color_gray);
                        article.setTextColor(getResources().getColor(R.color.hint));
                    }
                }

                // Each broadcast that gets this far ends by telling the specification activity
                // that the local list changed.
                Intent intent1 = new Intent();
                intent1.setAction("Product_specification_Activity");
                intent1.setPackage(getPackageName());
                intent1.putExtra("LocalLayoutChangCount", true);
                sendBroadcast(intent1);

            }
        };
        IntentFilter filter = new IntentFilter();// 过滤信息
        filter.addAction("Product_specificationLocalDataActivity");
        registerReceiver(receiver, filter);
    }

    public void applyStatusBarStyle() {
        // Recomputes the totals from scratch: count sums productNumber and money sums each row's
        // price string parsed as a double. For example, "10.5" and "5" give 15.5, shown as ￥15.50.
        int count = 0;
        double money = 0;
        for (int i = 0; i < Product_details_SpecificationActivity.purchaseProducts.size(); i++) {
            count += Product_details_SpecificationActivity.purchaseProducts.get(i).getProductNumber();
            money += Double.parseDouble(Product_details_SpecificationActivity.purchaseProducts.get(i).getProductTotalPrice());
        }
        totalCount.setText("共" + count + m_text);
        totalMoney.setText("￥" + df.format(money));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销数据接收
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


}

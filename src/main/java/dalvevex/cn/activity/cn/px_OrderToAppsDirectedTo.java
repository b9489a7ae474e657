package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The balance payment of a presale order: shows the order, its supplier and the balance due that
 * the order detail hands over ("payOrderId", Orders_Constants.TOTAL, Orders_Constants.SUPPLIERNAME);
 * 去支付 opens the cashier for that balance, as the order list pays a presale balance (kind "Pay_PreSale").
 */
@NBSInstrumented
public class px_OrderToAppsDirectedTo extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_px_order_to_apps);
        setTitleAndBack("支付尾款");
        ((TextView) findViewById(R.id.px_order_id)).setText(getIntent().getStringExtra("payOrderId"));
        ((TextView) findViewById(R.id.px_supplier_name)).setText(getIntent().getStringExtra(Orders_Constants.SUPPLIERNAME));
        ((TextView) findViewById(R.id.px_total)).setText("￥" + getIntent().getStringExtra(Orders_Constants.TOTAL));
        findViewById(R.id.px_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(px_OrderToAppsDirectedTo.this, MyOrderpayActivity.class);
                intent.putExtra("sourceId", getIntent().getStringExtra("payOrderId"));
                intent.putExtra("orderMy", getIntent().getStringExtra(Orders_Constants.TOTAL));
                intent.putExtra("kind", "Pay_PreSale");
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}

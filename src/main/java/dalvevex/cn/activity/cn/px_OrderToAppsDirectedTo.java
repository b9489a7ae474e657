package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The balance payment of a presale order: shows the order, its supplier and the balance due that
 * the order detail hands over ("payOrderId", Orders_Constants.TOTAL, Orders_Constants.SUPPLIERNAME).
 */
public class px_OrderToAppsDirectedTo extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_px_order_to_apps);
        setTitleAndBack("支付尾款");
        ((TextView) findViewById(R.id.px_order_id)).setText(getIntent().getStringExtra("payOrderId"));
        ((TextView) findViewById(R.id.px_supplier_name)).setText(getIntent().getStringExtra(Orders_Constants.SUPPLIERNAME));
        ((TextView) findViewById(R.id.px_total)).setText("￥" + getIntent().getStringExtra(Orders_Constants.TOTAL));
    }
}

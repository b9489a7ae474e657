package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;

/**
 * Result screen of a paid wholesale (group) order: names the paid order ("sourceId") and opens
 * the buyer's order list, as the orders entry of this screen does.
 */
public class SinglePaymentSuccessfulActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_payment_successful);
        setTitleAndBack("支付成功");
        String sourceId = getIntent().getStringExtra("sourceId");
        ((TextView) findViewById(R.id.single_payment_successful_middle_textView))
                .setText("订单 " + (sourceId == null ? "" : sourceId) + " 已支付成功");
        findViewById(R.id.single_payment_successful_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                intent.putExtra("sign", 2);
                startActivity(intent);
            }
        });
    }
}

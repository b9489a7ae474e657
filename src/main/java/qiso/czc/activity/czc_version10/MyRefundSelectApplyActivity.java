package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.activity.cn.MyRefundApplyActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Lets the buyer choose the kind of refund for an order before the application form opens:
 * return the goods and refund, or refund only.
 */
@NBSInstrumented
public class MyRefundSelectApplyActivity extends ActivityBase {

    LinearLayout layout1;
    LinearLayout layout2;

    String orderId;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MyRefundSelectApplyActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_select_apply);
        ButterKnife.bind(this);
        setTitleAndBack("选择服务类型");
        orderId = getIntent().getStringExtra("orderId");
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // refundStatus 1 is a return of the goods with a refund, 2 a refund only.
        if (v.getId() == R.id.layout1) {
            MyRefundApplyActivity.start(context, "退货退款", orderId, 1);
        } else {
            MyRefundApplyActivity.start(context, "仅退款", orderId, 2);
        }
        finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

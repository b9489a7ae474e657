/*
 * Shows the order detail for a refunded order by reusing Orders_Details_Activity and switching to
 * its own layout, handling one extra button.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 退款成功订单详情Activity
 */
@NBSInstrumented
public class Order_Details_RefundSuccessActivity extends Orders_Details_Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this layout is the one in effect once onCreate returns.
        setContentView(R.layout.activity_order_detail_refund_success);


    }

    @Override
    public void onClick(View v) {
        // Between the trace enter and exit calls, the parent handles the click first, then the
        // money-destination button shows a toast.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);

        switch (v.getId()) {
            case R.id.money_going_btn://查看钱款去向
                ToastUtils.show(this,"点击了钱款去向");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * After-sale service for an order: the buyer asks for the service desk to step in, by phone.
 */
@NBSInstrumented
public class Orders_Management_Service_Activity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_management_service);
        setTitleAndBack("申请售后");
        findViewById(R.id.service_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The same service line the order detail's "custom" action dials.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}

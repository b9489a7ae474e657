/*
 * A click listener tied to a Product_details_Specification_localDataActivity; its handler only
 * calls the tracing engine's enter and exit hooks and does nothing else with the click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Product_details_Specification_localDataActivity$1 implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick never reads it.
     */
    final Product_details_Specification_localDataActivity activity;


    Product_details_Specification_localDataActivity$1(Product_details_Specification_localDataActivity product_details_Specification_localDataActivity_1) {
        activity = product_details_Specification_localDataActivity_1;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        NBSEventTraceEngine.onClickEventExit();
    }
}

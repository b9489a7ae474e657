/*
 * Item-click handler for the pay-kind list of an Orders_management_PayKindActivity: it highlights
 * the tapped row, reads its text, and either starts a card payment for the activity's orderNo or
 * hands the text back to the caller as a result.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import qiso.czc.utils.czc_version10.BankPayLauncher;
import qiso.czc.utils.czc_version10.BankPayV3Launcher;

@NBSInstrumented
class Orders_management_PayKindActivity$2 implements AdapterView.OnItemClickListener {
    final Orders_management_PayKindActivity activity;

    Orders_management_PayKindActivity$2(Orders_management_PayKindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Store the new position first so that invalidating redraws the rows with the new
        // highlight.
        this.activity.adapter.setSelectedPosition(position);
        this.activity.adapter.notifyDataSetInvalidated();
        // Each dataList entry must be a map holding a non-null "text" value, or toString throws.
        this.activity.selectedValue = ((Map) this.activity.dataList.get(position)).get("text").toString();
        if (this.activity.selectedValue.equals("银联")) {
            // The extra defaults to 0. Kind 1 uses the V3 launcher, and kinds 2 and 22 are passed
            // on to BankPayLauncher. Any other value, including the default, starts nothing.
            int payKind = this.activity.getIntent().getIntExtra(Orders_management_PayKindActivity.EXTRA_PAY_KIND, 0);
            if (payKind == 1) {
                new BankPayV3Launcher(this.activity.context).startOrderPayment(this.activity.orderNo);
            } else if (payKind == 2 || payKind == 22) {
                new BankPayLauncher(this.activity.context, payKind).startPayment(this.activity.orderNo);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("chose_value", this.activity.selectedValue);
            // The result uses code 1011 with extra chose_value, and the activity is not finished
            // here.
            this.activity.setResult(1011, intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}

/*
 * Opens the business home screen for the tapped supplier, sending its userId under the key
 * companyId, inside NBS item-click trace calls.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.model.czc_version10.SupplierList;

@NBSInstrumented
class SupplierItemClickListener implements AdapterView.OnItemClickListener {
    final SupplierListActivity activity;

    SupplierItemClickListener(SupplierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(activity, BusinessHomeActivity.class);
        // Here position indexes suppliers directly, with no offset, so it must match the adapter's
        // row order.
        intent.putExtra("companyId", ((SupplierList.Datas) activity.suppliers.get(position)).userId);
        activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}

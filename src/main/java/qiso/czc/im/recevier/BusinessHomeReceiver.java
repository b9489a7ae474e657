/*
 * Receives a broadcast carrying a "companyId" extra and opens the business home screen for that
 * company through BusinessHomeActivity.start.
 */
package qiso.czc.im.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.activity.czc_version10.BusinessHomeActivity;

public class BusinessHomeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String supplierId = intent.getStringExtra("companyId");
        BusinessHomeActivity.start(context, supplierId);
    }
}

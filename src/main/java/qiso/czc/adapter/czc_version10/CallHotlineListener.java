/*
 * Handles the confirm click of the hotline tip dialog that ModularGridAdapter.callHotline shows.
 * It first runs DialogHelper's own click handling, then builds an ACTION_CALL intent for a fixed
 * tel: URI. It starts that intent through the adapter's context only when CALL_PHONE has been
 * granted.
 */
package qiso.czc.adapter.czc_version10;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.DialogHelper;

@NBSInstrumented
class CallHotlineListener extends DialogHelper.DismissListener {
        final ModularGridAdapter adapter;

        CallHotlineListener(ModularGridAdapter adapter, DialogHelper helper) {
            // The superclass is an inner class of DialogHelper, so this qualified call binds the
            // new listener to the given helper as its enclosing instance.
            helper.super();
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            super.onClick(v);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-0000-000"));
            // Without the CALL_PHONE grant the click ends here and ACTION_CALL is never started;
            // the trace exit is repeated before this early return so every trace enter still has a
            // matching exit.
            if (ActivityCompat.checkSelfPermission(adapter.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            adapter.context.startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

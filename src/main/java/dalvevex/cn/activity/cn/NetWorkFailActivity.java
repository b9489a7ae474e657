/*
 * Shows a network failure screen. Tapping the retry area finishes the activities tracked by
 * ActivityCollector and starts App_StartActivity. In onCreate, applyStatusBarStyle registers a
 * receiver for the action "NetWorkFailActivity". It finishes this screen when the broadcast
 * carries close=true, and onDestroy unregisters it.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import dalvevex.cn.utils.cn.ActivityCollector;

public class NetWorkFailActivity extends ActivityBase {

    private BroadcastReceiver closeReceiver;
    /**
     * Captured here because inside the click listener "this" refers to the listener, not the
     * activity.
     */
    private Context activityContext = NetWorkFailActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networkfail);
        applyStatusBarStyle();

       RelativeLayout networkhNo = (RelativeLayout) findViewById(R.id.networkh_no_tautology);
        networkhNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ActivityCollector.finishAll();
                startActivity(new Intent(activityContext, App_StartActivity.class));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    private void applyStatusBarStyle() {
        closeReceiver = new BroadcastReceiver() {

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onReceive(Context context, Intent intent) {
                // If the extra is missing it defaults to false, so the broadcast must set close to
                // true to finish the screen.
                boolean isClose = intent.getBooleanExtra("close", false);
                if (isClose) {
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("NetWorkFailActivity");
        // Registered at runtime, so the receiver only works while this activity is alive.
        this.registerReceiver(closeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not reach the registration.
        if (closeReceiver != null) {
            this.unregisterReceiver(closeReceiver);
        }
    }


}

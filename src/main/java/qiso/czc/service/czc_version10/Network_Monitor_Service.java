/*
 * A started or bound service that rechecks connectivity at creation and on each connectivity
 * broadcast, and reports changes to one optional listener reached through the local binder. update
 * is the single path: it always stores the current state, then acts only when that state differs
 * from the last one seen.
 */
package qiso.czc.service.czc_version10;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import dalvevex.cn.activity.cn.NetWorkFailActivity;

/**
 * Watches connectivity: keeps "Net_Work" in shareData current, opens NetWorkFailActivity when the
 * network is lost and closes it (broadcast "NetWorkFailActivity", close=true) when it returns.
 */
public class Network_Monitor_Service extends Service {

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean hasNetwork);
    }

    public class LocalBinder extends Binder {
        public Network_Monitor_Service getService() {
            return Network_Monitor_Service.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private NetworkStateListener listener;
    /**
     * Null before the first update, so the first check never counts as unchanged, and a first
     * online state sends no close broadcast.
     */
    private Boolean lastState;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once before the receiver is registered, so the state is stored even if no broadcast
        // ever arrives.
        update();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    void update() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean hasNetwork = info != null && info.isConnected();
        // Written on every call, even when nothing changed, so the preference always matches the
        // latest check.
        getSharedPreferences("shareData", MODE_PRIVATE).edit().putBoolean("Net_Work", hasNetwork).apply();
        if (lastState != null && lastState == hasNetwork) {
            return;
        }
        if (!hasNetwork) {
            startActivity(new Intent(this, NetWorkFailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (lastState != null) {
            sendBroadcast(new Intent("NetWorkFailActivity").putExtra("close", true));
        }
        lastState = hasNetwork;
        if (listener != null) {
            listener.onNetworkStateChanged(hasNetwork);
        }
    }
}

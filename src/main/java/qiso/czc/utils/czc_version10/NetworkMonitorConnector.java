/*
 * Binds to Network_Monitor_Service and, once connected, registers a listener that keeps the last
 * known network state in connected and logs each change. bind() and unbind() work as a pair on the
 * same context. bound makes a repeated unbind() do nothing.
 */
package qiso.czc.utils.czc_version10;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import qiso.czc.service.czc_version10.Network_Monitor_Service;

public class NetworkMonitorConnector {

  private Network_Monitor_Service service;
  private boolean bound;
  private String account;
  private Context context;
  /**
   * Starts as true, so a first report that the network is available logs nothing, and only a loss
   * is logged.
   */
  private boolean connected = true;

  public NetworkMonitorConnector(Context context, String account) {
    this.context = context;
    this.account = account;
  }

  public void bind() {
    Intent intent = new Intent(context, Network_Monitor_Service.class);
    Log.e("service", "service start");
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    bound = true;
  }

  public void unbind() {
    // Releases the binding made by bind(), whether or not the service has connected yet.
    if (bound) {
      bound = false;
      service = null;
      context.unbindService(connection);
      Log.e("service", "执行unbind()");
    }
  }

  private ServiceConnection connection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {

      // The cast expects the binder to be the service's LocalBinder from the same process.
      NetworkMonitorConnector.this.service = ((Network_Monitor_Service.LocalBinder) service)
          .getService();
      NetworkMonitorConnector.this.service.setListener(new Network_Monitor_Service.NetworkStateListener() {
        @Override public void onNetworkStateChanged(boolean hasNetwork) {
          // Only changes are acted on; repeated reports of the same state are ignored.
          if (connected != hasNetwork) {
            connected = hasNetwork;
            if (connected) {
              Log.e("service", "重连——netbat");
            } else {
              Log.e("service", "已断开——netbat");
            }
          }
        }
      });
    }

    // An unexpected disconnect is ignored, so service and bound keep their values until unbind().
    @Override public void onServiceDisconnected(ComponentName name) {
    }
  };
}

package dalvevex.cn.utils.cn;

import android.content.Context;
import android.content.Intent;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

/**
 * Tells the spec screens' local list of chosen goods that it changed: a broadcast to the list
 * screen ("Product_specificationLocalDataActivity"), which recounts and has the spec screen
 * refresh its totals. The sender's tag ("JustThis", "Another") rides along as "from".
 */
public class LocalBroadcastSender {

    public static final String ACTION = "Product_specificationLocalDataActivity";

    public void send(String from) {
        Context context = ImageLoaderApplication.getAppContext();
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        context.sendBroadcast(intent);
    }
}

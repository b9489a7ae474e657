/*
 * Subclass of MyApplication that forwards every constructor argument unchanged to its parent and
 * keeps its own OriginalApplication instance, created along with the object. It adds no behaviour
 * of its own.
 */
package qiso.czc;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import qiso.czc.tinker.OriginalApplication;

public class MyApplicationconn extends MyApplication {
    private OriginalApplication originalApplicationpplication = new OriginalApplication();
    public MyApplicationconn(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent, Resources[] resources, ClassLoader[] classLoader, AssetManager[] assetManager) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent, resources, classLoader, assetManager);
    }


}

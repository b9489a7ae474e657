/*
 * Subclass of MyApplication that forwards the same nine constructor arguments unchanged and
 * creates one OriginalApplication instance as a private field on construction; it adds no other
 * behavior.
 */
package dalvevex.cn;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dalvevex.cn.tinker.OriginalApplication;

public class MyApplicationconn extends MyApplication {

    public MyApplicationconn(Application application, int i, boolean b, long l, long l1, Intent intent, Resources[] resources, ClassLoader[] classLoaders, AssetManager[] assetManagers) {
        super(application, i, b, l, l1, intent, resources, classLoaders, assetManagers);
    }
    private OriginalApplication originalApplicationpplication=new OriginalApplication();

}

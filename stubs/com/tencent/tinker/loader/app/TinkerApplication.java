// Plain stand-in for the hot-patch loader's Application shell (Tinker): it loads no patch, creates the
// named ApplicationLike with the 9-argument constructor and forwards the Application lifecycle to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.SystemClock;

/**
 * Builds the delegate by reflection in onCreate, with a verify flag of false and a null result
 * intent; Tinker's own shell loads the patch and builds its delegate earlier, in
 * attachBaseContext.
 */
public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private DefaultApplicationLike delegate;

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            delegate = (DefaultApplicationLike) Class.forName(delegateClassName, false, getClassLoader())
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class,
                            Resources[].class, ClassLoader[].class, AssetManager[].class)
                    .newInstance(this, tinkerFlags, false, SystemClock.elapsedRealtime(), System.currentTimeMillis(), null,
                            new Resources[]{getResources()}, new ClassLoader[]{getClassLoader()}, new AssetManager[]{getAssets()});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + delegateClassName, e);
        }
        delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegate != null) delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegate != null) delegate.onTerminate();
    }
}

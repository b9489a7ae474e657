package qiso.czc.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The application the manifest names: the hot-patch loader's shell, which creates MyApplicationconn.
 */
public class AppTinkerApplication extends TinkerApplication {
    public AppTinkerApplication() {
        super(0, "qiso.czc.MyApplicationconn");
    }
}

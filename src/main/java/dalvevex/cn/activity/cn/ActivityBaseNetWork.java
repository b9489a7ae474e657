/*
 * Subclass of ActivityBase whose startActivity override simply delegates to the superclass
 * unchanged.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;

/**
 * Package:dalvevex.cn.activity.cn
 * Class:ActivityBaseNetWork
 */
public class ActivityBaseNetWork extends ActivityBase {
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}

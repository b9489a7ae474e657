/*
 * Subclass of ActivityBase whose onCreate only calls the parent, adding no behavior.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;

public class GoodDetailsActivityBase extends ActivityBase {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

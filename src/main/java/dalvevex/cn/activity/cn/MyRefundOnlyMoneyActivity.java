/*
 * Inflates activity_myrund_only_money as the screen's content; it binds no views and loads no
 * data.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;

/**
 * 退款界面
 */
public class MyRefundOnlyMoneyActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrund_only_money);

    }
}

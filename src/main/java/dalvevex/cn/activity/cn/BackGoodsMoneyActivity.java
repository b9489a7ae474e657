/*
 * Shows the back_goods_money layout and inherits the lifecycle logging, analytics and back-button
 * wiring of BaseActivity.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;

public class BackGoodsMoneyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_goods_money);
    }
}

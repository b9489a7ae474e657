/*
 * Opens a web screen for the card-binding page. start launches it with no extras, and the override
 * returns the API base plus bankpay/bindCard.
 */
package dalvevex.cn.activity.cn.webhtml;

import android.content.Context;
import android.content.Intent;

import qiso.czc.activity.czc_version10.base.BaseWebActivity;
import qiso.czc.api.ApiConfig;

/**
 * 绑定银行卡的网页: the bank's card-binding page, served under the API base.
 */
public class Web_SafeBank_BindingCardActivity extends BaseWebActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, Web_SafeBank_BindingCardActivity.class));
    }

    @Override
    protected String applyStatusBar() {
        return ApiConfig.baseUrl + "bankpay/bindCard";
    }
}

// Plain stand-in for the UnionPay payment control's activity (com.unionpay.uppay): it takes no payment and
// returns at once with pay_result "fail" (unpaid); only a test's own call to setResultForTest changes that.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String result = "fail";

    /** For tests only: the pay_result the next payments return ("success", "fail" or "cancel"). */
    public static void setResultForTest(String payResult) {
        result = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}

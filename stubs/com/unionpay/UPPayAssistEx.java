// Plain stand-in for the UnionPay payment control (com.unionpay): no payment is made. It opens the control's
// activity for a result like the real control, and that activity answers "fail" (unpaid) unless a test has set
// another answer with PayActivity.setResultForTest.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** The request code the payment result comes back under in the caller's onActivityResult. */
    public static final int REQUEST_CODE = 10;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}

/*
 * Posts an order status query for a payment source, then routes to the order management screen. A
 * response of "0000" selects page 2, and any other response selects page 1. If the context already
 * is that activity, its page is switched in place; otherwise the activity is started with kind and
 * sign extras. LoadingRequest receives the context and expects a String result.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;

public class OrderQueryHelper {
    private Context context;

    public OrderQueryHelper(Context context) {
        this.context = context;
    }

    public void queryOrder(String sourceId, String payType) {
        String url = ApiConfig.baseUrl+"agbank/queryOrder";

        Map<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        // Only the exact string 微信 maps to paymentType 1; any other value maps to 2, and a null
        // payType throws NullPointerException here.
        if (payType.equals("微信")) {
            params.put("paymentType", "1");
        } else {
            params.put("paymentType", "2");
        }
        AppLog.logError("fbfdfdggd", params);
        com.lzy.okhttputils.request.PostRequest baseRequest = com.lzy.okhttputils.OkHttpUtils.post(
                url).params(params);
        baseRequest.execute((new LoadingRequest<String>(context, String.class) {
            @Override
            public void onSuccess(String response, okhttp3.Call call, okhttp3.Response response2) {
                Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                int sign = 1;
                AppLog.logError("fbfdfdggd", response);
                // sign tracks the same page number as the extra, so switchPage and the started
                // activity receive the same value.
                if (response.equals("0000")) {
                    intent.putExtra("sign", 2);
                    sign = 2;
                } else {
                    intent.putExtra("sign", 1);
                }

                // When the context is already the order screen, the page is switched there and the
                // intent built above is not started.
                if (context instanceof Orders_Management_NewActivity) {
                    ((Orders_Management_NewActivity) context).switchPage(sign);
                } else {
                    context.startActivity(intent);
                }
            }
        }));
    }
}

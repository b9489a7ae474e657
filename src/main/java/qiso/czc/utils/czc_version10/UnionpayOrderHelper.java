/*
 * Requests a UnionPay order from the server for a source id and opens NewUnionpayActivity with the
 * raw response, the pay type and the source id as extras. The request runs through LoadingRequest,
 * so the activity starts only from its onSuccess callback.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.NewUnionpayActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;

/**
 * 银联请求数据的帮助类
 */
public class UnionpayOrderHelper {
    /**
     * Used both for the request callback and to start the activity, so it needs to be a context
     * that can start activities, such as an Activity.
     */
    private Context context;

    public UnionpayOrderHelper(Context context) {
        this.context = context;
    }

    public void requestUnionpayOrder(final String sourceId, final String payType) {
        Map<String, String> maps1 = new HashMap<String, String>();
        String url = ApiConfig.baseUrl + "agbank/payOrder";
        AppLog.logError("TAG", sourceId);
        maps1.put("sourceId", sourceId);
        // paymentType is always sent as "2"; the payType argument reaches only the activity, as
        // the UnionpayType extra.
        maps1.put("paymentType", "2");
        AppLog.logError("ddfddfssfdfds",maps1);
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(maps1)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onSuccess(String ali, okhttp3.Call call, okhttp3.Response response) {
                        Intent i = new Intent(UnionpayOrderHelper.this.context, NewUnionpayActivity.class);
                        i.putExtra("Unionpay", ali);
                        i.putExtra("UnionpayType", payType);
                        i.putExtra("UNIONPAYSOURCEID", sourceId);
                        UnionpayOrderHelper.this.context.startActivity(i);
                    }
                });
    }
}

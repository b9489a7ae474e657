/*
 * Starts a UnionPay card payment in two steps. startPayment posts the order id to the server, and
 * when the JSON reply carries a non-empty transaction number in "param", launchUnionPay opens the
 * UnionPay payment screen with it. The context given to the constructor must be an Activity,
 * because the callback casts it before launching.
 */
package qiso.czc.utils.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.StringResponseCallback;

/** 银联支付：获取交易流水号后调起银联控件 **/
public class BankPayLauncher {

	private Context context;
	private LoadingDialogHelper payConfig;
	private int payType;

	public BankPayLauncher(Context context, int payType) {
		this.context = context;
		this.payType = payType;
		payConfig = new LoadingDialogHelper();
	}

	public void startPayment(String paymentProductId) {
		Map<String, String> paraMap = new HashMap<String, String>();
		String url;
		// payType 2 and 22 both post to the same v2 payment endpoint.
		if (payType == 2) {
			url = ApiConfig.baseUrl + "bankpay/v2/payment";
		} else if (payType == 22) {
			url = ApiConfig.baseUrl + "bankpay/v2/payment";
		} else {
			url = null;
		}

		AppLog.logError(logTag, paymentProductId);

		paraMap.put("sourceId", paymentProductId);
		paraMap.put("ordername", "订单");
		OkHttpUtils.post(url).params(paraMap)
				.execute(new StringResponseCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						try {
							JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
							String code = jsonObject.getString("status");
							String tn = jsonObject.getString("param");
							// An empty transaction number ends the flow silently; a missing
							// "param" key instead throws and reaches the toast in the catch block.
							if (tn == null || tn.length() == 0) {
								return;
							}
							// successCode is passed as the serverMode argument of the UnionPay
							// call.
							launchUnionPay((Activity) context, tn, successCode);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(context, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Instance fields declared below their use are still set during construction, before any
	 * callback can read them.
	 */
	private final String successCode = "00";
	private final String logTag = "utils.Bankpay";

	public void launchUnionPay(Activity activity, String tn, String serverMode) {
		UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
				tn, serverMode);
	}

}

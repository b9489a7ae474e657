/*
 * Requests a UnionPay transaction number from the server and hands it to the UnionPay payment
 * screen, for two cases: wallet payment by payId and order payment by sourceId. startWalletPayment
 * parses the JSON reply itself and sends the user to WalletDefeatedActivity when status is not
 * "0". startOrderPayment relies on LoadingRequest to deliver the reply as a String that it treats
 * as the transaction number. Both cast the stored context to Activity, so it must be one.
 */
package qiso.czc.utils.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import dalvevex.cn.activity.cn.WalletDefeatedActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.api.callback.StringResponseCallback;

//银联支付接口（钱包支付、订单支付）
public class BankPayV3Launcher {

	private Context context;
	private LoadingDialogHelper payConfig;

	public BankPayV3Launcher(Context context) {
		this.context = context;
		payConfig = new LoadingDialogHelper();
	}

	/**
	 * Lets a caller share its own LoadingDialogHelper instead of creating a new one.
	 */
	public BankPayV3Launcher(Context context, LoadingDialogHelper payConfig) {
		this.context = context;
		this.payConfig = payConfig;
	}

	public void startWalletPayment(String payId) {
		Map<String, String> paraMap = new HashMap<String, String>();
		String url;
		url = ApiConfig.baseUrl + "bankpay/v3/paymentWallet";

		AppLog.logError(logTag, payId);

		paraMap.put("payId", payId);
		OkHttpUtils.post(url).params(paraMap)
				.execute(new StringResponseCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						try {
							JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
							String code = jsonObject.getString("status");
							String tn = jsonObject.getString("param");
							// Any status other than "0", for example "1", opens the failure screen
							// and skips the launch; "param" is read before this check, so a reply
							// without it goes to the catch block whatever its status.
							if (!code.equals("0")) {

								Intent intent = new Intent(context,
										WalletDefeatedActivity.class);
								context.startActivity(intent);
								return;

							}
							AppLog.logError(logTag, tn);
							if (tn == null || tn.length() == 0) {
								return;
							}

							launchUnionPay((Activity) context, tn, successCode);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(context, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	public void startOrderPayment(String paymentProductId) {
		Map<String, String> paraMap = new HashMap<String, String>();
		String url;
		url = ApiConfig.baseUrl + "agbank/payOrder";

		AppLog.logError(logTag, paymentProductId);

		paraMap.put("sourceId", paymentProductId);
		paraMap.put("paymentType", "2");

		AppLog.logError("ddfddfssfdfds", paraMap);

		OkHttpUtils.post(url).params(paraMap)
				.execute(new LoadingRequest<String>(context, String.class) {
					@Override
					public void onSuccess(String tn, Call call, Response response) {
						// An empty reply ends the flow without launching payment or telling the
						// user.
						if (tn == null || tn.length() == 0) {
							return;
						}

						AppLog.logError("ddfddfssfdfds", tn);

						launchUnionPay((Activity) context, tn, successCode);
					}

				});

	}

	private final String successCode = "00";
	private final String logTag = "utils.Bankpay";

	/**
	 * Opens UnionPay's PayActivity with the transaction number; serverMode is the last argument,
	 * and both flows above pass successCode.
	 */
	public void launchUnionPay(Activity activity, String tn, String serverMode) {
		UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
				tn, serverMode);
	}

}

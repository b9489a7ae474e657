/*
 * Starts WeChat payments for orders. requestWeixinPayment posts the source id to the server and
 * reads the JSON reply. A PAYMENT_SUCCESS code leads straight to a success or order-list screen,
 * while any other code hands return_context to sendPayRequest. sendPayRequest copies the prepay
 * parameters from that JSON into the shared PayReq, registers the app id with the WeChat API and
 * sends the request to the WeChat app. requestWalletPayment posts a pay id to a wallet endpoint
 * and parses the reply into Shop_Date.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.activity.cn.My_orderActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.model.czc_version10.Shop_Date;

/**
 * 微信支付
 */
@NBSInstrumented
public class WeixinPayHelper {
    /**
     * Created with a null app id. The app id arrives with each server reply and is registered in
     * sendPayRequest just before sending.
     */
    IWXAPI wxApi;
    private final String logTag="utils.Weixinpay";
    private Context context;
    /**
     * One PayReq per helper is reused, and each sendPayRequest overwrites every field it sends.
     */
    PayReq payReq=new PayReq();
    private String orderName;
    private String sourceId;
    private LoadingDialogHelper callback;

    public WeixinPayHelper(Context context, String sourceId, String orderName, LoadingDialogHelper callback) {
        this.wxApi= WXAPIFactory.createWXAPI(context,null);
        this.context = context;
        this.sourceId=sourceId;
        this.orderName=orderName;
        this.callback=callback;
    }

    /**
     * This constructor leaves sourceId and orderName null.
     */
    public WeixinPayHelper(Context context, LoadingDialogHelper callback) {
        this.wxApi=WXAPIFactory.createWXAPI(context,null);
        this.context = context;
        this.callback=callback;
    }

    public void requestWalletPayment(final String payId){
        Map<String, String> maps1 = new HashMap<String, String>();
        String url1 = ApiConfig.baseUrl + "weixinpay/v3/paymentWallet";
        maps1.put("payId",payId);
        com.lzy.okhttputils.OkHttpUtils.post(url1)
                .params(maps1)
                .execute(new LoadingStringRequest(context) {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                        Gson gson = new Gson();
                        Shop_Date bean_data = gson.fromJson(s,Shop_Date.class);
                        bean_data.getParammap();
                    }
                });
    }

    public void requestWeixinPayment(final String sourceId, final String payType) {
        Map<String, String> maps1 = new HashMap<String, String>();
        String url1 = ApiConfig.baseUrl + "weixinpay/payment";
        maps1.put("sourceId",sourceId);
        // ordername is sent as the fixed text "订单" for every order.
        maps1.put("ordername","订单");
        com.lzy.okhttputils.OkHttpUtils.post(url1)
                .params(maps1)
                .execute(new LoadingStringRequest(context) {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                        Map<String,String> payMap = new HashMap<>();
                        try {
                            //解析json数据
                            JSONObject json = NBSJSONObjectInstrumentation.init(s);
                            // getString throws JSONException when a key is missing, so all five
                            // keys must be present even though only return_code and return_context
                            // drive the flow. A missing key ends in the catch below and the
                            // failure toast.
                            String returnCode=json.getString("return_code");
                            String returnContext=json.getString("return_context");
                            String returnDate=json.getString("return_date");
                            String returnMsgType=json.getString("return_mes_type");
                            String returnMsg=json.getString("return_msg");
                            if(returnCode.equals("PAYMENT_SUCCESS")){
                                if(payType.equals("wholeSale")){//批发支付成功跳转到支付成功页面
                                    Intent intent = new Intent(WeixinPayHelper.this.context, SinglePaymentSuccessfulActivity.class);
                                    intent.putExtra("sourceId", sourceId);
                                    WeixinPayHelper.this.context.startActivity(intent);

                                }else {//跳转到订单列表
                                    Intent intent = new Intent(WeixinPayHelper.this.context, Orders_Management_NewActivity.class);
                                    intent.putExtra("kind", "Franchisee");
                                    // sign is 1 when My_orderActivity's static isFromMyOrder flag
                                    // is set or payType names
                                    // New_Orders_Management_FranchiseeFragment2; otherwise it is
                                    // 3. It travels with kind "Franchisee".
                                    if (My_orderActivity.isFromMyOrder || payType.equals("New_Orders_Management_FranchiseeFragment2")) {
                                        intent.putExtra("sign", 1);
                                    } else {
                                        intent.putExtra("sign", 3);
                                    }
                                    WeixinPayHelper.this.context.startActivity(intent);
                                }
                            }else {
                                // Any code other than PAYMENT_SUCCESS goes this way, and
                                // return_context must then hold the pay parameters as a JSON
                                // string.
                                sendPayRequest(returnContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This deprecated ToastHelper overload ignores its Context argument.
                            ToastHelper.showShortToast(context, "支付失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 返回微信开放平台的数据给微信改接口进行支付
     * @param payInfo
     */
    private void sendPayRequest(String payInfo) {
        AppLog.logError("utils.Weixinpayorionasdf", payInfo);

        try {
            // Expects the keys partnerid, package, paySign, appid, prepayid, noncestr and
            // timestamp. The value of package goes into packageValue, and paySign becomes the
            // request signature unchanged, taken from the server reply rather than computed here.
            JSONObject json = NBSJSONObjectInstrumentation.init(payInfo);
            String partnerid1=json.getString("partnerid");
            String packagess=json.getString("package");
            String sign=json.getString("paySign");
            String appid=json.getString("appid");
            String prepayid=json.getString("prepayid");
            String noncestr=json.getString("noncestr");
            String timestamp=json.getString("timestamp");
            payReq.appId=appid;
            payReq.partnerId=partnerid1;
            payReq.prepayId=prepayid;
            payReq.packageValue=packagess;
            payReq.nonceStr=noncestr;
            payReq.timeStamp=timestamp;
            AppLog.logError("utils.Weixinpayreq.prepayId", payReq.prepayId);
            List<NameValuePair> signParams=new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid",payReq.appId));
            signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
            signParams.add(new BasicNameValuePair("package", payReq.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
            payReq.sign=sign;
            // Registering the server-supplied app id must come before sendReq, because the API
            // object was created without one.
            wxApi.registerApp(appid);
            wxApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showShortToast(context, "支付失败，请稍后重试");
        }
    }
}

/*
 * Runs the flow for shipping an order. It makes sure the express company list is loaded, shows a
 * dialog where a company is picked and a delivery code entered, sends that choice to the server
 * and then tells the caller. The company list is a static field, so it is fetched once and reused
 * by every helper. loadExpressAndShow is the entry point, and showDeliverDialog expects the list
 * to be set already.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.customview.czc_version10.DeliverGoodsDialog;
import qiso.czc.model.czc_version10.ExpressInfoList;

public class DeliverGoodsHelper {
    private Context context;
    /**
     * Shared by all instances; once filled, its first entry is the prompt entry added ahead of the
     * server's list.
     */
    static ArrayList<ExpressInfoList.ExpressInfo> expressInfos;
    android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Replaced on each loadExpressAndShow call, so a later success in the dialog reports to the
     * most recent caller.
     */
    DeliverCallback callback;

    public DeliverGoodsHelper(Context context, android.support.v4.app.FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }


    public void loadExpressAndShow(final String orderId, final String message, final DeliverCallback callback) {
        this.callback = callback;
        // A null or empty cache triggers a network fetch; otherwise the cached list goes straight
        // to the dialog with no request.
        if (expressInfos == null || expressInfos.isEmpty()) {
            com.lzy.okhttputils.OkHttpUtils
                    .get(ApiConfig.baseUrl + "v_3_2/express/expressInfos")
                    .execute(new LoadingRequest<ExpressInfoList>(context, ExpressInfoList.class) {
                        @Override
                        public void onSuccess(ExpressInfoList expressInfoses, okhttp3.Call call, okhttp3.Response response) {
                            Log.i("deliverrespo", "deliverrespo=" + response);
                            Log.i("deliverorderId", "deliverorderId=" + orderId);
                            Log.i("delivermessage", "delivermessage=" + message);
                            Log.i("deliveexpressInfoses", "deliveexpressInfoses=" + expressInfoses);
                            if (expressInfoses != null) {
                                if (!expressInfoses.expressInfos.isEmpty()) {
                                    // Example: a server list of two companies becomes three
                                    // entries, the prompt entry with an empty expressId at index 0
                                    // followed by the two companies.
                                    ArrayList<ExpressInfoList.ExpressInfo> expressInfos = new ArrayList();
                                    ExpressInfoList.ExpressInfo defaultExpress = new ExpressInfoList.ExpressInfo();
                                    defaultExpress.expressId = "";
                                    defaultExpress.expressCompany = "请选择快递公司";
                                    expressInfos.add(defaultExpress);
                                    expressInfos.addAll(expressInfoses.expressInfos);
                                    Log.i("expressinfos", "expressinfos=" + expressInfoses.expressInfos);
                                    // The cache is set only after a non-empty reply, so a null or
                                    // empty reply leaves it unset and the next call fetches again.
                                    DeliverGoodsHelper.expressInfos = expressInfos;
                                    showDeliverDialog(orderId, message);
                                } else {
                                    ToastHelper.showShortToast("系统繁忙,请稍后再试");

                                }
                            } else {
                                ToastHelper.showShortToast("系统繁忙,请稍后再试");
                            }
                        }
                    });

        } else {
            showDeliverDialog(orderId, message);
        }
    }

    private void showDeliverDialog(final String orderId, String message) {
        // context is checked as well because the send request built in the listener is created
        // with it.
        if (expressInfos != null && context != null) {
            DeliverGoodsDialog deliverGoodsDialog = DeliverGoodsDialog
                    .newInstance(expressInfos, message);
            deliverGoodsDialog.setListener(new DeliverGoodsDialog.OnExpressSelectListener() {
                @Override
                public void onClick(ExpressInfoList.ExpressInfo expressInfo,
                                    int position, String deliveryCode) {
                    String url = ApiConfig.baseUrl + "v_3_2/refund/sendGoods";
                    // expressId comes from the picked entry; picking the prompt entry sends the
                    // empty string.
                    Map<String, String> params = new HashMap();
                    params.put("orderId", orderId);
                    params.put("expressId", expressInfo.expressId);
                    params.put("deliveryId", deliveryCode);
                    com.lzy.okhttputils.request.GetRequest putStringRequest = com.lzy.okhttputils.OkHttpUtils
                            .get(url)
                            .params(params);
                    putStringRequest.execute(new LoadingRequest<String>(context, String.class) {
                        @Override
                        public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                            Log.i("deliverstrings", "deliverstrings=" + s + "," + call + "," + response);
                            // onDeliverSent is reached only from onSuccess of the send request.
                            if (callback != null) {
                                callback.onDeliverSent();
                            }
                        }


                    });

                }
            });

            deliverGoodsDialog.show(fragmentManager, "");


        } else {
            ToastHelper.showShortToast("系统繁忙,请稍后再试");
        }
    }


    public interface DeliverCallback {
        void onDeliverSent();
    }
}

package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.My_orderActivity;
import dalvevex.cn.model.cn.MyOrderPurchaseProudct;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.SpecificationState;

/**
 * Puts goods into a purchase (purchase/v3/addPurchase) and opens the order confirmation for it:
 * the "buy again" of the order screens and the sample order of the product screens.
 */
public class PurchaseOrderHelper {

    /**
     * @param orderPresell the order type: 2 presale, 3 group buy, 4 flash sale, 6 sample, else
     *                     normal goods
     * @param productList  the goods as a JSON array (productId, productNumber, productPrice, ...)
     */
    public static void addPurchase(final Context context, final String orderPresell, String productList, String supplierId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", context.getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("userId", ""));
        params.put("supplierId", supplierId);
        params.put("productlist", productList);
        params.put("orderPresell", orderPresell);
        OkHttpUtils.post(ApiConfig.baseUrl + "purchase/v3/addPurchase").params(params)
                .execute(new LoadingListRequest<SpecificationState>(context, SpecificationState.class) {
                    @Override
                    public void onSuccess(List<SpecificationState> states, Call call, Response response) {
                        if (states.isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent(context, My_orderActivity.class);
                        intent.putExtra("orders_json", orderJson(states.get(0)));
                        intent.putExtra("kind", orderKind(orderPresell));
                        context.startActivity(intent);
                    }
                });
    }

    /** The order confirmation's kind for an order type. */
    public static String orderKind(String orderPresell) {
        if ("2".equals(orderPresell)) {
            return "Prl";
        } else if ("3".equals(orderPresell)) {
            return "wholeSale";
        } else if ("4".equals(orderPresell)) {
            return "buy_Now";
        } else if ("6".equals(orderPresell)) {
            return "sample";
        }
        return "Now";
    }

    /** One order entry holding every goods line of the purchase, no coupon chosen. */
    static String orderJson(SpecificationState state) {
        MyOrderPurchaseProudct order = newOrder(state.purchaseId);
        if (state.purchaseProducts != null) {
            for (SpecificationState.PurchaseProductsBean product : state.purchaseProducts) {
                MyOrderPurchaseProudct.PurchaseProudctItem item = new MyOrderPurchaseProudct.PurchaseProudctItem();
                item.purchaseProductid = product.purchaseProductId;
                order.purchaseProudct.add(item);
            }
        }
        List<MyOrderPurchaseProudct> orders = new ArrayList<>();
        orders.add(order);
        return new Gson().toJson(orders);
    }

    /** An order entry of a purchase with no goods lines yet, no coupon chosen. */
    public static MyOrderPurchaseProudct newOrder(String purchaseId) {
        MyOrderPurchaseProudct order = new MyOrderPurchaseProudct();
        order.purchaseid = purchaseId;
        order.userTicketId = "";
        order.useTicket = "Y";
        order.remark = "";
        order.purchaseProudct = new ArrayList<>();
        return order;
    }
}

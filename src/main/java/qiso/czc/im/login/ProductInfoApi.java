/*
 * Fetches one product's details from the app server by user id and goods id, and hands the parsed
 * CommodityProductDetails to a ProductCallback.
 */
package qiso.czc.im.login;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.JsonRequest;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.api.ApiConfig;

public class ProductInfoApi {

    public static void fetchProductDetails(String userId, String goodsId, final ProductCallback callback) {
        // Built from ApiConfig.baseUrl, while the other IM requests use ApiConfig.baseUrl.
        String url = ApiConfig.baseUrl + "goods/v3/getProductInfo";
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("goodsId", goodsId);

        // JsonRequest parses the body into CommodityProductDetails, and only success is forwarded.
        // Unlike the IM requests, no common params are added, and callback must be non-null.
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map).execute(new JsonRequest<CommodityProductDetails>(CommodityProductDetails.class) {
            @Override
            public void onSuccess(CommodityProductDetails details, Call call, Response response) {
                callback.onResult(details);
            }
        });
    }

    /**
     * Receives the parsed details on success; this code never calls it when the request fails.
     */
    public interface ProductCallback {
        void onResult(CommodityProductDetails details);
    }
}

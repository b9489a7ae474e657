/*
 * Lists the user's collected goods on top of BaseCollectionFragment. requestData posts the shared
 * collection query with type 1 and parses the response as CollectionGoods through
 * BaseListFragment.ListCallback. createAdapter builds CollectionGoodsAdapter once over dataList.
 * Buying opens ProductActivity for the goods and adds the seconds ID for supply type 4. Cancelling
 * removes the row, then cancels the collection by seconds ID with type 5 for supply type 4, or by
 * goods ID with type 1 otherwise.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.adapter.czc_version10.CollectionGoodsAdapter;
import qiso.czc.customview.czc_version10.UserCollectionDialog;
import qiso.czc.model.czc_version10.CollectionGoods;
import qiso.czc.model.czc_version10.FactoryGoods;
import qiso.czc.api.ApiConfig;

public class CollectionGoodsFragment extends BaseCollectionFragment<CollectionGoods> {

    CollectionGoodsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    BaseAdapter createAdapter() {
        // Built only on the first call, so repeated calls return the same adapter and listener.
        if (adapter == null) {
            adapter = new CollectionGoodsAdapter(dataList);
            adapter.setListener(new CollectionGoodsAdapter.GoodsActionListener() {
                @Override
                public void onBuyClick(int index) {
                    Intent intent = new Intent();
                    FactoryGoods goods = adapter.getGoods(index);

                    if (goods != null) {
                        // Supply types 1 to 4 all open ProductActivity; only type 4 also passes
                        // SecondsId.
                        switch (goods.supplyType) {
                            case 1: {
                                intent.setClass(context, ProductActivity.class);
                                break;
                            }
                            case 2: {
                                intent.setClass(context, ProductActivity.class);
                                break;
                            }
                            case 3: {
                                intent.setClass(context, ProductActivity.class);
                                break;
                            }
                            case 4: {
                                intent.setClass(context, ProductActivity.class);
                                intent.putExtra("SecondsId", goods.secondsId);
                                break;
                            }
                        }
                        // Good_Id is sent for every supply type, type 4 included.
                        intent.putExtra("Good_Id", goods.goodsId);
                        startActivity(intent);
                    }
                }

                @Override
                public void onMoreClick(final int position) {
                    // Goods pass true to the dialog, while the brand and company lists pass false.
                    UserCollectionDialog dialog = new UserCollectionDialog(context, true);
                    dialog.setListener(new UserCollectionDialog.CollectionCancelListener() {
                        @Override
                        public void onCancelClicked() {
                            // Read before removeItem, so the IDs come from the tapped row.
                            FactoryGoods goods = adapter.getGoods(position);
                            adapter.removeItem(position);
                            if (goods != null) {
                                // For example, supplyType 4 with secondsId s9 calls
                                // cancelCollect(s9, 5), while supplyType 2 with goodsId g3 calls
                                // cancelCollect(g3, 1).
                                cancelCollect(goods.supplyType == 4 ? goods.secondsId : goods.goodsId, goods.supplyType == 4 ? 5 : 1);
                            } else {
                                Log.e(TAG, "goods 为 null");
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
        return adapter;
    }

    @Override
    public void requestData() {
        String url = ApiConfig.baseUrl + "usercollect/goodsAndbrandAndCompanyAndInfoCollect";
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Type 1 selects goods collections; the same endpoint serves brands with 2 and companies
        // with 3.
        params.put("type", "1");
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        request.execute(new BaseListFragment.ListCallback(CollectionGoods.class));
    }
}

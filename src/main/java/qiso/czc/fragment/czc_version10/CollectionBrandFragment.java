/*
 * Lists the user's collected brands on top of BaseCollectionFragment. requestData posts the shared
 * collection query with type 2 and hands the response to BaseListFragment.ListCallback, which
 * parses it as CollectionBrand. createAdapter builds CollectionBrandAdapter once over dataList, in
 * mode 1, and wires its two actions. The look action opens the goods list for the brand's company
 * ID. The more action opens a dialog whose cancel removes the row and calls cancelCollect with
 * type 2.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import qiso.czc.adapter.czc_version10.CollectionBrandAdapter;
import qiso.czc.customview.czc_version10.UserCollectionDialog;
import qiso.czc.model.czc_version10.BrandApp;
import qiso.czc.model.czc_version10.CollectionBrand;
import qiso.czc.api.ApiConfig;

public class CollectionBrandFragment extends BaseCollectionFragment<CollectionBrand> {

    /**
     * Package-private so CollectionCompanyFragment can build and reuse the same field.
     */
    CollectionBrandAdapter adapter;

    @Override
    BaseAdapter createAdapter() {
        // Built only on the first call, so later calls return the same adapter and listener.
        if (adapter == null) {
            adapter = new CollectionBrandAdapter(context, dataList, 1);
            adapter.setListener(new CollectionBrandAdapter.BrandActionListener() {
                @Override
                public void onLookClick(int index) {
                    Intent intent = new Intent(context, List_InformationGoodsActivity.class);
                    intent.putExtra("Kind_IfBrand", "brandCompanyId");
                    intent.putExtra("Kind_Id", adapter.getBrand(index).brandCompanyId);
                    startActivity(intent);
                }

                @Override
                public void onMoreClick(final int position) {
                    UserCollectionDialog dialog = new UserCollectionDialog(context, false);
                    dialog.setListener(new UserCollectionDialog.CollectionCancelListener() {
                        @Override
                        public void onCancelClicked() {
                            // The row is read before removeItem, so the ID comes from the tapped
                            // position; the row is removed even when it is null.
                            BrandApp brandApp = adapter.getBrand(position);
                            if (brandApp != null) {
                                // Type 2 matches the type requestData sends for brands; companies
                                // use 3, and goods use 1 or 5.
                                cancelCollect(brandApp.brandCompanyId, 2);
                            } else {
                                Log.e(TAG, "brandApp 为 null");
                            }
                            adapter.removeItem(position);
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
        // Type 2 selects brand collections on this shared endpoint; companies use 3 and goods use
        // 1.
        params.put("type", "2");
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        request.execute(new BaseListFragment.ListCallback(CollectionBrand.class));
    }
}

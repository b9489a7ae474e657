/*
 * Lists the user's collected companies. It reuses CollectionBrandFragment's adapter field,
 * endpoint and CollectionBrand model, but builds CollectionBrandAdapter in mode 2 and queries with
 * type 3. The look action opens the company's home screen by companyId. Cancel removes the row,
 * then calls cancelCollect with type 3. getMode limits the list to pulling from the start.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import dalvevex.cn.activity.cn.BusinessHomeActivity;
import qiso.czc.adapter.czc_version10.CollectionBrandAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.customview.czc_version10.UserCollectionDialog;
import qiso.czc.model.czc_version10.BrandApp;
import qiso.czc.model.czc_version10.CollectionBrand;
import qiso.czc.api.ApiConfig;

public class CollectionCompanyFragment extends CollectionBrandFragment {

    @Override
    BaseAdapter createAdapter() {
        // Replaces the brand setup entirely; the inherited adapter field is built once here, in
        // mode 2.
        if (adapter == null) {
            adapter = new CollectionBrandAdapter(context, dataList, 2);
            adapter.setListener(new CollectionBrandAdapter.BrandActionListener() {
                @Override
                public void onLookClick(final int position) {
                    Intent intent = new Intent(context, BusinessHomeActivity.class);
                    // Company rows are identified by companyId, where brand rows use
                    // brandCompanyId.
                    intent.putExtra("companyId", adapter.getBrand(position).companyId);
                    startActivity(intent);
                }

                @Override
                public void onMoreClick(final int position) {
                    UserCollectionDialog dialog = new UserCollectionDialog(context, false);
                    dialog.setListener(new UserCollectionDialog.CollectionCancelListener() {
                        @Override
                        public void onCancelClicked() {
                            // Read before removeItem, so the ID comes from the tapped row.
                            BrandApp brandApp = adapter.getBrand(position);
                            adapter.removeItem(position);
                            if (brandApp != null) {
                                cancelCollect(brandApp.companyId, 3);
                            } else {
                                Log.e(TAG, "brandApp 为 null");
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
    protected PullToRefreshBase.Mode getMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void requestData() {
        String url = ApiConfig.baseUrl + "usercollect/goodsAndbrandAndCompanyAndInfoCollect";
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Type 3 selects company collections; the response is still parsed as CollectionBrand.
        params.put("type", "3");
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        request.execute(new BaseListFragment.ListCallback(CollectionBrand.class));
    }
}

/*
 * Shows the user's collected information items. requestData fetches them, and ListCallback
 * delivers them into the inherited collections list, which the adapter wraps. Tapping a row opens
 * the detail activity with the item's infoId. The more button opens a cancel dialog, which removes
 * the row locally and then asks the server to drop the collection with type 4, the same type
 * requestData sends.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

import dalvevex.cn.activity.cn.News_DetailsActinity;
import qiso.czc.adapter.czc_version10.CollectionInformationAdapter;
import qiso.czc.customview.czc_version10.UserCollectionDialog;
import qiso.czc.model.czc_version10.Information_Collection;
import qiso.czc.api.ApiConfig;

public class CollectionInformationFragment extends BaseCollectionFragment<Information_Collection> {
    /**
     * Built once by createAdapter and shared by both click handlers. It is null until
     * createAdapter first runs.
     */
    CollectionInformationAdapter adapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CollectionInformationFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击资讯跳转到详情
                Intent intent = new Intent(context, News_DetailsActinity.class);
                // The list position is one ahead of the adapter index, so tapping row 1 reads
                // adapter item 0.
                intent.putExtra("Information_details_id", adapter.getInformation(position - 1).infoId);
                startActivity(intent);
            }
        });
    }

    @Override
    BaseAdapter createAdapter() {
        // Only the first call builds and wires the adapter; later calls return the same instance.
        if (adapter == null) {
            adapter = new CollectionInformationAdapter(collections);
            adapter.setOnMoreClickListener(new CollectionInformationAdapter.OnMoreClickListener() {
                @Override
                public void onMoreClick(final int position) {
                    UserCollectionDialog collectionDialog = new UserCollectionDialog
                            (context, false);
                    collectionDialog.setListener(new UserCollectionDialog
                            .CollectionCancelListener() {
                        @Override
                        public void onCancelClicked() {
                            // The item is read before removeItem so its infoId is still available.
                            // The row is removed even when the lookup returns null, and in that
                            // case only an error is logged.
                            Information_Collection.Information info = adapter.getInformation
                                    (position);
                            adapter.removeItem(position);
                            if (info != null) {
                                cancelCollect(info.infoId, 4);
                            } else Log.e(TAG, "information \u4e3a null");
                        }
                    });
                    collectionDialog.show();
                }
            });
        }
        return adapter;
    }

    @Override
    public void requestData() {
        String url = ApiConfig.baseUrl + "usercollect/goodsAndbrandAndCompanyAndInfoCollect";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "4");
        OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback(Information_Collection.class));
    }
}

/*
 * Shows the lower part of a product page as two tabs that share one list: image details and
 * product parameters. Tapping a tab updates the tab highlight and marker image. It then fetches
 * that tab's data if no adapter exists yet, or puts back the adapter built earlier. The product id
 * comes from the arguments set in newInstance, and onCreateView selects the first tab itself to
 * start the first load.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.adapter.czc_version10.ParameterAdapter;
import qiso.czc.model.czc_version10.Detail_Image;
import qiso.czc.model.czc_version10.Detail_Parameter;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.DensityUtils;

import dalvevex.cn.R;

@NBSInstrumented
public class ProductBottomFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView and passed to both loaders.
     */
    String goodId;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tabImage1)
    ImageView tabImage1;
    @Bind(R.id.tabLayout1)
    RelativeLayout tabLayout1;
    @Bind(R.id.tabImage2)
    ImageView tabImage2;
    @Bind(R.id.tabLayout2)
    RelativeLayout tabLayout2;

    @Bind(R.id.listView)
    ListView listView;
    /**
     * Cached adapters, one per tab. A null value means that tab's data has not arrived yet, and
     * onClick will load it again.
     */
    ParameterAdapter imageAdapter;
    ParameterAdapter textAdapter;

    /**
     * The fragment must be created through this method, because onCreateView reads the "Good_Id"
     * argument and getArguments() would otherwise return null.
     */
    public static ProductBottomFragment newInstance(String id) {
        ProductBottomFragment fragment = new ProductBottomFragment();
        Bundle args = new Bundle();
        args.putString("Good_Id", id);
        fragment.setArguments(args);
        return fragment;
    }

    int statusBarHeight;
    int tabHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        goodId = getArguments().getString("Good_Id");
        View view = inflater.inflate(R.layout.fragment_product_bottom, container, false);
        ButterKnife.bind(this, view);
        // The status bar height is looked up from the platform's own dimension resource. The top
        // padding is that height plus 50 dp converted by DensityUtils. For example, a 72 px status
        // bar and a 150 px tab height give 222 px.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
        tabHeight = DensityUtils.dip2px(context, 50.0F);
        rootView.setPadding(0, statusBarHeight + tabHeight, 0, 0);
        // Calls the click handler directly, so the first tab starts selected and its data load
        // begins while the view is created.
        onClick(tabLayout1);
        return view;
    }

    /**
     * POSTs the id as a form parameter. It then flattens the image lists of all returned entries,
     * in response order, into one list for a single adapter.
     */
    public void loadImageDetail(String id) {
        String url = ApiConfig.baseUrl + "goods/getGoodImageDetail";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        PostRequest postRequest = OkHttpUtils.post(url).params(params);
        postRequest.execute(new LoadingListRequest<Detail_Image>(context, Detail_Image.class) {
            @Override
            public void onSuccess(List<Detail_Image> data, Call call, Response response) {
                List<Detail_Image.Parameter_imga> images = new ArrayList<Detail_Image.Parameter_imga>();
                for (Detail_Image detail : data) {
                    images.addAll(detail.getImageDetails());
                }
                imageAdapter = new ParameterAdapter(getActivity(), R.layout.listview_commodity_image, 0, images);
                // The response can arrive after onDestroyView has nulled listView. The adapter is
                // still cached, so the first tab reuses it when the view is built again.
                if (listView != null) {
                    listView.setAdapter(imageAdapter);
                }
            }
        });
    }

    /**
     * Uses a GET with the id appended to the query string. Only the response's property name list
     * is shown, copied into a new list.
     */
    public void loadParameters(String id) {
        String url = ApiConfig.baseUrl + "goods/v41/getGoodsSelected?id=" + id;

        OkHttpUtils.get(url)
                .execute(new LoadingRequest<Detail_Parameter>(context, Detail_Parameter.class) {
                    @Override
                    public void onSuccess(Detail_Parameter detail_parameter, Call call, Response response) {
                        List<Detail_Parameter.property> listName = new ArrayList<>();
                        listName.addAll(detail_parameter.getListPName());
                        textAdapter = new ParameterAdapter(getActivity(), R.layout.listview_commodity_text, listName, 1);
                        if (listView != null) {
                            listView.setAdapter(textAdapter);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tabLayout1, R.id.tabLayout2})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tabLayout1:
                tab1.setSelected(true);
                tab2.setSelected(false);
                tabImage1.setVisibility(View.VISIBLE);
                tabImage2.setVisibility(View.GONE);
                // A null adapter means no response has arrived for this tab yet, so tapping the
                // tab while a load is pending starts another load.
                if (imageAdapter == null) {
                    loadImageDetail(goodId);
                } else {
                    listView.setAdapter(imageAdapter);
                }
                break;
            case R.id.tabLayout2:
                tab1.setSelected(false);
                tab2.setSelected(true);
                tabImage1.setVisibility(View.GONE);
                tabImage2.setVisibility(View.VISIBLE);
                if (textAdapter == null) {
                    loadParameters(goodId);
                } else {
                    listView.setAdapter(textAdapter);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

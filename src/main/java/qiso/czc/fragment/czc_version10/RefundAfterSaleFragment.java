/*
 * Shows a paged list of refund and after-sale records in a pull-to-refresh list, for the supplier
 * side or the retailer side as chosen by an argument. newInstance stores the two integer
 * arguments, and onCreateView reads them and binds the views. onViewCreated wires the pull
 * handler, the header and item clicks, then starts an automatic refresh shortly after. Pulling
 * down resets pageNumber to 1 and pulling up increments it. Both call loadData, which posts the
 * page request and appends the results to refundList, the list the adapter is built over. A
 * RefreshEvent on the EventBus starts the same refresh.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import qiso.czc.api.callback.ListRequest;
import dalvevex.cn.activity.cn.MyRefundDetailActivity;
import qiso.czc.adapter.czc_version10.RefundAfterSaleSupplierAdapterNew;
import dalvevex.cn.event.RefreshEvent;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.SupplierRefundSale;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class RefundAfterSaleFragment extends BaseFragment {

    private View rootView;

    @Bind(R.id.refundAfter_Sale_recyclerView)
    ListView listView;
    @Bind(R.id.none_image)
    ImageView noneImage;
    @Bind(R.id.none_text)
    TextView noneText;
    @Bind(R.id.refundAfter_Sale_ClassicFrameLayout)
    PtrClassicFrameLayout refundAfterSaleClassicFrameLayout;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;

    /**
     * Handed to the adapter when it is created, and later pages are appended to this same
     * instance. It is replaced only in onViewCreated, together with resetting the adapter to null.
     */
    private List<SupplierRefundSale> refundList = new ArrayList<>();

    RefundAfterSaleSupplierAdapterNew adapter;
    // 使用方为：0 供应商，1 零售商
    int useType;
    /**
     * Sent as refundType only when useType is 0.
     */
    int refundType;

    /**
     * 1-based page number sent as pageStart; each request asks for five records (pageSize).
     */
    int pageNumber = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires the arguments written by newInstance; the keys read here must match those keys
        // exactly, spelling included.
        Bundle bundle = this.getArguments();
        useType = bundle.getInt("reund_use_type");
        refundType = bundle.getInt("refund_Type");

        rootView = inflater.inflate(R.layout.fragment_mansgement_after_sale, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    public static RefundAfterSaleFragment newInstance(int useType, int refundType) {

        // 使用方为：0 供应商，1 零售商
        Bundle args = new Bundle();
        args.putInt("reund_use_type", useType);
        args.putInt("refund_Type", refundType);

        RefundAfterSaleFragment fragment = new RefundAfterSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Resets the list and the adapter each time the view is created, so the first successful
        // load builds a fresh adapter over a fresh list.
        refundList = new ArrayList<>();
        adapter = null;

        listView.setEmptyView(emptyView);
        // Paired with unregister in onDestroyView, so onEvent is delivered only while the view
        // exists.
        EventBus.getDefault().register(this);

        // 上拉下啦的事件监听
        refundAfterSaleClassicFrameLayout.setPtrHandler(new PtrHandler2() {

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Tests the list view itself rather than the content argument, so a load more
                // starts only once the list is scrolled to its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, listView, header);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down always restarts from page 1; the old rows stay until a successful
                // response clears them.
                pageNumber = 1;
                loadData(true);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advanced before the request is sent; onAfter steps it back if that request
                // fails.
                pageNumber = pageNumber + 1;
                loadData(false);
            }
        });

        PullToRefreshHeader header = new PullToRefreshHeader(getActivity());
        refundAfterSaleClassicFrameLayout.setHeaderView(header);
        refundAfterSaleClassicFrameLayout.addPtrUIHandler(header);

        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                refundAfterSaleClassicFrameLayout.autoRefresh();
            }
        };

        // autoRefresh runs onRefreshBegin, so the first page loads through the same path as a
        // manual pull, 200 ms after the view is set up.
        handler.postDelayed(r, 200);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's rows; the refund id and order id come from that
                // row's parent record and open the detail screen.
                String refundId = adapter.getProduct(position).parent.refundId;
                String orderId = adapter.getProduct(position).parent.orderId;
                MyRefundDetailActivity.start(context, refundId, orderId);
            }
        });
    }

    public void loadData(final boolean refresh) {

        String url;
        // useType 0 selects the supplier list and also adds refundType below; any other value
        // selects the terminal list.
        if (useType == 0) {
            // 供应商
            url = ApiConfig.baseUrl + "v_4_1/refund/supplierRefundList";
        } else {
            // 零售商或者采购商
            url = ApiConfig.baseUrl + "v_4_1/refund/terminalRefundList";
        }

        Map<String, String> params = new HashMap<>();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE);
        params.put("loginphone", sharedPreferences.getString("userAccount", ""));
        params.put("pageStart", "" + pageNumber);
        params.put("pageSize", "5");
        params.put("uid", sharedPreferences.getString("userId", ""));
        params.put("channelId", sharedPreferences.getString("channelId", ""));

        if (useType == 0) {
            params.put("refundType", "" + refundType);
        }

        // Overwrites the loginphone value read from shared preferences above, so the account from
        // ImageLoaderApplication is the one sent.
        params.put("loginphone", ImageLoaderApplication.getUserAccount());

        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new ListRequest<SupplierRefundSale>(SupplierRefundSale.class) {
            @Override
            public void onAfter(List<SupplierRefundSale> ts, Exception e) {
                super.onAfter(ts, e);
                // Only a failed load more is rolled back. For example, pageNumber 3 becomes 2, so
                // the next pull up asks for page 3 again. A failed refresh leaves the value at 1.
                if (e != null && !refresh && pageNumber > 1) {
                    pageNumber--;
                }
                // The view may have been unbound before the response arrives, which leaves this
                // field null.
                if (refundAfterSaleClassicFrameLayout != null) {
                    refundAfterSaleClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onSuccess(List<SupplierRefundSale> list, okhttp3.Call call, Response response) {
                // A refresh drops the old rows only when a response succeeds, so a failed refresh
                // keeps what was shown.
                if (refresh) {
                    refundList.clear();
                    pageNumber = 1;
                } else {
                    // An empty or null load-more page ends here with a toast and leaves the list
                    // unchanged.
                    if (list == null || list.isEmpty()) {
                        ToastHelper.showShortToast("到底了");
                        return;
                    }
                }
                if (list != null) {
                    refundList.addAll(list);
                }


                // The adapter is created on the first successful load, and only while the fragment
                // is attached, because it needs getChildFragmentManager. Later loads only ask it
                // to refresh over the same list.
                if (adapter == null) {
                    if (isAdded()) {
                        adapter = new RefundAfterSaleSupplierAdapterNew(refundList, context, getChildFragmentManager(), useType);
                        listView.setAdapter(adapter);
                    }
                } else {
                    adapter.refreshItems();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEvent name for each RefreshEvent and starts the same refresh as
     * a pull-down.
     */
    public void onEvent(RefreshEvent event) {
        refundAfterSaleClassicFrameLayout.autoRefresh();
    }



}

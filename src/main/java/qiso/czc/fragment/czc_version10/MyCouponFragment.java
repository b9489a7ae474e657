/*
 * Fragment that shows one user's ticket list for a given type and source. newInstance stores both
 * values as arguments, onCreateView reads them back, and onViewCreated sets up the list and posts
 * them to the ticket endpoint. The success callback refills one shared list: usable tickets come
 * first and all others after them, or an empty-state view is shown when the server returns
 * nothing.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.CouponMultiAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.Coupon;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.CouponNavigator;

import dalvevex.cn.R;

public class MyCouponFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list that the adapter holds, so it is cleared and refilled in place and then the
     * adapter is notified, never swapped.
     */
    List<MultiItemEntity> coupons = new ArrayList<>();
    CouponMultiAdapter adapter;
    String ticketType;
    String ticketSource;
    /**
     * Static, so the last value computed here is shared by every instance of this fragment.
     */
    static String filterKey;

    public MyCouponFragment()
    {
    }

    public static MyCouponFragment newInstance(String type, String source) {
        Bundle arguments = new Bundle();
        arguments.putString("ticketType", type);
        arguments.putString("ticketSource", source);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        ButterKnife.bind(this, view);
        // These can be null if newInstance was bypassed, and both are sent to the server exactly
        // as read.
        ticketType = getArguments().getString("ticketType");
        ticketSource = getArguments().getString("ticketSource");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponMultiAdapter(context,coupons);
        recyclerView.setAdapter(adapter);
        loadCoupons(ticketType, ticketSource);
    }

    /**
     * 优惠卷列表
     */
    private void loadCoupons(String type, String source) {
        String url = ApiConfig.baseUrl + "ticket/getUserTicketList";
        Map<String, String> params = new HashMap<>();
        params.put("ticketType", type);
        params.put("ticketSource", source);
        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new LoadingListRequest<Coupon>(context, Coupon.class) {
            @Override
            public void onSuccess(List<Coupon> t, Call call, Response response) {
                // Cleared before the view check, so a response that arrives after onDestroyView
                // still empties the data.
                coupons.clear();
                if (recyclerView == null) {
                    return;
                }
                // An empty result inserts the empty view at index 0 of the list's LinearLayout
                // parent and fills the parent's space. The loop below then adds nothing, and the
                // adapter is notified with an empty list.
                if (t.size() <= 0) {
                    LinearLayout parent = (LinearLayout) recyclerView.getParent();
                    initEmptyView();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    // A View can have only one parent, so the reused empty view must be detached
                    // from its previous parent before addView, or addView throws.
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    parent.addView(emptyView, 0, params);
                }
                filterKey = getDate();
                List<Coupon> unusableCoupons = new ArrayList<>();
                for (Coupon coupon : t) {

                    // Status 0 puts a ticket in the usable group as item type 1, and any other
                    // status sends it to a second group as type 3. Server order is kept within
                    // each group. Example: tickets A, B, C, D with statuses 2, 0, 1, 0 are shown
                    // as B, D, A, C.
                    if (CouponNavigator.getCouponStatus(coupon, filterKey) == 0) {
                        coupon.setItemType(1);
                        coupons.add(coupon);
                    } else {
                        coupon.setItemType(3);
                        unusableCoupons.add(coupon);
                    }

                }

                if (!unusableCoupons.isEmpty())
                {
                    coupons.addAll(unusableCoupons);
                }
                // The same key used for the status checks is handed to the adapter, so the
                // adapter's rendering and the grouping agree.
                adapter.setSelectedId(filterKey);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private View emptyView;

    /**
     * Inflates the empty-state view once per fragment and reuses it on later empty results. Type
     * "2" shows the cash-ticket text, and any other type shows the coupon text.
     */
    protected void initEmptyView() {
        if (emptyView == null) {
            emptyView = View.inflate(context, R.layout.emtry_view, null);
            TextView none_text = (TextView) emptyView.findViewById(R.id.none_text);
            if (ticketType.equals("1")) {
                none_text.setText("暂无优惠券");
            } else if (ticketType.equals("2")) {
                none_text.setText("暂无现金券");
            } else {
                none_text.setText("暂无优惠券");
            }
            // Setting even a null listener makes an Android view clickable, so taps on the empty
            // view are consumed there instead of reaching the views behind it.
            emptyView.setOnClickListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

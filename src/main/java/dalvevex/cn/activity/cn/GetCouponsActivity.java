/*
 * Shows one of four coupon or full-reduction lists, choosing the adapter, title and data source
 * from the "ticketType" intent extra. The static start methods pack the extras. onCreate binds the
 * views, then applyStatusBarStyle reads the extras. It either shows a serialized promotion list as
 * given or posts to one of three endpoints. Each endpoint's success callback fills a shared list
 * and notifies the adapter that wraps it. The top-right button opens MoneyBagActivity, passing a
 * "MoneyBag" value that also depends on ticketType.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.CampaignCouponAdapter;
import qiso.czc.adapter.czc_version10.CouponAdapter3;
import qiso.czc.adapter.czc_version10.CouponReductionAdapter;
import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.NewMyOrder;
import qiso.czc.model.czc_version10.TicketInGoodsInfo;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * The list fields are created once and changed in place, so an adapter built around one keeps
 * seeing later responses.
 */
@NBSInstrumented
public class GetCouponsActivity extends ActivityBase {


    /**
     * Injected by ButterKnife.bind in onCreate; null before that call and after the binder's
     * unbind.
     */
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    CouponAdapter3 ticketAdapter;
    /**
     * Backing list for CouponAdapter3; loadGoodsTickets and loadTicketList both clear and refill
     * this same object rather than replacing it.
     */
    List<Campaign_Act_lb> productCoupons = new ArrayList<>();
    /**
     * Backing list for CampaignCouponAdapter; loadSupplierTickets appends every group's coupons to
     * it.
     */
    List<Campaign_Act_lb> businessCoupons = new ArrayList<>();
    CampaignCouponAdapter businessAdapter;
    /**
     * Selects the branch in applyStatusBarStyle and the "MoneyBag" value in onClick; it must be
     * non-null because both call equals on it.
     */
    String ticketType;
    ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> promoList;
    CouponReductionAdapter promoAdapter;
    String ticketSource;
    String supplierId;//对应companyUserId
    /**
     * Receives the raw group list of each supplier response, replaced on every success.
     */
    List<TicketInGoodsInfo> supplierTickets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupons);
        ButterKnife.bind(this);
        // Registers this screen in the application's shared activity list.
        ImageLoaderApplication.activities.add(this);
        LogUtils.log("asdasdsaasdsda", "-------onCreate------");
        this.btnTxRight.setVisibility(View.VISIBLE);
        this.btnTxRight.setText("使用规则");
        // Must come after ButterKnife.bind, because applyStatusBarStyle sets the layout manager
        // and adapter on recyclerView.
        applyStatusBarStyle();

    }

    /**
     * Reads ticketType, ticketSource and supplierId from the intent, then picks the adapter,
     * loader and title. Each adapter is built before its request is sent, so the callback always
     * has a non-null adapter to notify.
     */
    public void applyStatusBarStyle() {


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ticketType = getIntent().getStringExtra("ticketType");
        ticketSource = getIntent().getStringExtra("ticketSource");
        supplierId = getIntent().getStringExtra("supplierId");
        if (ticketType.equals("BusinessHomeActivity")) {
            businessAdapter = new CampaignCouponAdapter(context, businessCoupons, ticketType);
            recyclerView.setAdapter(businessAdapter);
            loadSupplierTickets(ticketType, ticketSource);
            setTitleAndBack("满减活动");
        } else if (ticketType.equals("MyOrderAdapter")) {
            // No request is made on this branch; the promotion list serialized by start under
            // "ticketData" is shown exactly as passed.
            promoList = (ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean>) getIntent().getSerializableExtra("ticketData");
            LogUtils.log("Dsaasasddsadas", promoList);
            promoAdapter = new CouponReductionAdapter(context, promoList);
            recyclerView.setAdapter(promoAdapter);
            setTitleAndBack("满减活动");
        } else if (ticketType.equals("MyProductCouponFragment")) {
            // ticketAllData is sent as goodsId and ticketId as actId. Either is null when start
            // left it out, and a null ticketId makes loadGoodsTickets drop actId.
            ticketAllData = getIntent().getStringExtra("ticketAllData");
            ticketId = getIntent().getStringExtra("ticketId");
            ticketAdapter = new CouponAdapter3(context, productCoupons);
            loadGoodsTickets(ticketAllData, supplierId, ticketId, ticketSource);
            recyclerView.setAdapter(ticketAdapter);
            setTitleAndBack("优惠券");
        } else {
            ticketAdapter = new CouponAdapter3(context, productCoupons);
            recyclerView.setAdapter(ticketAdapter);
            loadTicketList(ticketType, ticketSource);
            setTitleAndBack("领取抵扣券");
        }
    }

    /**
     * Set only on the "MyProductCouponFragment" branch.
     */
    public String ticketAllData;
    public String ticketId;
    /**
     * Written by loadSupplierTickets and loadTicketList just before each posts to it.
     */
    String requestUrl;

    /**
     * Posts the goods, user, company, optional activity and type parameters. It keeps only the
     * groups whose type is 3 and flattens their inner lists into productCoupons. For example,
     * groups of type 1, 3 and 3 holding 2, 4 and 1 coupons leave 5 coupons shown.
     */
    private void loadGoodsTickets(String goodsId, String companyUserId, String actId, String type) {
        String url = ApiConfig.baseUrl + "ticket/v12/getTicketInGoodsInfo";
        // Falls back to an empty string when no user id is saved, so the parameter is always sent.
        String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("userId", userId);
        params.put("companyUserId", companyUserId);
        if (actId != null) {
            params.put("actId", actId);
        }
        params.put("type", type);

        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback2<TicketInGoodsInfo>(context, TicketInGoodsInfo.class) {
                    @Override
                    public void onSuccess(List<TicketInGoodsInfo> list, Call call, Response response) {
                        // Clearing first stops a repeated response from duplicating rows.
                        productCoupons.clear();
                        // only entries of type 3 carry the coupons shown here
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).type == 3) {
                                productCoupons.addAll(list.get(i).list);
                            }
                        }
                        ticketAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Builds the launch intent. ticketType and ticketSource are always put, even when null. The
     * optional strings are added only when non-empty and ticketData only when non-null, so
     * getStringExtra on the receiving side returns null for any that were skipped.
     */
    public static void start(Context context,
                             String ticketType,
                             String ticketSource,
                             String supplierID,
                             ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> ticketData,
                             String ticketAllData,
                             String ticketId) {
        Intent intent = new Intent(context, GetCouponsActivity.class);
        intent.putExtra("ticketType", ticketType);
        intent.putExtra("ticketSource", ticketSource);
        if (!TextUtils.isEmpty(supplierID))
            intent.putExtra("supplierId", supplierID);//供应商id
        if (ticketData != null)
            intent.putExtra("ticketData", ticketData);
        if (!TextUtils.isEmpty(ticketAllData))
            intent.putExtra("ticketAllData", ticketAllData);
        if (!TextUtils.isEmpty(ticketId))
            intent.putExtra("ticketId", ticketId);
        context.startActivity(intent);
    }

    /**
     * Five-argument form without ticketAllData and ticketId. On the "MyProductCouponFragment"
     * branch both of those values would then read as null.
     */
    public static void start(Context context,
                             String ticketType,
                             String ticketSource,
                             String supplierID,
                             ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> ticketData) {
        Intent intent = new Intent(context, GetCouponsActivity.class);
        intent.putExtra("ticketType", ticketType);
        intent.putExtra("ticketSource", ticketSource);
        if (!TextUtils.isEmpty(supplierID))
            intent.putExtra("supplierId", supplierID);
        if (ticketData != null)
            intent.putExtra("ticketData", ticketData);
        context.startActivity(intent);
    }


    /**
     * Posts only companyUserId, which is left out when supplierId is empty. The callback copies
     * the response into supplierTickets and appends each group's inner list to businessCoupons
     * before refreshing businessAdapter.
     */
    private void loadSupplierTickets(String ticketType, String ticketSource) {
        Map<String, String> params = new HashMap<>();
        requestUrl = ApiConfig.baseUrl + "promoact/supplierFulls";
        if (!TextUtils.isEmpty(supplierId))
            params.put("companyUserId", supplierId);
        com.lzy.okhttputils.OkHttpUtils.post(requestUrl)
                .params(params)
                .execute(new ListCallback2<TicketInGoodsInfo>(this,
                        TicketInGoodsInfo.class) {
                    @Override
                    public void onSuccess(List<TicketInGoodsInfo> list, Call call, Response response) {
                        supplierTickets.clear();
                        supplierTickets.addAll(list);

                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // For example, two groups of 3 and 2 coupons add 5 rows.
                                businessCoupons.addAll(list.get(i).list);
                            }
                        }
                        businessAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Posts ticketType, ticketSource and, when supplierId is non-empty, companyUserId.
     */
    private void loadTicketList(String ticketType, String ticketSource) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(supplierId))
            params.put("companyUserId", supplierId);
        requestUrl = ApiConfig.baseUrl + "ticket/getTicketList";
        params.put("ticketType", ticketType);
        params.put("ticketSource", ticketSource);
        com.lzy.okhttputils.OkHttpUtils.post(requestUrl)
                .params(params)
                .execute(new ListCallback2<Campaign_Act_lb>(this,
                        Campaign_Act_lb.class) {
                    @Override
                    public void onSuccess(List<Campaign_Act_lb> campaign_act_lbs, Call call, Response response) {
                        productCoupons.clear();
                        // Replaces the contents in place, so ticketAdapter, which holds this list,
                        // shows exactly the latest response.
                        productCoupons.addAll(campaign_act_lbs);
                        ticketAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Opens MoneyBagActivity as the rules page.
     */
    @OnClick(R.id.btn_tx_right)
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole handler and must stay paired around any
        // new cases.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_tx_right://使用规则页
                Intent intent = new Intent(this, MoneyBagActivity.class);
                // The two full-reduction screens pass "7"; every other ticketType passes "5".
                if (ticketType.equals("BusinessHomeActivity") || ticketType.equals("MyOrderAdapter")) {
                    intent.putExtra("MoneyBag", "7");
                } else {
                    intent.putExtra("MoneyBag", "5");
                }
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

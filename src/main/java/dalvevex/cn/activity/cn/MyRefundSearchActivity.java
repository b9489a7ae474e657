/*
 * Runs a one-page refund search for the typed text and lists the results. The button trims the
 * text and calls search. search picks the supplier or buyer refund endpoint by useType, adds the
 * account, user id and channel id from the app's shared preferences, and asks for the first 20
 * matches. Each answer replaces refundList and builds a fresh adapter. Tapping a row opens that
 * refund's detail by its refund id and order id.
 */
package dalvevex.cn.activity.cn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import qiso.czc.adapter.czc_version10.RefundAfterSaleSupplierAdapterNew;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.model.czc_version10.SupplierRefundSale;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Searches the refunds of the list it was opened from ("reund_use_type": 0 the supplier's, 1 the
 * buyer's) for the typed text, with the same request as the refund list plus searchText.
 */
@NBSInstrumented
public class MyRefundSearchActivity extends ActivityBase {

    EditText searchEdit;
    ListView listView;
    /**
     * 0 selects the supplier endpoint and any other value the buyer endpoint; a missing extra
     * gives 1.
     */
    int useType;
    List<SupplierRefundSale> refundList = new ArrayList<>();
    RefundAfterSaleSupplierAdapterNew adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_search);
        setTitleAndBack("搜索退款");
        useType = getIntent().getIntExtra("reund_use_type", 1);
        searchEdit = (EditText) findViewById(R.id.refund_search_edit);
        listView = (ListView) findViewById(R.id.refund_search_list);
        findViewById(R.id.refund_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                search(searchEdit.getText().toString().trim());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter exists once a search has answered; before that the list has no rows,
                // so no tap can reach this point.
                SupplierRefundSale sale = adapter.getProduct(position).parent;
                MyRefundDetailActivity.start(context, sale.refundId, sale.orderId);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    void search(String text) {
        // Example: useType 0 posts to v_4_1/refund/supplierRefundList, and 1 posts to
        // v_4_1/refund/terminalRefundList.
        String url = ApiConfig.baseUrl + (useType == 0 ? "v_4_1/refund/supplierRefundList" : "v_4_1/refund/terminalRefundList");
        SharedPreferences share = ImageLoaderApplication.getAppShare();
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getUserAccount());
        // Missing preference values are sent as empty strings.
        params.put("uid", share.getString("userId", ""));
        params.put("channelId", share.getString("channelId", ""));
        // Always the first page of 20; matches beyond that are not fetched.
        params.put("pageStart", "1");
        params.put("pageSize", "20");
        params.put("searchText", text);
        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new ListRequest<SupplierRefundSale>(SupplierRefundSale.class) {
            @Override
            public void onSuccess(List<SupplierRefundSale> list, okhttp3.Call call, Response response) {
                // Each search replaces the earlier results, and a null list leaves the screen
                // empty.
                refundList.clear();
                if (list != null) refundList.addAll(list);
                // A new adapter per answer, built with the same useType so rows match the chosen
                // list.
                adapter = new RefundAfterSaleSupplierAdapterNew(refundList, context, getSupportFragmentManager(), useType);
                listView.setAdapter(adapter);
            }
        });
    }
}

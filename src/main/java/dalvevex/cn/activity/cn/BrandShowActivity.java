/*
 * Shows the brands of one company. applyStatusBarStyle reads an id and a kind from the intent and
 * posts one request. When the response has brands, it sets the company name and builds the list
 * through setupRecycler. The list is therefore set up only after data arrives; otherwise a toast
 * is shown. The return button closes the screen.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.BusinessBrandAdapter;
import dalvevex.cn.model.cn.BusinessHome;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class BrandShowActivity extends ActivityBase {

    @Bind(R.id.recyclerView)     RecyclerView recyclerView;
    @Bind(R.id.image_return)     ImageButton  imageReturn;
    @Bind(R.id.companyName)      TextView     companyName;
    BusinessBrandAdapter brandAdapter;
    List<BusinessHome.Brands> brands;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandshow);
        ButterKnife.bind(this);
        applyStatusBarStyle();
    }


    private void applyStatusBarStyle() {
        String id = getIntent().getStringExtra("Kind_Id");
        String str = getIntent().getStringExtra("Kind_IfBrand");

        String url;
        Map<String,String> params = new HashMap<>();
        // Only the exact value companyId selects showBrandInfo2 with supplierId. Any other value,
        // null included, selects showBrandInfo with brandCompanyId.
        if ("companyId".equals(str)) {
            url = ApiConfig.baseUrl + "found/showBrandInfo2";
            params.put("supplierId",id);
        } else {
            url = ApiConfig.baseUrl + "found/showBrandInfo";
            params.put("brandCompanyId",id);
        }
        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new JsonCallback2<BusinessHome>(context, BusinessHome.class) {
            @Override
            public void onSuccess(BusinessHome t, Call call, Response response) {
                // Both the response and its brands list must be non-null. An empty brands list
                // still builds an empty list.
                if (t != null && t.brands != null) {
                    brands = t.brands;
                    companyName.setText(t.companyName);
                    setupRecycler();
                } else {
                    ToastUtils.show("没有数据");
                }
            }
        });
    }

    /**
     * Builds a new vertical adapter over brands on each call. setHasFixedSize tells RecyclerView
     * that item changes will not change its own size.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        brandAdapter = new BusinessBrandAdapter(context,R.layout.recyclerview_brandshow_item ,brands);
        recyclerView.setAdapter(brandAdapter);
    }

    /**
     * The tracing-engine calls bracket the handler. image_return is the only id handled, and it
     * finishes the activity.
     */
    @OnClick({R.id.image_return})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

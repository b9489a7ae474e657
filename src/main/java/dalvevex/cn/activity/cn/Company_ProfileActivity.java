/*
 * Fetches brand-company details for the id in the "Kind_Id" intent extra and fills the profile
 * text views with them. The parsed result is kept in analysis. onClick uses analysis to open the
 * storefront image, the business home and the brand list screens, and ignores every button except
 * back until the data has arrived.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.model.cn.BrandCorner_ListGoods;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Company_ProfileActivity extends ActivityBase {
    private Intent intent;
    private Context activityContext;
    private BrandCorner_ListGoods.Analysis analysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        activityContext=this;
        loadBrandInfo();
    }

    public void loadBrandInfo(){
        Intent intent=getIntent();
        String i = intent.getStringExtra("Kind_Id");
        // The id is appended to the query string of a POST request, and JsonCallback2 parses the
        // reply into BrandCorner_ListGoods.Analysis.
        OkHttpUtils.post(ApiConfig.baseUrl+"found/showBrandInfo?brandCompanyId="+i).execute(new JsonCallback2<BrandCorner_ListGoods.Analysis>(context,BrandCorner_ListGoods.Analysis.class) {
            @Override
            public void onSuccess(BrandCorner_ListGoods.Analysis analysis1, Call call, Response response) {
                // A null result leaves analysis null and only shows a no-data toast.
                if (analysis1!=null){
                    analysis=analysis1;
                TextView brandNumtv = (TextView) findViewById(R.id.brandNumtv);
                TextView companyNametv = (TextView) findViewById(R.id.company_nametv);
                TextView appellationtv = (TextView) findViewById(R.id.appellationtv);
                TextView commodityNametv = (TextView) findViewById(R.id.commodity_nametv);
                TextView businessScopetv = (TextView) findViewById(R.id.business_scopetv);
                TextView companyProfiletv = (TextView) findViewById(R.id.company_profiletv);
                // The brand count is shown with a unit suffix appended.
                brandNumtv.setText(analysis.brandNum+"个");
                companyNametv.setText(analysis.getCompanyName());
                appellationtv.setText(analysis.getAddress());
                commodityNametv.setText(analysis.getGoodsQuantity());
                businessScopetv.setText(analysis.getServiceInfo());
                companyProfiletv.setText(analysis.getIntro());
                LogUtils.log("fhhfghffghf",analysis.getLogoImg());
            }else{
                    ToastUtils.showToast("暂无相关数据");
                }
            }
        });
    }

    public void onClick(View v) {
        // Until the data has loaded, only the back button responds, because every other branch
        // reads fields of analysis.
        if (analysis == null && v.getId() != R.id.finder_brand_top_guideButton_company_profile) return;
        switch (v.getId()) {
            case R.id.finder_brand_top_guideButton_company_profile:
                this.finish();
                break;
            case R.id.company_profile_store_up:
                intent = new Intent(activityContext, Company_Profile_Store_UpActivity.class);
                intent.putExtra("Img",analysis.getStoreImg());
                LogUtils.log("dsffdssfdfdsfdsdfs", analysis.getStoreImg());
                startActivity(intent);
                break;
            case R.id.company_ll:
                intent = new Intent (context,BusinessHomeActivity.class);
                intent.putExtra ("companyId", analysis.companyId);
                startActivity (intent);
                break;
            case R.id.brandReLayout:
                intent = new Intent(activityContext, BrandShowActivity.class);
                // The extra value passed here is the key name "brandCompanyId"; the id itself
                // travels in "Kind_Id".
                intent.putExtra("Kind_IfBrand", "brandCompanyId");
                intent.putExtra("Kind_Id",analysis.brandCompanyId);
                startActivity(intent);
                break;
        }
    }
}

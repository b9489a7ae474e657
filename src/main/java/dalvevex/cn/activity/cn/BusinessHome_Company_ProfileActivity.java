/*
 * Shows a company profile from a BusinessHome passed in through the intent. It fills in the name,
 * address, goods count, brand count, service scope and introduction, and hides the header image. A
 * button opens the store image screen with that object's storeImg, and the guide button finishes
 * the screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.model.cn.BusinessHome;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 公司简介
 */
@NBSInstrumented
public class BusinessHome_Company_ProfileActivity extends ActivityBase{
    public static final String logTag = BusinessHome_Company_ProfileActivity.class.getSimpleName();

    private Context activityContext;
    private Intent intent;

    BusinessHome businessHome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        activityContext = this;
        // The extra must be stored under the BusinessHome class name. If it is absent, the views
        // keep their layout defaults and only an error is logged.
        businessHome = (BusinessHome) getIntent().getExtras().getSerializable(BusinessHome.class.getName());
        if(businessHome == null){
            Log.e(logTag, " 传入businessHome 为空!!!!!!!");
        } else {

            ImageView headerview = (ImageView) findViewById(R.id.imageView);
            TextView companyNametv = (TextView) findViewById(R.id.company_nametv);
            TextView appellationtv = (TextView) findViewById(R.id.appellationtv);
            TextView commodityNametv = (TextView) findViewById(R.id.commodity_nametv);
            TextView businessScopetv = (TextView) findViewById(R.id.business_scopetv);
            TextView companyProfiletv = (TextView) findViewById(R.id.company_profiletv);
            TextView judge_number = (TextView) findViewById(R.id.judge_number);

            headerview.setVisibility(View.GONE);
            // The count is shown with a suffix; for example, 12 becomes "12个".
            judge_number.setText(businessHome.brandNum+"个");
            companyNametv.setText(businessHome.companyName);
            appellationtv.setText(businessHome.address);
            // Concatenating with an empty string hands setText text, so a numeric count is not
            // read as a resource id.
            commodityNametv.setText(businessHome.goodsQuantity+"");
            businessScopetv.setText(businessHome.serviceInfo);
            companyProfiletv.setText(businessHome.intro);
        }
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.finder_brand_top_guideButton_company_profile:
                finish();
                break;
            case R.id.company_profile_store_up:
                // Without a profile there is no image to pass, so the click is ignored.
                if (businessHome == null) {
                    break;
                }
                // Reuses the intent field; only the store image URL travels to the next screen.
                intent = new Intent(activityContext,Company_Profile_Store_UpActivity.class);
                intent.putExtra("Img",businessHome.storeImg);
                LogUtils.log("gffdddgdas",businessHome.storeImg);
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

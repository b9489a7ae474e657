/*
 * Displays one image whose location arrives in the "Img" intent extra, drawn into a custom image
 * view by the shared image loader with the Glide display options, and closes the screen when the
 * back control is tapped. The extra is read once in onCreate, and no other state is kept.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

//企业简介接收图片及其点击事件
@NBSInstrumented
public class Company_Profile_Store_UpActivity extends ActivityBase {

    private MyImageView StoreUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_store_up);
        Intent it=getIntent();
        final String img=it.getStringExtra("Img");


        StoreUp= (MyImageView) findViewById(R.id.store_up_iv);

        //图片接收
        ImageLoaderApplication.getImageLoader().displayImage(StoreUp, img, GlideImageLoader.displayOptions);

    }
    //点击事件
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the click handling. Only the store_up_ib
        // id finishes the activity; any other id falls through with no effect.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.store_up_ib:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

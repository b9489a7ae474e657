/*
 * Hosts the brand street layout and closes the screen when its top guide button is tapped.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 描述：品牌街
 */
@NBSInstrumented
public class BrandActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brand street itself is BrandFragment, which the layout holds under the back button.
        setContentView(R.layout.activity_brand);
    }

    /**
     * Only the finder_brand_top_guideButton id is handled; clicks from other views pass through
     * with no action.
     */
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.finder_brand_top_guideButton://返回
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

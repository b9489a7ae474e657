/*
 * Hosts a RefundAfterSaleFragment in the frame layout and shows a search button in the title bar.
 * onCreate binds the views, sets the title, then attaches or recovers the fragment. The search
 * button opens MyRefundSearchActivity.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import qiso.czc.fragment.czc_version10.RefundAfterSaleFragment;

public class MyRefundActivity extends ActivityBase {

    @Bind(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    @Bind(R.id.btn_right)
    ImageButton titleRightBtn;

    RefundAfterSaleFragment refundFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund);
        ButterKnife.bind(this);
        setTitleAndBack("退款/售后");

        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, so adding it again would stack a second copy; the else branch just looks up
        // the restored one by its container id.
        if (savedInstanceState == null) {
            refundFragment = RefundAfterSaleFragment.newInstance(1, 1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, refundFragment).commit();
        } else {
            refundFragment = (RefundAfterSaleFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        }

        // 设置搜索按钮
        titleRightBtn.setImageResource(R.mipmap.ordermanagement_search);
        // The fully transparent background leaves only the search icon visible.
        titleRightBtn.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the whole click so the tracing engine records
                // it as one event.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, MyRefundSearchActivity.class);
                intent.putExtra("reund_use_type", 1);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}

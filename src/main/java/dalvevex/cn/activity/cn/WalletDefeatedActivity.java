/*
 * Recharge-failure screen. After binding its views it sets the title, and both the back button and
 * the commit button simply finish the activity, returning to the previous screen.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 充值失败的界面
 */
public class WalletDefeatedActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.commitBtn)
    Button commitBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_fail);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates. backBtn and commitBtn are null until this call.
        ButterKnife.bind(this);


        setTitleAndBack("\u5145\u503c\u7ed3\u679c");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}

/*
 * Shows a login error or a failed-review notice built from text passed in the launch intent. After
 * a failed review it offers to edit the registration; otherwise it offers the login screen. launch
 * packs the extras that onCreate reads back under the same keys, and ButterKnife fills the bound
 * fields through LoginErrorActivity$$ViewBinder.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LoginErrorActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    TextView btnTxRight;
    @Bind(R.id.image_icon)
    ImageView imageIcon;
    @Bind(R.id.error_title)
    TextView errorTitle;
    @Bind(R.id.content_tv)
    TextView contentTv;
    /**
     * Title text from the string_title extra; it decides which of the two setups onCreate applies.
     */
    public String logintext;
    @Bind(R.id.helpText)
    TextView helpText;
    @Bind(R.id.reason)
    TextView reason;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.toEdit)
    TextView toEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_error);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; called earlier, findRequiredView would fail.
        ButterKnife.bind(this);
        String contentExtra = getIntent().getStringExtra("string_error");
        logintext = getIntent().getStringExtra("string_title");
        // The string_title extra must be present, since equals is called on it here.
        if (logintext.equals("您的资料审核失败")) {
            btnTxRight.setVisibility(View.GONE);
            imageIcon.setBackgroundResource(R.mipmap.smile_fail);
            toEdit.setVisibility(View.VISIBLE);
            toEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, NewOptimizeRegisterActivity.class);
                    intent.putExtra("completion", "completion");
                    // The num extra is forwarded under the key loginfor, alongside the completion
                    // flag.
                    intent.putExtra("loginfor", getIntent().getStringExtra("num"));
                    startActivity(intent);
                    finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            btnTxRight.setVisibility(View.VISIBLE);
            btnTxRight.setText("登录");
        }
        contentTv.setText(contentExtra);
        errorTitle.setText(logintext);
        reason.setText(getIntent().getStringExtra("reason"));//失败原因
        remark.setText(getIntent().getStringExtra("remark"));//失败详情
    }

    /**
     * Each argument is stored under the key onCreate reads: text as string_error, logintext as
     * string_title, plus reason, remark and num.
     */
    public static void launch(Context context, String text, String logintext, String reason, String remark, String num) {
        Intent intent = new Intent(context, LoginErrorActivity.class);
        intent.putExtra("string_error", text);
        intent.putExtra("string_title", logintext);
        intent.putExtra("reason", reason);
        intent.putExtra("remark", remark);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_btn, R.id.btn_tx_right, R.id.image_icon})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // image_icon is routed to this handler but has no case, so tapping it only runs the trace
        // calls.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_tx_right:
                startActivity(new Intent(context, NewMember_Login_Activity.class));
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Daily sign-in screen. A GET to userSign/getUserSign fills in the running total, the sign
 * button's state and a seven-column calendar grid, and stores the server's hasSign value in
 * signedFlag. Tapping the button calls signIn only when that flag is "0". A successful sign-in
 * opens a dialog showing the new total. Closing the dialog fetches the status again, which redraws
 * the screen; the dialog's home action opens MainActivity.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.SignStreamAdapter;
import dalvevex.cn.customview.cn.SignSuccessDialog;
import qiso.czc.model.czc_version10.SignIn;
import qiso.czc.model.czc_version10.SignStreamBean;
import qiso.czc.api.ApiConfig;

/**
 * 签到Activity
 */
@NBSInstrumented
public class SignInActivity extends ActivityBase implements View.OnClickListener {
    public TextView moneyText;
    public TextView signButton;
    public RecyclerView calendarList;
    public SignStreamAdapter calendarAdapter;
    public ImageView rulesIcon;
    /**
     * Null until the first status reply arrives, so button taps before then do nothing.
     */
    public String signedFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        moneyText = (TextView) findViewById(R.id.signMoney);
        signButton = (TextView) findViewById(R.id.not_sign_in);
        calendarList = (RecyclerView) findViewById(R.id.RecyclerView);
        rulesIcon = (ImageView) findViewById(R.id.signActivityRules);

        applyStatusBarStyle();

    }

    /**
     * 布局更新
     */
    public void applyStatusBarStyle() {
        OkHttpUtils.get(ApiConfig.baseUrl + "userSign/getUserSign")
                .execute(new JsonCallback2<SignIn>(context, SignIn.class) {
                    @Override
                    public void onSuccess(SignIn signIn, Call call, Response response) {
                        moneyText.setText(signIn.total);
                        signedFlag = signIn.hasSign;
                        // hasSign "0" means the user has not signed today and the button is
                        // active; any other value shows the signed state.
                        if(signIn.hasSign.equals("0")) {
                            signButton.setBackgroundResource(R.mipmap.receive);
                            signButton.setText("签到");
                        } else {
                            signButton.setBackgroundResource(R.mipmap.no_receive);
                            signButton.setText("已签到");
                        }

                        // Seven columns lay the sign stream out one week per row. The layout
                        // manager and adapter are rebuilt on every refresh.
                        final GridLayoutManager manager = new GridLayoutManager(context,7);
                        calendarList.setLayoutManager(manager);
                        calendarAdapter = new SignStreamAdapter(context, R.layout.item_sign_in, signIn.signStream);
                        calendarList.setAdapter(calendarAdapter);
                    }
                });
    }

    public void signIn() {
        OkHttpUtils.get(ApiConfig.baseUrl + "userSign/sign")
                .execute(new JsonCallback2<SignStreamBean>(context, SignStreamBean.class) {
                    @Override
                    public void onSuccess(SignStreamBean signStreamBean, Call call, Response response) {
                        // The dialog shows the total returned by the sign request itself, not the
                        // one shown on the page.
                        final SignSuccessDialog dialog = new SignSuccessDialog(context, true, signStreamBean.total);
                        dialog.setSignSuccessListener(new SignSuccessDialog.SignSuccessListener() {
                            @Override
                            public void onGoHome() {
                                // Starts MainActivity without finishing this screen, so it stays
                                // on the back stack.
                                Intent intent = new Intent(SignInActivity.this.context, MainActivity.class);
                                SignInActivity.this.startActivity(intent);
                            }
                            @Override
                            public void onClose() {
                                // Re-fetches the status so the button switches to 已签到 and the
                                // calendar includes today.
                                applyStatusBarStyle();
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.sign_in_select_back:
                finish();
                break;
            case R.id.signActivityRules:
            case R.id.signActivityRulesTextView:
                // 规则跳转
                Intent intent = new Intent();
                intent.setClass(context, PresellRuleActivity.class);
                // Tells the rule screen which page opened it.
                intent.putExtra("PresellRuleActivity", "SignInActivity");
                context.startActivity(intent);

                break;
            case R.id.not_sign_in:
                // 签到
                if("0".equals(signedFlag)){
                    signIn();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

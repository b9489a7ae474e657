/*
 * Receives WeChat pay results through the older com.tencent.mm.sdk API and routes the user to
 * franchisee order management. onCreate and onNewIntent hand each intent to the IWXAPI handler,
 * which calls back onResp. onResp shows the outcome, then picks the "sign" extra and whether to
 * open a screen at all from static flags in My_orderActivity and the franchisee fragment. Several
 * branches return early, skipping the shared cleanup at the end of the pay block, so the path
 * taken decides whether finishRecent and finish run.
 */
package welnotro.com.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.My_orderActivity;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.fragment.czc_version10.New_Orders_Management_FranchiseeFragment;
import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class WXPayEntryActivity extends ActivityBase implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * Status label for the pay outcome; looked up again in onNewIntent.
     */
    private TextView resultText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin);
        resultText=(TextView) findViewById(R.id.weixin_result);
        // Created after resultText is found, so the label exists before handleIntent can report a
        // result; onNewIntent relies on wxApi being set here.
        wxApi = WXAPIFactory.createWXAPI(this, " ");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onClick(View view) {
        // Tracing enter and exit are paired around the switch, which has no early return.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Only the back view closes the screen.
            case R.id.weixin_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        resultText=(TextView) findViewById(R.id.weixin_result);
    }
    /**
     * The activity itself, used as the context for toasts and intents.
     */
    private Context context10 = this;
    private IWXAPI wxApi;
    /**
     * Requests from WeChat are ignored; only responses matter.
     */
    @Override
    /**
     * 请求时触发
     */
    public void onReq(BaseReq req) {
    }

    @Override
    /**
     * 返回时触发
     */
    public void onResp(BaseResp resp) {
        // 5: pay response
        if (resp.getType() == 5) {
            Log.e("qiso", "onPayFinish,errCode=" + resp.errCode);

            // errCode 0 is success and -2 is cancellation; every other code is treated as failure.
            if (resp.errCode == 0) {
                resultText.setText("支付成功");
                ToastHelper.showShortToast(context10,"支付成功");

                // A tab payment that succeeds opens order management with sign 1, closes the two
                // most recent stacked activities, then returns, so neither finish() nor the
                // closing log runs on this path.
                if(My_orderActivity.isOrderTabPayment){
                Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                intent.putExtra("sign", 1);
                startActivity(intent);
                ActivityStack.finishRecent(2);
                return;
                }else{Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 2);
                    startActivity(intent);
                }
            } else if (resp.errCode == -2) {
                resultText.setText("你已取消支付");
                ToastHelper.showShortToast(context10,"你已取消支付");
                // A cancellation always sends sign 1. The list and tab cases call finish() and
                // return early, skipping finishRecent. The deposit, tab-zero and default cases fall
                // through to the cleanup below.
                if (My_orderActivity.isOrderListPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                    finish();
                    return;
                }else if(My_orderActivity.isOrderTabPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                    finish();
                    return;
                }else if(New_Orders_Management_FranchiseeFragment.isDepositPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                }else if(New_Orders_Management_FranchiseeFragment.isTabZeroPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                }
            } else {
                resultText.setText("支付失败");
                ToastHelper.showShortToast(context10,"支付失败");

                // A failed list payment opens sign 1, finishes and returns at once, skipping
                // finishRecent.
                if (My_orderActivity.isOrderListPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                    finish();
                    return;
                }else if(My_orderActivity.isOrderTabPayment) {
                    Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                } else {
                    // When a deposit or tab-zero payment fails, no screen is opened; the activity
                    // only finishes in the cleanup below. Every other failure opens sign 1.
                    if( New_Orders_Management_FranchiseeFragment.isDepositPayment||New_Orders_Management_FranchiseeFragment.isTabZeroPayment ){}else {
                        Intent intent = new Intent(context10, Orders_Management_NewActivity.class);
                        intent.putExtra("kind", "Franchisee");
                        intent.putExtra("sign", 1);
                        startActivity(intent);
                    }
                }
            }
            // Cleanup reached by each pay branch that did not return; with both the list and tab
            // flags set, finishRecent(2) is called twice.
            if (My_orderActivity.isOrderListPayment) {
                ActivityStack.finishRecent(2);
            }
            if (My_orderActivity.isOrderTabPayment) {
                ActivityStack.finishRecent(2);
            }
            if (New_Orders_Management_FranchiseeFragment.isDepositPayment) {
                finish();
            }else {
                finish();
            }

        }
        // Non-pay responses reach only this finish; pay responses that fell through finish here a
        // second time.
        finish();
        AppLog.logError("qiso","BaseResp resp");
    }
}

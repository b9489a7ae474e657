/*
 * Receives WeChat pay results and routes the user onward. onCreate and onNewIntent both pass the
 * incoming intent to the IWXAPI handler, which reports back through onResp on this activity.
 * onResp writes the outcome to the result text and a toast, then opens the next screen. The screen
 * and its "sign" extra depend on static flags and fields held by the order activities and the
 * deposit fragment, so those must be set before the payment starts. The activity finishes once the
 * response is handled.
 */
package dalvevex.cn.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dalvevex.cn.activity.cn.ActivityBase;
import dalvevex.cn.activity.cn.MyOrderpayActivity;
import dalvevex.cn.activity.cn.My_orderActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.fragment.czc_version10.New_Orders_Management_FranchiseeFragment;
import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class WXPayEntryActivity extends ActivityBase  implements View.OnClickListener, IWXAPIEventHandler  {
	/**
	 * Status label that onResp writes to; looked up again in onNewIntent.
	 */
	private TextView resultText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin);
        resultText=(TextView) findViewById(R.id.weixin_result);
        // resultText is assigned above, before handleIntent, so the view is in place before the
        // handler can report a result; wxApi must also be set here because onNewIntent uses it
        // without a null check.
        wxApi= WXAPIFactory.createWXAPI(this, " ");
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onClick(View view) {
        // The enter and exit tracing calls bracket the handler; the switch never returns early, so
        // exit always runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Only the back view closes the screen; any other id is ignored.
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
        // setIntent makes later getIntent calls return this intent rather than the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        resultText=(TextView) findViewById(R.id.weixin_result);
    }
    /**
     * The activity itself, used as the context for toasts and new intents.
     */
    private Context activityContext = this;
    private IWXAPI wxApi;
    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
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

            // errCode 0 means success and -2 means cancelled; any other code takes the failure
            // branch.
            if (resp.errCode == 0) {
                resultText.setText("支付成功");
                ToastHelper.showShortToast(activityContext,"支付成功");
                // MyOrderpayActivity.kind must be non-null when a payment succeeds, since
                // equals is called on it. Order type "3" or "wholeSale" goes to the single-payment
                // success screen instead of order management.
                if (MyOrderpayActivity.kind.equals("3") || MyOrderpayActivity.kind.equals("wholeSale")) {
                    Intent intent = new Intent(activityContext, SinglePaymentSuccessfulActivity.class);
                    AppLog.logError("dsasdadsadsa", MyOrderpayActivity.payOrderId);
                    // The paid order id travels to the success screen as the "sourceId" extra.
                    intent.putExtra("sourceId", MyOrderpayActivity.payOrderId);
                    activityContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    // Sign is 1 when the payment began from order detail or as a deposit,
                    // otherwise 3; for example, a list payment with both of these flags false
                    // sends sign 3.
                    if(My_orderActivity.isOrderDetailPayment||New_Orders_Management_FranchiseeFragment.isDepositPayment) {
                        intent.putExtra("sign", 1);
                    }else {
                        intent.putExtra("sign", 3);
                    }
                    startActivity(intent);
                }
            } else if (resp.errCode == -2) {
                resultText.setText("你已取消支付");
                ToastHelper.showShortToast(activityContext,"你已取消支付");
                // Cancellation and failure both return to franchisee order management with sign 1,
                // whatever the flags.
                Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                intent.putExtra("sign", 1);
                startActivity(intent);
            } else {
                resultText.setText("支付失败");
                ToastHelper.showShortToast(activityContext,"支付失败");
                Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);

                intent.putExtra("kind", "Franchisee");
                intent.putExtra("sign", 1);
                startActivity(intent);
            }
            // Each set flag calls finishRecent(2) separately, so with both the list and tab flags
            // true it runs twice.
            if (My_orderActivity.isOrderListPayment) {
                ActivityStack.finishRecent(2);
            }
            if (My_orderActivity.isOrderTabPayment) {
                ActivityStack.finishRecent(2);
            }
            if (New_Orders_Management_FranchiseeFragment.isDepositPayment) {
                finish();
            } else {
                finish();
            }

        }
        // Non-pay responses (type other than 5) skip straight to this finish; pay responses reach
        // it after the finish above.
        finish();
        AppLog.logError("qiso","BaseResp resp");
    }
}

/*
 * Shows the wallet balance and acts as a hub to the wallet's other screens. onCreate fetches the
 * wallet once and puts the formatted balance in the header. On each resume, while isPasswordSet is
 * still unknown, it asks the server whether a payment password exists and refetches the wallet
 * when one does. Clicks on two rows depend on that flag: they open a screen when it is true, offer
 * the password-setup screen when it is false, and show a busy toast while it is unknown. EventBus
 * events mark the password as set or trigger a reload.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyMoneyBag2_Activity extends ActivityBase {
    public static final String TAG = MyMoneyBag2_Activity.class.getSimpleName();

    @Bind(R.id.momey_imagebutton_return)
    ImageButton momeyImagebuttonReturn;
    @Bind(R.id.momey_imagebutton_state)
    ImageButton momeyImagebuttonState;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.moneybutton_recharge)
    Button moneybuttonRecharge;
    @Bind(R.id.mymoney_bystages)
    RelativeLayout mymoneyBystages;
    @Bind(R.id.mymoney_balance)
    RelativeLayout mymoneyBalance;


    List<Moneybag.Item> items = new ArrayList<>();

    Moneybag moneybag;
    /**
     * Holds the last balance text and is passed to the top-up screen. It stays null until the
     * first wallet request succeeds, so a recharge click before then sends a null "Money" extra.
     */
    String formattedMoney;
    /**
     * Tri-state flag read by onClick; only the isHavePass response and the type-2 event write it.
     */
    Boolean isPasswordSet = null;  // null：没有获取到，false：没设置，true：设置了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newmoney);
        EventBus.getDefault().register(this);
        // Binding has to happen before loadWallet, whose callback writes into myMoney.
        ButterKnife.bind(this);
        loadWallet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is skipped once the answer is known. A null server response leaves the flag
        // null, so the next resume asks again.
        if (isPasswordSet == null) {
            applyStatusBarStyle();
        }
    }


    /**
     * Sends the isHavePass request and sets isPasswordSet from the reply. Only the exact string
     * "true" counts as set; any other non-null string counts as not set.
     */
    private void applyStatusBarStyle() {
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/isHavePass")
                .execute(new JsonCallback2<String>(context, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        if (result == null) {
                            ToastUtils.show("返回数据有误，请稍后再试");
                        } else {
                            if (result.equals("true")) {  // 设置过
                                isPasswordSet = true;
                                // Refetches the wallet once the password is confirmed, so the
                                // header balance is current.
                                loadWallet();
                            } else {
                                isPasswordSet = false;
                            }
                        }
                    }
                });
    }


    /**
     * Requests the wallet item list with incexpType 2 and a page size of Integer.MAX_VALUE (sent
     * as "2147483647"), so everything arrives in one page. Only the money field of the reply is
     * used here: it is formatted with MoneyFormatter.formatAmount and shown in myMoney.
     */
    private void loadWallet() {
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletItemList")
                .params("userId", ImageLoaderApplication.getUserId())
                .params("incexpType", 2 + "")
                .params("pageSize", Integer.MAX_VALUE + "")
                .execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
                    @Override
                    public void onSuccess(Moneybag result, Call call, Response response) {
                        moneybag = result;
                        formattedMoney = MoneyFormatter.formatAmount(result.money);
                        myMoney.setText(formattedMoney);
                    }
                });
    }

    @OnClick({R.id.momey_imagebutton_return, R.id.momey_imagebutton_state, R.id.my_money,
            R.id.moneybutton_recharge, R.id.mymoney_bystages, R.id.mymoney_balance})
    public void onClick(View view) {
        // Every path through this method must call onClickEventExit exactly once; the early
        // returns below call it themselves before leaving.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.momey_imagebutton_return:
                finish();
                break;
            case R.id.momey_imagebutton_state:
                intent = new Intent(this, MoneyBagActivity.class);
                intent.putExtra("MoneyBag", "1");
                startActivity(intent);
                break;
            case R.id.my_money:   // 钱包统计页面
                startActivity(new Intent(this, MyMoneyStatistics_Activity.class));
                break;
            case R.id.moneybutton_recharge:  // 充值
                intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                intent.putExtra("Money", formattedMoney);
                startActivity(intent);
                break;
            case R.id.mymoney_bystages:
                // Null means the isHavePass request has not returned or gave no usable answer, so
                // nothing is opened.
                if (isPasswordSet == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Unboxing is safe here because null was ruled out just above.
                if (isPasswordSet) {
                    // The bystages row opens MyMoneyBag_Deal_Activity, while the balance row below
                    // opens MyMoneyBag_Bystages_Activity.
                    intent = new Intent(context, MyMoneyBag_Deal_Activity.class);
                    startActivity(intent);
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    // The positive button opens the password-setup screen. Any click on the
                    // dialog, including the "later" button, dismisses it.
                    dialog.showDialog(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            if (view.getId() == R.id.positive_btn) {
                                MyMoneyBag2_Activity.this.startActivity(new Intent(MyMoneyBag2_Activity.this, MyMoney_Ps_Activity.class));
                            }
                            dialog.dismissDialog();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                break;
            case R.id.mymoney_balance:
                if (isPasswordSet == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (isPasswordSet) {
                    intent = new Intent(context, MyMoneyBag_Bystages_Activity.class);
                    startActivity(intent);
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.showDialog(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            if (view.getId() == R.id.positive_btn) {
                                MyMoneyBag2_Activity.this.startActivity(new Intent(MyMoneyBag2_Activity.this, MyMoney_Ps_Activity.class));
                            }
                            dialog.dismissDialog();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * EventBus delivers posted RefreshEvents here through the onEvent method name. Type 2 marks
     * the password as set, so the gated rows open directly without another server check. Type 3
     * refetches the balance, and other types are ignored.
     */
    public void onEvent(RefreshEvent event) {
        if (event == null)
            return;
        switch (event.getType()) {
            case 2:  // 设置支付密码成功
                isPasswordSet = true;
                break;
            case 3:
                loadWallet();
                break;
        }
        if (event.getType() == 2) {
            isPasswordSet = true;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches this activity once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}

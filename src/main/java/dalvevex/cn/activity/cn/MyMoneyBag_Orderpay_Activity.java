/*
 * Lets the user pick a payment method for an order and passes that choice back to the calling
 * screen. onCreate reads the order identifiers and amount from the intent extras; when no amount
 * was passed, it fetches the amount from the server. On each onResume, while no payment password
 * is known, it asks the server whether one exists and, on success, loads the wallet. The wallet's
 * balance and display flag decide whether the wallet button or ib_Alipay starts selected. Taps on
 * the four method buttons move the selection within payButtons, and OrderBtn returns the choice
 * through setResult and finish, first requiring a payment password when the wallet is chosen.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.ViewUtils;

/**
 * 订单支付
 */
@NBSInstrumented
public class MyMoneyBag_Orderpay_Activity extends ActivityBase {
    public static Boolean enabled = true;
    /**
     * 返回按钮
     */
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    /**
     * 标题
     */
    @Bind(R.id.title)
    TextView title;
    /**
     * 显示余额
     */
    @Bind(R.id.orderpay_tv1)
    TextView orderpayTv1;
    /**
     * 跳转充值
     */
    @Bind(R.id.orderpay_tv2)
    TextView orderpayTv2;
    /**
     * 农商贷支付
     */
    @Bind(R.id.ib_moneybag)
    ImageButton ib_Moneybag;
    /**
     * 支付宝支付
     */
    @Bind(R.id.ib_alipay)
    ImageButton ib_Alipay;
    /**
     * 微信支付
     */
    @Bind(R.id.ib_weixin)
    ImageButton ib_Weixin;
    /**
     * 银联支付
     */
    @Bind(R.id.ib_unionpay)
    ImageButton ib_Unionpay;
    /**
     * 订单支付按钮
     */
    @Bind(R.id.Order_Btn)
    Button OrderBtn;
    @Bind(R.id.order_relay)
    RelativeLayout orderRelay;
    @Bind(R.id.wallet_icon)
    ImageView walletIcon;
    @Bind(R.id.rootView)
    ViewGroup rootView;
    /**
     * 钱包信息
     */
    Moneybag moneybag;

    /**
     * 提示文本
     */
    @Bind(R.id.orderpay_tips)
    TextView orderpayTips;
    /**
     * 订单金额文本
     */
    @Bind(R.id.orderpay_money)
    TextView orderpayMoney;

    /**
     * 采购单号
     */
    String purchaseIdList, sourceId;
    /** 选择了谁的id */
    int selectedId;
    /**
     * Holds the orderpay extra; when that extra is absent, onCreate asks the server for the amount
     * instead and this field stays null.
     */
    private String orderPayAmount;
    /**
     * Extra request parameters from the intent. loadWallet copies every entry after its fixed
     * ones, so a key here replaces userId, purchaseidList or sourceId of the same name.
     */
    HashMap<String, String> orderJson;

    /**
     * Starts false, so the first onResume always checks with the server. Once a check answers
     * true, later resumes skip both the check and the wallet reload that follows it.
     */
    boolean hasPayPassword = false;
    /**
     * The four method buttons, added at the end of onCreate. The current choice is stored as the
     * selected state of these views.
     */
    List<ImageButton> payButtons = new ArrayList<ImageButton>();


    private LoadingHelper payHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_orderpay);
        ButterKnife.bind(this);
        // 设置标题
        setTitleAndBack("订单支付");
        // Without extras nothing is read, the amount is neither shown nor fetched, and loadWallet
        // later sends only userId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            purchaseIdList = bundle.getString("purchaseidList");
            sourceId = bundle.getString("sourceId");
            orderPayAmount = bundle.getString("orderpay");
            orderJson = (HashMap<String, String>) bundle.getSerializable("orderjson");
            // The request is asynchronous, so when the amount comes from the server the text fills
            // in after onCreate has returned.
            if (orderPayAmount == null) {
                loadOrderAmount();
            } else {
                ViewUtils.setText(orderpayMoney, "¥" + MoneyFormatter.format(orderPayAmount) + "元");
            }
        }

        // The wallet callback that calls changeCheckBtns only runs after onResume's server round
        // trips, so the list is complete by then.
        payButtons.add(ib_Moneybag);
        payButtons.add(ib_Alipay);
        payButtons.add(ib_Weixin);
        payButtons.add(ib_Unionpay);
    }

    /**
     * Posts sourceId to the order-amount endpoint and writes the formatted amount into
     * orderpayMoney. A null body only shows an error toast and leaves the text unchanged.
     */
    private void loadOrderAmount() {
        PostRequest request = OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v3/checkOrderAmount");
        request.params("sourceId", sourceId);
        request.execute(new JsonCallback2<String>(context, String.class) {

            @Override
            public void onSuccess(String amount, Call call, Response response) {
                if (amount == null) {
                    ToastUtils.show("返回数据有误，请稍后再试");
                } else {
                    orderpayMoney.setText("￥" + MoneyFormatter.format(amount) + "元");
                }
            }

        });
    }

    /**
     * 改变支付按钮
     */
    public void changeCheckBtns(View v) {
        // Records the id even when v is not in payButtons. The loop then marks as selected only
        // the button identical to v, so passing any other view clears all four.
        selectedId=v.getId();
        for (ImageButton button : payButtons) {
            button.setSelected(v == button);
        }
    }

    /**
     * 获得被选中的Id
     */
    public int applyStatusBarStyle() {
        // 选择支付方式
        int id = 0;
        // Returns the id of the first selected button in list order, or 0 when none is selected.
        for (ImageButton button : payButtons) {
            if (button.isSelected()) {
                id = button.getId();
                break;
            }
        }
        return id;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the check repeats on each resume while this is false, returning from the
        // password-setup screen refreshes both the password state and the wallet.
        if (!hasPayPassword) {
            checkHavePass();
        }
    }

    /**
     * 校验是否有支付密码
     */
    private void checkHavePass() {

        // Only a non-null answer updates hasPayPassword and loads the wallet. A password counts as
        // present only when the body equals "true" exactly; for example, "TRUE" counts as none.
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/isHavePass").execute(new JsonCallback2<String>(context, String.class) {

            @Override
            public void onSuccess(String haspassword, Call call, Response response) {
                if (haspassword == null) {
                    ToastUtils.show("返回数据有误，请稍后再试");
                } else {
                    hasPayPassword = haspassword.equals("true");
                    loadWallet();
                }
            }

        });
    }

    /**
     * 加载钱包信息
     */
    private void loadWallet() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", ImageLoaderApplication.getUserId());
        PostRequest request = OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletByUid");

        if (!TextUtils.isEmpty(purchaseIdList)) {
            paramMap.put("purchaseidList", purchaseIdList);
        }
        if (!TextUtils.isEmpty(sourceId)) {
            paramMap.put("sourceId", sourceId);
        }
        if (orderJson != null) {
            paramMap.putAll(orderJson);
        }
        request.params(paramMap);
        request.execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {

            @Override
            public void onSuccess(Moneybag mb, Call call, Response response) {
                if (mb == null) {
                    ToastUtils.show("返回数据有误，请稍后再试");
                    return;
                }
                moneybag = mb;
                orderpayTv1.setText("余额: " + MoneyFormatter.formatBalance(mb.money) + "元");
                LogUtils.print("asdskjfd", mb.money);
                // The wallet becomes the default only when the balance is above zero and display
                // equals "enable". A balance of 0.0, or any other display value, takes the else
                // branch, which selects ib_Alipay and makes the wallet button unclickable.
                if (mb.money > 0.0 && "enable".equals(mb.display)) {
                    changeCheckBtns(ib_Moneybag);
                    ib_Moneybag.setSelected(true);
                    ib_Moneybag.setClickable(true);
                    walletIcon.setEnabled(false);
                } else {
                    changeCheckBtns(ib_Alipay);
                    ib_Moneybag.setSelected(false);
                    ib_Moneybag.setClickable(false);
                    walletIcon.setEnabled(true);

                    // Tips appear only when the wallet is unusable and the text is non-empty;
                    // otherwise orderpayTips keeps its layout visibility.
                    if (!TextUtils.isEmpty(mb.tips)) {
                        orderpayTips.setVisibility(View.VISIBLE);
                        orderpayTips.setText(mb.tips);
                    }
                }
            }

        });

    }

    @OnClick({R.id.back_btn, R.id.orderpay_tv1, R.id.orderpay_tv2, R.id.ib_moneybag, R.id.ib_alipay, R.id.ib_weixin,
            R.id.Order_Btn, R.id.ib_unionpay})
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole switch, so each case has to reach the
        // final exit call rather than return early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // orderpay_tv1 is routed here but has no case, so a tap on it does nothing beyond the
        // trace calls.
        switch (v.getId()) {
            // 充值跳转
            case R.id.orderpay_tv2:
                if (hasPayPassword) {
                    startActivity(new Intent(context, MyMoneyBag_NewTopup_Activity.class));
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.show(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The listener dismisses the dialog for any button it receives and
                            // opens the password-setup screen only for positive_btn.
                            if (v.getId() == R.id.positive_btn) {
                                startActivity(new Intent(MyMoneyBag_Orderpay_Activity.this, MyMoney_Ps_Activity.class));
                            }
                            dialog.dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                break;
            // 返回按钮事件
            case R.id.back_btn:
                finish();
                break;
            // 钱包选择
            case R.id.ib_moneybag:
                changeCheckBtns(v);
                break;
            // 支付宝
            case R.id.ib_alipay:
                changeCheckBtns(v);
                break;
            // 微信
            case R.id.ib_weixin:
                changeCheckBtns(v);
                break;
            case R.id.ib_unionpay:
                changeCheckBtns(v);
                break;
            case R.id.Order_Btn:
                // This check reads selectedId, while returnChoice reads the buttons' selected
                // state; the two agree as long as selection changes go through changeCheckBtns.
                // Before the wallet loads, selectedId is 0, so the else branch calls returnChoice,
                // which does nothing when no button is selected.
                if (selectedId == R.id.ib_moneybag) {
                    if (hasPayPassword) {
                        returnChoice();
                    } else {
                        final ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.show(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                if (v.getId() == R.id.positive_btn) {
                                    startActivity(new Intent(MyMoneyBag_Orderpay_Activity.this, MyMoney_Ps_Activity.class));
                                }
                                dialog.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    }
                } else {
                    returnChoice();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 返回数据
     */
    private void returnChoice() {
        // When id is 0, no case matches, and the screen stays open with no result set.
        int id = applyStatusBarStyle();
        Intent intent = new Intent();
        switch (id) {
            case R.id.ib_moneybag:
                intent.putExtra("chose_value", "E农商贷");
                // Each choice goes back with result code 5 and its label in the chose_value extra.
                setResult(5, intent);
                finish();
                break;
            case R.id.ib_alipay:
                intent.putExtra("chose_value", "支付宝");
                setResult(5, intent);
                finish();
                break;
            case R.id.ib_weixin:
                intent.putExtra("chose_value", "微信");
                setResult(5, intent);
                finish();
                break;
            case R.id.ib_unionpay:
                intent.putExtra("chose_value", "银联");
                setResult(5, intent);
                finish();
                break;
        }
    }

}

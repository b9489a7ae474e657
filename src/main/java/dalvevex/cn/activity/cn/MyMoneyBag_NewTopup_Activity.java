/*
 * Drives a wallet top-up screen. It fetches the balance and the top-up options from the server and
 * shows the options in a grid that ends with a custom-amount entry. It previews the bonus and
 * installment cashback for the chosen or typed amount, then submits an order that is passed to a
 * payment screen. Each onResume repeats the pay-password check until it reports true, and every
 * answer reloads the options; a refresh event of type 3 reloads options and balance. Server
 * replies for a selection set recActId, giveMoneyText and otherMoneySelected, and typing sets
 * topupGiveText. Submit reads these shared fields, so the amount it sends depends on which path
 * ran last.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.TopupTrimAdapter;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.MoneyBagEdit;
import qiso.czc.model.czc_version10.MoneyTopup;
import dalvevex.cn.model.cn.Moneybag;
import dalvevex.cn.model.cn.MyTopupSetMoney;
import qiso.czc.model.czc_version10.PayMoneyData;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyMoneyBag_NewTopup_Activity extends ActivityBase {

    @Bind(R.id.money_tv1)
    TextView moneyTv1;
    @Bind(R.id.money_tv2)
    TextView moneyTv2;
    @Bind(R.id.top_relay)
    LinearLayout topRelay;
    @Bind(R.id.topup_et1)
    EditText topupEt1;
    @Bind(R.id.topup_layout2)
    LinearLayout topupLayout2;
    @Bind(R.id.topup_gridview)
    GridView topupGridview;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.money_text1)
    TextView moneyText1;
    /**
     * Starts false and only changes in checkPayPassword's reply. While it is false, commit shows
     * the set-password dialog instead of submitting, and each onResume checks again.
     */
    boolean hasPayPassword = false;
    @Bind(R.id.topup_moneytv1)
    TextView topupMoneytv1;
    @Bind(R.id.top_icon)
    MyImageView topIcon;
    @Bind(R.id.aging_relaytv1)
    TextView agingRelaytv1;
    @Bind(R.id.aging_relaymoney)
    TextView agingRelaymoney;
    @Bind(R.id.aging_relaytv3)
    TextView agingRelaytv3;
    @Bind(R.id.aging_relaynumber)
    TextView agingRelaynumber;
    @Bind(R.id.aging_relaytv5)
    TextView agingRelaytv5;
    @Bind(R.id.aging_layouttv1)
    TextView agingLayouttv1;
    @Bind(R.id.aging_layoutmoney)
    TextView agingLayoutmoney;
    @Bind(R.id.aging_layouttv3)
    TextView agingLayouttv3;
    @Bind(R.id.aging_number)
    TextView agingNumber;
    @Bind(R.id.aging_layouttv5)
    TextView agingLayouttv5;
    @Bind(R.id.balance_money2)
    TextView balanceMoney2;
    @Bind(R.id.bottom_money2)
    LinearLayout bottomMoney2;
    @Bind(R.id.balance_money1)
    TextView balanceMoney1;
    @Bind(R.id.topup_rule)
    TextView topupRule;
    @Bind(R.id.bottom_money1)
    LinearLayout bottomMoney1;
    @Bind(R.id.else_moneytv)
    TextView elseMoneytv;
    /**
     * True only after a selection reply for the custom-amount cell; submit then sends the typed
     * amount and topupGiveText instead of the selected option.
     */
    boolean otherMoneySelected = false;
    /**
     * The options in server order, followed by one custom-amount entry. The adapter receives this
     * same list reference, so every change is followed by notifyDataSetChanged.
     */
    List<MoneyTopup.MoneyItem> moneyItems = new ArrayList<>();
    /**
     * True when the last reload returned no options; submit then always takes the typed amount.
     */
    boolean noActivityItems = true;
    @Bind(R.id.top_tv1)
    TextView topTv1;
    @Bind(R.id.top_tv2)
    TextView topTv2;
    @Bind(R.id.aging_relaytv)
    LinearLayout agingRelaytv;
    @Bind(R.id.aging_layouttv)
    LinearLayout agingLayouttv;
    /**
     * Activity id sent with the order. A reload sets it from the first option, and each accepted
     * selection reply replaces it with the selected option's id.
     */
    private String recActId;
    String rechargeDescriptionImg, rechargeRuleImg;
    /**
     * Server flag from the last reload; selectMoneyItem decides how the last grid position behaves
     * by checking it.
     */
    int otherMoneyStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybag_topup);
        // Registration here is paired with unregister in onDestroy, so onEvent receives refresh
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitleAndBack("充值返现");

        // Only the balance is requested here; the options load later through checkPayPassword from
        // onResume, which runs after onCreate has built the adapter.
        loadWalletBalance();

        initViews();
    }

    private TopupTrimAdapter moneyAdapter;

    private void initViews() {
        moneyAdapter = new TopupTrimAdapter(context, moneyItems);
        topupGridview.setAdapter(moneyAdapter);

        topupGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                /** 处理充值选项 **/
                selectMoneyItem(position);
            }
        });

        // Every text change sends one preview request, so fast typing can leave several replies in
        // flight; updateGiveMoneyPreview drops the ones that no longer match the field.
        topupEt1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGiveMoneyPreview(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    private void loadWalletBalance() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletByUid").execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
            @Override
            public void onSuccess(Moneybag moneybag, Call call, Response response) {
                // A null reply leaves both balance labels unchanged and shows a toast.
                if (moneybag == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                    return;
                }
                balanceMoney1.setText(MoneyFormatter.format(moneybag.money));
                balanceMoney2.setText(MoneyFormatter.format(moneybag.money));
            }
        });
    }

    /**
     * Only type 3 reloads the options and the balance; a null event or any other type does
     * nothing.
     */
    public void onEvent(RefreshEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case 3:
                    loadRechargeActivity();
                    loadWalletBalance();
                    Log.e("skfnk","111111111");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.commitBtn, R.id.money_text1, R.id.balance_money2, R.id.balance_money1, R.id.topup_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            // 充值提交
            case R.id.commitBtn:
                // Without a pay password the dialog is shown and the method returns, so no order
                // is created.
                if (!hasPayPassword) {
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.show(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Only the positive button opens the password screen, but any button
                            // closes the dialog.
                            if (v.getId() == R.id.positive_btn)
                                startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                            dialog.dismiss();

                        }

                    });
                    return;
                }
                // Picks the amount, creates the order and opens payment.
                applyStatusBarStyle();
                break;
            // 充值说明
            case R.id.money_text1:
                // With no description image from the last reload, the tap opens the wallet screen
                // with extra "2" instead.
                if(!TextUtils.isEmpty(rechargeDescriptionImg)) {
                    Intent intent = new Intent(context, MyMoneyBag_Talk_Activity.class);
                    intent.putExtra("rechargeDescriptionImg", rechargeDescriptionImg);
                    startActivity(intent);
                }else{
                    Intent   intent2 = new Intent(this, MoneyBagActivity.class);
                    intent2.putExtra("MoneyBag", "2");
                    startActivity(intent2);
                }
                break;
            // 钱包余额
            case R.id.balance_money2:
            // Both balance labels open the same screen.
            case R.id.balance_money1:
                startActivity(new Intent(context, MyWalletProperty_Activity.class));
                break;
            case R.id.topup_rule:
                Intent intent = new Intent(context, MyMoneyBag_Rule_Activity.class);
                // rechargeRuleImg is passed as set by the last reload, which may be null if no
                // reload has finished yet.
                intent.putExtra("rechargeRuleImg", rechargeRuleImg);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the bonus of the option at position. If the reply still matches, it
     * marks that option selected and fills the summary row. Grid taps and the default pick in
     * loadRechargeActivity both call it.
     */
    public void selectMoneyItem(final int position) {
        // The item is captured now so the reply can check that position still refers to this same
        // object.
        final MoneyTopup.MoneyItem requestedItem = moneyItems.get(position);

        // For the custom-amount entry this sends whatever money its MoneyItem holds, since nothing
        // sets that field when it is created.
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/calculationMoney2").params("money", moneyItems.get(position).money + "").execute(new JsonCallback2<MyTopupSetMoney>(context, MyTopupSetMoney.class) {
            @Override
            public void onSuccess(MyTopupSetMoney money, Call call, Response response) {

                // A reload that clears moneyItems before the reply arrives changes what position
                // refers to, so a reply for an item no longer at position is dropped.
                if (position >= moneyItems.size() || moneyItems.get(position) != requestedItem) {
                    return;
                }
                // recActId is updated only for replies that pass the check above, so a dropped
                // reply leaves the previous activity id in place.
                recActId = moneyItems.get(position).recActId;

                // The fixed-option summary is shown by default; the branch below may switch it to
                // the typed-amount panel.
                topupLayout2.setVisibility(View.GONE);
                topRelay.setVisibility(View.VISIBLE);
                agingRelaytv.setVisibility(View.VISIBLE);

                moneyAdapter.setSelectedPosition(position);
                Log.e("skjfks", "" + otherMoneyStatus);

                // When otherMoneyStatus is 1, this branch compares position with the adapter's
                // full count and, on a match, removes the last entry of moneyItems; the panels
                // keep the state set just above.
                if (otherMoneyStatus == 1) {
                    if (position == moneyAdapter.getCount()) {   //当前显示其他金额--点击了其他金额
                        moneyItems.remove(moneyItems.size() - 1);
                    }
                } else {
                    // Otherwise the last position the adapter reports counts as the custom-amount
                    // cell. It swaps the summary for the entry panel and sets otherMoneySelected
                    // so that submit uses the typed amount.
                    if (position == moneyAdapter.getCount() - 1) {   //点击了其他金额
                        topRelay.setVisibility(View.GONE);
                        topupLayout2.setVisibility(View.VISIBLE);
                        elseMoneytv.setText("其他金额");
                        otherMoneySelected = true;
                    } else {
                        topRelay.setVisibility(View.VISIBLE);
                        topupLayout2.setVisibility(View.GONE);
                    }
                }
                moneyAdapter.notifyDataSetChanged();
                String giveMoneyText = MoneyFormatter.format(money.giveMoney);
                // Kept in a field as well as the local; moneyTv2 below is built from the field.
                MyMoneyBag_NewTopup_Activity.this.giveMoneyText = giveMoneyText;
                topTv1.setText("充");
                moneyTv1.setText(MoneyFormatter.format(moneyItems.get(position).money));
                topTv2.setText("元");

                moneyTv2.setText("送" + MyMoneyBag_NewTopup_Activity.this.giveMoneyText + "元, 可得"
                        + MoneyFormatter.format(money.totalMoney) + "余额");

                // The cashback row is hidden when installmentNum is "0" or fristGiveMoney is
                // empty. Otherwise it reads, for example, fristGiveMoney 10 and installmentNum 3
                // as a first payout of 10 out of 3 installments.
                if (money.installmentNum.equals("0")             //未达到返现金额
                        || TextUtils.isEmpty(money.fristGiveMoney)         //首次返现则为空
                        ) {
                    agingRelaytv.setVisibility(View.GONE);
                } else {
                    agingRelaytv1.setText("(本次到账");
                    agingRelaymoney.setText(money.fristGiveMoney);
                    agingRelaytv3.setText("元, " + "  共分");
                    agingRelaynumber.setText(money.installmentNum);
                    agingRelaytv5.setText("期返现" + ")");
                }

            }

        });
        // Runs as soon as the request is queued, before any reply. otherMoneySelected therefore
        // stays false until a reply for the custom cell sets it true again.
        otherMoneySelected = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once a reply has reported "true" this check stops, and options then reload only on
        // refresh events.
        if (!hasPayPassword) {
            checkPayPassword();
        }
    }

    private void checkPayPassword() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/isHavePass").execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s == null) {
                    ToastUtils.show("返回数据有误，请稍后再试");
                } else {
                    // Any non-null reply other than "true" counts as no password; both answers
                    // reload the options.
                    if (s.equals("true")) {
                        hasPayPassword = true;
                        loadRechargeActivity();
                    } else {
                        hasPayPassword = false;
                        loadRechargeActivity();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the option list and the page layout from the server reply. It then appends the
     * custom-amount entry and selects a default option.
     */
    private void loadRechargeActivity() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/getWalletRecAct").execute(new JsonCallback2<MoneyTopup>(context, MoneyTopup.class) {
            @Override
            public void onSuccess(MoneyTopup moneyTopup, Call call, Response response) {
                rechargeDescriptionImg = moneyTopup.rechargeDescriptionImg;
                rechargeRuleImg = moneyTopup.rechargeRuleImg;
                otherMoneyStatus = moneyTopup.otherMoneyStatus;
                moneyAdapter.setOtherMoneyStatus(moneyTopup.otherMoneyStatus);
                moneyAdapter.notifyDataSetChanged();
                // The list is cleared before it is refilled, so a selectMoneyItem reply still in
                // flight fails its identity check and is dropped.
                moneyItems.clear();
                moneyAdapter.notifyDataSetChanged();
                // With no options the page switches to typed-amount mode: the option summary is
                // hidden, the entry panel is shown and the title changes.
                if (moneyTopup.actItems == null || moneyTopup.actItems.isEmpty()) {
                    noActivityItems = true;

                    // Only the reply object and the adapter get 1 here; the activity's
                    // otherMoneyStatus field keeps the value the server sent.
                    moneyTopup.otherMoneyStatus = 1;
                    moneyAdapter.setOtherMoneyStatus(moneyTopup.otherMoneyStatus);
                    moneyAdapter.notifyDataSetChanged();

                    topRelay.setVisibility(View.GONE);
                    moneyTv1.setVisibility(View.GONE);
                    moneyTv2.setVisibility(View.GONE);
                    bottomMoney1.setVisibility(View.GONE);
                    bottomMoney2.setVisibility(View.VISIBLE);
                    topupLayout2.setVisibility(View.VISIBLE);
                    setTitleAndBack("充值");
                    topupMoneytv1.setText("");
                } else {
                    noActivityItems = false;
                    moneyItems.addAll(moneyTopup.actItems);
                    // recActId starts as the first option's id until a selection reply replaces
                    // it.
                    recActId = moneyItems.get(0).recActId;

                    topTv1.setText("充");
                    moneyTv1.setText(MoneyFormatter.format(moneyItems.get(0).money));
                    topTv2.setText("元");

                    // The first summary is computed locally, e.g. money 100 and giveMoney 20 give
                    // 120. Once the default selection's reply arrives, the server's totalMoney
                    // replaces it.
                    double totalMoney =(moneyItems.get(0).money+ moneyItems.get(0).giveMoney);
                    moneyTv2.setText("送 " + MoneyFormatter.format(moneyItems.get(0).giveMoney) + "元," + "可得" + MoneyFormatter.format(totalMoney)  + "余额");
                    moneyTv1.setVisibility(View.VISIBLE);
                    moneyTv2.setVisibility(View.VISIBLE);
                }
                ImageLoaderApplication.getImageLoader().displayImage(topIcon, moneyTopup.actImg, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.rechargeamount_bg_nor), ImageView.ScaleType.CENTER_CROP);


                // The custom-amount entry is always appended last, so moneyItems holds
                // actItems.size() + 1 entries.
                MoneyTopup.MoneyItem otherItem = new MoneyTopup.MoneyItem();
                otherItem.isOrther = true;
                moneyItems.add(otherItem);
                moneyAdapter.notifyDataSetChanged();
                // k is the index of the first option with defaultStatus 1, or 0 if there is none;
                // e.g. flags on indexes 2 and 4 pick 2. actItems were copied to the front of
                // moneyItems, so k points at the same option there.
                int k = 0;
                for(int i = 0; moneyTopup.actItems != null && i < moneyTopup.actItems.size(); i++){
                    if(moneyTopup.actItems.get(i).defaultStatus == 1){
                        k = i;
                        break;
                    }
                }
                // A size of at least 2 means a real option exists besides the custom entry. With
                // none, nothing is selected and the entry panel stays.
                if (moneyItems.size() >= 2) {
                    selectMoneyItem(k);     //选中默认项，没有则选中第一项

                }
            }
        });
    }

    /**
     * Previews the bonus for the typed amount s1; empty text clears the label without sending a
     * request.
     */
    private void updateGiveMoneyPreview(String s1) {
        if (TextUtils.isEmpty(s1)) {
            topupMoneytv1.setText("");
            return;
        }

        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/calculationMoney2").params("money", s1).execute(new JsonCallback<MyTopupSetMoney>(MyTopupSetMoney.class) {
            @Override
            public void onSuccess(MyTopupSetMoney money, Call call, Response response) {
                if (money == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                    return;
                }
                // The field may have been emptied while the request was pending; the preview and
                // cashback row are then cleared and the reply is ignored.
                if (TextUtils.isEmpty(topupEt1.getText().toString())) {
                    topupMoneytv1.setText("");
                    agingLayouttv.setVisibility(View.GONE);
                    return;
                }
                // A reply for text other than the current field text is dropped.
                if (!s1.equals(topupEt1.getText().toString())) {
                    return;
                }
                String giveMoneyText = MoneyFormatter.format(money.giveMoney);
                // Submit sends topupGiveText as the bonus for typed amounts. It keeps the value
                // from the last accepted reply until a reply for newer text arrives.
                topupGiveText = giveMoneyText;
                String totalMoney = MoneyFormatter.format(money.totalMoney);
                topupMoneytv1.setText("送" + giveMoneyText + "元,可得" + totalMoney + "元余额");
                // Same rule as the selection summary: the row is shown only when installmentNum is
                // not "0" and fristGiveMoney is not empty.
                if (money.installmentNum.equals("0")             //未达到返现金额
                        || TextUtils.isEmpty(money.fristGiveMoney)         //首次返现则为空
                        ) {
                    agingLayouttv.setVisibility(View.GONE);
                    return;
                } else {
                    agingLayouttv.setVisibility(View.VISIBLE);
                }
                agingLayouttv1.setText("(本次到账");
                agingLayoutmoney.setText(money.fristGiveMoney);
                agingLayouttv3.setText("元, " + "  共分");
                agingNumber.setText(money.installmentNum);
                agingLayouttv5.setText("期返现" + ")");

            }

        });
    }

    String giveMoneyText;
    String topupGiveText;

    /**
     * Picks the amount and bonus to submit and stores them in ImageLoaderApplication.moneyBagEdit.
     * It then creates the order on the server and opens the payment screen.
     */
    public void applyStatusBarStyle() {
        String moneyText1;
        String moneyText2;
        // With options loaded, a fixed option's amount is read from moneyItems at the adapter's
        // selected position. The custom cell, or a page with no options, uses the entry text and
        // the previewed bonus.
        if (!noActivityItems) {
            //如当前在自定义选项
            if (otherMoneySelected) {
                moneyText1 = topupEt1.getText().toString();
                moneyText2 = topupGiveText;
            } else {
                int selectedIndex = moneyAdapter.getSelectedPosition();
                MoneyTopup.MoneyItem selecteMoneyItem = moneyItems.get(selectedIndex);
                moneyText1 = MoneyFormatter.format(selecteMoneyItem.money);
                moneyText2 = MoneyFormatter.format(selecteMoneyItem.giveMoney);
            }
            ImageLoaderApplication.moneyBagEdit = new MoneyBagEdit(moneyText1, moneyText2);
        } else {
            moneyText1 = topupEt1.getText().toString();
            moneyText2 = topupGiveText;
            ImageLoaderApplication.moneyBagEdit = new MoneyBagEdit(moneyText1, moneyText2);
        }
        LogUtils.log("saddsadasads", moneyText1);
        // The check compares text, so it rejects only an empty amount or the exact string "0".
        if (!TextUtils.isEmpty(moneyText1) && !moneyText1.equals("0") ) {

            // Final copies for the callback, which passes them to the payment screen.
            final String submitMoney = moneyText1;
            final String submitGiveMoney = moneyText2;
            // recActId is sent as last set by a reload or a selection reply, even when the amount
            // was typed.
            OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v41/createWalletItem").params("uid", ImageLoaderApplication.getUserId()).params("recActId", recActId).params("money", moneyText1).execute(new JsonCallback<PayMoneyData>(PayMoneyData.class) {
                @Override
                public void onError(Call call, Response response, Exception exception) {
                    super.onError(call, response, exception);
                    String msg = getReturnCode();
                    // Only the WALLET_OVER return code is handled here: it shows a toast, opens a
                    // new instance of this screen and closes this one; other errors get only the
                    // base class handling.
                    if (!TextUtils.isEmpty(msg) && msg.equals("WALLET_OVER")) {
                        ToastUtils.show("活动已结束");
                        Intent intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }

                @Override
                public void onSuccess(PayMoneyData payMoneyData, Call call, Response response) {
                    LogUtils.log("ddfdssdfsdf", "fdffgfd");
                    Intent intent = new Intent(getApplication(), Orders_management_PayKindActivity.class);
                    intent.putExtra(Orders_management_PayKindActivity.ordersKindExtra, 3);
                    intent.putExtra("MANAGEMENTPAYKIND", "2");
                    intent.putExtra("PAYPAYID", payMoneyData.payId);
                    intent.putExtra("PAYPAYIDMONEYA", submitMoney);
                    intent.putExtra("PAYPAYIDMONEY", submitGiveMoney);
                    LogUtils.log("dfnskdflfsd", payMoneyData.payId);
                    // Request code 5 is the one onActivityResult checks for a payment type.
                    startActivityForResult(intent, 5);//5充值时候用到的
                }

            });
        } else {
            ToastUtils.show("充值金额不能为空,或者等于0");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result brings nothing; with data, pay_result is read whatever the request code.
        if (data != null) {
            if (requestCode == 5) {
                String payTypeName = data.getStringExtra("chose_value");
                if (payTypeName == null) return;
                if (payTypeName.equals("支付宝")) {
                } else if (payTypeName.equals("支付宝")) {
                } else if (!payTypeName.equals("支付宝")) {
                }
            }
            Bundle bundle = data.getExtras();
            String str = bundle.getString("pay_result");
            if (str != null) {
                // The result text is matched ignoring case; values other than success, fail and
                // cancel show no toast.
                if (str.equalsIgnoreCase("success")) {
                    ToastUtils.show("充值成功");
                } else if (str.equalsIgnoreCase("fail")) {
                    ToastUtils.show("充值失败");
                } else if (str.equalsIgnoreCase("cancel")) {
                    ToastUtils.show("取消充值");
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so a destroyed activity no
        // longer receives refresh events.
        EventBus.getDefault().unregister(this);
    }
}

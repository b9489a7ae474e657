/*
 * Runs a wallet top-up screen: it fetches preset amounts, shows the bonus and the resulting
 * balance for the chosen amount, and creates a payment order before opening the pay-method screen.
 * onResume asks the server whether a pay password exists and, on any non-null answer, loads the
 * preset list. That load appends an "other amount" entry and selects the default preset through
 * selectItem. Choosing the last entry shows a text field whose edits call updateMoneyPreview. The
 * commit button runs submitTopup only once hasPayPassword is true; otherwise it offers to open the
 * pay-password screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.TopupAdapter;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.model.czc_version10.MoneyBagEdit;
import qiso.czc.model.czc_version10.MoneyTopup;
import dalvevex.cn.model.cn.MyTopupSetMoney;
import qiso.czc.model.czc_version10.PayMoneyData;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyMoneyBag_Topup_Activity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.topup_gridview)
    GridView topupGridview;
    @Bind(R.id.money_text1)
    TextView moneyText1;
    @Bind(R.id.money_text2)
    TextView moneyText2;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.money_tv1)
    TextView moneyTv1;
    @Bind(R.id.money_tv2)
    TextView moneyTv2;
    @Bind(R.id.money_tv3)
    TextView moneyTv3;
    @Bind(R.id.money_tv4)
    TextView moneyTv4;
    @Bind(R.id.top_relay)
    RelativeLayout top_reLay;
    @Bind(R.id.topup_layout2)
    LinearLayout topup_Layout2;
    @Bind(R.id.top_icon)
    MyImageView topIcon;
    @Bind(R.id.topup_et1)
    EditText topupEt1;
    @Bind(R.id.topup_moneytv1)
    TextView topupMoneytv1;
    @Bind(R.id.topup_moneytv2)
    TextView topupMoneytv2;
    @Bind(R.id.topup_moneytv3)
    TextView topupMoneytv3;
    @Bind(R.id.topup_left)
    TextView topup_Left;
    @Bind(R.id.topup_right)
    TextView topup_Right;

    private TopupAdapter topupAdapter;
    /**
     * Formatted bonus of the last preset whose quote succeeded in selectItem; it is written
     * nowhere else.
     */
    String giveMoneyText;
    /**
     * Bonus quoted for the typed amount. It is reset to null on every edit and set again only when
     * the quote for the current text returns, so submitTopup never sends a bonus that belongs to
     * older text.
     */
    private String otherGiveMoney;
    private SharedPreferences sharedPrefs;

    /**
     * Starts false so that the first onResume asks the server; once it is true, later resumes skip
     * the check.
     */
    boolean hasPayPassword = false;

    /**
     * The same list instance is handed to TopupAdapter. It is cleared and refilled in place, and
     * each change is followed by notifyDataSetChanged. After a successful load, its last element
     * is the "other amount" entry.
     */
    List<MoneyTopup.MoneyItem> moneyItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_topup);
        ButterKnife.bind(this);
        setTitleAndBack("充值");

        sharedPrefs = getSharedPreferences("config", MODE_PRIVATE);
        //初始化gridview
        topupAdapter = new TopupAdapter(this, moneyItems);
        topupGridview.setAdapter(topupAdapter);
        topupGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Nothing is selected yet at this point. The adapter highlight and the layouts
                // change only when the quote request in selectItem succeeds, so a failed request
                // leaves the previous selection in place.
                selectItem(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        topupEt1.addTextChangedListener(new TextWatcher() {//输入框文字监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new quote request; updateMoneyPreview discards replies
                // whose text no longer matches the field.
                updateMoneyPreview(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //选中金额项后查询赠送金额
    public void selectItem(final int position) {
        // position must be a valid index into moneyItems, because get throws otherwise; the server
        // quotes that item's money.
        PostRequest request = OkHttpUtils
                .post(ApiConfig.baseUrl + "wallet/v3/calculationMoney")
                .params("money", "" + moneyItems.get(position).money);

        request.execute(new JsonCallback2<MyTopupSetMoney>(this, MyTopupSetMoney.class) {
            @Override
            public void onSuccess(MyTopupSetMoney myTopupSetMoney, Call call, Response response) {
                topupAdapter.setSelectedPosition(position);
                // Position getCount()-1 is taken to be the appended "other amount" entry. For
                // example, with three presets plus that entry the count is 4, so position 3 hides
                // the preset summary and shows the typed-amount layout.
                if(position == topupAdapter.getCount() - 1) {
                    top_reLay.setVisibility(View.GONE);
                    topup_Layout2.setVisibility(View.VISIBLE);
                } else {
                    top_reLay.setVisibility(View.VISIBLE);
                    topup_Layout2.setVisibility(View.GONE);
                }

                topupAdapter.notifyDataSetChanged();
                giveMoneyText = MoneyFormatter.format(myTopupSetMoney.giveMoney);

                moneyTv1.setText(MoneyFormatter.format(moneyItems.get(position).money));  //充值
                moneyTv2.setText("送 " + (giveMoneyText + "元, 可得 "));
                // Unlike the bonus, the total is shown as the raw value, without MoneyFormatter.
                moneyTv3.setText(  "" +  myTopupSetMoney.totalMoney);   //钱数
                moneyTv4.setText(" 元余额");

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while the flag is false repeats the check and so reloads the preset list.
        if (!hasPayPassword) {
            checkPayPassword();
        }
    }

    //查询是否已设置支付密码
    private void checkPayPassword() {
        PostRequest request = OkHttpUtils
                .post(ApiConfig.baseUrl + "wallet/isHavePass");

        request.execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String data, Call call, Response response) {

                // A null answer shows an error toast and loads nothing. Any string other than
                // "true" leaves the flag false but still loads the list, so the screen fills in
                // even without a pay password.
                if (data == null) {
                    ToastUtils.show("返回数据有误，请稍后再试");
                } else {
                    if (data.equals("true")) {
                        hasPayPassword = true;
                        loadTopupData();
                    } else {
                        hasPayPassword = false;
                    }
                    loadTopupData();
                }


            }
        });
    }



    //获取充值活动列表
    private void loadTopupData() {
        PostRequest request = OkHttpUtils
                .post(ApiConfig.baseUrl + "wallet/v3/getWalletRecActList");

        request.execute(new JsonCallback2<MoneyTopup>(this, MoneyTopup.class) {
            @Override
            public void onSuccess(MoneyTopup moneyTopup, Call call, Response response) {
                topupAdapter.setOtherMoneyStatus(moneyTopup.otherMoneyStatus );
                topupAdapter.notifyDataSetChanged();

                // Clearing before refilling keeps repeated loads from onResume from piling up
                // presets or extra "other amount" entries.
                moneyItems.clear();
                if(moneyTopup.actItems != null && !moneyTopup.actItems.isEmpty()) {
                    moneyItems.addAll(moneyTopup.actItems);
                    topup_Left.setText("充");
                    topup_Right.setText("元");
                    moneyTv1.setText(MoneyFormatter.format(moneyItems.get(0).money));  //充值
                    moneyTv2.setText("送 " + moneyItems.get(0).giveMoney + "元, 可得 ");
                    // Here the total is added up locally from the first preset: money 100 and
                    // giveMoney 20 show 120. selectItem then replaces these texts with the
                    // server's quote.
                    moneyTv3.setText(  "" +  (moneyItems.get(0).money + moneyItems.get(0).giveMoney));   //钱数
                    moneyTv4.setText(" 元余额");
                    moneyTv1.setVisibility(View.VISIBLE);
                    moneyTv2.setVisibility(View.VISIBLE);
                } else {
                    // With no presets, the typed-amount layout is shown at once, and moneyItems
                    // ends up holding only the "other amount" entry.
                    top_reLay.setVisibility(View.GONE);
                    moneyTv1.setVisibility(View.GONE);
                    moneyTv2.setVisibility(View.GONE);
                    topup_Layout2.setVisibility(View.VISIBLE);
                }


                ImageLoaderApplication.getImageLoader().display(topIcon, moneyTopup.actImg,
                        new DisplayOptionsBuilder().setLoadingResId(R.mipmap.backgroundimgwalletpic),null);

                //末尾添加"其他金额"项
                MoneyTopup.MoneyItem item = new MoneyTopup.MoneyItem();
                item.isOrther = true;

                moneyItems.add(item);

                topupAdapter.notifyDataSetChanged();

                //找到默认的项目
                int index = 0;
                // index stays 0 when no preset has defaultStatus 1; with statuses 0, 1, 1 the loop
                // stops at 1. actItems indices match moneyItems because the presets were copied in
                // order to the front of the list.
                for (int i = 0; moneyTopup.actItems != null && i < moneyTopup.actItems.size(); i++) {
                    if (moneyTopup.actItems.get(i).defaultStatus == 1) {
                        index = i;
                        break;
                    }
                }
                // A size of 1 means only the "other amount" entry exists, so no preset is selected
                // automatically.
                if (moneyItems.size() >= 2) {
                    selectItem(index);
                }

            }
        });


    }


    /**
     * 这个方法的主要作用就是,当编辑框编辑改变之后,底部状态的样式发生改变
     */
    private void updateMoneyPreview(final String moneyText) {
        // Cleared first, so a submit made while a quote is still pending falls back to the
        // selected item's giveMoney instead of using the bonus for older text.
        otherGiveMoney = null;
        if (TextUtils.isEmpty(moneyText)) {
            topupMoneytv1.setText("");
            topupMoneytv2.setText("");
            topupMoneytv3.setText("");
        } else {

            //查询充值的相关请求
            PostRequest request = OkHttpUtils
                    .post(ApiConfig.baseUrl + "wallet/v3/calculationMoney")
                    .params("money", "" + moneyText);

            request.execute(new JsonCallback<MyTopupSetMoney>(MyTopupSetMoney.class) {
                @Override
                public void onSuccess(MyTopupSetMoney myTopupSetMoney, Call call, Response response) {
                    // Drops stale replies: typing 1 and then 10 sends two requests, and the reply
                    // for 1 is ignored once the field reads 10.
                    if (!moneyText.equals(topupEt1.getText().toString())) {
                        return;
                    }
                    if (myTopupSetMoney == null) {
                        ToastUtils.show("系统繁忙,请稍后再试");

                    } else {
                        String num  = moneyText;
                        String give = MoneyFormatter.format(myTopupSetMoney.giveMoney);
                        otherGiveMoney = give;
                        String allNum = MoneyFormatter.format(myTopupSetMoney.totalMoney);

                        topupMoneytv1.setText("充入 " +  num + " 元,可得 ");
                        topupMoneytv2.setText(allNum);
                        topupMoneytv3.setText( " 元余额");

                    }
                }
            });

        }

    }

    //创建充值订单并进入支付方式页面
    public void submitTopup() {
        // Relies on the adapter's selected position being an index into moneyItems; that position
        // is set only by a successful selectItem.
        int position = topupAdapter.getSelectedPosition();
        MoneyTopup.MoneyItem item = moneyItems.get(position);

        String num;
        if (item.isOrther) {
            num = topupEt1.getText().toString();
        } else {

            num = MoneyFormatter.format(item.money);
        }
        // A typed amount uses the previewed bonus once it has arrived. Presets, and typed amounts
        // whose quote has not arrived, fall back to the formatted item.giveMoney.
        final String give = item.isOrther && otherGiveMoney != null ? otherGiveMoney : MoneyFormatter.format(item.giveMoney);

        LogUtils.log("fdssfaasass",give);
        LogUtils.log("saddsadasads",num);

        // Only an empty string or exactly "0" is stopped here; any other typed text is sent as is.
        if (TextUtils.isEmpty(num) || num.equals("0")) {
            ToastUtils.show("充值金额不能为空,或者等于0");
            return;
        }

        //新建自己 ImageLoaderApplication变量属性(自己的一份数据)
        ImageLoaderApplication.moneyBagEdit = new MoneyBagEdit(num,give);

        // Copied into a final local so that the callback can read the amount that was sent.
        final String amount = num;
        PostRequest request = OkHttpUtils
                .post(ApiConfig.baseUrl + "wallet/v41/createWalletItem")
                .params("uid", ImageLoaderApplication.getUserId())
                .params("money", num);

        request.execute(new JsonCallback<PayMoneyData>(PayMoneyData.class) {
                    @Override
                    public void onSuccess(PayMoneyData data, Call call, Response response) {
                        LogUtils.log("ddfdssdfsdf","fdffgfd");
                        Intent intent = new Intent(getApplication(), Orders_management_PayKindActivity.class);
                        intent.putExtra(Orders_management_PayKindActivity.ordersKindExtra, 1);
                        intent.putExtra("MANAGEMENTPAYKIND","2");
                        // The order's payId from createWalletItem goes to the pay-method screen
                        // together with the amounts below.
                        intent.putExtra("PAYPAYID", data.payId);
                        // The amount sent to createWalletItem. The next extra carries the bonus
                        // from the selected item, or the previewed bonus for a typed amount.
                        intent.putExtra("PAYPAYIDMONEYA", amount);//这也还是原来 输入的数
                        intent.putExtra("PAYPAYIDMONEY", give);//赠送的钱数
                        LogUtils.log("dfnskdflfsd",data.payId);
                        startActivity(intent);
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Makes the commit button clickable again when the request fails; the
                        // success path opens the pay screen without changing the button.
                        commitBtn.setClickable(true);
                    }

                }
        );

    }



    @OnClick({R.id.back_btn, R.id.commitBtn,R.id.money_text1, R.id.money_text2})
    public void onClick(View view) {
        // The trace hooks wrap the handler, so every case ends with break rather than return,
        // which keeps the exit call after the switch reachable.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;

            case R.id.money_text1:

                // Opens MoneyBagActivity with the extra "MoneyBag" set to "2".
                Intent intent = new Intent(this ,MoneyBagActivity.class);
                intent.putExtra("MoneyBag","2");
                startActivity(intent);

                break;

            case R.id.commitBtn:

                // Without a pay password, the commit button shows a dialog. Only the positive
                // button opens MyMoney_Ps_Activity, and either button dismisses the dialog. When
                // the user comes back, onResume checks the password again while the flag is still
                // false.
                if (hasPayPassword) {
                    submitTopup();
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(context);

                    dialog.show(context, "为了您的资金安全，请先设置支付密码。",
                            "以后", "设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    if (v.getId() == R.id.positive_btn) {
                                        startActivity(new Intent(MyMoneyBag_Topup_Activity.this, MyMoney_Ps_Activity.class));

                                    }
                                    dialog.dismiss();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });

                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

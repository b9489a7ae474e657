/*
 * Recharge-success screen that reads its amounts from the shared
 * ImageLoaderApplication.moneyBagEdit and shows what was credited. onCreate binds the views and,
 * when the cash-back text is exactly "0.00", hides the wallet line and relabels the commit button.
 * It then fills the texts through showRechargeResult and posts a RefreshEvent with code 3 on the
 * default EventBus for subscribers elsewhere. The commit button only finishes the activity.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import dalvevex.cn.event.RefreshEvent;
import qiso.czc.model.czc_version10.MoneyBagEdit;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.MoneyFormatter;

/**
 * 充值成功的界面
 */
public class WalletSucceedActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.money_win_text)
    TextView moneyWinText;

    @Bind(R.id.commitBtn)
    Button commitBtn;

    @Bind(R.id.money_win_sufficient)
    TextView moneyWinSufficient;

    @Bind(R.id.money_win_cash)
    TextView moneyWinCash;

    @Bind(R.id.wallet_tv)
    TextView walletTv;

    /**
     * Filled by showRechargeResult; all three keep their default of 0 when moneyBagEdit is null.
     */
    double cashBackAmount;
    double rechargeAmount;
    double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_win);
        ButterKnife.bind(this);
        setTitleAndBack("\u5145\u503c\u7ed3\u679c");
        MoneyBagEdit money =ImageLoaderApplication.moneyBagEdit;
        // Checking for null before calling equals means a missing moneyBagEdit or cash-back text
        // just leaves the default layout in place.
        if (money!=null&&money.tex!=null&&money.tex.equals("0.00")) {
            walletTv.setVisibility(View.GONE);
            commitBtn.setText("\u518d\u6b21\u5145\u503c");
        }
        showRechargeResult();

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        EventBus.getDefault().post(new RefreshEvent(3));
    }

    public void showRechargeResult() {
        MoneyBagEdit money = ImageLoaderApplication.moneyBagEdit;
        if (money != null) {

            moneyWinSufficient.setText("\u6210\u529f\u5145\u5165" + money.tx + "\u5143");

            moneyWinCash.setText("\u8fd4\u73b0" + money.tex + "\u5143");

            // A null or empty cash-back text counts as zero in the total.
            if (!TextUtils.isEmpty(money.tex)) {

                cashBackAmount = MoneyFormatter.parseAmount(money.tex);

            } else {

                cashBackAmount = 0;
            }

            rechargeAmount = MoneyFormatter.parseAmount(money.tx);
            // The total is recharge plus cash-back; for example, if parseAmount reads tx as 100
            // and tex as 5, the total is 105, which formatAmount turns into the displayed string.
            totalAmount = rechargeAmount + cashBackAmount;
            moneyWinText.setText(MoneyFormatter.formatAmount(totalAmount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Shows one wallet income or expense record passed in through the intent, with no network request.
 * onCreate binds the views, reads the serialized Moneybag.Item extra and fills each row, choosing
 * labels, icon, sign and text by incexpType, the income or expense type code and the payment
 * method code.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalvevex.cn.model.cn.Moneybag;
import dalvevex.cn.utils.cn.MoneyFormatter;

/**
 * 钱包收入支出详情界面
 */
public class MyMoneyBag_Income_Activity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.income_iv)
    ImageView incomeIv;
    @Bind(R.id.income_tv1)
    TextView incomeTv1;
    @Bind(R.id.income_tv2)
    TextView incomeTv2;
    @Bind(R.id.income_tv3)
    TextView incomeTv3;
    @Bind(R.id.income_tv4)
    TextView incomeTv4;
    @Bind(R.id.income_tv5)
    TextView incomeTv5;
    @Bind(R.id.income_tv6)
    TextView incomeTv6;
    @Bind(R.id.income_tv7)
    TextView incomeTv7;
    @Bind(R.id.income_text)
    TextView incomeText;
    @Bind(R.id.income_text2)
    TextView incomeText2;
    /**
     * Set once in onCreate from the intent extra and only read afterwards.
     */
    Moneybag.Item item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_income);
        ButterKnife.bind(this);
        setTitleAndBack("收支详情");
        // The caller must put a Moneybag.Item under the key "Moneybag.Item"; every line below
        // dereferences it.
        item = (Moneybag.Item) getIntent().getSerializableExtra("Moneybag.Item");
        // An incexpType of 0 selects the income label, amount heading and icon; any other value
        // selects the expense versions.
        incomeTv1.setText(item.incexpType == 0 ? "收入" : "支出");
        incomeText.setText(item.incexpType == 0 ? "收入金额" : "支出金额");
        incomeIv.setImageResource(item.incexpType == 0 ? R.mipmap.income : R.mipmap.expenditurewalletlcon2);
        // The sign is chosen by the same incexpType test, then the formatted amount follows,
        // giving "+" plus the amount for income and "-" plus the amount for other types.
        StringBuffer buffer = new StringBuffer();
        if (item.incexpType == 0) {
            buffer.append("+");
        } else {
            buffer.append("-");
        }
        buffer.append(MoneyFormatter.format(item.money));
        incomeTv2.setText(buffer.toString());
        incomeTv3.setText("¥" + MoneyFormatter.format(item.currentMoney));
        // Only incomeType codes 0 to 3 have labels; any other code leaves the category row with
        // its layout text.
        if (item.incexpType == 0) {
            if (item.incomeType == 0) {
                incomeTv4.setText("充值");
            } else if (item.incomeType == 1) {
                incomeTv4.setText("充值返现");
            } else if (item.incomeType == 2) {
                incomeTv4.setText("退款");
            } else if (item.incomeType == 3) {
                incomeTv4.setText("赠送");
            }
        } else if (item.incexpType == 1) {
            // The category is filled only when incexpType is exactly 1, so a type other than 0 or
            // 1 gets expense labels above but no category text.
            if (item.expType == 0) {
                incomeTv4.setText("消费");
            } else if (item.expType == 1) {
                incomeTv4.setText("提现");
            }
        }
        incomeTv5.setText(item.createTime);
        incomeTv6.setText(item.payId);
        // Codes 1 to 3 map to the same method names for income and expense; code 4 means
        // back-office top-up for income but wallet payment for expense, and any other code leaves
        // the row unchanged.
        if (item.incexpType == 0) {
            if (item.incomePaymethod == 1) {
                incomeTv7.setText("支付宝");
            } else if (item.incomePaymethod == 2) {
                incomeTv7.setText("银联");
            } else if (item.incomePaymethod == 3) {
                incomeTv7.setText("微信");
            } else if (item.incomePaymethod == 4) {
                incomeTv7.setText("后台充值");
            }
        } else if (item.incexpType == 1) {
            if (item.expPaymethod == 1) {
                incomeTv7.setText("支付宝");
            } else if (item.expPaymethod == 2) {
                incomeTv7.setText("银联");
            } else if (item.expPaymethod == 3) {
                incomeTv7.setText("微信");
            } else if (item.expPaymethod == 4) {
                incomeTv7.setText("钱包支付");
            }
        }
    }

    /**
     * Finishes the activity; the binder wires this to the back button.
     */
    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }
}

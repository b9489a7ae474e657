package dalvevex.cn.utils.cn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import qiso.czc.utils.czc_version10.BankPayV3Launcher;

/**
 * Confirms a bank card payment of an order: shows the amount, and on "确认支付" starts the
 * UnionPay order payment (BankPayV3Launcher) for it.
 */
public class PaymentDialogFragment extends DialogFragment {

    public PaymentDialogFragment() {
    }

    /** cardId is the bound card the screen offered; the UnionPay control lets the user pick it. */
    public PaymentDialogFragment(Context context, String sourceId, String cardId) {
        Bundle args = new Bundle();
        args.putString("sourceId", sourceId);
        args.putString("cardId", cardId);
        setArguments(args);
    }

    /** Shows the dialog for the amount to pay. */
    public void showForAmount(FragmentManager manager, double money) {
        getArguments().putDouble("money", money);
        show(manager, "PaymentDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String sourceId = getArguments().getString("sourceId");
        double money = getArguments().getDouble("money");
        return new AlertDialog.Builder(getActivity())
                .setTitle("银行卡支付")
                .setMessage("支付金额 ¥" + MoneyFormatter.format(money))
                .setPositiveButton("确认支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new BankPayV3Launcher(getActivity()).startOrderPayment(sourceId);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}

/*
 * Binds wallet transaction records to recycler rows: a type title, the signed amount, the time,
 * the resulting balance and an icon chosen by transaction type. convert stores the row's icon view
 * in the detailIcon field before calling setIncomeIcon or setExpenseIcon. Both methods write to
 * that field, so they act only on the row most recently bound.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class MoneyDetailAdapter extends BaseRecyclerAdapter<Moneybag.Item> {
    public MoneyDetailAdapter(Context ctx, List<Moneybag.Item> data) {
        super(ctx, R.layout.recyclerview_mymoneydetail_item, data);
    }
    /**
     * Holds the icon view of the row being bound. It is reassigned on every convert call and is
     * null until the first one.
     */
    ImageView detailIcon;

    @Override
    protected void convert(RecyclerViewHolder holder, Moneybag.Item mylist) {
        ImageView imageView = (ImageView) holder.getView(R.id.detail_imv);
        this.detailIcon = imageView;
        String intro;
        StringBuffer sb = new StringBuffer();
        // incexpType 0 means income, with a "+" sign and incomeType picking the icon. Every other
        // value is treated as expense, with "-" and expType.
        if (mylist.incexpType == 0) {
            setIncomeIcon(mylist.incomeType);
            intro = mylist.incomeTypeStr;
            sb.append("+");
        } else {
            setExpenseIcon(mylist.expType);
            intro = mylist.expTypeStr;
            sb.append("-");
        }

        // The amount goes through formatNumber and gets the yuan unit, so an income row reads "+",
        // then the formatted money, then "元".
        sb.append(NumberFormatUtils.formatNumber(mylist.money)).append("元");
        holder.setText(R.id.my_money_title, (CharSequence) intro);
        holder.setText(R.id.my_money_waste, (CharSequence) sb.toString());
        holder.setText(R.id.my_money_data, (CharSequence) mylist.createTime);
        holder.setText(R.id.my_money_balance, (CharSequence) ("余额: " + NumberFormatUtils.formatNumber(mylist.currentMoney) + "元"));
    }

    public void setIncomeIcon(int incexpType) {
        // Codes 0 and 3 share the recharge icon, and 1, 2, 4, 5 and 6 each have their own. Any
        // other code returns without touching the image, so a recycled row keeps the icon it
        // showed before.
        switch (incexpType) {
            case 0:
            case 3:
                this.detailIcon.setImageResource(R.mipmap.transactiondetai_recharge_icon_nor);
                return;
            case 1:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_rechargegift_icon_nor);
                return;
            case 2:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_refund_icon_nor);
                return;
            case 4:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_realcharge_icon_nor);
                return;
            case 5:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_returnfreight_icon_nor);
                return;
            case 6:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_rechargereturn_icon_nor);
                return;
            default:
                return;
        }
    }

    /**
     * Only expense codes 0 and 2 have icons. Any other code clears the current image.
     */
    public void setExpenseIcon(int type) {
        switch (type) {
            case 0:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_consumption_icon_nor);
                return;
            case 2:
                this.detailIcon.setImageResource(R.mipmap.transactiondetail_deduction_icon_nor);
                return;
            default:
                this.detailIcon.setImageDrawable(null);
                return;
        }
    }
}

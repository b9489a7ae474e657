/*
 * Binds each gift-installment plan to a recycler row, showing the recharge amount, gift amount,
 * installment type and count, the principal and cash-back already paid, and the creation time.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.MoneyBagAging;

import dalvevex.cn.R;

/**
 * 赠送分期
 */
public class ByStagesAdapter extends BaseRecyclerAdapter<MoneyBagAging.WalletRecActItemVos> {


    public ByStagesAdapter(Context ctx, List<MoneyBagAging.WalletRecActItemVos> data) {
        super(ctx, R.layout.recyclerview_bystages_item, data);

    }

    @Override
    protected void convert(RecyclerViewHolder holder, MoneyBagAging.WalletRecActItemVos mylist) {
        TextView tv_lef=(TextView)holder.getView(R.id.lef_money);
        TextView tv_give=(TextView)holder.getView(R.id.give_money);
        TextView tv_amo=(TextView)holder.getView(R.id.amortize);
        TextView tv_periods=(TextView)holder.getView(R.id.periods);
        TextView benjinMoney=(TextView)holder.getView(R.id.benjinMoney);
        TextView fanxianMoney=(TextView)holder.getView(R.id.fanxianMoney);
        TextView dateTime=(TextView)holder.getView(R.id.date_time);


        // The recharge amount is passed to setText as is, with no currency sign, unlike the other
        // amounts in the row.
        tv_lef.setText(mylist.rechargeMoney);
        tv_give.setText("赠送"+ "¥"+mylist.givesMoney);
        tv_amo.setText("分期方式"+" - "+mylist.installmentTypeStr);
        // Type and count are joined to their labels with " - ", so a plan of 12 installments shows
        // the count 12 followed by the period unit.
        tv_periods.setText("期数"+" - "+mylist.installmentNum+"期");
        benjinMoney.setText("¥"+mylist.hasBenjinMoney);
        fanxianMoney.setText("¥"+mylist.hasFanxianMoney);
        dateTime.setText(mylist.createTime);




    }
}

package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.BankCardsBean;

import dalvevex.cn.R;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardsBean> {
    public BankCardAdapter(Context ctx, List<BankCardsBean> list) {
        super(ctx, R.layout.item_bank_cards, list);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, BankCardsBean item) {
        holder.setText(R.id.bankName, item.bankName);
        holder.setText(R.id.bankNumber, item.accNo);

        // cardType must be non-null, since a switch on a null String throws NullPointerException.
        // Codes other than "01" and "02" clear the kind text.
        switch (item.cardType) {
            case "01":
                holder.setText(R.id.bankKind, "借记卡");
                break;
            case "02":
                holder.setText(R.id.bankKind, "信用卡");
                break;
            default:
                holder.setText(R.id.bankKind, "");
        }
        // A missing logo URL skips image loading and clears the logo.
        if (item.payLogoUrl!=null){
            holder.setImageUrl(R.id.bankLog,item.payLogoUrl);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.bankLog)).setImageDrawable(null);
        }
    }
}

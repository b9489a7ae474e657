/*
 * Binds the goods lines of an order: image, optional country flag, name with a badge chosen by the
 * order type, size, unit price and quantity. A footer toggle row is shown in one of three states
 * taken from isFootShow. Taps on it are passed to an optional GoodsClickListener registered by the
 * owner.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.Goods_Kind;
import qiso.czc.model.czc_version10.Goods_orderBean;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class GoodsOrderAdapter extends BaseRecyclerAdapter<Goods_orderBean> {
    public static final int[] COUPON_VIEW_IDS = {R.id.coupon1, R.id.coupon2, R.id.coupon3};

    public GoodsOrderAdapter(Context context, List<Goods_orderBean> data) {
        super(context, R.layout.item_my_order_goods_list, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final Goods_orderBean goods) {

        holder.setImageUrl(R.id.icon, goods.firstImg);
        // TextUtils.isEmpty treats null and empty alike, so either hides the flag. The flag is
        // also made visible explicitly, so a recycled row does not keep an earlier hidden state.
        if (TextUtils.isEmpty(goods.countryIcon)) {
            holder.setVisible(R.id.countryIcon, false);
        } else {
            holder.setVisible(R.id.countryIcon, true);
            holder.setImageUrl(R.id.countryIcon, goods.countryIcon);
        }
        MyTextView myTextView = (MyTextView) holder.getView(R.id.name_tv);
        // orderPresell picks the badge: 2, 3, 4 and 6 each draw a different left icon before the
        // name, while 1 and any other value show the name alone.
        if (goods.orderPresell == 1) {
            myTextView.setText(goods.goodsName);
        }else if (goods.orderPresell == 2) {
            myTextView.setResImageLefttText(R.mipmap.thepreysicon,goods.goodsName);
        }else if (goods.orderPresell == 3) {
            myTextView.setResImageLefttText(R.mipmap.groupbuy,goods.goodsName);
        }else if (goods.orderPresell == 6) {
            myTextView.setResImageLefttText(R.mipmap.thepreypicon,goods.goodsName);
        }else if (goods.orderPresell == 4) {
            myTextView.setResImageLefttText(R.mipmap.thepremsicon,goods.goodsName);
        }else {
            myTextView.setText(goods.goodsName);
        }

        holder.setText(R.id.color_tv, goods.size);
        // goodsAmount goes through parseDoubleOrZero, is formatted by formatNumber, and is then
        // prefixed with 单价：¥.
        holder.setText(R.id.pice_tv, "单价：¥" + NumberFormatUtils.formatNumber(NumberFormatUtils.parseDoubleOrZero(goods.goodsAmount)));
        holder.setText(R.id.min_sell_num_tv, "数量x" + goods.num);

        // NoneVisble hides the toggle row and its divider, FootOpen shows them labelled 展开, and
        // any other value shows them labelled 收起.
        if (goods.isFootShow == Goods_Kind.NoneVisble) {
            holder.setVisible(R.id.lastLayout, false);
            holder.setVisible(R.id.lastLine, false);
        } else if (goods.isFootShow == Goods_Kind.FootOpen) {
            holder.setVisible(R.id.lastLayout, true);
            holder.setVisible(R.id.lastLine, true);
            holder.setText(R.id.zoomBtn, "展开");
        } else {
            holder.setVisible(R.id.lastLayout, true);
            holder.setVisible(R.id.lastLine, true);
            holder.setText(R.id.zoomBtn, "收起");
        }

        holder.setOnClickListener(R.id.lastLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set, the tap is ignored.
                if(clickListener != null){
                    clickListener.onGoodsClick(goods);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    /**
     * Optional callback; null until setClickListener is called.
     */
    GoodsClickListener clickListener;
    public void setClickListener(GoodsClickListener listener){
        clickListener = listener;
    }
    /**
     * Implemented by the owner to react when a goods row's footer toggle is tapped; it receives
     * the bound item.
     */
    public interface GoodsClickListener{
        void onGoodsClick(Goods_orderBean bean);
    }

}

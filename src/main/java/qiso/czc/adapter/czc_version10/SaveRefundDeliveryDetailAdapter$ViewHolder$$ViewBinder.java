/*
 * Connects each view of a saved refund delivery row to the matching field of
 * SaveRefundDeliveryDetailAdapter.ViewHolder, and releases them again. bind finds each id in
 * source, failing with the quoted field name if a view is missing, then casts it to the field's
 * type. unbind nulls the same seven fields.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;

import dalvevex.cn.R;

public class SaveRefundDeliveryDetailAdapter$ViewHolder$$ViewBinder<T extends SaveRefundDeliveryDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Because findRequiredView throws when an id is absent, the row layout must contain all seven
     * ids, or building the holder fails right away.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (MyImageView) finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.pice_tv, "field 'piceTv'");
        target.piceTv = (TextView) finder.castView(view, R.id.pice_tv, "field 'piceTv'");
        view = finder.findRequiredView(source, R.id.min_sell_num_tv, "field 'minSellNumTv'");
        target.minSellNumTv = (TextView) finder.castView(view, R.id.min_sell_num_tv, "field 'minSellNumTv'");
        view = finder.findRequiredView(source, R.id.color_tv, "field 'colorTv'");
        target.colorTv = (TextView) finder.castView(view, R.id.color_tv, "field 'colorTv'");
        view = finder.findRequiredView(source, R.id.order_goods_list_size, "field 'orderGoodsListSize'");
        target.orderGoodsListSize = (TextView) finder.castView(view, R.id.order_goods_list_size, "field 'orderGoodsListSize'");
        view = finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
        target.detailsLayout = (LinearLayout) finder.castView(view, R.id.detailsLayout, "field 'detailsLayout'");
    }

    /**
     * Releases exactly the seven fields bind filled. The holder's fields must not be read again
     * until it is bound anew.
     */
    @Override public void unbind(T target) {
        target.icon = null;
        target.nameTv = null;
        target.piceTv = null;
        target.minSellNumTv = null;
        target.colorTv = null;
        target.orderGoodsListSize = null;
        target.detailsLayout = null;
    }
}

/*
 * Connects each view of a refund goods row to the matching field of
 * RefundSelectGoodsAdapter.ViewHolder, and later releases those fields. bind looks up each id in
 * source through the ButterKnife finder and casts the view to the field's type. The quoted field
 * name is the label the finder uses when it reports a missing or wrongly typed view. unbind sets
 * every field that bind filled back to null, so the holder no longer keeps the row's views.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;

import dalvevex.cn.R;

public class RefundSelectGoodsAdapter$ViewHolder$$ViewBinder<T extends RefundSelectGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws instead of returning null when an id is absent. A layout missing any
     * of these eight ids therefore fails here, while the holder is built, rather than later when
     * the field is first used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (MyImageView) finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.colorTv, "field 'colorTv'");
        target.colorTv = (TextView) finder.castView(view, R.id.colorTv, "field 'colorTv'");
        view = finder.findRequiredView(source, R.id.pice_tv, "field 'piceTv'");
        target.piceTv = (TextView) finder.castView(view, R.id.pice_tv, "field 'piceTv'");
        view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
        target.addBtn = (ImageButton) finder.castView(view, R.id.addBtn, "field 'addBtn'");
        view = finder.findRequiredView(source, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
        target.listViewOrdersNewPrice3 = (TextView) finder.castView(view, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
        view = finder.findRequiredView(source, R.id.subtractBtn, "field 'subtractBtn'");
        target.subtractBtn = (ImageButton) finder.castView(view, R.id.subtractBtn, "field 'subtractBtn'");
        view = finder.findRequiredView(source, R.id.refundFoodCountTv, "field 'refundFoodCountTv'");
        target.refundFoodCountTv = (TextView) finder.castView(view, R.id.refundFoodCountTv, "field 'refundFoodCountTv'");
    }

    /**
     * Clears exactly the eight fields bind filled, in the same order. After this the holder's view
     * fields are null and must not be used until they are bound again.
     */
    @Override public void unbind(T target) {
        target.icon = null;
        target.nameTv = null;
        target.colorTv = null;
        target.piceTv = null;
        target.addBtn = null;
        target.listViewOrdersNewPrice3 = null;
        target.subtractBtn = null;
        target.refundFoodCountTv = null;
    }
}

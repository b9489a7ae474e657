/*
 * Binds the refund application screen's views to fields of a MyRefundApplyActivity, and sends taps
 * on the reason, goods, three upload-image and submit views to the activity's single
 * onClick(View). bind must run once the layout with these ids is attached to source, because every
 * lookup is required. unbind nulls the same nineteen fields, so the activity stops holding view
 * references. The two methods must stay in step: any field added to bind also needs clearing in
 * unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundApplyActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundApplyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder decides where views are searched, with source being the activity or a root view.
     * findRequiredView throws IllegalStateException quoting the description string when an id is
     * absent, and castView throws when the view's class does not fit the field's type. A layout
     * change therefore fails here at bind time rather than as a later NullPointerException. Fields
     * assigned before a failing lookup stay set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refundTv = finder.castView((View) finder.findRequiredView(source, R.id.refundTv, "field 'refundTv'"), R.id.refundTv, "field 'refundTv'");
        // One local is reused for each clickable view, because the found view is needed twice:
        // once to store in the field and once to attach the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv' and method 'onClick'");
        target.reasonTv = finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
        // DebouncingOnClickListener shares one enabled flag across all its instances. After a
        // click, it drops further clicks from any such view until a runnable posted to the view
        // re-enables them, so a double tap reaches onClick once. All six listeners here forward to
        // the same onClick(View), and the passed view is the only thing that tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // goodLabel is display-only: it is found and cast but, unlike goodTv beside it, gets no
        // listener.
        target.goodLabel = finder.castView((View) finder.findRequiredView(source, R.id.goodLabel, "field 'goodLabel'"), R.id.goodLabel, "field 'goodLabel'");
        view = (View) finder.findRequiredView(source, R.id.goodTv, "field 'goodTv' and method 'onClick'");
        target.goodTv = finder.castView(view, R.id.goodTv, "field 'goodTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.moneyTv = finder.castView((View) finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'"), R.id.moneyTv, "field 'moneyTv'");
        target.freightPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.freightPriceTv, "field 'freightPriceTv'"), R.id.freightPriceTv, "field 'freightPriceTv'");
        target.backfreightPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.backfreightPriceTv, "field 'backfreightPriceTv'"), R.id.backfreightPriceTv, "field 'backfreightPriceTv'");
        target.remarkTv = finder.castView((View) finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'"), R.id.remarkTv, "field 'remarkTv'");
        view = (View) finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
        target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
        target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
        target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
        target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id select_goods_layout is spelled differently from the field selectGoodsLayout. The
        // description string names the field, so an error message points at the Java side, while
        // the id has to match the layout.
        target.freightLayout = finder.castView((View) finder.findRequiredView(source, R.id.freightLayout, "field 'freightLayout'"), R.id.freightLayout, "field 'freightLayout'");
        target.selectGoodsLayout = finder.castView((View) finder.findRequiredView(source, R.id.select_goods_layout, "field 'selectGoodsLayout'"), R.id.select_goods_layout, "field 'selectGoodsLayout'");
        target.backfreightPriceLabel = finder.castView((View) finder.findRequiredView(source, R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'"), R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'");
        target.moneyLabel = finder.castView((View) finder.findRequiredView(source, R.id.moneyLabel, "field 'moneyLabel'"), R.id.moneyLabel, "field 'moneyLabel'");
        target.taxLable = finder.castView((View) finder.findRequiredView(source, R.id.taxLable, "field 'taxLable'"), R.id.taxLable, "field 'taxLable'");
        target.taxEt = finder.castView((View) finder.findRequiredView(source, R.id.taxEt, "field 'taxEt'"), R.id.taxEt, "field 'taxEt'");
        target.backfreightNoteTv = finder.castView((View) finder.findRequiredView(source, R.id.backfreightNoteTv, "field 'backfreightNoteTv'"), R.id.backfreightNoteTv, "field 'backfreightNoteTv'");
    }

    /**
     * Clears exactly the fields set in bind, in the same order. It does not detach click
     * listeners, which stay on the views.
     */
    @Override public void unbind(T target) {
        target.refundTv = null;
        target.reasonTv = null;
        target.goodLabel = null;
        target.goodTv = null;
        target.moneyTv = null;
        target.freightPriceTv = null;
        target.backfreightPriceTv = null;
        target.remarkTv = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadImage3 = null;
        target.sumbitBtn = null;
        target.freightLayout = null;
        target.selectGoodsLayout = null;
        target.backfreightPriceLabel = null;
        target.moneyLabel = null;
        target.taxLable = null;
        target.taxEt = null;
        target.backfreightNoteTv = null;
    }
}

/*
 * Binds each view field of MyOrderAdapter.ViewHolder by finding its resource id in an inflated row
 * and casting it to the field's type, and clears those fields again on unbind. The holder's
 * constructor triggers this through ButterKnife.bind(this, view), so every field is set before
 * MyOrderAdapter.getView reads it. bind and unbind must cover the same set of fields. If any field
 * is left out of unbind, the holder keeps a reference to that view after the row is released.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

/**
 * T is bounded to the adapter's holder type so that the package-visible fields can be assigned
 * directly, with no reflection, for the holder or any subclass of it.
 */
public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.companyNameTv, "field 'companyNameTv'");
    target.companyNameTv = finder.castView(view, R.id.companyNameTv, "field 'companyNameTv'");
    view = finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.priceTv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.companyLayout, "field 'companyLayout'");
    target.companyLayout = finder.castView(view, R.id.companyLayout, "field 'companyLayout'");
    view = finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.numberTv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.couponTv, "field 'couponTv'");
    target.couponTv = finder.castView(view, R.id.couponTv, "field 'couponTv'");
    // The id and the field name differ here (coupon_price_tv goes into couponPriceTv). The message
    // string always names the field, not the id, which is the name to search for in the holder.
    view = finder.findRequiredView(source, R.id.coupon_price_tv, "field 'couponPriceTv'");
    target.couponPriceTv = finder.castView(view, R.id.coupon_price_tv, "field 'couponPriceTv'");
    view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
    target.couponLayout = finder.castView(view, R.id.couponLayout, "field 'couponLayout'");
    view = finder.findRequiredView(source, R.id.freight_price_tv, "field 'freightPriceTv'");
    target.freightPriceTv = finder.castView(view, R.id.freight_price_tv, "field 'freightPriceTv'");
    view = finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.remarkTv, "field 'remarkTv'");
    view = finder.findRequiredView(source, R.id.photo_main_layout, "field 'photoMainLayout'");
    target.photoMainLayout = finder.castView(view, R.id.photo_main_layout, "field 'photoMainLayout'");
    // The three staged-payment text views and their container use ids prefixed my_order_, while
    // the fields keep shorter names. Renaming either side means changing the id argument and the
    // message text together.
    view = finder.findRequiredView(source, R.id.my_order_stage_one_tv, "field 'order_stage_one'");
    target.order_stage_one = finder.castView(view, R.id.my_order_stage_one_tv, "field 'order_stage_one'");
    view = finder.findRequiredView(source, R.id.my_order_stage_two_tv, "field 'order_stage_two'");
    target.order_stage_two = finder.castView(view, R.id.my_order_stage_two_tv, "field 'order_stage_two'");
    view = finder.findRequiredView(source, R.id.my_order_stage_three_tv, "field 'order_stage_three'");
    target.order_stage_three = finder.castView(view, R.id.my_order_stage_three_tv, "field 'order_stage_three'");
    view = finder.findRequiredView(source, R.id.my_order_stage_ll, "field 'stage_ll'");
    target.stage_ll = finder.castView(view, R.id.my_order_stage_ll, "field 'stage_ll'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tax_price_tv, "field 'taxPiceTv'");
    target.taxPiceTv = finder.castView(view, R.id.tax_price_tv, "field 'taxPiceTv'");
    view = finder.findRequiredView(source, R.id.tax_price_Layout, "field 'taxPiceLayout'");
    target.taxPiceLayout = finder.castView(view, R.id.tax_price_Layout, "field 'taxPiceLayout'");
    view = finder.findRequiredView(source, R.id.goodPhotoBtnLayout, "field 'goodPhotoBtnLayout'");
    target.goodPhotoBtnLayout = finder.castView(view, R.id.goodPhotoBtnLayout, "field 'goodPhotoBtnLayout'");
    view = finder.findRequiredView(source, R.id.reductionLayout, "field 'reductionLayout'");
    target.reductionLayout = finder.castView(view, R.id.reductionLayout, "field 'reductionLayout'");
    view = finder.findRequiredView(source, R.id.reduction_price_tv, "field 'reduction_price_tv'");
    target.reduction_price_tv = finder.castView(view, R.id.reduction_price_tv, "field 'reduction_price_tv'");
  }

  @Override
  public void unbind(T target) {
    target.companyNameTv = null;
    target.priceTv = null;
    target.companyLayout = null;
    target.numberTv = null;
    target.photoLayout = null;
    target.couponTv = null;
    target.couponPriceTv = null;
    target.couponLayout = null;
    target.freightPriceTv = null;
    target.remarkTv = null;
    target.photoMainLayout = null;
    target.order_stage_one = null;
    target.order_stage_two = null;
    target.order_stage_three = null;
    target.stage_ll = null;
    target.line = null;
    target.taxPiceTv = null;
    target.taxPiceLayout = null;
    target.goodPhotoBtnLayout = null;
    target.reductionLayout = null;
    target.reduction_price_tv = null;
  }
}

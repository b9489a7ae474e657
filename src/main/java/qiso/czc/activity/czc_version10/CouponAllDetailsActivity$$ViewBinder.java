/*
 * Binds fourteen views of a CouponAllDetailsActivity to its fields by resource id, and clears them
 * again. bind looks up each id through the finder as a required view and casts it to the field's
 * type. unbind sets the same fields back to null so the activity stops holding the views. No click
 * listeners are attached, and the ids in bind must stay in step with the fields cleared in unbind
 * whenever the layout changes.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class CouponAllDetailsActivity$$ViewBinder<T extends CouponAllDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.backBtn = finder.castView((View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.btnRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.btnTxRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
        target.allCouponIm = finder.castView((View) finder.findRequiredView(source, R.id.all_coupon_im, "field 'allCouponIm'"), R.id.all_coupon_im, "field 'allCouponIm'");
        target.allCouponDescribeTv = finder.castView((View) finder.findRequiredView(source, R.id.all_coupon_describe_tv, "field 'allCouponDescribeTv'"), R.id.all_coupon_describe_tv, "field 'allCouponDescribeTv'");
        target.allCouponMoney = finder.castView((View) finder.findRequiredView(source, R.id.all_coupon_money, "field 'allCouponMoney'"), R.id.all_coupon_money, "field 'allCouponMoney'");
        target.allCouponTypeMoney = finder.castView((View) finder.findRequiredView(source, R.id.all_coupon_type_money, "field 'allCouponTypeMoney'"), R.id.all_coupon_type_money, "field 'allCouponTypeMoney'");
        target.allCouponDetailsTypeMoney = finder.castView((View) finder.findRequiredView(source, R.id.all_coupon_details_type_money, "field 'allCouponDetailsTypeMoney'"), R.id.all_coupon_details_type_money, "field 'allCouponDetailsTypeMoney'");
        target.detailsLayout = finder.castView((View) finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'"), R.id.detailsLayout, "field 'detailsLayout'");
        target.information = finder.castView((View) finder.findRequiredView(source, R.id.information, "field 'information'"), R.id.information, "field 'information'");
        target.informationList = finder.castView((View) finder.findRequiredView(source, R.id.information_list, "field 'informationList'"), R.id.information_list, "field 'informationList'");
        // coupon_money keeps its underscore name, unlike the camel-case fields, so the field and
        // its message must match it exactly.
        target.coupon_money = finder.castView((View) finder.findRequiredView(source, R.id.coupon_money, "field 'coupon_money'"), R.id.coupon_money, "field 'coupon_money'");
        target.allBackground = finder.castView((View) finder.findRequiredView(source, R.id.all_background, "field 'allBackground'"), R.id.all_background, "field 'allBackground'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.allCouponIm = null;
        target.allCouponDescribeTv = null;
        target.allCouponMoney = null;
        target.allCouponTypeMoney = null;
        target.allCouponDetailsTypeMoney = null;
        target.detailsLayout = null;
        target.information = null;
        target.informationList = null;
        target.coupon_money = null;
        target.allBackground = null;
    }
}

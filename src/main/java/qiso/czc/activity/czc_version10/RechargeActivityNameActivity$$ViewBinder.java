/*
 * A Butter Knife view binder for RechargeActivityNameActivity. bind looks up four required views
 * by id in the source and casts each to its field's type: a back ImageButton, a title TextView, a
 * WebView and a MyImageView. It stores them in the target's fields. unbind sets the same four
 * fields back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;

/**
 * 充值送批次名称
 * RechargeActivityNameActivity
 */
public class RechargeActivityNameActivity$$ViewBinder<T extends RechargeActivityNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The last argument names the field in the error Butter Knife raises when the view is
        // missing or has the wrong type.
        target.customBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.custom_back, "field 'customBack'"), R.id.custom_back, "field 'customBack'");
        target.customTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'"), R.id.custom_title, "field 'customTitle'");
        target.rechargeActivityImg = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_activity_img, "field 'rechargeActivityImg'"), R.id.recharge_activity_img, "field 'rechargeActivityImg'");
        target.rechargeActivityImg1 = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_activity_img1, "field 'rechargeActivityImg1'"), R.id.recharge_activity_img1, "field 'rechargeActivityImg1'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the target no longer holds these views.
        target.customBack = null;
        target.customTitle = null;
        target.rechargeActivityImg = null;
        target.rechargeActivityImg1 = null;
    }
}

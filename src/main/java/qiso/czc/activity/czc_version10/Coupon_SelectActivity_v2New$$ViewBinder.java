/*
 * Binds the required btn_tx_right view into btnTxRight of a Coupon_SelectActivity_v2New and nulls
 * it on unbind; no click listener is attached.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class Coupon_SelectActivity_v2New$$ViewBinder<T extends Coupon_SelectActivity_v2New> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.btnTxRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
    }

    @Override
    public void unbind(T target) {
        target.btnTxRight = null;
    }
}

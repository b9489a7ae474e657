/*
 * Binds thirteen views of a CouponDetailsActivity to its fields by resource id, each looked up as
 * required and cast to the field's type. The btn_layout view also gets a debouncing click listener
 * that calls the activity's no-argument onClick. unbind nulls the same thirteen fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponDetailsActivity$$ViewBinder<T extends CouponDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.btnRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.btnTxRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
        target.platformNameTv = finder.castView((View) finder.findRequiredView(source, R.id.platform_name_tv, "field 'platformNameTv'"), R.id.platform_name_tv, "field 'platformNameTv'");
        target.moneyTv = finder.castView((View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
        target.dataTv = finder.castView((View) finder.findRequiredView(source, R.id.data_tv, "field 'dataTv'"), R.id.data_tv, "field 'dataTv'");
        target.layout1 = finder.castView((View) finder.findRequiredView(source, R.id.layout1, "field 'layout1'"), R.id.layout1, "field 'layout1'");
        target.requestTv = finder.castView((View) finder.findRequiredView(source, R.id.request_tv, "field 'requestTv'"), R.id.request_tv, "field 'requestTv'");
        target.noteTv = finder.castView((View) finder.findRequiredView(source, R.id.note_tv, "field 'noteTv'"), R.id.note_tv, "field 'noteTv'");
        View view;
        // btn_layout is looked up once into a local because it is used twice, as the btnLayout
        // field and as the click target; its message names both.
        view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout' and method 'onClick'");
        target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
        // DebouncingOnClickListener drops clicks that come too close together, so rapid taps reach
        // target.onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in bind so this listener can capture it.
                target.onClick();
            }
        });
        target.layout2 = finder.castView((View) finder.findRequiredView(source, R.id.layout2, "field 'layout2'"), R.id.layout2, "field 'layout2'");
        target.appIcon = finder.castView((View) finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'");
        target.detailsLayout = finder.castView((View) finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'"), R.id.detailsLayout, "field 'detailsLayout'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.platformNameTv = null;
        target.moneyTv = null;
        target.dataTv = null;
        target.layout1 = null;
        target.requestTv = null;
        target.noteTv = null;
        target.btnLayout = null;
        target.layout2 = null;
        target.appIcon = null;
        target.detailsLayout = null;
    }
}

/*
 * Binds MyRefundRemarkActivity's remark edit field, three upload-image views and submit button,
 * and routes taps on the last four to the activity's onClick(View). unbind resets the same five
 * fields. The ids and field names match the rejection screen's binder, so both layouts must define
 * remarkEt, uploadImage1 to uploadImage3 and sumbitBtn.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundRemarkActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundRemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // remarkEt is bound before any clickable view, so if its id is missing, bind throws before
        // any listener is attached.
        target.remarkEt = finder.castView((View) finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'"), R.id.remarkEt, "field 'remarkEt'");
        View view;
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
        // The spelling sumbitBtn is shared by the id, the field and the description string. The
        // string only feeds error messages, while the id and field must match the layout and the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
        target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.remarkEt = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadImage3 = null;
        target.sumbitBtn = null;
    }
}

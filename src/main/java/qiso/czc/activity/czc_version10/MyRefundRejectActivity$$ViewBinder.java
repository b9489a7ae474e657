/*
 * Binds the refund rejection form of MyRefundRejectActivity: a remark edit field, three
 * upload-image views and a submit button. All four clickable views forward to one onClick(View).
 * unbind nulls the five fields, matching bind one for one.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundRejectActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundRejectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.remarkEt = finder.castView((View) finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'"), R.id.remarkEt, "field 'remarkEt'");
        View view;
        // The three upload slots use the same handler as submit. The handler has only the passed
        // view to decide which of the four was tapped.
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
        // Submit shares the debounce flag with the upload views. After any of them is tapped,
        // other taps are ignored until the posted re-enable runs, which keeps a double tap from
        // reaching onClick twice.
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

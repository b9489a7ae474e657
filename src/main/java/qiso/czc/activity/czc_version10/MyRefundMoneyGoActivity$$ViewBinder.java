/*
 * Binds the four views of MyRefundMoneyGoActivity (name, date and money texts plus a list) to its
 * fields and clears them in unbind. No view here gets a click listener, so no
 * DebouncingOnClickListener is imported.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class MyRefundMoneyGoActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundMoneyGoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id or a view of the wrong type throws
        // IllegalStateException during bind.
        target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'"), R.id.nameTv, "field 'nameTv'");
        target.dateTv = finder.castView((View) finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'"), R.id.dateTv, "field 'dateTv'");
        target.moneyTv = finder.castView((View) finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'"), R.id.moneyTv, "field 'moneyTv'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.nameTv = null;
        target.dateTv = null;
        target.moneyTv = null;
        target.listView = null;
    }
}

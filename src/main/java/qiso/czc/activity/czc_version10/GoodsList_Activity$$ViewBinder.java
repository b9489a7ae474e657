/*
 * Binds GoodsList_Activity's recyclerView field to the RecyclerView with id recyclerView in the
 * bind source, and sets that field back to null on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class GoodsList_Activity$$ViewBinder<T extends GoodsList_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        // After unbind, any code that reads recyclerView gets null, so view work must finish
        // before this runs.
        target.recyclerView = null;
    }
}

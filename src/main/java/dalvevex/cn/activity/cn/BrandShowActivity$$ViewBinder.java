/*
 * Connects the three view fields of BrandShowActivity to its layout and routes clicks on the
 * return button to the activity's onClick. bind fetches and casts each required view by id, and
 * unbind sets the fields back to null.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BrandShowActivity$$ViewBinder<T extends BrandShowActivity> implements ButterKnife.ViewBinder<T> {
    public BrandShowActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.recyclerView, "field \'recyclerView\'");
        view = (View)finder.findRequiredView(source, R.id.image_return, "field \'imageReturn\' and method \'onClick\'");
        target.imageReturn = (ImageButton)finder.castView(view, R.id.image_return, "field \'imageReturn\'");
        // The listener is set on the image_return view before view is reused for the next lookup.
        // The debouncing base class drops a click that comes too soon after another, then calls
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.companyName, "field \'companyName\'");
        target.companyName = (TextView)finder.castView(view, R.id.companyName, "field \'companyName\'");
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.imageReturn = null;
        target.companyName = null;
    }
}

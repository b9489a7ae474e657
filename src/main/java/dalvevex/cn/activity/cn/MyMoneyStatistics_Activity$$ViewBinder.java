/*
 * Connects MyMoneyStatistics_Activity to its layout: bind finds the back button and three balance
 * text views in source, stores them in the target's fields and sends back-button clicks to
 * target.onClick. unbind clears the same four fields so the activity no longer holds those views.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyStatistics_Activity$$ViewBinder<T extends MyMoneyStatistics_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, so the layout must contain back_btn; the
        // description string names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.balanceTv1 = finder.castView((View) finder.findRequiredView(source, R.id.balance_tv1, "field 'balanceTv1'"), R.id.balance_tv1, "field 'balanceTv1'");
        target.balanceTv2 = finder.castView((View) finder.findRequiredView(source, R.id.balance_tv2, "field 'balanceTv2'"), R.id.balance_tv2, "field 'balanceTv2'");
        target.balanceTv3 = finder.castView((View) finder.findRequiredView(source, R.id.balance_tv3, "field 'balanceTv3'"), R.id.balance_tv3, "field 'balanceTv3'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.balanceTv1 = null;
        target.balanceTv2 = null;
        target.balanceTv3 = null;
    }
}

/*
 * Copies the views of the fragment's inflated layout into the fourteen @Bind fields of
 * TopTimeSellFragment and clears them again. bind looks each id up in source through ButterKnife's
 * Finder, which reports an error naming the field when a required view is absent, then casts the
 * view to the field's declared type. unbind sets the same fields back to null so the fragment
 * stops holding its views.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.TimeSellProgressBar;

import dalvevex.cn.R;

/**
 * Generic over subclasses of TopTimeSellFragment. It writes the target's fields directly, which
 * works because those fields are package-private and this class sits in the same package.
 */
public class TopTimeSellFragment$$ViewBinder<T extends TopTimeSellFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Called from ButterKnife.bind(this, rootView) in onCreateView, so source is the root view
     * inflated from fragment_top_time_sell. Every field is therefore set before onViewCreated
     * reads them.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, and its value is only needed until the matching
        // castView line.
        View view;
        view = (View) finder.findRequiredView(source, R.id.bookNumTv, "field 'bookNumTv'");
        target.bookNumTv = (TextView) finder.castView(view, R.id.bookNumTv, "field 'bookNumTv'");
        view = (View) finder.findRequiredView(source, R.id.seckillPriceTv, "field 'seckillPriceTv'");
        target.seckillPriceTv = (TextView) finder.castView(view, R.id.seckillPriceTv, "field 'seckillPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.lastPriceTv, "field 'lastPriceTv'");
        target.lastPriceTv = (TextView) finder.castView(view, R.id.lastPriceTv, "field 'lastPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.seconds_red_dataLayout, "field 'secondsRedDataLayout'");
        target.secondsRedDataLayout = (LinearLayout) finder.castView(view, R.id.seconds_red_dataLayout, "field 'secondsRedDataLayout'");
        view = (View) finder.findRequiredView(source, R.id.timeLabelTv, "field 'timeLabelTv'");
        target.timeLabelTv = (TextView) finder.castView(view, R.id.timeLabelTv, "field 'timeLabelTv'");
        view = (View) finder.findRequiredView(source, R.id.dayTimeTv, "field 'dayTimeTv'");
        target.dayTimeTv = (TextView) finder.castView(view, R.id.dayTimeTv, "field 'dayTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.timeTv1, "field 'timeTv1'");
        target.timeTv1 = (TextView) finder.castView(view, R.id.timeTv1, "field 'timeTv1'");
        view = (View) finder.findRequiredView(source, R.id.pointTv1, "field 'pointTv1'");
        target.pointTv1 = (TextView) finder.castView(view, R.id.pointTv1, "field 'pointTv1'");
        view = (View) finder.findRequiredView(source, R.id.timeTv2, "field 'timeTv2'");
        target.timeTv2 = (TextView) finder.castView(view, R.id.timeTv2, "field 'timeTv2'");
        view = (View) finder.findRequiredView(source, R.id.pointTv2, "field 'pointTv2'");
        target.pointTv2 = (TextView) finder.castView(view, R.id.pointTv2, "field 'pointTv2'");
        view = (View) finder.findRequiredView(source, R.id.timeTv3, "field 'timeTv3'");
        target.timeTv3 = (TextView) finder.castView(view, R.id.timeTv3, "field 'timeTv3'");
        view = (View) finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
        target.timeLayout = (LinearLayout) finder.castView(view, R.id.time_layout, "field 'timeLayout'");
        view = (View) finder.findRequiredView(source, R.id.secondProgressBar, "field 'secondProgressBar'");
        // The progress bar is the app's own TimeSellProgressBar, so a layout that puts a different
        // view class at this id fails in this cast rather than later.
        target.secondProgressBar = (TimeSellProgressBar) finder.castView(view, R.id.secondProgressBar, "field 'secondProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.seconds_yellow_dataLayout, "field 'secondsYellowDataLayout'");
        target.secondsYellowDataLayout = (LinearLayout) finder.castView(view, R.id.seconds_yellow_dataLayout, "field 'secondsYellowDataLayout'");
    }

    /**
     * Run from ButterKnife.unbind(this) in onDestroyView; after it, any code that touches these
     * fields before the next bind finds null.
     */
    @Override
    public void unbind(T target) {
        
        target.bookNumTv = null;
        target.seckillPriceTv = null;
        target.lastPriceTv = null;
        target.secondsRedDataLayout = null;
        target.timeLabelTv = null;
        target.dayTimeTv = null;
        target.timeTv1 = null;
        target.pointTv1 = null;
        target.timeTv2 = null;
        target.pointTv2 = null;
        target.timeTv3 = null;
        target.timeLayout = null;
        target.secondProgressBar = null;
        target.secondsYellowDataLayout = null;
    }
}

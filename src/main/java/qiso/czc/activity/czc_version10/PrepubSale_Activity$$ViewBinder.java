/*
 * Connects the eighteen view fields of PrepubSale_Activity to views in its layout through
 * ButterKnife, then lets them go again. bind looks up each resource id under source, casts the
 * view to the field's declared type and stores it on target. unbind later sets the same eighteen
 * fields back to null. No click listeners are attached here, unlike the other binders in this
 * package, so this pre-sale screen gets no ButterKnife-driven click handling.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 预售专区
 */
public class PrepubSale_Activity$$ViewBinder<T extends PrepubSale_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout has been inflated into source, because each lookup searches that
     * hierarchy; ButterKnife.bind(this) in PrepubSale_Activity.onCreate reaches this after
     * setContentView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, since each found view is used only to
        // cast and assign its field before the next lookup overwrites it.
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is missing
        // from the layout, so a layout edit that drops any of these ids breaks binding at screen
        // start rather than later with a null field.
        view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
        target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view = finder.findRequiredView(source, R.id.presell_topimv, "field 'presellTopimv'");
        target.presellTopimv = finder.castView(view, R.id.presell_topimv, "field 'presellTopimv'");
        view = finder.findRequiredView(source, R.id.presell_time_Text, "field 'presellTimeText'");
        target.presellTimeText = finder.castView(view, R.id.presell_time_Text, "field 'presellTimeText'");
        view = finder.findRequiredView(source, R.id.presell_dayTime, "field 'presellDayTime'");
        target.presellDayTime = finder.castView(view, R.id.presell_dayTime, "field 'presellDayTime'");
        view = finder.findRequiredView(source, R.id.presell_hourTime, "field 'presellHourTime'");
        target.presellHourTime = finder.castView(view, R.id.presell_hourTime, "field 'presellHourTime'");
        view = finder.findRequiredView(source, R.id.presell_minuteTime, "field 'presellMinuteTime'");
        target.presellMinuteTime = finder.castView(view, R.id.presell_minuteTime, "field 'presellMinuteTime'");
        view = finder.findRequiredView(source, R.id.presell_secondTime, "field 'presellSecondTime'");
        target.presellSecondTime = finder.castView(view, R.id.presell_secondTime, "field 'presellSecondTime'");
        // The field and id names are kept exactly as spelled, so a rename has to change the layout
        // id, this lookup and the field in PrepubSale_Activity together.
        view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
        target.timeLyout = finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
        view = finder.findRequiredView(source, R.id.presell_tab1_text, "field 'presellTab1Text'");
        target.presellTab1Text = finder.castView(view, R.id.presell_tab1_text, "field 'presellTab1Text'");
        view = finder.findRequiredView(source, R.id.presell_tab2_text, "field 'presellTab2Text'");
        target.presellTab2Text = finder.castView(view, R.id.presell_tab2_text, "field 'presellTab2Text'");
        view = finder.findRequiredView(source, R.id.presell_tab3_text, "field 'presellTab3Text'");
        target.presellTab3Text = finder.castView(view, R.id.presell_tab3_text, "field 'presellTab3Text'");
        view = finder.findRequiredView(source, R.id.presell_tab4_text, "field 'presellTab4Text'");
        target.presellTab4Text = finder.castView(view, R.id.presell_tab4_text, "field 'presellTab4Text'");
        view = finder.findRequiredView(source, R.id.presell_chang_text1, "field 'presellChangText1'");
        target.presellChangText1 = finder.castView(view, R.id.presell_chang_text1, "field 'presellChangText1'");
        view = finder.findRequiredView(source, R.id.presell_chang_text2, "field 'presellChangText2'");
        target.presellChangText2 = finder.castView(view, R.id.presell_chang_text2, "field 'presellChangText2'");
        view = finder.findRequiredView(source, R.id.presell_cursor_text, "field 'presellCursorText'");
        target.presellCursorText = finder.castView(view, R.id.presell_cursor_text, "field 'presellCursorText'");
        view = finder.findRequiredView(source, R.id.presell_mid_layout, "field 'presellMidLayout'");
        target.presellMidLayout = finder.castView(view, R.id.presell_mid_layout, "field 'presellMidLayout'");
        view = finder.findRequiredView(source, R.id.presell_pager, "field 'presellPager'");
        target.presellPager = finder.castView(view, R.id.presell_pager, "field 'presellPager'");
        // castView throws if the view under this id is not a PtrClassicFrameLayout, so changing
        // the view type in the layout also requires changing the field type in the activity.
        view = finder.findRequiredView(source, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
        target.presellClassicFrameLayou = finder.castView(view, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
    }

    /**
     * Clears each bound field so the activity no longer points at views after unbinding; reading
     * any of these fields afterwards gives null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, one line per field; adding a bound
        // field means adding its reset here too, or that view stays referenced.
        target.btnTxRight = null;
        target.presellTopimv = null;
        target.presellTimeText = null;
        target.presellDayTime = null;
        target.presellHourTime = null;
        target.presellMinuteTime = null;
        target.presellSecondTime = null;
        target.timeLyout = null;
        target.presellTab1Text = null;
        target.presellTab2Text = null;
        target.presellTab3Text = null;
        target.presellTab4Text = null;
        target.presellChangText1 = null;
        target.presellChangText2 = null;
        target.presellCursorText = null;
        target.presellMidLayout = null;
        target.presellPager = null;
        target.presellClassicFrameLayou = null;
    }
}

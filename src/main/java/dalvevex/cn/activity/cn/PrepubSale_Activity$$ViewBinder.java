/*
 * Connects PrepubSale_Activity's eighteen view fields to the inflated layout and clears them
 * again; it attaches no click handlers. bind looks up each id in the source and assigns the cast
 * view to the target, and unbind nulls the same fields.
 */
package dalvevex.cn.activity.cn;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.czc_version10.MyImageView;

public class PrepubSale_Activity$$ViewBinder<T extends PrepubSale_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id stops binding with an exception whose
   * description names the field. The cast then checks the view against the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The right-hand text button, which the activity relabels right after binding.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = (Button)finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.presell_topimv, "field 'presellTopimv'");
    target.presellTopimv = (MyImageView)finder.castView(view, R.id.presell_topimv, "field 'presellTopimv'");
    // The time heading, the separate day, hour, minute and second texts, and their containing
    // layout are bound one by one, each from its own id.
    view = finder.findRequiredView(source, R.id.presell_time_Text, "field 'presellTimeText'");
    target.presellTimeText = (TextView)finder.castView(view, R.id.presell_time_Text, "field 'presellTimeText'");
    view = finder.findRequiredView(source, R.id.presell_dayTime, "field 'presellDayTime'");
    target.presellDayTime = (TextView)finder.castView(view, R.id.presell_dayTime, "field 'presellDayTime'");
    view = finder.findRequiredView(source, R.id.presell_hourTime, "field 'presellHourTime'");
    target.presellHourTime = (TextView)finder.castView(view, R.id.presell_hourTime, "field 'presellHourTime'");
    view = finder.findRequiredView(source, R.id.presell_minuteTime, "field 'presellMinuteTime'");
    target.presellMinuteTime = (TextView)finder.castView(view, R.id.presell_minuteTime, "field 'presellMinuteTime'");
    view = finder.findRequiredView(source, R.id.presell_secondTime, "field 'presellSecondTime'");
    target.presellSecondTime = (TextView)finder.castView(view, R.id.presell_secondTime, "field 'presellSecondTime'");
    view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
    target.timeLyout = (LinearLayout)finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
    // The four tab texts are bound in order, each from a distinct id.
    view = finder.findRequiredView(source, R.id.presell_tab1_text, "field 'presellTab1Text'");
    target.presellTab1Text = (TextView)finder.castView(view, R.id.presell_tab1_text, "field 'presellTab1Text'");
    view = finder.findRequiredView(source, R.id.presell_tab2_text, "field 'presellTab2Text'");
    target.presellTab2Text = (TextView)finder.castView(view, R.id.presell_tab2_text, "field 'presellTab2Text'");
    view = finder.findRequiredView(source, R.id.presell_tab3_text, "field 'presellTab3Text'");
    target.presellTab3Text = (TextView)finder.castView(view, R.id.presell_tab3_text, "field 'presellTab3Text'");
    view = finder.findRequiredView(source, R.id.presell_tab4_text, "field 'presellTab4Text'");
    target.presellTab4Text = (TextView)finder.castView(view, R.id.presell_tab4_text, "field 'presellTab4Text'");
    // Two more texts, a cursor text and the middle layout follow, using the same required lookup
    // and cast.
    view = finder.findRequiredView(source, R.id.presell_chang_text1, "field 'presellChangText1'");
    target.presellChangText1 = (TextView)finder.castView(view, R.id.presell_chang_text1, "field 'presellChangText1'");
    view = finder.findRequiredView(source, R.id.presell_chang_text2, "field 'presellChangText2'");
    target.presellChangText2 = (TextView)finder.castView(view, R.id.presell_chang_text2, "field 'presellChangText2'");
    view = finder.findRequiredView(source, R.id.presell_cursor_text, "field 'presellCursorText'");
    target.presellCursorText = (TextView)finder.castView(view, R.id.presell_cursor_text, "field 'presellCursorText'");
    view = finder.findRequiredView(source, R.id.presell_mid_layout, "field 'presellMidLayout'");
    target.presellMidLayout = (LinearLayout)finder.castView(view, R.id.presell_mid_layout, "field 'presellMidLayout'");
    // This is a plain support ViewPager, not the custom pager that the photo screen binds.
    view = finder.findRequiredView(source, R.id.presell_pager, "field 'presellPager'");
    target.presellPager = (ViewPager)finder.castView(view, R.id.presell_pager, "field 'presellPager'");
    // The pull-to-refresh frame is bound last; its field and id names are used exactly as
    // declared.
    view = finder.findRequiredView(source, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
    target.presellClassicFrameLayou = (PtrClassicFrameLayout)finder.castView(view, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
  }

  /**
   * Clears all eighteen fields in bind's order so the activity holds no view references after
   * unbinding; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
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

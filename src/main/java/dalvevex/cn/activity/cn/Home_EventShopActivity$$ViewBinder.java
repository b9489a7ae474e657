/*
 * Connects a Home_EventShopActivity instance to its layout: bind looks up each view by id, casts
 * it into the matching field on the target, and attaches click listeners where a method is bound.
 * Five views (multiple_tv, sell_tv, pic_click_layout, qualityLayout, change_btn_layout) route taps
 * to target.clickPageViewTabs(View), so that method must tell them apart by the view it receives.
 * unbind undoes the field half by clearing every reference bind assigned. bind must run after the
 * layout is inflated, since each lookup is required and fails when the id is absent.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound T extends Home_EventShopActivity, so one binder serves the activity and any
 * subclass, and the fields it writes must stay non-private for direct assignment.
 */
public class Home_EventShopActivity$$ViewBinder<T extends Home_EventShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in (for an activity, usually the activity itself);
   * finder abstracts that lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is assigned to its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error when the id is not found, and the quoted text names the
    // field so the failure points at the right binding.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    // castView converts the found View to the field's declared type; a layout element of a
    // different class fails here rather than later at use.
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
    view = finder.findRequiredView(source, R.id.hourTime, "field 'hourTime'");
    target.hourTime = finder.castView(view, R.id.hourTime, "field 'hourTime'");
    view = finder.findRequiredView(source, R.id.minuteTime, "field 'minuteTime'");
    target.minuteTime = finder.castView(view, R.id.minuteTime, "field 'minuteTime'");
    view = finder.findRequiredView(source, R.id.secondTime, "field 'secondTime'");
    target.secondTime = finder.castView(view, R.id.secondTime, "field 'secondTime'");
    view = finder.findRequiredView(source, R.id.time_Text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_Text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
    target.timeLyout = finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
    view = finder.findRequiredView(source, R.id.Layout_ll, "field 'LayoutLl'");
    target.LayoutLl = finder.castView(view, R.id.Layout_ll, "field 'LayoutLl'");
    // The description names both the field and the method because this one view backs a field and
    // a click binding.
    view = finder.findRequiredView(source, R.id.multiple_tv, "field 'multipleTv' and method 'clickPageViewTabs'");
    target.multipleTv = finder.castView(view, R.id.multiple_tv, "field 'multipleTv'");
    // DebouncingOnClickListener drops a second tap that arrives before the first click has been
    // dispatched, so rapid double taps do not call clickPageViewTabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener passes the clicked view through unchanged; clickPageViewTabs distinguishes
        // the five tab targets by that view, typically by its id.
        target.clickPageViewTabs(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv' and method 'clickPageViewTabs'");
    target.sellTv = finder.castView(view, R.id.sell_tv, "field 'sellTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // picTv is bound as a field only; taps on the picture tab are caught by its container
    // pic_click_layout below.
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, R.id.pic_tv, "field 'picTv'");
    // The container rather than its text view receives the click, so the whole tab area is
    // tappable.
    view = finder.findRequiredView(source, R.id.pic_click_layout, "field 'picClickLayout' and method 'clickPageViewTabs'");
    target.picClickLayout = finder.castView(view, R.id.pic_click_layout, "field 'picClickLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // Same pattern as the picture tab: qualityTv is a plain field and qualityLayout takes the
    // click.
    view = finder.findRequiredView(source, R.id.quality_tv, "field 'qualityTv'");
    target.qualityTv = finder.castView(view, R.id.quality_tv, "field 'qualityTv'");
    view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout' and method 'clickPageViewTabs'");
    target.qualityLayout = finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // changeBtnTv is a field only; its enclosing change_btn_layout carries the click binding.
    view = finder.findRequiredView(source, R.id.change_btn_tv, "field 'changeBtnTv'");
    target.changeBtnTv = finder.castView(view, R.id.change_btn_tv, "field 'changeBtnTv'");
    view = finder.findRequiredView(source, R.id.change_btn_layout, "field 'changeBtnLayout' and method 'clickPageViewTabs'");
    target.changeBtnLayout = finder.castView(view, R.id.change_btn_layout, "field 'changeBtnLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // The remaining views are fields with no bound methods; the activity is responsible for
    // filling and showing them.
    view = finder.findRequiredView(source, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    target.gridViewTabLayout = finder.castView(view, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.qualityListView, "field 'qualityListView'");
    target.qualityListView = finder.castView(view, R.id.qualityListView, "field 'qualityListView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Clears each field set in bind so the target stops holding views after its layout is torn down;
   * listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Any code in the activity that runs after unbind will see these fields as null.
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.webView = null;
    target.dayTime = null;
    target.hourTime = null;
    target.minuteTime = null;
    target.secondTime = null;
    target.timeText = null;
    target.timeLyout = null;
    target.LayoutLl = null;
    target.multipleTv = null;
    target.sellTv = null;
    target.picTv = null;
    target.picClickLayout = null;
    target.qualityTv = null;
    target.qualityLayout = null;
    target.changeBtnTv = null;
    target.changeBtnLayout = null;
    target.gridViewTabLayout = null;
    target.gridView = null;
    target.qualityListView = null;
    target.contentLayout = null;
    target.scrollView = null;
  }
}

/*
 * Binds HomeEventShopNewActivity's header, web view, time, tab, grid and list views from a layout,
 * and sends clicks on five of them to the activity's clickPageViewTabs method. bind looks up each
 * id in order through the finder, casts the view to the field's declared type and stores it on the
 * target. A missing id or a wrong type stops binding with an error that names the field. unbind
 * then clears all twenty-five fields so the activity drops its references to the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.customview.czc_version10.PullToRefreshScrollView;

public class HomeEventShopNewActivity$$ViewBinder<T extends HomeEventShopNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final so the click listeners below can capture it, and each one calls back into
     * the activity that was bound. Lookups run from top to bottom, so a failure partway leaves the
     * earlier fields set and the later ones unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
        target.btnTxRight = (Button) finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        // The day, hour, minute and second time fields are bound as four separate TextViews, one
        // for each unit.
        view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
        target.dayTime = (TextView) finder.castView(view, R.id.dayTime, "field 'dayTime'");
        view = finder.findRequiredView(source, R.id.hourTime, "field 'hourTime'");
        target.hourTime = (TextView) finder.castView(view, R.id.hourTime, "field 'hourTime'");
        view = finder.findRequiredView(source, R.id.minuteTime, "field 'minuteTime'");
        target.minuteTime = (TextView) finder.castView(view, R.id.minuteTime, "field 'minuteTime'");
        view = finder.findRequiredView(source, R.id.secondTime, "field 'secondTime'");
        target.secondTime = (TextView) finder.castView(view, R.id.secondTime, "field 'secondTime'");
        view = finder.findRequiredView(source, R.id.time_Text, "field 'timeText'");
        target.timeText = (TextView) finder.castView(view, R.id.time_Text, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
        target.timeLyout = (LinearLayout) finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
        view = finder.findRequiredView(source, R.id.Layout_ll, "field 'LayoutLl'");
        target.LayoutLl = (LinearLayout) finder.castView(view, R.id.Layout_ll, "field 'LayoutLl'");
        // This description also names clickPageViewTabs, so an error for a missing view reports
        // both the field and the handler that needs it. The listener is ButterKnife's debouncing
        // one: after a click it drops further clicks until its re-enable step has run on the main
        // thread, so a fast double tap calls the handler once.
        view = finder.findRequiredView(source, R.id.multiple_tv, "field 'multipleTv' and method 'clickPageViewTabs'");
        target.multipleTv = (TextView) finder.castView(view, R.id.multiple_tv, "field 'multipleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                // The clicked view is handed over unchanged. It is the only thing that tells apart
                // the five views that share this handler.
                target.clickPageViewTabs(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv' and method 'clickPageViewTabs'");
        target.sellTv = (TextView) finder.castView(view, R.id.sell_tv, "field 'sellTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.clickPageViewTabs(clickedView);
            }
        });
        // picTv gets no listener; the click for this tab is set on picClickLayout instead. The
        // same split holds for qualityTv with qualityLayout and for changeBtnTv with
        // changeBtnLayout.
        view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
        target.picTv = (TextView) finder.castView(view, R.id.pic_tv, "field 'picTv'");
        view = finder.findRequiredView(source, R.id.pic_click_layout, "field 'picClickLayout' and method 'clickPageViewTabs'");
        target.picClickLayout = (LinearLayout) finder.castView(view, R.id.pic_click_layout, "field 'picClickLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.clickPageViewTabs(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.quality_tv, "field 'qualityTv'");
        target.qualityTv = (TextView) finder.castView(view, R.id.quality_tv, "field 'qualityTv'");
        view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout' and method 'clickPageViewTabs'");
        target.qualityLayout = (RelativeLayout) finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.clickPageViewTabs(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.change_btn_tv, "field 'changeBtnTv'");
        target.changeBtnTv = (TextView) finder.castView(view, R.id.change_btn_tv, "field 'changeBtnTv'");
        view = finder.findRequiredView(source, R.id.change_btn_layout, "field 'changeBtnLayout' and method 'clickPageViewTabs'");
        target.changeBtnLayout = (LinearLayout) finder.castView(view, R.id.change_btn_layout, "field 'changeBtnLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.clickPageViewTabs(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
        target.gridViewTabLayout = (LinearLayout) finder.castView(view, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
        // gridView and qualityListView are cast to the app's own Custom_gridView and
        // Home_todaylistview classes, so the layout must declare those exact types or castView
        // fails.
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (Custom_gridView) finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.qualityListView, "field 'qualityListView'");
        target.qualityListView = (Home_todaylistview) finder.castView(view, R.id.qualityListView, "field 'qualityListView'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        // The cast needs the view to be the app's PullToRefreshScrollView; a plain scroll view
        // here would fail binding.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Nulls every field that bind assigned, in the same order. Only the fields are cleared here;
     * the listeners set on the views are left as they are.
     */
    @Override public void unbind(T target) {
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

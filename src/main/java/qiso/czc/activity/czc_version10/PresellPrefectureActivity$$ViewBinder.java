/*
 * Binds the seventeen view fields of PresellPrefectureActivity through ButterKnife and routes taps
 * on five tab views to clickPageViewTabs. The tab views use the same new_goods_* ids as the
 * presell goods list screen, so both layouts share that tab bar's ids. bind looks up, casts and
 * assigns each view, adding a debouncing click listener to the five tab views. unbind nulls all
 * seventeen fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PresellPrefectureActivity$$ViewBinder<T extends PresellPrefectureActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the prefecture layout must contain all seventeen ids, including
     * the web view, grid view and scroll view; missing any one makes binding throw.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // No click handlers are bound for the destroy and rule views; only the five tab views get
        // listeners in this binder.
        view = finder.findRequiredView(source, R.id.presell_prefecture_destroy, "field 'presellPrefectureDestroy'");
        target.presellPrefectureDestroy = finder.castView(view, R.id.presell_prefecture_destroy, "field 'presellPrefectureDestroy'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_rule, "field 'presellPrefectureRule'");
        target.presellPrefectureRule = finder.castView(view, R.id.presell_prefecture_rule, "field 'presellPrefectureRule'");
        view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
        target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
        // Each listener forwards the tapped view to one shared method and ignores rapid repeat
        // taps, which keeps a double tap from changing the tab twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'newGoodsSellTv' and method 'clickPageViewTabs'");
        target.newGoodsSellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'newGoodsSellTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        target.newGoodsPicTv = finder.castView(view, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        // The listener goes on the picture layout, not on newGoodsPicTv, so taps anywhere in the
        // layout select this tab.
        view = finder.findRequiredView(source, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout' and method 'clickPageViewTabs'");
        target.newGoodsPicClickLayout = finder.castView(view, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
        target.newGoodsQualityTv = finder.castView(view, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
        view = finder.findRequiredView(source, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
        target.newGoodsQualityLayout = finder.castView(view, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        // Here the id new_goods_btn_tvs fills a field named newGoodsBtnTvs, not newGoodsBtnTv as
        // in the list binder, so each activity must keep its own spelling.
        view = finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTvs'");
        target.newGoodsBtnTvs = finder.castView(view, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTvs'");
        view = finder.findRequiredView(source, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout' and method 'clickPageViewTabs'");
        target.newGoodsBtnLayout = finder.castView(view, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
        target.newGoodsGridViewTabLayout = finder.castView(view, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        // castView checks the type against the field declared in PresellPrefectureActivity; a
        // mismatch in the layout causes an exception at bind time.
        view = finder.findRequiredView(source, R.id.presell_prefecture_WebView, "field 'presellPrefectureWebView'");
        target.presellPrefectureWebView = finder.castView(view, R.id.presell_prefecture_WebView, "field 'presellPrefectureWebView'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_gridview, "field 'presellPrefectureGridview'");
        target.presellPrefectureGridview = finder.castView(view, R.id.presell_prefecture_gridview, "field 'presellPrefectureGridview'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_scrollview, "field 'presellPrefectureScrollview'");
        target.presellPrefectureScrollview = finder.castView(view, R.id.presell_prefecture_scrollview, "field 'presellPrefectureScrollview'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_FrameLayout, "field 'presellPrefectureFrameLayout'");
        target.presellPrefectureFrameLayout = finder.castView(view, R.id.presell_prefecture_FrameLayout, "field 'presellPrefectureFrameLayout'");
        // The field emtryViewRoot is spelled the same as its id, and a rename must change both
        // together with this lookup.
        view = finder.findRequiredView(source, R.id.emtryViewRoot, "field 'emtryViewRoot'");
        target.emtryViewRoot = finder.castView(view, R.id.emtryViewRoot, "field 'emtryViewRoot'");
    }

    /**
     * Only drops the field references; the click listeners set in bind stay on the views and keep
     * a reference to target until those views are discarded.
     */
    @Override
    public void unbind(T target) {
        target.presellPrefectureDestroy = null;
        target.presellPrefectureRule = null;
        target.newGoodsMultipleTv = null;
        target.newGoodsSellTv = null;
        target.newGoodsPicTv = null;
        target.newGoodsPicClickLayout = null;
        target.newGoodsQualityTv = null;
        target.newGoodsQualityLayout = null;
        target.newGoodsBtnTvs = null;
        target.newGoodsBtnLayout = null;
        target.newGoodsGridViewTabLayout = null;
        target.contentLayout = null;
        target.presellPrefectureWebView = null;
        target.presellPrefectureGridview = null;
        target.presellPrefectureScrollview = null;
        target.presellPrefectureFrameLayout = null;
        target.emtryViewRoot = null;
    }
}

/*
 * Binds the views of the presale-area screen onto the activity's fields and wires their click
 * handling. bind looks up each view by its resource id through the finder, casts it to the field's
 * declared type and stores it on the target. Five of the views also get a debouncing click
 * listener that forwards to the target's clickPageViewTabs. unbind nulls the same seventeen
 * fields. Every lookup is a required one, so bind only succeeds once the target's content view
 * holds all of these ids.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.czc_version10.Custom_gridView;

public class PresellPrefectureActivity$$ViewBinder<T extends PresellPrefectureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup; after each findRequiredView it holds the
        // view that the following castView and, where present, setOnClickListener act on.
        View view;
        // findRequiredView fails with an error built from the quoted description if the id is
        // missing, rather than leaving the field null; the description string is used only for
        // that message.
        view = finder.findRequiredView(source, R.id.presell_prefecture_destroy, "field 'presellPrefectureDestroy'");
        target.presellPrefectureDestroy = finder.castView(view, R.id.presell_prefecture_destroy, "field 'presellPrefectureDestroy'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_rule, "field 'presellPrefectureRule'");
        target.presellPrefectureRule = finder.castView(view, R.id.presell_prefecture_rule, "field 'presellPrefectureRule'");
        view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
        target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled its
        // next posted message, so a rapid double tap reaches clickPageViewTabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPageViewTabs(v);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'newGoodsSellTv' and method 'clickPageViewTabs'");
        target.newGoodsSellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'newGoodsSellTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPageViewTabs(v);
            }
        });
        // No listener goes on this text view; taps for the price tab are taken by
        // new_goods_pic_click_layout bound next, and the activity uses this view only to swap its
        // arrow icon.
        view = finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        target.newGoodsPicTv = finder.castView(view, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        view = finder.findRequiredView(source, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout' and method 'clickPageViewTabs'");
        target.newGoodsPicClickLayout = finder.castView(view, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPageViewTabs(v);
            }
        });
        // As with price, the quality text view only carries the icon while its layout gets the
        // click listener.
        view = finder.findRequiredView(source, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
        target.newGoodsQualityTv = finder.castView(view, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
        view = finder.findRequiredView(source, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
        target.newGoodsQualityLayout = finder.castView(view, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPageViewTabs(v);
            }
        });
        // The layout toggle follows the same split: the text view holds the label and the layout
        // takes the click.
        view = finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTvs'");
        target.newGoodsBtnTvs = finder.castView(view, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTvs'");
        view = finder.findRequiredView(source, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout' and method 'clickPageViewTabs'");
        target.newGoodsBtnLayout = finder.castView(view, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPageViewTabs(v);
            }
        });
        // The remaining views get no listeners; the activity drives them directly: header page
        // loading, the grid adapter, the pull-to-refresh handler and the empty-state visibility.
        view = finder.findRequiredView(source, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
        target.newGoodsGridViewTabLayout = finder.castView(view, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_WebView, "field 'presellPrefectureWebView'");
        target.presellPrefectureWebView = finder.castView(view, R.id.presell_prefecture_WebView, "field 'presellPrefectureWebView'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_gridview, "field 'presellPrefectureGridview'");
        target.presellPrefectureGridview = finder.castView(view, R.id.presell_prefecture_gridview, "field 'presellPrefectureGridview'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_scrollview, "field 'presellPrefectureScrollview'");
        target.presellPrefectureScrollview = finder.castView(view, R.id.presell_prefecture_scrollview, "field 'presellPrefectureScrollview'");
        view = finder.findRequiredView(source, R.id.presell_prefecture_FrameLayout, "field 'presellPrefectureFrameLayout'");
        target.presellPrefectureFrameLayout = finder.castView(view, R.id.presell_prefecture_FrameLayout, "field 'presellPrefectureFrameLayout'");
        view = finder.findRequiredView(source, R.id.emtryViewRoot, "field 'emtryViewRoot'");
        target.emtryViewRoot = finder.castView(view, R.id.emtryViewRoot, "field 'emtryViewRoot'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views, and any later use of these fields by the activity would find null.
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

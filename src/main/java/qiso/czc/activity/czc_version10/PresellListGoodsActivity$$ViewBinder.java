/*
 * Wires PresellListGoodsActivity's twenty-one view fields to its goods list layout through
 * ButterKnife and connects five tab views to one click handler. bind finds each required view
 * under source, casts it to the field type and assigns it. For the five clickable views it also
 * installs a DebouncingOnClickListener that forwards the tapped view to target.clickPageViewTabs.
 * unbind clears all twenty-one fields, but the listeners stay attached to the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve PresellListGoodsActivity and any subclass of it, since
 * every assignment goes through target's fields.
 */
public class PresellListGoodsActivity$$ViewBinder<T extends PresellListGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each found view just long enough to cast it and, for the clickable ones, attach a
        // listener before the next lookup replaces it.
        View view;
        // If a required id is absent from the layout, findRequiredView throws and the quoted
        // description names the missing field in the message.
        view = finder.findRequiredView(source, R.id.goods_list_back, "field 'goodsListBack'");
        target.goodsListBack = finder.castView(view, R.id.goods_list_back, "field 'goodsListBack'");
        view = finder.findRequiredView(source, R.id.search_icon_goods, "field 'searchIconGoods'");
        target.searchIconGoods = finder.castView(view, R.id.search_icon_goods, "field 'searchIconGoods'");
        view = finder.findRequiredView(source, R.id.clear_text_goods, "field 'clearTextGoods'");
        target.clearTextGoods = finder.castView(view, R.id.clear_text_goods, "field 'clearTextGoods'");
        view = finder.findRequiredView(source, R.id.autoText_goods, "field 'autoTextGoods'");
        target.autoTextGoods = finder.castView(view, R.id.autoText_goods, "field 'autoTextGoods'");
        view = finder.findRequiredView(source, R.id.search_rl_goods, "field 'searchRlGoods'");
        target.searchRlGoods = finder.castView(view, R.id.search_rl_goods, "field 'searchRlGoods'");
        view = finder.findRequiredView(source, R.id.goods_list_chosetext, "field 'goodsListChosetext'");
        target.goodsListChosetext = finder.castView(view, R.id.goods_list_chosetext, "field 'goodsListChosetext'");
        view = finder.findRequiredView(source, R.id.new_goods_toplayout, "field 'newGoodsToplayout'");
        target.newGoodsToplayout = finder.castView(view, R.id.new_goods_toplayout, "field 'newGoodsToplayout'");
        // The description mentions both the field and the method, so a failed lookup reports that
        // the clickPageViewTabs wiring is affected as well as the field.
        view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
        target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap reaches
        // clickPageViewTabs only once; target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same method with the tapped view, so
                // clickPageViewTabs has to tell the tabs apart from that view.
                target.clickPageViewTabs(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'goods_sellTv' and method 'clickPageViewTabs'");
        // The field name goods_sellTv differs in style from its id new_goods_sell_tv; names are
        // kept as they stand, and the activity must declare this exact field.
        target.goods_sellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'goods_sellTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPageViewTabs(p0);
            }
        });
        // The picture, quality and button text views get no listener; only their enclosing layouts
        // do, so taps land on the layouts.
        view = finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        target.newGoodsPicTv = finder.castView(view, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
        // The listener is attached to the layout view that was just found, not to the
        // newGoodsPicTv text view bound above it.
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
        // The id new_goods_btn_tvs binds to a field named newGoodsBtnTv, singular, and that field
        // name must match the one declared in the activity.
        view = finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
        target.newGoodsBtnTv = finder.castView(view, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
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
        // The field supplier_list is filled from R.id.addLayout; the two names do not match, so
        // renaming either side requires changing this lookup.
        view = finder.findRequiredView(source, R.id.addLayout, "field 'supplier_list'");
        target.supplier_list = finder.castView(view, R.id.addLayout, "field 'supplier_list'");
        view = finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
        target.newGoodsGridView = finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");
        // The field emptyView comes from the id new_emptyView; if this view is missing from the
        // layout, binding fails here rather than when the list turns out empty.
        view = finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.new_emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
        target.newClassicFrameLayout = finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.pageNumView, "field 'pageNumView'");
        target.pageNumView = finder.castView(view, R.id.pageNumView, "field 'pageNumView'");
    }

    /**
     * Sets every field bound above back to null and detaches nothing else; the views keep their
     * click listeners, and those listeners still reference target.
     */
    @Override
    public void unbind(T target) {
        target.goodsListBack = null;
        target.searchIconGoods = null;
        target.clearTextGoods = null;
        target.autoTextGoods = null;
        target.searchRlGoods = null;
        target.goodsListChosetext = null;
        target.newGoodsToplayout = null;
        target.newGoodsMultipleTv = null;
        target.goods_sellTv = null;
        target.newGoodsPicTv = null;
        target.newGoodsPicClickLayout = null;
        target.newGoodsQualityTv = null;
        target.newGoodsQualityLayout = null;
        target.newGoodsBtnTv = null;
        target.newGoodsBtnLayout = null;
        target.newGoodsGridViewTabLayout = null;
        target.supplier_list = null;
        target.newGoodsGridView = null;
        target.emptyView = null;
        target.newClassicFrameLayout = null;
        target.pageNumView = null;
    }
}

/*
 * Connects the layout's views to the fields of TakeGoodsListActivity and wires five of them to its
 * clickPageViewTabs handler. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. unbind clears the same 21 fields so the activity no
 * longer holds the views. Every lookup is required, so bind fails if any id is absent from the
 * inflated layout. The field lists in bind and unbind have to change together when a view is added
 * or removed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TakeGoodsListActivity$$ViewBinder<T extends TakeGoodsListActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * The description string passed with each lookup is the text ButterKnife uses in its error
	 * when the id is absent or the cast fails. It names the field, and the method where there is
	 * one.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The local view is reused for every lookup; each pair of calls first fetches the view,
		// then casts it to the field type.
		view = (View) finder.findRequiredView(source, R.id.take_goods_list_back, "field 'takeGoodsListBack'");
		target.takeGoodsListBack = (ImageButton) finder.castView(view, R.id.take_goods_list_back, "field 'takeGoodsListBack'");
		view = (View) finder.findRequiredView(source, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");
		target.takeSearchIconGoods = (ImageView) finder.castView(view, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");
		view = (View) finder.findRequiredView(source, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");
		target.takeClearTextGoods = (ImageView) finder.castView(view, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");
		view = (View) finder.findRequiredView(source, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");
		target.takeAutoTextGoods = (TextView) finder.castView(view, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");
		view = (View) finder.findRequiredView(source, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");
		target.takeSearchRlGoods = (RelativeLayout) finder.castView(view, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");
		view = (View) finder.findRequiredView(source, R.id.take_list_chosetext, "field 'takeListChosetext'");
		target.takeListChosetext = (TextView) finder.castView(view, R.id.take_list_chosetext, "field 'takeListChosetext'");
		view = (View) finder.findRequiredView(source, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");
		target.takeGoodsToplayout = (LinearLayout) finder.castView(view, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");
		// Views whose description says "and method" get a DebouncingOnClickListener right after
		// the cast. That listener drops further clicks until the main thread re-enables them, so a
		// quick double tap reaches clickPageViewTabs once.
		view = (View) finder.findRequiredView(source, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv' and method 'clickPageViewTabs'");
		target.takeGoodsMultipleTv = (TextView) finder.castView(view, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv'");
		// The clicked view is passed on unchanged, so clickPageViewTabs receives the same object
		// that was just stored in takeGoodsMultipleTv.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickPageViewTabs(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv' and method 'clickPageViewTabs'");
		target.takeGoodsSellTv = (TextView) finder.castView(view, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickPageViewTabs(v);
			}
		});
		// takeGoodsPicTv is bound without a listener; in this pair only takeGoodsPicClickLayout
		// gets one. takeGoodsBtnTvs and takeGoodsBtnLayout follow the same split.
		view = (View) finder.findRequiredView(source, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");
		target.takeGoodsPicTv = (TextView) finder.castView(view, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");
		view = (View) finder.findRequiredView(source, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout' and method 'clickPageViewTabs'");
		target.takeGoodsPicClickLayout = (LinearLayout) finder.castView(view, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickPageViewTabs(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");
		target.takeGoodsBtnTvs = (TextView) finder.castView(view, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");
		view = (View) finder.findRequiredView(source, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout' and method 'clickPageViewTabs'");
		target.takeGoodsBtnLayout = (LinearLayout) finder.castView(view, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickPageViewTabs(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");
		target.takeGoodsGridViewTabLayout = (LinearLayout) finder.castView(view, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");
		view = (View) finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
		target.newGoodsGridView = (GridView) finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");
		view = (View) finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
		target.noneImage = (ImageView) finder.castView(view, R.id.none_image, "field 'noneImage'");
		view = (View) finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
		target.noneText = (TextView) finder.castView(view, R.id.none_text, "field 'noneText'");
		view = (View) finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
		target.newClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
		// The id take_goods_quality_layout is stored in newGoodsQualityLayout rather than a
		// take-prefixed field. Renaming either side means editing the id, the field and the
		// description string together.
		view = (View) finder.findRequiredView(source, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
		target.newGoodsQualityLayout = (LinearLayout) finder.castView(view, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickPageViewTabs(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");
		target.newGoodsQualityTv = (TextView) finder.castView(view, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");
		// emptyView is typed as ViewGroup, so any container placed at new_emptyView passes the
		// cast.
		view = (View) finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
		target.emptyView = (ViewGroup) finder.castView(view, R.id.new_emptyView, "field 'emptyView'");
	}

	/**
	 * Only the fields are cleared; the listeners set in bind stay attached to the views
	 * themselves. Reading any of these fields after unbind gives null.
	 */
	@Override
	public void unbind(T target) {
		target.takeGoodsListBack = null;
		target.takeSearchIconGoods = null;
		target.takeClearTextGoods = null;
		target.takeAutoTextGoods = null;
		target.takeSearchRlGoods = null;
		target.takeListChosetext = null;
		target.takeGoodsToplayout = null;
		target.takeGoodsMultipleTv = null;
		target.takeGoodsSellTv = null;
		target.takeGoodsPicTv = null;
		target.takeGoodsPicClickLayout = null;
		target.takeGoodsBtnTvs = null;
		target.takeGoodsBtnLayout = null;
		target.takeGoodsGridViewTabLayout = null;
		target.newGoodsGridView = null;
		target.noneImage = null;
		target.noneText = null;
		target.newClassicFrameLayout = null;
		target.newGoodsQualityLayout = null;
		target.newGoodsQualityTv = null;
		target.emptyView = null;
	}
}

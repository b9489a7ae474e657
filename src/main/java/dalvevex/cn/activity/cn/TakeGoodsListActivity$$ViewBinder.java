/*
 * Connects TakeGoodsListActivity's view fields to the inflated layout and sends clicks from five
 * of those views to the activity's clickPageViewTabs handler. bind looks up each id in source
 * through the ButterKnife Finder, casts the view to the field's type and stores it on the target.
 * Where a click method is declared, it also attaches a debounced listener. unbind later clears the
 * same twenty-one fields. bind has to run after the activity's content view is set, because every
 * lookup is required and a missing id makes the bind fail.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic T lets one binder serve TakeGoodsListActivity or a subclass. It writes the
 * activity's package-visible fields directly.
 */
public class TakeGoodsListActivity$$ViewBinder<T extends TakeGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity calls ButterKnife.bind(this), source is that activity. The String passed
   * with each id is only the label used in the error message if that view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text instead of returning null, so after a
    // successful bind no field below is left null.
    view = finder.findRequiredView(source, R.id.take_goods_list_back, "field 'takeGoodsListBack'");
    // castView converts the found View to the field's declared type (ImageButton here) through its
    // generic return type. A layout widget of another type makes it fail with the same label.
    target.takeGoodsListBack = finder.castView(view, R.id.take_goods_list_back, "field 'takeGoodsListBack'");
    view = finder.findRequiredView(source, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");
    target.takeSearchIconGoods = finder.castView(view, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");
    view = finder.findRequiredView(source, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");
    target.takeClearTextGoods = finder.castView(view, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");
    view = finder.findRequiredView(source, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");
    target.takeAutoTextGoods = finder.castView(view, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");
    view = finder.findRequiredView(source, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");
    target.takeSearchRlGoods = finder.castView(view, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");
    view = finder.findRequiredView(source, R.id.take_list_chosetext, "field 'takeListChosetext'");
    target.takeListChosetext = finder.castView(view, R.id.take_list_chosetext, "field 'takeListChosetext'");
    view = finder.findRequiredView(source, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");
    target.takeGoodsToplayout = finder.castView(view, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");
    // The description names both the field and the click method, so an error points at either
    // binding.
    view = finder.findRequiredView(source, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv' and method 'clickPageViewTabs'");
    target.takeGoodsMultipleTv = finder.castView(view, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on a sort tab triggers one reload instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
         // The clicked view is passed through so clickPageViewTabs can branch on its id. All five
         // listeners share that one handler.
         target.clickPageViewTabs(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv' and method 'clickPageViewTabs'");
    target.takeGoodsSellTv = finder.castView(view, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
         target.clickPageViewTabs(clickedView);
        }
      });
    // The price label gets no listener of its own. Price clicks are bound on
    // take_goods_pic_click_layout, the id the handler switches on.
    view = finder.findRequiredView(source, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");
    target.takeGoodsPicTv = finder.castView(view, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");
    view = finder.findRequiredView(source, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout' and method 'clickPageViewTabs'");
    target.takeGoodsPicClickLayout = finder.castView(view, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
         target.clickPageViewTabs(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");
    target.takeGoodsBtnTvs = finder.castView(view, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");
    view = finder.findRequiredView(source, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout' and method 'clickPageViewTabs'");
    target.takeGoodsBtnLayout = finder.castView(view, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
         target.clickPageViewTabs(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");
    target.takeGoodsGridViewTabLayout = finder.castView(view, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    target.newGoodsGridView = finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
    target.noneImage = finder.castView(view, R.id.none_image, "field 'noneImage'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
    view = finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    target.newClassicFrameLayout = finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    // The field name and the id differ here (newGoodsQualityLayout on take_goods_quality_layout).
    // The id is what the handler's switch matches.
    view = finder.findRequiredView(source, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
    target.newGoodsQualityLayout = finder.castView(view, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
         target.clickPageViewTabs(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");
    target.newGoodsQualityTv = finder.castView(view, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");
    // emptyView is bound as a plain ViewGroup so the activity can hand it to the grid as its
    // empty-state view.
    view = finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.new_emptyView, "field 'emptyView'");
  }

  /**
   * Clears the fields so the activity no longer refers to the views. Listeners set in bind stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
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

/*
 * Connects SearchPictureGoodView's annotated fields to the views of its inflated layout and sends
 * tab clicks to its handler. bind looks up each id through the finder, casts the view to the
 * field's type and stores it on the target. Five of those views also get a click listener that
 * calls clickPageViewTabs with the clicked view, which that method tells apart by id. unbind
 * clears the same sixteen fields, so it only makes sense after bind, and the target must not use
 * those fields afterwards.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class SearchPictureGoodView$$ViewBinder<T extends SearchPictureGoodView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is missing from the source, the finder throws with the
   * quoted description. A layout change that drops any of these ids therefore fails at bind time
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
    target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs the handler once instead of starting two
    // reloads.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'goods_sellTv' and method 'clickPageViewTabs'");
    target.goods_sellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'goods_sellTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // The price text view gets no listener of its own. Taps land on the enclosing layout bound
    // next, and the handler only changes this text view's arrow icon.
    view = finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
    target.newGoodsPicTv = finder.castView(view, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
    view = finder.findRequiredView(source, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout' and method 'clickPageViewTabs'");
    target.newGoodsPicClickLayout = finder.castView(view, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // The quality label follows the same split as price: the handler draws on this text view,
    // while its layout receives the click.
    view = finder.findRequiredView(source, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
    target.newGoodsQualityTv = finder.castView(view, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
    view = finder.findRequiredView(source, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
    target.newGoodsQualityLayout = finder.castView(view, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // This label only shows the size-toggle text. The click goes to its layout, whose selected
    // state the handler flips and then reads.
    view = finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
    target.newGoodsBtnTv = finder.castView(view, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
    view = finder.findRequiredView(source, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout' and method 'clickPageViewTabs'");
    target.newGoodsBtnLayout = finder.castView(view, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // The remaining views get no listeners here; the target sets up the grid, the pull-to-refresh
    // frame and the delete button itself.
    view = finder.findRequiredView(source, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
    target.newGoodsGridViewTabLayout = finder.castView(view, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    target.newGoodsGridView = finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    view = finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.new_emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    target.newClassicFrameLayout = finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.search_image, "field 'topSearchImg'");
    target.topSearchImg = finder.castView(view, R.id.search_image, "field 'topSearchImg'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'categroyRecyclerView'");
    target.categroyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'categroyRecyclerView'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteImag'");
    target.deleteImag = finder.castView(view, R.id.delete_btn, "field 'deleteImag'");
    view = finder.findRequiredView(source, R.id.totalGoodNum, "field 'totalGoodText'");
    target.totalGoodText = finder.castView(view, R.id.totalGoodNum, "field 'totalGoodText'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.newGoodsMultipleTv = null;
    target.goods_sellTv = null;
    target.newGoodsPicTv = null;
    target.newGoodsPicClickLayout = null;
    target.newGoodsQualityTv = null;
    target.newGoodsQualityLayout = null;
    target.newGoodsBtnTv = null;
    target.newGoodsBtnLayout = null;
    target.newGoodsGridViewTabLayout = null;
    target.newGoodsGridView = null;
    target.emptyView = null;
    target.newClassicFrameLayout = null;
    target.topSearchImg = null;
    target.categroyRecyclerView = null;
    target.deleteImag = null;
    target.totalGoodText = null;
  }
}

/*
 * Connects BusinessHomeActivity to its inflated layout: bind looks up each view the activity
 * declares with @Bind, stores it in the matching field, and attaches click listeners that forward
 * to the activity's @OnClick methods, while unbind clears those fields again. Several ids forward
 * to the same handler (clickTopTabs or clickPageViewTabs), which then branch on the clicked view's
 * id. bind has to run after the activity's content view is set, because every lookup goes through
 * the source passed in; the activity does this by calling ButterKnife.bind(this) right after
 * setContentView.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets a subclass of BusinessHomeActivity reuse this binder, since it only
 * touches fields and methods declared on BusinessHomeActivity.
 */
public class BusinessHomeActivity$$ViewBinder<T extends BusinessHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reassigned for each id in turn. Each block finds the view, stores it, and
   * only then installs a listener on that same reference, so the field and the listener always
   * refer to the same widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the quoted text names the field or method in that error. A layout that drops any of these
    // ids therefore fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'pullToRefreshScrollView'");
    // castView converts the found View to the field's declared type, here PullToRefreshScrollView,
    // and reports the same description if the widget in the layout has a different type.
    target.pullToRefreshScrollView = finder.castView(view, R.id.scrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickBtnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable step it posts, so a quick double tap on back calls clickBtnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.provingTv, "field 'provingTv'");
    target.provingTv = finder.castView(view, R.id.provingTv, "field 'provingTv'");
    view = finder.findRequiredView(source, R.id.home_layout_select, "field 'homeLayoutSelect'");
    target.homeLayoutSelect = finder.castView(view, R.id.home_layout_select, "field 'homeLayoutSelect'");
    // homeLayout is declared as a plain View, so the found view is stored directly with no
    // castView step; allBusLayout and newBusLayout below follow the same pattern.
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout' and method 'clickTopTabs'");
    target.homeLayout = view;
    // The three top tabs, the announcement bar and scanBtn all route to clickTopTabs, which tells
    // them apart by the id of the View passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTopTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_num_tv, "field 'allNumTv'");
    target.allNumTv = finder.castView(view, R.id.all_num_tv, "field 'allNumTv'");
    view = finder.findRequiredView(source, R.id.all_bus_select, "field 'allBusSelect'");
    target.allBusSelect = finder.castView(view, R.id.all_bus_select, "field 'allBusSelect'");
    view = finder.findRequiredView(source, R.id.all_bus_layout, "field 'allBusLayout' and method 'clickTopTabs'");
    target.allBusLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTopTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_num_tv, "field 'newNumTv'");
    target.newNumTv = finder.castView(view, R.id.new_num_tv, "field 'newNumTv'");
    view = finder.findRequiredView(source, R.id.new_bus_select, "field 'newBusSelect'");
    target.newBusSelect = finder.castView(view, R.id.new_bus_select, "field 'newBusSelect'");
    view = finder.findRequiredView(source, R.id.new_bus_layout, "field 'newBusLayout' and method 'clickTopTabs'");
    target.newBusLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTopTabs(p0);
      }
    });
    // sellTv, picClickLayout, changeBtnLayout, multipleTv and qualityLayout share
    // clickPageViewTabs, which picks a sort mode or grid layout from the clicked view's id.
    view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv' and method 'clickPageViewTabs'");
    target.sellTv = finder.castView(view, R.id.sell_tv, "field 'sellTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, R.id.pic_tv, "field 'picTv'");
    view = finder.findRequiredView(source, R.id.pic_click_layout, "field 'picClickLayout' and method 'clickPageViewTabs'");
    target.picClickLayout = finder.castView(view, R.id.pic_click_layout, "field 'picClickLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.collection_tv, "field 'collectionTv' and method 'clickCollectionTv'");
    target.collectionTv = finder.castView(view, R.id.collection_tv, "field 'collectionTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCollectionTv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeTv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.homeTv, "field 'homeTv'");
    view = finder.findRequiredView(source, R.id.all_num_tv_cn, "field 'allNumTvCn'");
    target.allNumTvCn = finder.castView(view, R.id.all_num_tv_cn, "field 'allNumTvCn'");
    view = finder.findRequiredView(source, R.id.new_num_tv_cn, "field 'newNumTvCn'");
    target.newNumTvCn = finder.castView(view, R.id.new_num_tv_cn, "field 'newNumTvCn'");
    view = finder.findRequiredView(source, R.id.change_btn_tv, "field 'changeBtnTv'");
    target.changeBtnTv = finder.castView(view, R.id.change_btn_tv, "field 'changeBtnTv'");
    view = finder.findRequiredView(source, R.id.change_btn_layout, "field 'changeBtnLayout' and method 'clickPageViewTabs'");
    target.changeBtnLayout = finder.castView(view, R.id.change_btn_layout, "field 'changeBtnLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.summary_layout, "field 'summaryLayout' and method 'clickSummaryLayout'");
    target.summaryLayout = finder.castView(view, R.id.summary_layout, "field 'summaryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSummaryLayout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_message, "field 'service_Message' and method 'clickServiceMessage'");
    target.service_Message = finder.castView(view, R.id.service_message, "field 'service_Message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServiceMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    target.gridViewTabLayout = finder.castView(view, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    // The layout id qualityListView fills the field listView; the id and the field name differ, so
    // searching for one will not find the other.
    view = finder.findRequiredView(source, R.id.qualityListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.qualityListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.icon_bg, "field 'iconBg'");
    target.iconBg = finder.castView(view, R.id.icon_bg, "field 'iconBg'");
    view = finder.findRequiredView(source, R.id.quality_tv, "field 'qualityTv'");
    target.qualityTv = finder.castView(view, R.id.quality_tv, "field 'qualityTv'");
    view = finder.findRequiredView(source, R.id.bontomLayout, "field 'bontomLayout'");
    target.bontomLayout = finder.castView(view, R.id.bontomLayout, "field 'bontomLayout'");
    view = finder.findRequiredView(source, R.id.people_collect, "field 'peopleCollect'");
    target.peopleCollect = finder.castView(view, R.id.people_collect, "field 'peopleCollect'");
    view = finder.findRequiredView(source, R.id.coupon_Imv, "field 'couponImv'");
    target.couponImv = finder.castView(view, R.id.coupon_Imv, "field 'couponImv'");
    view = finder.findRequiredView(source, R.id.multiple_tv, "field 'multipleTv' and method 'clickPageViewTabs'");
    target.multipleTv = finder.castView(view, R.id.multiple_tv, "field 'multipleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout' and method 'clickPageViewTabs'");
    target.qualityLayout = finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    // The layout id rootView fills the field mainRootView.
    view = finder.findRequiredView(source, R.id.rootView, "field 'mainRootView'");
    target.mainRootView = finder.castView(view, R.id.rootView, "field 'mainRootView'");
    view = finder.findRequiredView(source, R.id.find_brand_scan, "field 'findBrandScan' and method 'onClick'");
    target.findBrandScan = finder.castView(view, R.id.find_brand_scan, "field 'findBrandScan'");
    // The activity's onClick takes no argument, so the clicked view p0 is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sevenday_Layout, "field 'sevendayLayout'");
    target.sevendayLayout = finder.castView(view, R.id.sevenday_Layout, "field 'sevendayLayout'");
    // Only the full-reduction container is stored here; the activity attaches its own click
    // listener to it in code rather than through this binder.
    view = finder.findRequiredView(source, R.id.business_full_reduction_rl, "field 'businessFullReduction'");
    target.businessFullReduction = finder.castView(view, R.id.business_full_reduction_rl, "field 'businessFullReduction'");
    view = finder.findRequiredView(source, R.id.business_full_reduction_tv, "field 'businessReductionTv'");
    target.businessReductionTv = finder.castView(view, R.id.business_full_reduction_tv, "field 'businessReductionTv'");
    view = finder.findRequiredView(source, R.id.all_bus_announcement_textView1, "field 'all_bus_announcement_textView1'");
    target.all_bus_announcement_textView1 = finder.castView(view, R.id.all_bus_announcement_textView1, "field 'all_bus_announcement_textView1'");
    view = finder.findRequiredView(source, R.id.all_bus_announcement_textView, "field 'all_bus_announcement_textView'");
    target.all_bus_announcement_textView = finder.castView(view, R.id.all_bus_announcement_textView, "field 'all_bus_announcement_textView'");
    // The announcement bar is both stored and routed to clickTopTabs, where the handler uses the
    // scroller's current index to pick which notice to open.
    view = finder.findRequiredView(source, R.id.all_bus_announcement, "field 'all_bus_announcement' and method 'clickTopTabs'");
    target.all_bus_announcement = finder.castView(view, R.id.all_bus_announcement, "field 'all_bus_announcement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTopTabs(p0);
      }
    });
    // search_btn and scanBtn get a listener but no field, so the activity holds no reference to
    // either of them.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'aaonClickSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aaonClickSearchBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.scanBtn, "method 'clickTopTabs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTopTabs(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity stops pointing at the old view tree.
   * Listeners installed in bind stay on the views, and the two listener-only buttons have no field
   * to clear.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshScrollView = null;
    target.btnBack = null;
    target.icon = null;
    target.nameTv = null;
    target.provingTv = null;
    target.homeLayoutSelect = null;
    target.homeLayout = null;
    target.allNumTv = null;
    target.allBusSelect = null;
    target.allBusLayout = null;
    target.newNumTv = null;
    target.newBusSelect = null;
    target.newBusLayout = null;
    target.sellTv = null;
    target.picTv = null;
    target.picClickLayout = null;
    target.gridView = null;
    target.contentLayout = null;
    target.collectionTv = null;
    target.homeTv = null;
    target.allNumTvCn = null;
    target.newNumTvCn = null;
    target.changeBtnTv = null;
    target.changeBtnLayout = null;
    target.summaryLayout = null;
    target.service_Message = null;
    target.gridViewTabLayout = null;
    target.listView = null;
    target.iconBg = null;
    target.qualityTv = null;
    target.bontomLayout = null;
    target.peopleCollect = null;
    target.couponImv = null;
    target.multipleTv = null;
    target.qualityLayout = null;
    target.mainRootView = null;
    target.findBrandScan = null;
    target.sevendayLayout = null;
    target.businessFullReduction = null;
    target.businessReductionTv = null;
    target.all_bus_announcement_textView1 = null;
    target.all_bus_announcement_textView = null;
    target.all_bus_announcement = null;
  }
}

/*
 * Moves a tab indicator under the activity's ViewPager as pages are dragged and settled, and
 * highlights the tab again when a page is selected. currentPage, previousPage and scrollState are
 * static on the activity, while indicatorOffset, tabWidth and scrollLocked are read through
 * this$0. onPageScrollStateChanged takes a snapshot of the indicator's resting offset, and
 * onPageScrolled adds the drag to it. While scrollLocked is set, neither the indicator move nor
 * the snapshot happens, but page selection still updates the tabs.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Product_details_CommodityActivity$1
  extends ViewPager.SimpleOnPageChangeListener
{
  final Product_details_CommodityActivity this$0;

  Product_details_CommodityActivity$1(Product_details_CommodityActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  @TargetApi(11)
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    if (this$0.scrollLocked) {
      return;
    }
    // With no pixel offset there is no drag to show, so the indicator keeps its last position.
    if (positionOffsetPixels == 0) {
      return;
    }
    // State 1 is ViewPager.SCROLL_STATE_DRAGGING and 2 is SCROLL_STATE_SETTLING. While dragging,
    // the page compared with position is currentPage; while settling, it is previousPage.
    if (Product_details_CommodityActivity.scrollState == 1) {
      if (Product_details_CommodityActivity.currentPage == position) {
        // The indicator moves by half the pixel offset, using integer division. With tabWidth 200,
        // indicatorOffset 0 and page 0 dragged 300px, it sits at 0 + 150 = 150.
        this$0.indicatorView.setTranslationX(this$0.indicatorOffset + positionOffsetPixels / 2);
      } else {
        // From page 1 (indicatorOffset 200), with position 0 and a 300px offset, this gives 200 -
        // (200 - 150) = 150, the same point reached from the other side.
        this$0.indicatorView.setTranslationX(this$0.indicatorOffset - (this$0.tabWidth - positionOffsetPixels / 2));
      }
    } else if (Product_details_CommodityActivity.scrollState == 2) {
      if (Product_details_CommodityActivity.previousPage == position) {
        this$0.indicatorView.setTranslationX(this$0.indicatorOffset + positionOffsetPixels / 2);
      } else {
        this$0.indicatorView.setTranslationX(this$0.indicatorOffset - (this$0.tabWidth - positionOffsetPixels / 2));
      }
    }
  }
  
  @Override
  public void onPageScrollStateChanged(int state)
  {
    if (this$0.scrollLocked) {
      return;
    }
    // The resting position is currentPage times tabWidth; page 2 with tabWidth 200 gives 400.
    this$0.indicatorOffset = (Product_details_CommodityActivity.currentPage * this$0.tabWidth);
    Product_details_CommodityActivity.scrollState = state;
    Product_details_CommodityActivity.previousPage = Product_details_CommodityActivity.currentPage;
  }
  
  @Override
  public void onPageSelected(int position)
  {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // currentPage is updated before resetTabs and selectTab run, and later scroll state changes
    // take their snapshot from it.
    Product_details_CommodityActivity.currentPage = position;
    this$0.resetTabs();
    this$0.selectTab(position);
    NBSEventTraceEngine.onPageSelectedExit();
  }
}

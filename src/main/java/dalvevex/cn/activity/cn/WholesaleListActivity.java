/*
 * Wholesale list screen with two WholesaleFragment pages in a ViewPager and a horizontal category
 * bar above them. onCreate binds the views, registers on EventBus, wires the page tabs, starts
 * loadCategories and installs both fragments. The category callback builds the bar and hooks up
 * the CrossView toggle, which opens a popup of the same categories. The bar and the popup both
 * write the shared selectedCategoryIndex and push the chosen category id to both fragments, so
 * they stay in step. A CloseEvent with needRefresh refreshes both pages, and a permission grant
 * reloads the visible page.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.api.ApiRequest;
import dalvevex.cn.adapter.cn.FragmentListPagerAdapter;
import qiso.czc.adapter.czc_version10.CategorySearchAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.CenterLayoutManager;
import dalvevex.cn.event.CloseEvent;
import dalvevex.cn.customview.cn.CrossView;
import qiso.czc.fragment.czc_version10.WholesaleFragment;
import qiso.czc.model.czc_version10.Category;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.PopupWindowBuilder;
import dalvevex.cn.zxing.part.AutoLabelUI.AutoLabelUI;
import dalvevex.cn.zxing.part.AutoLabelUI.Label;

/**
 * 批发商品列表
 */
@NBSInstrumented
public class WholesaleListActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks {

  @Bind(R.id.page1TitleLayout)
  LinearLayout page1TitleLayout;

  @Bind(R.id.page2TitleLayout)
  LinearLayout page2TitleLayout;

  @Bind(R.id.viewPager)
  ViewPager viewPager;

  @Bind(R.id.page1Img)
  ImageView imageView1;

  @Bind(R.id.page2Img)
  ImageView imageView2;

  @Bind(R.id.wholesale_top_layout)
  RelativeLayout topLayout;

  @Bind(R.id.wholesale_top_list)
  RecyclerView recyclerView;

  @Bind(R.id.wholesaleCrossView)
  CrossView crossView;

  /**
   * Holds page1Fragment at index 0 and page2Fragment at index 1, in the order addFragments
   * received them.
   */
  private FragmentListPagerAdapter pagerAdapter;
  private WholesaleFragment page1Fragment;
  private WholesaleFragment page2Fragment;

  /**
   * Blocks a second popup from opening. It is set when the popup opens and cleared either on a
   * label pick or 300 ms after the popup is dismissed.
   */
  private boolean popupShowing = false;
  private CategorySearchAdapter categoryAdapter;
  /**
   * Index into the category list as shown, where 0 is the inserted entry with an empty id. The
   * bar, the popup's label colours and both click handlers all share it.
   */
  private int selectedCategoryIndex = 0;

  /**
   * The page buttons only move the pager; the tab highlight then follows from onPageSelected.
   */
  @OnClick({R.id.back_btn, R.id.page1Btn, R.id.page2Btn}) public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.page1Btn:
        viewPager.setCurrentItem(0);
        break;
      case R.id.page2Btn:
        viewPager.setCurrentItem(1);
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wholesale);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    ((TextView) findViewById(R.id.title)).setText("\u62fc\u56e2\u4e13\u533a");

    // The first tab is marked selected up front, because ViewPager does not call onPageSelected
    // for the initial page.
    page1TitleLayout.setSelected(true);
    loadCategories();
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(final int i, final float v, final int i2) {

      }

      @Override public void onPageSelected(final int i) {
        NBSEventTraceEngine.onPageSelectedEnter(i,this);
        // Only indices 0 and 1 exist, so exactly one tab and one indicator image are active at a
        // time.
        page1TitleLayout.setSelected(i == 0);
        page2TitleLayout.setSelected(i == 1);
        imageView1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        imageView2.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        NBSEventTraceEngine.onPageSelectedExit();
      }

      @Override public void onPageScrollStateChanged(final int i) {

      }
    });
    pagerAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager());
    // Page 0 is built with newInstance(2) and page 1 with newInstance(1).
    page1Fragment = WholesaleFragment.newInstance(2);
    page2Fragment = WholesaleFragment.newInstance(1);
    pagerAdapter.addFragments(page1Fragment, page2Fragment);
    viewPager.setAdapter(pagerAdapter);
  }

  private void loadCategories() {
    HashMap<String, String> params = new HashMap<>();
    ApiRequest.get("goods/searchCategory", params, new ListCallback<Category>(Category.class) {
      @Override public void onSuccess(final List<Category> categories, final Call call, final Response response) {
        // An empty result hides the whole category bar and leaves the CrossView without a click
        // listener, so the popup cannot open.
        if (categories.size() == 0) {
          topLayout.setVisibility(View.GONE);
        } else {
          // An extra first entry with an empty id is inserted into the returned list itself, which
          // shifts the server categories to index 1 onward. Selecting this entry passes that empty
          // id to the fragments.
          Category all = new Category();
          all.setCategoryName("\u5168\u90e8");
          all.setCategoryId("");
          categories.add(0, all);
          topLayout.setVisibility(View.VISIBLE);
          CenterLayoutManager centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
          recyclerView.setLayoutManager(centerLayoutManager);
          categoryAdapter = new CategorySearchAdapter(context, categories);
          recyclerView.setAdapter(categoryAdapter);
          // selectedCategoryIndex is 0 on the first load, so the bar starts on the inserted entry.
          recyclerView.smoothScrollToPosition(selectedCategoryIndex);
          categoryAdapter.setSelectedPosition(selectedCategoryIndex);
          categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(final View view, final int position) {
              // Tapping the item that is already selected does nothing, so the fragments are not
              // given the same id again.
              if (selectedCategoryIndex != position) {
                recyclerView.smoothScrollToPosition(position);
                categoryAdapter.setSelectedPosition(position);
                selectedCategoryIndex = position;
                if (page2Fragment != null) {
                  page2Fragment.setCategoryId(categories.get(position).getCategoryId());
                }
                if (page1Fragment != null) {
                  page1Fragment.setCategoryId(categories.get(position).getCategoryId());
                }
              }
            }
          });
          // The listener captures this response's list, so the popup shows the same categories as
          // the bar, in the same order.
          crossView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
              NBSEventTraceEngine.onClickEventEnter(view,this);
              showCategoryPopup(categories);
              NBSEventTraceEngine.onClickEventExit();
            }
          });
        }
      }
    }, null);
  }

  private void showCategoryPopup(List<Category> categories) {
    // Taps are ignored while the popup is open and for 300 ms after it is dismissed.
    if (!popupShowing) {
      popupShowing = true;
      buildCategoryPopup(categories);
      crossView.open();
    }
  }

  private void buildCategoryPopup(final List<Category> categories) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.view_wholesale_category_pop, null);
    final AutoLabelUI autoLabelUI = (AutoLabelUI) contentView.findViewById(R.id.label_view);
    autoLabelUI.setBackgroundResource(R.color.transparent_im);
    // Each label carries its list index. The selected one uses the colour cdd_E32405 and the rest
    // use gray_666666.
    for (int i = 0; i < categories.size(); i++) {
      Category category = categories.get(i);
      if (i == selectedCategoryIndex) {
        autoLabelUI.addLabel(category.getCategoryName(), i, R.color.cdd_E32405);
      } else {
        autoLabelUI.addLabel(category.getCategoryName(), i, R.color.gray_666666);
      }
    }

    // The popup fills the screen, is not focusable, does not close on an outside touch, and is
    // anchored below crossView.
    final PopupWindowBuilder popupBuilder = new PopupWindowBuilder.Builder(context).contentView(contentView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).outsideTouchable(false).focusable(false).create().showAsDropDown(crossView);

    autoLabelUI.setOnLabelClickListener(new AutoLabelUI.OnLabelClickListener() {
      @Override public void onLabelClick(final Label label) {
        for (int i = 0; i < categories.size(); i++) {
          final Category category = categories.get(i);
          // The label is matched back to a category by its text, and the first equal name wins.
          // Picking the category that is already selected, or a name not found, leaves the popup
          // open. Example: with names [A, B, C] and index 0 selected, tapping B sets the index to
          // 1, scrolls the bar, closes the popup and sends B's id to both pages.
          if (category.getCategoryName().equals(label.getText()) && selectedCategoryIndex != i) {
            // Cleared right away here; the dismiss listener's delayed reset still runs afterwards.
            popupShowing = false;
            crossView.close();
            selectedCategoryIndex = i;
            recyclerView.smoothScrollToPosition(i);
            if (categoryAdapter != null) {
              categoryAdapter.setSelectedPosition(i);
            }
            popupBuilder.dismiss();
            if (page2Fragment != null) {
              page2Fragment.setCategoryId(categories.get(i).getCategoryId());
            }
            if (page1Fragment != null) {
              page1Fragment.setCategoryId(categories.get(i).getCategoryId());
            }
            break;
          }
        }
      }
    });
    popupBuilder.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        crossView.close();
        // For 300 ms after any dismissal showCategoryPopup still sees popupShowing as true, so the
        // popup cannot reopen during that time.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            popupShowing = false;
          }
        }, 300);
      }
    });
  }

  /**
   * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
   * onPermissionsDenied on this activity.
   */
  @Override public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override public void onPermissionsGranted(final int requestCode, final List<String> perms) {
    LogUtils.log("permissdddd", "ccccc");
    // Reloads the fragment for the page now shown; the cast holds because both pages are
    // WholesaleFragment instances.
    WholesaleFragment fragment = (WholesaleFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    fragment.reload();
  }

  @Override public void onPermissionsDenied(final int requestCode, final List<String> perms) {
    LogUtils.log("permissdddd", "onPermissionsDenied");
  }

  @Override protected void onDestroy() {
    // Matches the register call in onCreate, so the bus stops delivering CloseEvent to this
    // activity once it is destroyed.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * EventBus calls this for each posted CloseEvent. Events without needRefresh are ignored.
   */
  public void onEvent(CloseEvent event) {
    if (event.needRefresh) {
      if (page2Fragment != null) {
        page2Fragment.refresh();
      }
      if (page1Fragment != null) {
        page1Fragment.refresh();
      }
    }
  }
}

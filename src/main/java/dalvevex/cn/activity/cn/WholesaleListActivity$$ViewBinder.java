/*
 * Connects WholesaleListActivity's eight view fields to their layout ids and routes clicks on
 * back_btn, page1Btn and page2Btn to the target's onClick. bind fails on any missing required
 * view, naming the field or method in the message. unbind clears only the fields; the click
 * listeners set in bind stay attached to their views.
 */
package dalvevex.cn.activity.cn;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.CrossView;

/**
 * {@link WholesaleListActivity} 的绑定和解绑定部分代码
 */
public class WholesaleListActivity$$ViewBinder<T extends WholesaleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names and ids differ in places, for example imageView1 is bound to page1Img and
    // recyclerView to wholesale_top_list, so match by id when changing the layout.
    target.page1TitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.page1TitleLayout, "field 'page1TitleLayout'"), R.id.page1TitleLayout, "field 'page1TitleLayout'");
    target.page2TitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.page2TitleLayout, "field 'page2TitleLayout'"), R.id.page2TitleLayout, "field 'page2TitleLayout'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.imageView1 = finder.castView((View) finder.findRequiredView(source, R.id.page1Img, "field 'imageView1'"), R.id.page1Img, "field 'imageView1'");
    target.imageView2 = finder.castView((View) finder.findRequiredView(source, R.id.page2Img, "field 'imageView2'"), R.id.page2Img, "field 'imageView2'");
    target.topLayout = finder.castView((View) finder.findRequiredView(source, R.id.wholesale_top_layout, "field 'topLayout'"), R.id.wholesale_top_layout, "field 'topLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.wholesale_top_list, "field 'recyclerView'"), R.id.wholesale_top_list, "field 'recyclerView'");
    target.crossView = finder.castView((View) finder.findRequiredView(source, R.id.wholesaleCrossView, "field 'crossView'"), R.id.wholesaleCrossView, "field 'crossView'");
    // One local variable is reused for all three click targets. Each target gets its own
    // DebouncingOnClickListener, which ignores further clicks until a re-enable step it posts to
    // the main thread has run, so a quick double tap reaches onClick once.
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each button passes its own view, so target.onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page1Btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page2Btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.page1TitleLayout = null;
    target.page2TitleLayout = null;
    target.viewPager = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.crossView = null;
  }
}

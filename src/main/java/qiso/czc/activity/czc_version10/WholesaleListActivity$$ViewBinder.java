/*
 * Attaches eight views of the wholesale list screen to activity fields. It also sends clicks on
 * the back, page-one and page-two buttons to the activity's single onClick, which has to tell them
 * apart by view id. Field lookups run first and the three listeners are set after them; unbind
 * clears only the fields, because the buttons are never stored.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WholesaleListActivity$$ViewBinder<T extends WholesaleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type; the field name can differ from the id, as when page1Img goes into imageView1.
    view = finder.findRequiredView(source, R.id.page1TitleLayout, "field 'page1TitleLayout'");
    target.page1TitleLayout = finder.castView(view, R.id.page1TitleLayout, "field 'page1TitleLayout'");
    view = finder.findRequiredView(source, R.id.page2TitleLayout, "field 'page2TitleLayout'");
    target.page2TitleLayout = finder.castView(view, R.id.page2TitleLayout, "field 'page2TitleLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.page1Img, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.page1Img, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.page2Img, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.page2Img, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.wholesale_top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.wholesale_top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.wholesale_top_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.wholesale_top_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wholesaleCrossView, "field 'crossView'");
    target.crossView = finder.castView(view, R.id.wholesaleCrossView, "field 'crossView'");
    // The description says method rather than field because this view is used only to attach a
    // listener, and the variable is then reused for the next lookup.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.page1Btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.page2Btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The button listeners stay on their views; only the eight stored fields are cleared.
   */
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

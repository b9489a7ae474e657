/*
 * Connects the product detail fragment's tab and list fields to views in its layout and forwards
 * clicks on the two tab containers to the fragment's onClick. Every view is required, so bind
 * fails with the field description if the layout lacks one. unbind nulls all eight fields.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class ProductBottomFragment$$ViewBinder<T extends ProductBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rootView = finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.tab1 = finder.castView((View) finder.findRequiredView(source, R.id.tab1, "field 'tab1'"), R.id.tab1, "field 'tab1'");
    target.tab2 = finder.castView((View) finder.findRequiredView(source, R.id.tab2, "field 'tab2'"), R.id.tab2, "field 'tab2'");
    target.tabImage1 = finder.castView((View) finder.findRequiredView(source, R.id.tabImage1, "field 'tabImage1'"), R.id.tabImage1, "field 'tabImage1'");
    // Each tab container is both stored and made clickable, through a debouncing listener that
    // drops quick repeat clicks. The tab text and image views are only stored.
    view = finder.findRequiredView(source, R.id.tabLayout1, "field 'tabLayout1' and method 'onClick'");
    target.tabLayout1 = finder.castView(view, R.id.tabLayout1, "field 'tabLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabImage2 = finder.castView((View) finder.findRequiredView(source, R.id.tabImage2, "field 'tabImage2'"), R.id.tabImage2, "field 'tabImage2'");
    view = finder.findRequiredView(source, R.id.tabLayout2, "field 'tabLayout2' and method 'onClick'");
    target.tabLayout2 = finder.castView(view, R.id.tabLayout2, "field 'tabLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The single list shows whichever tab's adapter the fragment sets on it.
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  /**
   * Only fields are cleared. The fragment's load callbacks check listView for null because of
   * this.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tabImage1 = null;
    target.tabLayout1 = null;
    target.tabImage2 = null;
    target.tabLayout2 = null;
    target.listView = null;
  }
}

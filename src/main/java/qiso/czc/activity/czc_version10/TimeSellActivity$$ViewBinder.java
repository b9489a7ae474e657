/*
 * Wires TimeSellActivity's view fields to its layout. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. For the back button and the two
 * page headers, it also attaches a click listener that forwards to target.onClick. unbind clears
 * the same nine fields, so the activity must not touch them after that.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TimeSellActivity$$ViewBinder<T extends TimeSellActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so each listener
    // goes onto the view just found.
    View view;
    // findRequiredView fails with an error quoting this description if back_btn is missing from
    // the layout.
    view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener ignores further clicks, on any such listener, until the main
    // thread runs its posted re-enable. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // page1Title and page2Title feed the same onClick as the back button, which must tell them
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.page1Title, "field 'page1Title' and method 'onClick'");
    target.page1Title = (LinearLayout) finder.castView(view, R.id.page1Title, "field 'page1Title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.page2Title, "field 'page2Title' and method 'onClick'");
    target.page2Title = (LinearLayout) finder.castView(view, R.id.page2Title, "field 'page2Title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get fields only. TimeSellPageListener later restyles page1, page1tv,
    // textView17 and textView18 through these fields.
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.textView17 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView17, "field 'textView17'"), R.id.textView17, "field 'textView17'");
    target.textView18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView18, "field 'textView18'"), R.id.textView18, "field 'textView18'");
    target.page1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.page1, "field 'page1'"), R.id.page1, "field 'page1'");
    target.page1tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.page1tv, "field 'page1tv'"), R.id.page1tv, "field 'page1tv'");
  }

  @Override public void unbind(T target) {
    // Only field references are cleared. Listeners attached in bind stay on the views and still
    // point at target.
    target.backBtn = null;
    target.title = null;
    target.page1Title = null;
    target.page2Title = null;
    target.viewPager = null;
    target.textView17 = null;
    target.textView18 = null;
    target.page1 = null;
    target.page1tv = null;
  }
}

/*
 * Connects TimeSellActivity's annotated fields to views in the inflated layout and sends taps on
 * three of them to the activity's onClick. bind looks up each id in source through the finder,
 * casts the view to the field's type and stores it on target. unbind clears the same nine fields,
 * so the activity no longer holds the views. bind has to run after the content view is set,
 * because every lookup here is required.
 */
package dalvevex.cn.activity.cn;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TimeSellActivity$$ViewBinder<T extends TimeSellActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // back_btn stops binding here rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // The debouncing listener drops rapid repeat taps and passes the view to target.onClick, which
    // switches on its id. The same pattern repeats for page1Title and page2Title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.page1Title, "field 'page1Title' and method 'onClick'");
    target.page1Title = finder.castView(view, R.id.page1Title, "field 'page1Title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page2Title, "field 'page2Title' and method 'onClick'");
    target.page2Title = finder.castView(view, R.id.page2Title, "field 'page2Title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.textView18, "field 'textView18'");
    target.textView18 = finder.castView(view, R.id.textView18, "field 'textView18'");
    view = finder.findRequiredView(source, R.id.page1, "field 'page1'");
    target.page1 = finder.castView(view, R.id.page1, "field 'page1'");
    view = finder.findRequiredView(source, R.id.page1tv, "field 'page1tv'");
    target.page1tv = finder.castView(view, R.id.page1tv, "field 'page1tv'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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

/*
 * Wires ProductActivityBase to its layout: ten views are looked up by id, cast and stored on the
 * target, and six clickable views get listeners that call back into it. Both back buttons call
 * onClick, the two share views call onClickShare, and the two settings views call
 * onClickShareSettings. Each listener is a DebouncingOnClickListener, so a rapid burst of taps is
 * handled once. The share and settings views are never stored in fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.SlideDetailsLayout;

public class ProductActivityBase$$ViewBinder<T extends ProductActivityBase> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidedetails_top, "field 'slidedetailsTop'");
    target.slidedetailsTop = finder.castView(view, R.id.slidedetails_top, "field 'slidedetailsTop'");
    view = finder.findRequiredView(source, R.id.slidedetails_bottom, "field 'slidedetailsBottom'");
    target.slidedetailsBottom = finder.castView(view, R.id.slidedetails_bottom, "field 'slidedetailsBottom'");
    view = finder.findRequiredView(source, R.id.slidedetails, "field 'slidedetails'");
    target.slidedetails = finder.castView(view, R.id.slidedetails, "field 'slidedetails'");
    view = finder.findRequiredView(source, R.id.optionsLayout, "field 'optionsLayout'");
    target.optionsLayout = finder.castView(view, R.id.optionsLayout, "field 'optionsLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The description names both the field and the method, so a failure message from
    // findRequiredView identifies both uses of this id.
    view = finder.findRequiredView(source, R.id.black_btn1, "field 'blackBtn1' and method 'onClick'");
    target.blackBtn1 = finder.castView(view, R.id.black_btn1, "field 'blackBtn1'");
    // The clicked view is not passed on, because the target's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.black_btn2, "field 'blackBtn2' and method 'onClick'");
    target.blackBtn2 = finder.castView(view, R.id.black_btn2, "field 'blackBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The id top_title feeds the field topTitleLayout, which the base fades in and out while
    // scrolling.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, R.id.top_title, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, R.id.titleMainLayout, "field 'titleMainLayout'");
    target.titleMainLayout = finder.castView(view, R.id.titleMainLayout, "field 'titleMainLayout'");
    view = finder.findRequiredView(source, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    target.announcement_peopleNum = finder.castView(view, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    // Only a listener is attached here; the clicked view is handed to onClickShare, which ignores
    // it in the base.
    view = finder.findRequiredView(source, R.id.title_share1, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share2, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    // Same pattern for the two settings views, which forward to onClickShareSettings.
    view = finder.findRequiredView(source, R.id.sharing_settings1, "method 'onClickShareSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareSettings(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sharing_settings2, "method 'onClickShareSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareSettings(v);
      }
    });
  }

  /**
   * Clears the ten field references; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.slidedetailsTop = null;
    target.slidedetailsBottom = null;
    target.slidedetails = null;
    target.optionsLayout = null;
    target.rootView = null;
    target.blackBtn1 = null;
    target.blackBtn2 = null;
    target.topTitleLayout = null;
    target.titleMainLayout = null;
    target.announcement_peopleNum = null;
  }
}

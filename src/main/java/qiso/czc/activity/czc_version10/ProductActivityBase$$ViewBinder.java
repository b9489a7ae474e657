/*
 * Wires ProductActivityBase to its layout by filling ten view fields and attaching debounced click
 * listeners. Both black buttons route to onClick, both title_share views to onClickShare, and both
 * sharing_settings views to onClickShareSettings, so each pair behaves identically. The share and
 * settings views get listeners but no fields. unbind later clears only the ten fields, and the
 * listeners stay on the views. bind must run after the content view is set, since every lookup is
 * required and fails on a missing id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductActivityBase$$ViewBinder<T extends ProductActivityBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The description names both the field and the method, so an error for a missing black_btn1
    // says that the field and the back handler both depend on it.
    view = finder.findRequiredView(source, R.id.black_btn1, "field 'blackBtn1' and method 'onClick'");
    target.blackBtn1 = finder.castView(view, R.id.black_btn1, "field 'blackBtn1'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished dispatching, so a double tap triggers only one onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.black_btn2, "field 'blackBtn2' and method 'onClick'");
    target.blackBtn2 = finder.castView(view, R.id.black_btn2, "field 'blackBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, R.id.top_title, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, R.id.titleMainLayout, "field 'titleMainLayout'");
    target.titleMainLayout = finder.castView(view, R.id.titleMainLayout, "field 'titleMainLayout'");
    view = finder.findRequiredView(source, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    target.announcement_peopleNum = finder.castView(view, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    // Only a listener is attached here and the view is not stored. The clicked view is passed
    // through to onClickShare, although the handler does not read it.
    view = finder.findRequiredView(source, R.id.title_share1, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share2, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sharing_settings1, "method 'onClickShareSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickShareSettings(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sharing_settings2, "method 'onClickShareSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickShareSettings(view);
      }
    });
  }

  /**
   * Only field references are cleared here. The click listeners set in bind remain on the views
   * and still hold the target.
   */
  @Override public void unbind(T target) {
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

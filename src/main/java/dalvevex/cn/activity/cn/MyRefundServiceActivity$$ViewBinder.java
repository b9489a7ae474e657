/*
 * Connects MyRefundServiceActivity's annotated fields and its click handler to the inflated
 * layout. bind looks up each required view in source and casts it into the matching target field.
 * For the three photo slots and the submit button it also attaches a listener that forwards to
 * target.onClick(View), and unbind clears the same five fields. bind has to run after the layout
 * is set, because findRequiredView fails when an id is missing from it.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.CamearPhotoView;

public class MyRefundServiceActivity$$ViewBinder<T extends MyRefundServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a slot or on the
    // submit button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
    target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the five fields releases the view references, so the activity must not use them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.remarkEt = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadImage3 = null;
    target.sumbitBtn = null;
  }
}

/*
 * Connects MyReplenishDeliveryActivity's fields to its layout. bind finds and casts the spinner,
 * the tracking-number field, the remark field, three photo slots and the submit button. It
 * attaches a click listener only to the submit button, which calls the no-argument
 * target.onClick(), and unbind clears all seven fields. The photo slots get their listener from
 * the activity's onCreate, so they have none until that runs.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.CamearPhotoView;

public class MyReplenishDeliveryActivity$$ViewBinder<T extends MyReplenishDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.emsNumEt, "field 'emsNumEt'");
    target.emsNumEt = finder.castView(view, R.id.emsNumEt, "field 'emsNumEt'");
    view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3'");
    target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    // Debouncing drops rapid repeat taps, so the validation and request in onClick run once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling releases the views; the activity must not use these fields after unbinding.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.emsNumEt = null;
    target.remarkEt = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadImage3 = null;
    target.sumbitBtn = null;
  }
}

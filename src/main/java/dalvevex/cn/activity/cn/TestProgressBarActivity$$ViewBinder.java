/*
 * ButterKnife binder for TestProgressBarActivity: bind finds the progressBar and testTx views in
 * source and stores them in the target's fields, and unbind sets both fields back to null.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.TimeSellProgressBar;

public class TestProgressBarActivity$$ViewBinder<T extends TestProgressBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.testTx, "field 'testTx'");
    target.testTx = finder.castView(view, R.id.testTx, "field 'testTx'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.testTx = null;
  }
}

/*
 * ButterKnife binder for TestRingProgressBarActivity: it stores the required R.id.progressBar view
 * in the target's progressBar field and clears it on unbind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.customview.cn.ProgressRingView;

public class TestRingProgressBarActivity$$ViewBinder<T extends TestRingProgressBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}

/*
 * Binds R.id.progressBar in TestRingProgressBarActivity's layout to its ProgressRingView field as
 * a required view, and clears that single field again in unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.ProgressRingView;

public class TestRingProgressBarActivity$$ViewBinder<T extends TestRingProgressBarActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
		target.progressBar = (ProgressRingView) finder.castView(view, R.id.progressBar, "field 'progressBar'");
	}

	@Override
	public void unbind(T target) {
		target.progressBar = null;
	}
}

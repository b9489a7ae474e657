/*
 * Binds the test screen's views: R.id.progressBar becomes the TimeSellProgressBar field and testTx
 * the TextView. Each is looked up as required, so a missing id fails at bind time; unbind sets
 * both fields back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.TimeSellProgressBar;

public class TestProgressBarActivity$$ViewBinder<T extends TestProgressBarActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
		target.progressBar = (TimeSellProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
		view = (View) finder.findRequiredView(source, R.id.testTx, "field 'testTx'");
		target.testTx = (TextView) finder.castView(view, R.id.testTx, "field 'testTx'");
	}

	@Override
	public void unbind(T target) {
		target.progressBar = null;
		target.testTx = null;
	}
}

/*
 * Wires MyRefundRejectActivity's views. bind looks up each required view by id and casts it into
 * the matching target field. For the three image slots and the submit button it also installs a
 * listener that forwards to target.onClick. unbind clears the fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

public class MyRefundRejectActivity$$ViewBinder<T extends MyRefundRejectActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if this id is missing from the inflated layout; the quoted
		// description is used only in that error message.
		view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
		target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
		view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
		target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
		// The debouncing listener ignores a click that arrives before the previous one has
		// finished dispatching, so a quick double tap on submit sends only one request.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View clickedView
			) {
			target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
		target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View clickedView
			) {
			target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
		target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View clickedView
			) {
			target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
		target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View clickedView
			) {
			target.onClick(clickedView);
			}
		});
	}

	/**
	 * Only the field references are cleared; the click listeners stay attached to the views
	 * themselves.
	 */
	@Override public void unbind(T target) {
		target.remarkEt = null;
		target.uploadImage1 = null;
		target.uploadImage2 = null;
		target.uploadImage3 = null;
		target.sumbitBtn = null;
	}
}

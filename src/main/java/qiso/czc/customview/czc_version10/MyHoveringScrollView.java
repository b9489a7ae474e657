/*
 * A container that keeps a chosen section pinned at its top once the user has scrolled past it.
 * wrapChild moves the single declared child into an inner ScrollView, which forwards its scroll
 * offsets to updateHoverPosition. setTopView records the section's holder, fixes the holder's
 * height to the pinned child's measured height and stores its top offset. updateHoverPosition then
 * moves that child between the holder and this frame as the scroll offset crosses that top. All
 * steps run through post, so they execute on the UI thread in the order they were queued.
 */
package qiso.czc.customview.czc_version10;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class MyHoveringScrollView extends FrameLayout {
	private ViewGroup contentView;
	private View stickyView;
	private ViewGroup stickyContainer;
	private int stickyTop;

	public MyHoveringScrollView(Context context) {
		this(context, null);
	}

	public MyHoveringScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		wrapChild();
	}

	public MyHoveringScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		wrapChild();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MyHoveringScrollView(Context context, AttributeSet attrs, int defStyleAttr,
	                            int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		wrapChild();
	}

	//包装一个child view, 可以监听 on scroll changed
	public void wrapChild() {
		// Posted because the children declared in XML are added after the constructor runs.
		post(new Runnable() {
			@Override
			public void run() {
				contentView = (ViewGroup) getChildAt(0);

				// The content must be detached before it can be added to the scroll view, since a
				// view has only one parent.
				removeAllViews();

				ScrollNotifierView scrollView = new ScrollNotifierView(getContext(),
						MyHoveringScrollView.this);
				scrollView.addView(contentView);
				addView(scrollView);
			}
		});
	}

	//设置悬停的view
	public void setTopView(final int resId) {
		post(new Runnable() {
			@Override
			public void run() {
				// The wrapChild runnable was queued in the constructor, so it has run and
				// contentView is set. resId must name a ViewGroup inside the content whose first
				// child is the view to pin.
				stickyContainer = (ViewGroup) contentView.findViewById(resId);
				int height = stickyContainer.getChildAt(0).getMeasuredHeight();
				ViewGroup.LayoutParams lp = stickyContainer.getLayoutParams();
				// Fixing the holder's height keeps the content below it from moving up when the
				// pinned child is taken out.
				lp.height = height;
				stickyContainer.setLayoutParams(lp);
				stickyTop = stickyContainer.getTop();
				stickyView = stickyContainer.getChildAt(0);

			}
		});
	}

	public void updateHoverPosition(final int scrollY) {
		post(new Runnable() {
			@Override
			public void run() {
				// Scroll events that arrive before setTopView has run are ignored.
				if (stickyContainer == null) {
					return;
				}

				// The parent checks make each move happen once per crossing: with stickyTop 300,
				// scrolling to 310 moves the child into this frame, and a later event at 320 finds
				// it already there and does nothing.
				if (scrollY >= stickyTop && stickyView.getParent() == stickyContainer) {
					stickyContainer.removeView(stickyView);
					addView(stickyView);
				} else if (scrollY < stickyTop && stickyView.getParent() == MyHoveringScrollView
						.this) {
					removeView(stickyView);
					stickyContainer.addView(stickyView);
				}
			}
		});

	}

	@SuppressLint("ViewConstructor")
	private static class ScrollNotifierView extends ScrollView {
		private MyHoveringScrollView owner;

		public ScrollNotifierView(Context context, MyHoveringScrollView owner) {
			super(context);
			this.owner = owner;
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);

			// t is the new vertical scroll offset of the inner scroll view.
			owner.updateHoverPosition(t);
		}

	}

}

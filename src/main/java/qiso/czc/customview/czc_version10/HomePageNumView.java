/*
 * A floating badge over a list. While the list is idle, it shows a go-to-top image, and tapping it
 * jumps the attached list to its first row. While the list scrolls, it switches to a "current page
 * / page count" display. setAdapterView installs the inner listener on the list, and setDataCount
 * gives that listener the total item count, which it divides into pages of ten. onScroll
 * recomputes both numbers on every scroll callback, and onScrollStateChanged picks which look is
 * shown. If setDataCount is never called, the page count stays 0 and the numbers never appear.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import dalvevex.cn.R;

/**
 * 首页的列表滑动分页控制
 */
public class HomePageNumView extends FrameLayout {

	public static final String TAG = HomePageNumView.class.getSimpleName();

	TextView topNumText;
	TextView bottomNumText;
	LinearLayout rootLayout;
	Context context;
	ImageView lineView;

	AbsListView adapterView;
	PageNumListener scrollListener;

	public HomePageNumView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public HomePageNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public HomePageNumView(Context context, AttributeSet attrs, int
			defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView() {

		inflate(context, R.layout.view_page_num, this);
		topNumText = (TextView) findViewById(R.id.topNumTx);
		bottomNumText = (TextView) findViewById(R.id.bottomNumTx);
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		lineView = (ImageView) findViewById(R.id.line);

		// Tapping the badge in either look scrolls back to the first row; before setAdapterView
		// has been called the tap does nothing.
		rootLayout.setOnClickListener(new OnClickListener() {
			@Override
		public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (adapterView != null) {
					adapterView.setSelection(0);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// Starts in the go-to-top look with the numbers and divider hidden, the same state as the
		// idle branch of onScrollStateChanged.
		rootLayout.setBackgroundResource(R.mipmap.gototop_img);
		topNumText.setVisibility(INVISIBLE);
		bottomNumText.setVisibility(INVISIBLE);
		lineView.setVisibility(INVISIBLE);
		scrollListener = new PageNumListener();
	}

	/**
	 * An AbsListView holds one scroll listener, so any listener set earlier is replaced; a null
	 * argument throws on the next line.
	 */
	public void setAdapterView(AbsListView adapterView) {
		this.adapterView = adapterView;
		this.adapterView.setOnScrollListener(scrollListener);
	}

	/**
	 * 设置具体的数据量，单页数据是固定的10条，所以要知道值
	 */
	public void setDataCount(int cout) {
		// Only stored here; pageCount is derived from it on the next onScroll call.
		scrollListener.totalCount = cout;
	}

	class PageNumListener implements AbsListView.OnScrollListener {

		/**
		 * Fixed at ten rows per page for both the current page and the page count.
		 */
		int pageSize = 10;
		int currentPage = 0;
		int pageCount = 0;
		int totalCount;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			Log.d(TAG, "scrollState = " + scrollState);

			// Numbers show only while the list is moving (touch scroll or fling) and after
			// onScroll has produced nonzero values; going idle, or a zero data count, restores the
			// go-to-top look.
			if (scrollState != SCROLL_STATE_IDLE && pageCount > 0 && currentPage > 0) {
				rootLayout.setBackgroundResource(R.mipmap.pagenumber_img);
				topNumText.setText(currentPage + "");
				bottomNumText.setText(pageCount + "");
				topNumText.setVisibility(VISIBLE);
				bottomNumText.setVisibility(VISIBLE);
				lineView.setVisibility(VISIBLE);
			} else {
				rootLayout.setBackgroundResource(R.mipmap.gototop_img);
				topNumText.setVisibility(INVISIBLE);
				bottomNumText.setVisibility(INVISIBLE);
				lineView.setVisibility(INVISIBLE);
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
				totalItemCount) {

			// endVisiblePosition counts the rows up to the last visible one, and the page is that
			// count divided by ten rounded up: 23 gives temp 2 and left 3, so page 3; exactly 20
			// gives page 2.
			int endVisiblePosition = firstVisibleItem + visibleItemCount;

			Log.e(TAG, endVisiblePosition + "");

			if (endVisiblePosition > 0) {
				int temp = endVisiblePosition / pageSize;
				int left = (endVisiblePosition - temp * pageSize);
				currentPage = left > 0 ? temp + 1 : temp;
			} else {
				currentPage = 0;
			}

			// Same rounding up: 45 items gives 4 full pages plus 5 left over, so 5 pages; 0 items
			// gives 0.
			pageCount = totalCount / pageSize;
			if (totalCount % pageSize > 0) {
				pageCount = pageCount + 1;
			}

			// Text is refreshed even while the numbers are hidden, so they are already current
			// when scrolling starts and makes them visible.
			if (pageCount > 0 && currentPage > 0) {
				topNumText.setText(currentPage + "");
				bottomNumText.setText(pageCount + "");
			}

		}
	}

}

/*
 * Hosts three Commodity_ManagementFragment pages (indexes 0 to 2) in a ViewPager under three text
 * tabs with a sliding underline cursor. findViews must run first, because initCursor and initTabs
 * use the views it finds. initCursor sizes and positions the cursor after layout, tab clicks
 * switch pages, and PageChangeListener slides the cursor and recolors the tabs. The last page
 * index returned by the adapter's getItem is saved in instance state under "position".
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.fragment.czc_version10.Commodity_ManagementFragment;

@NBSInstrumented
public class Commodity_ManagementActivity extends FragmentActivityBase implements View.OnClickListener{
	private ViewPager viewPager;
	private TextView tabOnSale;
	private TextView tabOffShelf;
	private TextView tabPendingReview;
	private TextView cursorView;
	private int screenWidth;
	private int tabWidth;
	private List<TextView> tabViews;

	/**
	 * Filled once in onCreate and passed to the adapter, which returns these same fragment
	 * instances.
	 */
	List<Fragment> fragments = new ArrayList<Fragment> ();
	private int cursorOffset = 0;
	/**
	 * Page the cursor currently sits under; it is the start point of the next slide animation.
	 */
	private int currentPosition = 0;
	private int selectedPage = 0;
	public static int shelvedReceiverCount = 0;
	public static int offShelfReceiverCount = 0;
	public static int reviewReceiverCount = 0;
	 
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_management);
		
		findViews();
		initCursor();
		initTabs();

		SharedPreferences prefs = getSharedPreferences ("shareData", Context.MODE_PRIVATE);
		viewPager =(ViewPager)findViewById(R.id.myView_pager);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);

		fragments.add (Commodity_ManagementFragment.newInstance (0, prefs));
		fragments.add (Commodity_ManagementFragment.newInstance (1, prefs));
		fragments.add (Commodity_ManagementFragment.newInstance (2, prefs));

		TabFragmentAdapter adapter = new TabFragmentAdapter (getSupportFragmentManager (), fragments);
		viewPager.setAdapter (adapter);
		viewPager.setCurrentItem (0);
		viewPager.setOnPageChangeListener (new PageChangeListener ());
	}
	
 
	private void initTabs() {
		tabOnSale.setOnClickListener(new TabClickListener(0));
		tabOffShelf.setOnClickListener(new TabClickListener(1));
		tabPendingReview.setOnClickListener(new TabClickListener(2));
        tabViews = new ArrayList<TextView>();
        tabViews.add(tabOnSale);
        tabViews.add(tabOffShelf);
        tabViews.add(tabPendingReview);
        // The first tab starts highlighted, matching setCurrentItem(0) in onCreate.
        tabOnSale.setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
	}
	 
	private void initCursor() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// A tab's width is known only after layout. The listener removes itself first, so the
		// sizing runs once.
		tabOnSale.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				tabOnSale.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				tabWidth = tabOnSale.getWidth();
				int height = (int) getResources().getDimension(R.dimen.cursor_height);
				//获取游标
				LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
				//设置游标宽高
				cursorParams.height = height;
				cursorParams.width = tabWidth;
				cursorView.setLayoutParams(cursorParams);
				// Centers the cursor under the first third of the screen. Example: with a 1080 px
				// screen and a 200 px tab, 180 - 100 = 80, so the cursor spans 80 to 280 around
				// the center point at 180.
				int leftMargin = screenWidth / 6 - tabWidth / 2 ;
				ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)cursorView.getLayoutParams();
				marginParams.setMargins(leftMargin, 0, 0, 0);
				cursorView.requestLayout();
			}
		});
	}
	 
	private void findViews() {
		tabOnSale = (TextView) findViewById(R.id.title1);
		tabOffShelf = (TextView) findViewById(R.id.title2);
		tabPendingReview = (TextView) findViewById(R.id.title3);
		cursorView = (TextView) findViewById(R.id.red_cursor);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commodity_management_back:
			this.finish();
			break;
		}
	}
 
	@NBSInstrumented
	public class TabClickListener implements View.OnClickListener {
		private int tabIndex = 0;
		public TabClickListener(int i) {
			tabIndex = i;
		}
		
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}
	}
	
	/**
	 * ViewPager页面切换监听
	 */
	@NBSInstrumented
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Evaluated when the listener is constructed at the end of onCreate, after initCursor has
		 * set screenWidth. Since cursorOffset is 0, one step is a third of the screen: 360 px on a
		 * 1080 px screen.
		 */
		int cursorStep = (cursorOffset * 2) + (screenWidth / 3);

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The slide goes from the old page's offset to the new page's offset, relative to the
			// cursor's margin position. Example: from page 0 to page 2 on a 1080 px screen it
			// moves from 0 to 720 px. setFillAfter keeps the cursor at the end point.
			Animation anim = new TranslateAnimation(
					cursorStep * currentPosition, cursorStep * position,
					0, 0);
			currentPosition = position;
			anim.setFillAfter(true);
			anim.setDuration(300);
			cursorView.startAnimation(anim);
			// The selected tab gets the highlight color and the other two get top_title.
			switch (position){
				case 0:
					tabViews.get(0).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
					tabViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
					tabViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
					break;
				case 1:
					tabViews.get(1).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
					tabViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
					tabViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
					break;
				case 2:
					tabViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
					tabViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
					tabViews.get(2).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
					break;
				default:
					break;
			}

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}


	/**
	 * ViewPager的adapter
	 */
	public class TabFragmentAdapter extends FragmentPagerAdapter {
		private final List<String> titles = new ArrayList<String>();
		private List<Fragment> fragments;

		public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
			titles.add ("销售中");
			titles.add ("待上架");
			titles.add ("待审核");
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when it creates a page's fragment, so this
			// records the last page created, which need not be the visible page.
			selectedPage = position;
			return fragments.get(position);
		}
	}

	/**
	 * 涉及到的一些Activity的回调
	 */
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Read before super restores the views.
		selectedPage = savedInstanceState.getInt("position");
		super.onRestoreInstanceState (savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("position", selectedPage);
	}

}

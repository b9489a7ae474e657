/*
 * Shows the current user's activity registrations as two pages, each a fragment that fetches its
 * own list. With listType 0 a fragment calls getAttendActivity, and with 1 it calls
 * gethasAttendActivity, using the userId stored in the shareData preferences. Tab clicks and page
 * changes both call resetTabStyles and then highlightTab, so the tab styling follows the pager.
 * The shown page is kept in the static currentPage, which onDestroy resets. A fragment loads once
 * its view exists and it is visible, and a pull-to-refresh clears its list and calls
 * requestList("Down"). That type string tells the callback whether to build a new adapter or
 * refresh the current one.
 */
package dalvevex.cn.activity.cn;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.EnrolmentNameAdapter;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.fragment.czc_version10.MyBaesFragment;
import qiso.czc.model.czc_version10.Campaign_Registration;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;

@NBSInstrumented
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Enrolment_NameActivity extends FragmentActivityBase implements View.OnClickListener {
	
	/**
	 * Set by the adapter's getItem, written to the saved state and read back on restore.
	 */
	private int position = 0;
	private List<Fragment>fragments = new ArrayList<>();
	private TextView tab1, tab2;
	/**
	 * Static, so every instance shares it; tab clicks compare against it to decide whether the
	 * pager must move.
	 */
	private static int currentPage = 0;
	private ViewPager pager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrolment_name);
		
		// Passed to both fragments, which read userId from it for their request URLs.
		SharedPreferences prefs = getSharedPreferences("shareData", MODE_PRIVATE);

		initTabs();
		pager = (ViewPager) findViewById(R.id.enrolment_pager);

		// With only two pages, a limit of 1 keeps both fragments alive.
		pager.setOffscreenPageLimit(1);
		
		// listType and prefs are kept only in fragment fields, so only fragments built here have
		// them.
		fragments.add(new Enrolment_Name_Fragment(0, prefs));
		fragments.add(new Enrolment_Name_Fragment(1, prefs));

		NameFragmentAdapter adapter = new NameFragmentAdapter(
				getSupportFragmentManager(), fragments);
		
		pager.setAdapter(adapter);

		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Stores the new page before restyling, so later tab clicks compare against it.
				currentPage = position;
				resetTabStyles();
				highlightTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
	}
	
	private void initTabs() {
		tab1 = (TextView) findViewById(R.id.enrolment_tab1);
		tab2 = (TextView) findViewById(R.id.enrolment_tab2);
		// Page 0 is the pager's first item, so the first tab starts highlighted.
		highlightTab(0);
		tab1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetTabStyles();
				highlightTab(0);
				// The pager moves only when it shows the other page; onPageSelected then restyles
				// the tabs again.
				if (currentPage == 1) {
					pager.setCurrentItem(0, true);
				}
			}
		});
		tab2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetTabStyles();
				highlightTab(1);
				if (currentPage == 0) {
					pager.setCurrentItem(1, true);
				}
			}
		});
	}
	
	/**
	 * Only styles the chosen tab, so callers reset both tabs first; values other than 0 and 1
	 * change nothing.
	 */
	public void highlightTab(int position) {
		if (position == 0) {
			tab1.setBackgroundResource(R.mipmap.sign_up_slider_choose_l);
			tab1.setTextColor(getResources().getColor(R.color.white));
		} else if (position == 1) {
			tab2.setTextColor(getResources().getColor(R.color.white));
			tab2.setBackgroundResource(R.mipmap.sign_up_slider_choose_r);
		}
	}

	protected void resetTabStyles() {
		tab1.setTextColor(getResources().getColor(R.color.red));
		tab1.setBackgroundResource(R.mipmap.sign_up_slider_l);
		tab2.setTextColor(getResources().getColor(R.color.red));
		tab2.setBackgroundResource(R.mipmap.sign_up_slider_r);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		position = savedInstanceState.getInt("position");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores only the last page index requested from the adapter.
		outState.putInt("position", position);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enrolment_back:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * One page of the pager; listType selects the request and the list it fills (0 uses
	 * attendList, 1 uses hasAttendList).
	 */
	public static class Enrolment_Name_Fragment extends MyBaesFragment {
		
		private LayoutInflater inflater;
		private ListView listView;
		private int listType;
		private List<Campaign_Registration>attendList, hasAttendList;
		private EnrolmentNameAdapter adapter;
		/**
		 * Set once the views exist; loadData runs only when this and the inherited userVisible are
		 * both true.
		 */
		private boolean loaded;
		private LoadingHelper helper = new LoadingHelper();
		private View rootView;
		private PullToRefreshListView refreshListView;
		private SharedPreferences prefs;
		
		public Enrolment_Name_Fragment() {
		}
		
		public Enrolment_Name_Fragment(int listType, SharedPreferences prefs) {
			this.prefs = prefs;
			this.listType = listType;
		}
		
		@SuppressLint("ResourceAsColor")
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The root view is built once and reused on later onCreateView calls, so the listeners
			// and first load are set up only once.
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.fragment_enrolment_name, container,
						false);
				this.inflater = inflater;
				refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.enrolment_listView);
				refreshListView.setScrollingWhileRefreshingEnabled(true);
				refreshListView.setEnabled(true);
				listView = refreshListView.getRefreshableView();
				listView.setVerticalFadingEdgeEnabled(false);
				listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
				registerForContextMenu(listView);
				loaded = true;
				// loaded is set first so this call can pass its check; if the page is not visible
				// yet, nothing is requested here.
				loadData();
				refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(getActivity(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						// 如果已经进行过一次加载，则清空列表后重新请求
						if (adapter != null) {
							if (listType == 0) {
								attendList.clear();
							}else{
								hasAttendList.clear();
							}
							adapter.notifyDataSetChanged();
							// "Down" makes the callback refresh the existing adapter and end the
							// pull animation instead of creating a new adapter.
							requestList("Down");
						} else {// 如果用户由于什么原因在没有加载数据之前进行刷新，则直接取消刷新动画
							refreshListView.onRefreshComplete();
						}
					}
				});

				refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						
					}
				});
			}
			// A cached view can have only one parent, so it is detached from its old container
			// before it is returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		
		// 在Fragment可见时自动加载数据
		@Override
		protected void loadData() {
			if (loaded && userVisible) {
				helper.show(getActivity());
				refreshListView.setVisibility(View.VISIBLE);
				LinearLayout activityLayout = (LinearLayout) rootView.findViewById(R.id.list_Layout);
				// Removes a placeholder left by an earlier empty result before loading again.
				View emptyLayout = activityLayout.findViewById(R.id.none_layout);
				if (emptyLayout != null) {
					activityLayout.removeView(emptyLayout);
				}
				if (listType == 0) {
					// A new list is created for this page's type; the "None" request below then
					// builds a new adapter over it.
					attendList = new ArrayList<>();
				}else{
					hasAttendList = new ArrayList<>();
				}
				requestList("None");
			}
		}
		
		public void requestList(final String type){
			String url = "";
			if(listType == 0){
				// If no userId is stored, the query carries an empty value.
				url = ApiConfig.baseUrl + "activity/getAttendActivity?userId="+ prefs.getString("userId", "");
			}else{
				url = ApiConfig.baseUrl + "activity/gethasAttendActivity?userId="+ prefs.getString("userId", "");
			}
			OkHttpUtils.get(url).execute(new ListCallback2<Campaign_Registration>(getContext(), Campaign_Registration.class) {

				@Override
				public void onSuccess(List<Campaign_Registration> list,
						Call call, Response response) {
					for(int i=0;i<list.size();i++){
						if(listType == 0){
							attendList.add(list.get(i));
						}else{
							hasAttendList.add(list.get(i));
						}
					}
					if(listType == 0){
						// An empty result still goes on to set up the adapter, so the placeholder
						// and an empty list are both in place.
						if(attendList.size()==0){
							showEmptyView();
						}
						// "None" comes from loadData and creates the adapter; any other type only
						// refreshes it and stops the pull animation.
						if(type.equals("None")){
							adapter = new EnrolmentNameAdapter(getActivity(), attendList);
							listView.setAdapter(adapter);
							adapter.setSelectedPosition(listType);
						}else{
							LogUtils.log("activity.Enrolment_NameActivity", "Down");
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
						}
					}else{
						if(hasAttendList.size()==0){
							showEmptyView();
						}
						if(type.equals("None")){
							adapter = new EnrolmentNameAdapter(getActivity(), hasAttendList);
							listView.setAdapter(adapter);
							adapter.setSelectedPosition(listType);
						}else{
							LogUtils.log("activity.Enrolment_NameActivity", "Down");
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
						}
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					super.onError(call, response, e);
					// Stops the pull animation so a failed refresh does not keep spinning.
					refreshListView.onRefreshComplete();
				}

				@Override
				public void onAfter(List<Campaign_Registration> list, Exception e) {
					super.onAfter(list, e);
					// Closes the loading dialog that loadData opened.
					helper.dismiss();
				}
			});
		}
		
		/**
		 * Hides the pull list and appends none_thing to list_Layout; loadData removes it and shows
		 * the list again.
		 */
		public void showEmptyView(){
			refreshListView.setVisibility(View.GONE);
			LinearLayout activityLayout = (LinearLayout) rootView.findViewById(R.id.list_Layout);  
	        View view=inflater.inflate(R.layout.none_thing, null);  
	      //获取到自定义的View中的LinearLayout控件  
	        LinearLayout layout = (LinearLayout)view.findViewById(R.id.none_layout);  
	        LogUtils.log("activity.Enrolment_NameActivity", "加载无布局");
	        //layout的高宽  
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
	        //添加到activity对应的LinearLayout控件中，一般也会有layoutParams  
	        params.gravity = Gravity.CENTER;  
	        activityLayout.addView(layout,params);
	        // The message view is found after the placeholder has been added to the root view.
	        TextView textView = (TextView) rootView.findViewById(R.id.none_text);
	        textView.setText("暂无活动！");
		}

		@Override
		public void onResume() {
			super.onResume();
			// Page tracking starts here and ends in onPause under the same name.
			MobclickAgent.onPageStart("activity.Enrolment_NameActivity");
		}
		
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPageEnd("activity.Enrolment_NameActivity");
		}
	}
	
	/**
	 * Serves the two prebuilt fragments to the pager.
	 */
	public class NameFragmentAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;
		
		public NameFragmentAdapter(FragmentManager fm,
				List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}
		
		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when it has no fragment for that slot, so
			// this records the last page created, not the page on screen.
			Enrolment_NameActivity.this.position = position;
			return fragments.get(position);
		}
		
		@Override
		public int getCount() {
			// Fixed at two pages, matching the two fragments built in onCreate.
			return 2;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared page index so the next instance starts on page 0.
		currentPage = 0;
		LogUtils.log("activity.Enrolment_NameActivity", "onDestroy " + currentPage);
	}
}

/*
 * Shows every prefecture entry fetched from the found/showAreas endpoint with pattern All in a
 * list. onCreate creates the empty prefectures list and starts the load; on success each returned
 * entry is appended to it, and a new BrandGridAdapter over it, built with the value 3, is set on
 * the ListView. onClick closes the screen from the top guide button.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandGridAdapter;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class All_PrefectureActivity extends ActivityBase{
	
	private Context prefectureContext=this;
	private ListView prefectureListView;
	/**
	 * Created in onCreate before the load starts, because onSuccess appends to it.
	 */
	private List<Brand_Zone.Prefecture>prefectures;
	private BrandGridAdapter adapter;
	private LoadingHelper helper = new LoadingHelper();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_prefecture);
		prefectureListView=(ListView) findViewById(R.id.finder_gridview_midTheme_prefecture);
		prefectures=new ArrayList<Brand_Zone.Prefecture>();
		loadPrefectures();
	}
	//加载专区
	public void loadPrefectures() {
		String url = ApiConfig.baseUrl + "found/showAreas?pattern=All";
		LogUtils.log("qqqqq",url);
		com.lzy.okhttputils.OkHttpUtils.get(url).execute(new ListCallback2<Brand_Zone.Prefecture>(context, Brand_Zone.Prefecture.class) {
			@Override
			public void onSuccess(List<Brand_Zone.Prefecture> list, Call arg1, Response arg2) {
				// Appends rather than replaces, so calling loadPrefectures again would add the
				// same entries a second time.
				for (int i = 0; i < list.size(); i++) {
					prefectures.add(list.get(i));
				}	
				// The adapter is rebuilt on each successful load instead of being notified of the
				// change.
				adapter=new BrandGridAdapter(prefectureContext, 3, prefectures);
				prefectureListView.setAdapter(adapter);
		}});
	}
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.finder_brand_top_guideButton:	//返回		
			finish();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}

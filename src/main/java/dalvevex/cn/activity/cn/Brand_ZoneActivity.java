/*
 * Shows a brand zone: a banner sized from the screen width above a grid of brands, filtered by
 * first letter in five ranges. Each range tab clears the shared prefectures list, stores a new
 * areaUrl and calls loadPrefectures, which fetches that URL and rebinds the grid. The sixth tab
 * opens a word-search screen for the same area. onCreate must call applyStatusBarStyle before the
 * first load, because that method finds the grid and tabs, creates the list and wires the tab
 * listeners.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandGridAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.utils.czc_version10.ScreenUtils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 大牌专区
 */
@NBSInstrumented
public class Brand_ZoneActivity extends ActivityBase {
    private TextView tabAtoE;
    private TextView tabFtoJ;
    private TextView tabKtoO;
    private TextView tabPtoT;
    private TextView tabUtoZ;
    private TextView wordSearchTab;

    private Custom_gridView brandGrid;
    private BrandGridAdapter brandAdapter;
    private List<Brand_Zone.Prefecture> prefectures;
    private MyImageView bannerImage;

    /**
     * The URL of the range currently selected; each response is checked against it before it is
     * shown.
     */
    public String areaUrl;
    /**
     * Taken from the "BrandId" extra and sent as areaId in every request and to the word-search
     * screen.
     */
    public String areaId;

    private Context activityContext = this;
    private LoadingHelper helper = new LoadingHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_zone);
        ScrollView scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        bannerImage = (MyImageView) findViewById(R.id.finder_brand_zone_listview_listing);
        String imgUrl = getIntent().getStringExtra("ImgUrl");
        areaId = getIntent().getStringExtra("BrandId");
        //横幅按屏幕宽度铺满，高宽比 10:37
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
        // Integer arithmetic drops the remainder: on a screen 1080 pixels wide the height is
        // 1080*10/37 = 291.
        layoutParams.height =ScreenUtils.getScreenWidth(this)*10/37;
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        bannerImage.setLayoutParams(layoutParams);
        ImageLoaderApplication.getImageLoader().displayImage(bannerImage,imgUrl);
        applyStatusBarStyle();
        // The A to E range is the default, matching the first tab's URL.
        areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=a&end=e&areaId="+areaId;
        loadPrefectures();
        scrollView.smoothScrollBy(0, 0);
    }

    public void applyStatusBarStyle() {

        // Besides finding views, this creates the prefectures list and wires the tab listeners, so
        // any tab click or load must come after it.
        brandGrid = (Custom_gridView) this.findViewById(R.id.brand_all_);
        tabAtoE = (TextView) this.findViewById(R.id.brand_list_tv);
        tabFtoJ = (TextView) this.findViewById(R.id.brand_list_tv1);
        tabKtoO = (TextView) this.findViewById(R.id.brand_list_tv2);
        tabPtoT = (TextView) this.findViewById(R.id.brand_list_tv3);
        tabUtoZ = (TextView) this.findViewById(R.id.brand_list_tv4);
        wordSearchTab = (TextView) this.findViewById(R.id.brand_list_tv5);
        prefectures = new ArrayList<Brand_Zone.Prefecture>();
        // Calls the no-argument overload, which only registers listeners; the overload taking a
        // View is a separate handler.
        onClick();
    }

    public void onClick(){
        tabAtoE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler is bracketed by the tracing engine's enter and exit calls, so the
                // click is recorded around the work it does.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing before the request, together with the notify in loadPrefectures,
                // empties the grid while the new range loads.
                prefectures.clear();
                areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=a&end=e&areaId="+areaId;
                loadPrefectures();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabFtoJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                prefectures.clear();
                areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=f&end=j&areaId="+areaId;
                loadPrefectures();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabKtoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                prefectures.clear();
                areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=k&end=o&areaId="+areaId;
                loadPrefectures();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabPtoT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                prefectures.clear();
                areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=p&end=t&areaId="+areaId;
                loadPrefectures();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabUtoZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                prefectures.clear();
                areaUrl = ApiConfig.baseUrl+"found/showAreaBrands?begin=u&end=z&areaId="+areaId;
                loadPrefectures();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        wordSearchTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Unlike the range tabs, this leaves the current list and URL untouched and hands
                // only areaId to the word-search screen.
                Intent intent =  new Intent(Brand_ZoneActivity.this,Finder_Brand_Word_specialActivity.class);
                intent.putExtra("areaId",areaId);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
    public void loadPrefectures(){
        // Null until the first response is shown; after that, this redraws the grid over the list
        // the click has just cleared.
        if (brandAdapter != null) {
            brandAdapter.notifyDataSetChanged();
        }
        // Captured so the callback can tell whether the range changed while this request was in
        // flight. For example, tapping F to J and then K to O leaves only the K to O response to
        // be shown.
        final String requestUrl = areaUrl;
        OkHttpUtils.get(areaUrl)
                .execute(new ListCallback2<Brand_Zone.Prefecture>(context,Brand_Zone.Prefecture.class) {
                    @Override
                    public void onSuccess(List<Brand_Zone.Prefecture> list, Call call, Response response) {

                        // Responses for a range that is no longer selected are ignored; the latest
                        // results replace the shared list, and a new adapter is bound over it.
                        if (!requestUrl.equals(areaUrl)) {
                            return;
                        }
                        prefectures.clear();
                        // Copies the entries in server order; an empty list leaves the grid empty.
                        for (int i = 0; i < list.size(); i++) {
                            prefectures.add(list.get(i));
                        }
                        // A fresh adapter over the same list is bound on every accepted response,
                        // with the application as its context.
                        brandAdapter = new BrandGridAdapter(getApplication(),
                                R.layout.brand_gridview,prefectures);
                        brandGrid.setAdapter(brandAdapter);
                    }
                });
    }

    /**
     * Handles clicks routed to it with a view. Only the top guide button acts, by closing the
     * screen; any other id does nothing.
     */
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.finder_brand_zone_top_guideButton:

                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Shows the brand street: a list of brand zones and a grid of brands whose names fall in one
 * letter range, both loaded from the server. applyStatusBarStyle fetches the zones and loadBrands
 * fetches the brands at brandUrl; each reply is appended to a shared list that a freshly built
 * adapter then shows. Each range tab clears the brand list, points brandUrl at its range and calls
 * loadBrands, and refresh clears both lists and asks for both again. A counter of brand requests
 * lets only the latest reply fill the grid, so fast tab switches cannot mix two ranges.
 */
package dalvevex.cn.fragment.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.All_PrefectureActivity;
import dalvevex.cn.activity.cn.Finder_Brand_WordActivity;
import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandGridAdapter;
import dalvevex.cn.adapter.cn.PrefectureListAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.fragment.czc_version10.BaseFragment;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

/**
 * 描述：品牌街. The find tab of the main screen, also hosted by BrandActivity.
 */
@NBSInstrumented
public class BrandFragment extends BaseFragment {
    private Home_todaylistview prefectureList;
    private Custom_gridView brandGrid;
    private RelativeLayout allZoneLayout;
    private PrefectureListAdapter prefectureListAdapter;
    private BrandGridAdapter brandGridAdapter;
    /**
     * Lists backing the zone list and the brand grid; the callbacks only append, so callers clear
     * them before asking again or the rows would repeat.
     */
    private List<Brand_Zone.Prefecture> prefectures, brands;
    private TextView rangeTabAE, rangeTabFJ, rangeTabKO, rangeTabPT, rangeTabUZ, wordTab;
    /**
     * The showBrands query for the chosen letter range; loadBrands reads it at call time, so it
     * must be set before each load.
     */
    private String brandUrl;
    /**
     * Goes up by one on each successful zone or brand reply; refresh does not reset it.
     */
    private int loadCount = 0;
    /** Identifies the latest brand request; replies to older ones are dropped. */
    private int brandRequest = 0;
    private LoadingHelper helper = new LoadingHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        helper.init(context);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);
        prefectureList = (Home_todaylistview) view.findViewById(R.id.finder_brand_listview_listing);
        allZoneLayout = (RelativeLayout) view.findViewById(R.id.all_of_the_zone);

        rangeTabAE = (TextView) view.findViewById(R.id.brand_all_list_tv);
        rangeTabFJ = (TextView) view.findViewById(R.id.brand_all_list_tv1);
        rangeTabKO = (TextView) view.findViewById(R.id.brand_all_list_tv2);
        rangeTabPT = (TextView) view.findViewById(R.id.brand_all_list_tv3);
        rangeTabUZ = (TextView) view.findViewById(R.id.brand_all_list_tv4);
        wordTab = (TextView) view.findViewById(R.id.brand_all_list_tv5);

        brandGrid = (Custom_gridView) view.findViewById(R.id.brand_all_grid_);

        prefectures = new ArrayList<>();
        brands = new ArrayList<>();
        // Starts on the a to e range, the same as the first tab, and is set before loadBrands
        // because that call reads it.
        brandUrl=ApiConfig.baseUrl + "found/showBrands?begin=a&end=e";
        loadBrands();
        applyStatusBarStyle();
        onClick();
        scrollView.smoothScrollBy(0, 0);
        return view;
    }

    /** Shown again as a tab: the zones and the chosen range's brands are asked for anew. */
    public void refresh() {
        // Both lists are emptied before the new requests, so the replies append to empty lists
        // instead of after the old rows.
        prefectures.clear();
        brands.clear();
        if (prefectureListAdapter != null) {
            prefectureListAdapter.notifyDataSetChanged();
        }
        applyStatusBarStyle();
        loadBrands();
    }

    public void applyStatusBarStyle() {
        //获取品牌街的区域
        com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "found/showAreas").execute(new ListCallback2<Brand_Zone.Prefecture>(context, Brand_Zone.Prefecture.class) {
            @Override
            public void onSuccess(List<Brand_Zone.Prefecture> list, Call arg1, Response arg2) {
                for (int i = 0; i < list.size(); i++) {
                    prefectures.add(list.get(i));
                }
                prefectureListAdapter = new PrefectureListAdapter(context, R.layout.prefecture_list, prefectures);
                prefectureList.setAdapter(prefectureListAdapter);
                loadCount++;
            }
        });
    }

    public void onClick() {
        //格子排序
        rangeTabAE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                // Clear first, then set the range and load, so the grid holds only the new range;
                // the five tabs together cover a to z.
                brands.clear();
                brandUrl = ApiConfig.baseUrl + "found/showBrands?begin=a&end=e";
                loadBrands();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rangeTabFJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                brands.clear();
                brandUrl = ApiConfig.baseUrl + "found/showBrands?begin=f&end=j";
                loadBrands();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rangeTabKO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                brands.clear();
               brandUrl = ApiConfig.baseUrl + "found/showBrands?begin=k&end=o";
               loadBrands();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rangeTabPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                brands.clear();
                brandUrl = ApiConfig.baseUrl + "found/showBrands?begin=p&end=t";
                loadBrands();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rangeTabUZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                brands.clear();
                brandUrl = ApiConfig.baseUrl + "found/showBrands?begin=u&end=z";
                loadBrands();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        wordTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                // This tab opens the brand word screen instead of loading a range here.
                startActivity(new Intent(context, Finder_Brand_WordActivity.class));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        allZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent=new Intent();
                intent.setClass(context, All_PrefectureActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    //加载品牌
    public void loadBrands() {
        // Tells the grid its data changed, so a list a tab has just cleared shows empty while the
        // request is under way.
        if (brandGridAdapter != null) {
            brandGridAdapter.notifyDataSetChanged();
        }
        // Each call takes the next number and the reply compares it with the field. Example: tap a
        // to e (request 1), then f to j (request 2) before reply 1 comes; reply 1 sees
        // brandRequest 2 and returns, so only f to j brands reach the grid.
        final int request = ++brandRequest;
        com.lzy.okhttputils.OkHttpUtils.get(brandUrl).execute(new ListCallback2<Brand_Zone.Prefecture>(context, Brand_Zone.Prefecture.class) {
            @Override
            public void onSuccess(List<Brand_Zone.Prefecture> list, Call arg1, Response arg2) {
                if (request != brandRequest) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    brands.add(list.get(i));
                }
                // A new adapter over the shared list is built on every accepted reply, using the
                // application context.
                brandGridAdapter = new BrandGridAdapter(context.getApplicationContext(), R.layout.brand_gridview, brands);
                brandGrid.setAdapter(brandGridAdapter);
                loadCount++;
            }
        });
    }
}

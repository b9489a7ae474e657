/*
 * Shows one brand category: a banner image, the category name and a grid of brands, all inside a
 * scroll view with pull-to-refresh. applyStatusBarStyle installs the pull handler and schedules
 * the first refresh. Each pull calls loadCategoryGoods, which posts the intent's categoryId. On
 * success, loadCategoryGoods uses the first returned category to fill the banner, title and grid.
 * Tapping a grid cell opens List_InformationGoodsActivity for that brand.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandClassifyAdapter;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BrandClassifyHome;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

public class BrandUnderwear_Activity extends ActivityBase {
    @Bind(R.id.underwear_imv)
    MyImageView underwearImv;
    @Bind(R.id.underwear_series)
    TextView   underwear_Series;
    @Bind(R.id.underwear_gridview)
    GridView   underwearGridview;
    @Bind(R.id.underwear_ClassicFrameLayou)
    PtrClassicFrameLayout underwearClassicFrameLayou;
    @Bind(R.id.underwear_scrollview)
    ScrollView underwearScrollview;

    BrandClassifyHome classifyHome;
    /**
     * Brands shown in the grid. Each response replaces this list, and the click listener reads it
     * at click time.
     */
    List<BrandClassifyHome.Item> items =new ArrayList<BrandClassifyHome.Item>();
    private BrandClassifyAdapter adapter;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_underwear);
        ButterKnife.bind(this);
        applyStatusBarStyle();
    }

    /**
     * Pull-down and pull-up are both judged by the scroll view's position, since the grid sits
     * inside it. The custom header both draws the pull and receives its state changes.
     */
    private void applyStatusBarStyle() {
        underwearClassicFrameLayou.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout, View checkView, View headerView) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout, underwearScrollview, headerView);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout trFrameLayout) {
                // Pull-up increases page and pull-down resets it to 1, and both run
                // loadCategoryGoods again.
                page++;
                loadCategoryGoods();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout trFrameLayout) {
                page = 1;
                loadCategoryGoods();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View headerView) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, underwearScrollview, headerView);
            }
        });
        PullToRefreshHeader pullToRefreshHeader = new PullToRefreshHeader(context);
        underwearClassicFrameLayou.setHeaderView(pullToRefreshHeader);
        underwearClassicFrameLayou.addPtrUIHandler(pullToRefreshHeader);
        // The first refresh is posted 200 ms later, so it runs after onCreate returns. It then
        // goes through onRefreshBegin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                underwearClassicFrameLayou.autoRefresh();
            }
        }, 200);
    }

    /**
     * The categoryId is read from the intent on every call, so each refresh or load-more requests
     * the same category.
     */
    private void loadCategoryGoods() {
        String id = getIntent().getStringExtra("categoryId");

        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "brandZone/getBrandCateSelectRecSon")
                .params("categoryId", id).execute(new ListCallback2<BrandClassifyHome>(context, BrandClassifyHome.class) {
            @Override
            public void onSuccess(List<BrandClassifyHome> t, Call call, Response response) {
                // The first category in the response is the only one used.
                classifyHome = t.get(0);
                items = classifyHome.brand;
                ImageLoaderApplication.getImageLoader().displayImage(underwearImv, classifyHome.categoryImg, GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);
                LogUtils.log("dsdfdfdsfdsfdsfdfs",classifyHome.categoryImg);
                // The cast requires underwearImv to sit in a LinearLayout. The width becomes the
                // screen width and the height a third of it by integer division: 1080 gives 360,
                // and 1000 gives 333.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) underwearImv.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(context);
                params.height = params.width / 3;
                underwearImv.setLayoutParams(params);
                setTitleAndBack(classifyHome.categoryName);
                underwear_Series.setText(classifyHome.categoryName);
                // A new adapter over the latest items replaces the grid's contents on each
                // successful response.
                adapter = new BrandClassifyAdapter(context,items);
                underwearGridview.setAdapter(adapter);
                // The pull animation ends after the grid is filled; onError ends it when the
                // request fails.
                underwearClassicFrameLayou.refreshComplete();
                // Because the listener reads the items field at click time, a tap maps to the
                // brand at that position in the latest response. It passes brandCompanyId as
                // Kind_IfBrand and that brand's id as Kind_Id.
                underwearGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        {
                            Intent intent = new Intent();
                            intent.setClass(context, List_InformationGoodsActivity.class);
                            intent.putExtra("Kind_IfBrand", "brandCompanyId");
                            intent.putExtra("Kind_Id", items.get(position).brandCompanyId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            NBSEventTraceEngine.onItemClickExit();
                        }
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                underwearClassicFrameLayou.refreshComplete();
            }
        });
    }
}

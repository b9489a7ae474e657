/*
 * Shows a banner image and a paged grid of goods from a keyword search, opening a product page
 * when an item is tapped. onCreate reads the keyword from the intent, wires views, then calls
 * applyStatusBarStyle, which sizes the banner, creates the goods list and starts the first load.
 * loadGoods is the one network path; its callback appends results to the shared goods list and,
 * depending on the "None", "Down" or "Up" tag, creates the adapter or notifies it and ends the
 * refresh gesture. Pull-down resets to page 1, pull-up advances the page, and a failed pull-up
 * steps the page back.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.GoodsAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

public class Home_advertisementActivity extends ActivityBase {

    private Context activityContext;
    private Custom_gridView gridView;
    private PullToRefreshScrollView scrollView;
    private LinearLayout layout;
    private LayoutInflater inflater;
    /**
     * One-based page index sent as pageCount; pull-down resets it to 1 and pull-up raises it only
     * when the previous page looked full.
     */
    private int pageNumber = 1;
    private String searchKeyword;
    /**
     * Created in applyStatusBarStyle, not at declaration, so it is null until that method runs;
     * the refresh and item-click handlers depend on it existing.
     */
    private ArrayList<NewSeek.GoodsListBean> goods;
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_event_brand);
        inflater = (LayoutInflater) activityContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setEnabled(true);
        gridView = (Custom_gridView) findViewById(R.id.event_title_girdView);
        layout = (LinearLayout) findViewById(R.id.Layout_ll);
        LinearLayout view = (LinearLayout) findViewById(R.id.timeLyout);
        // The countdown row of the shared layout is hidden on this screen.
        view.setVisibility(View.GONE);
        // Read before applyStatusBarStyle is called, because that method triggers the first
        // request whose URL embeds the keyword.
        if (getIntent().getStringExtra("name") != null) {
            searchKeyword = getIntent().getStringExtra("name");
        }
        scrollView.getRefreshableView().smoothScrollBy(0, 0);
        applyStatusBarStyle();
        ImageButton btn = (ImageButton) findViewById(R.id.back_btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Home_advertisementActivity.this.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // 下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A null adapter means the first load returned no items, so there is nothing to
                // reset and the gesture is just ended.
                if (adapter != null) {
                    pageNumber = 1;
                    goods.clear();
                    adapter.notifyDataSetChanged();
                    loadGoods("Down");
                } else {

                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> base) {
                // Treats a page as 20 items: page 1 holding 15 goods gives 20 > 15, so the end is
                // reported; page 1 holding 20 gives 20 > 20 false, so page 2 is requested.
                if (pageNumber * 20 > goods.size()) {
                    ToastUtils.show(activityContext, "到底了");
                    scrollView.onRefreshComplete();
                } else {
                    // The page is advanced before the request; loadGoods' onError subtracts one
                    // again for "Up" so a failed fetch can be retried at the same page.
                    pageNumber = pageNumber + 1;
                    loadGoods("Up");
                }

            }

        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                Intent intent = new Intent();
                intent.setClass(activityContext, ProductActivity.class);
                // Position i indexes goods directly, which holds because the adapter was built
                // over this same list.
                intent.putExtra("Good_Id", goods.get(i).goodsId);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Sets up the banner and kicks off the first search; despite its name it does not touch the
     * status bar.
     */
    public void applyStatusBarStyle() {
        String Img = getIntent().getStringExtra(
                "Img");
        LinearLayout layout_top = (LinearLayout) findViewById(R.id.shop_layout);
        TextView title = (TextView) findViewById(R.id.title);
        MyImageView content_imag = (MyImageView) findViewById(R.id.Img);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) content_imag.getLayoutParams();

        // The banner is screen-wide at a 2:1 ratio, so a 1080-pixel-wide screen gives a 1080 by
        // 540 image.
        linearParams.height = ScreenUtils.getScreenWidth(activityContext) / 2;
        linearParams.width = ScreenUtils.getScreenWidth(activityContext);
        content_imag.setLayoutParams(linearParams);
        layout_top.setBackgroundResource(R.drawable.top_gray);
        title.setText("");
        // Must exist before loadGoods("None") below, whose callback appends into it.
        goods = new ArrayList<>();
        loadGoods("None");
        // The image URL comes from the "Img" intent extra and is loaded into the banner view.
        ImageLoaderApplication.getImageLoader().displayImage(content_imag, Img);

    }

    public void loadGoods(final String type) {
        String userId = ImageLoaderApplication.getUserId();
        // The keyword is URI-encoded so spaces and non-ASCII characters survive in the query, and
        // a missing keyword is sent as an empty string.
        String url = ApiConfig.baseUrl + "goods/v41/searchGoods?searchcontent="
                + Uri.encode(searchKeyword == null ? "" : searchKeyword) + "&uid=" + userId + "&pageCount=" + pageNumber + "&sortType=" + "1";
        LogUtils.log("fddfdgdf", url);
        OkHttpUtils.get(url).execute(new JsonCallback2<NewSeek>(context, NewSeek.class) {
            @Override
            public void onSuccess(NewSeek newSeek, Call call, Response response) {
                LogUtils.log("dgsgdsdgdd", newSeek);

                if (type.equals("Up")) {
                    // Only a pull-up reports an empty page; the items are still appended below,
                    // leaving goods unchanged in that case.
                    if (newSeek.goodsList.size() == 0) {
                        ToastUtils.show(activityContext, "到底了");
                    }
                }
                for (int i = 0; i < newSeek.goodsList.size(); i++) {
                    goods.add(newSeek.goodsList.get(i));
                }
                // When nothing has been collected at all, no adapter is created, which is why
                // pull-down later checks adapter for null.
                if (goods.size() > 0) {
                    switch (type) {
                        case "Down":
                            adapter.notifyDataSetChanged();
                            scrollView.onRefreshComplete();
                            break;
                        case "None":
                            // The initial load creates the adapter over goods; the other branches
                            // only notify it because they run after an adapter exists.
                            adapter = new GoodsAdapter(activityContext, goods);
                            gridView.setAdapter(adapter);
                            break;
                        default:
                            adapter.notifyDataSetChanged();
                            scrollView.onRefreshComplete();
                            break;
                    }
                } else {
                    // Ends any active refresh gesture when the list is still empty; on the initial
                    // load this has no visible effect.
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.log("activity.Home_advertisementActivity", "" + e);
                if (type.equals("Up")) {
                    pageNumber = pageNumber - 1;
                }
                scrollView.onRefreshComplete();
            }
        });
    }

}

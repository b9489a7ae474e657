/*
 * Shows a presale product's detail page. On the first resume it posts the goods id and the stored
 * user id to the product-info endpoint. From the reply it fills the banner, rating, price tiers,
 * sample card, coupon fragment and presale countdown, and it keeps the reply in the details field.
 * A second request, sent from onCreate, fills a paged strip of related items that has its own dot
 * row. Taps and a scroll-to-bottom gesture read details to start other screens, so they expect the
 * product reply to have arrived. Reloads are gated by canRefresh and visible: when a presale ends
 * within 30 minutes, a reload is scheduled for its end, or put off until the next onResume if the
 * page is hidden.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.adapter.czc_version10.BannerPagerAdapter2;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.customview.czc_version10.ClickableViewPager;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.ParticularsPresellPriceTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.ScrollViewPager;
import qiso.czc.fragment.czc_version10.MyProductCouponFragment;
import qiso.czc.fragment.czc_version10.ProductDetailsFragment;
import qiso.czc.im.login.ImLoginHelper;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.ProductDetalis;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.CopyLinkShareHelper;
import qiso.czc.utils.czc_version10.CountdownTimer;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.ScreenUtils;
import qiso.czc.utils.czc_version10.ToastHelper;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.CartActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.PhotoActivity;
import dalvevex.cn.activity.cn.PresellRuleActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.Product_details_NewEvaluationActivity;
import dalvevex.cn.activity.cn.BaseActivity;

/**
 * 预售商品详情
 */
@NBSInstrumented
public class Product_Booking_detailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity kept as a Context, so anonymous callbacks can build Intents, dialogs and toasts
     * without their own this getting in the way.
     */
    private Context context = this;
    /**
     * Goods id from the "Good_Id" extra. It is sent with every request here and forwarded to each
     * screen this page opens.
     */
    private String goodId;
    /**
     * The "shareData" preferences. They supply "userId" for requests and the "userLoading" flag
     * that gates collecting, buying, choosing a specification and opening the cart.
     */
    private SharedPreferences prefs;
    /**
     * Last product reply. It stays null until the first loadProductDetails succeeds, which is why
     * the bottom-scroll gesture checks it before reading fields.
     */
    private CommodityProductDetails details;
    private Intent intent;
    LinearLayout dateDotsGroup;
    /**
     * One banner dot per image. setupDots detaches the previous array's views before it builds a
     * new one.
     */
    private ImageView[] dotViews;
    /**
     * Banner pages built by createImageViews. Its size is the divisor that folds pager positions
     * back to an image index.
     */
    private List<View> imageViews;
    private BannerPagerAdapter2 imagePagerAdapter;
    private ClickableViewPager imageViewPager;
    /**
     * Move events seen since the last finger lift. A nonzero count tells a drag apart from a plain
     * tap.
     */
    private int scrollCount = 0;
    private TextView fromNameText, scoreText, collectText, promptText, qualityText;
    private LinearLayout payLayout;
    private RatingBar ratingBar;
    private Boolean flag = false;
    private RelativeLayout paymentLayout, specificationLayout, soldOutLayout;

    private View dateListView, dateViews;

    private ScrollViewPager dateViewPager;

    private LinearLayout presellDescribeLayout;

    /**
     * Released and cleared in onDestroy when it is non-null.
     */
    private CountdownTimer countdownTimer;
    /**
     * Presale end time taken from preEndDate on each successful load. It is forwarded as
     * "endTime", and on some paths also as "beginTime".
     */
    private String endTime;

    /**
     * Loading dialog, shown in onCreate before any request goes out.
     */
    private LoadingDialogHelper helper = new LoadingDialogHelper();
    public CountdownView countdownView;

    /**
     * Bottom action label. Its text is replaced by the sold-out, ended or cart wording, depending
     * on the reply.
     */
    TextView promptTextView;
    /**
     * True between onResume and onPause. The delayed reload uses it to choose between fetching now
     * and putting the fetch off.
     */
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Share SDK started here; onDestroy stops it, so the two lifecycle calls stay paired.
        ShareSDK.initSDK(this);
        // Window flags are set before setContentView so the layout is inflated into a fullscreen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_product_newdetails);
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        helper.show(context);
        ScrollView scrollView = (ScrollView) findViewById(R.id.product_presell_details_scroll);
        paymentLayout = (RelativeLayout) findViewById(R.id.immediately_payment_payment);
        promptTextView = (TextView) findViewById(R.id.presell_promptly_handsel);
        // Binds the view fields that loadProductDetails, computeCountdown and onClick write to. It
        // must follow setContentView, because findViewById finds nothing before the layout exists.
        bindViews();
        /*商品id*/
        Intent productId = getIntent();
        // Read before loadDateList below, which sends it as goodsId. A missing extra leaves it
        // null.
        goodId = productId.getStringExtra("Good_Id");
        AppLog.logError("grddfsfddffgd", goodId);
        dateViewPager = (ScrollViewPager) findViewById(R.id.activity_product_dateList_viewPager);
        // Keeps up to three pages on each side of the current one alive, so swiping back among
        // related items does not rebuild their fragments.
        dateViewPager.setOffscreenPageLimit(3);
        dateListView = findViewById(R.id.activity_product_dateList_view);
        dateViews = findViewById(R.id.activity_product_date_views);
        loadDateList();
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Each move event adds one; only whether the count is above zero matters
                        // at lift.
                        scrollCount++;
                        break;
                }
                // Only a lift that followed at least one move counts as a scroll. The counter
                // resets here so the next gesture starts from zero.
                if (event.getAction() == MotionEvent.ACTION_UP && scrollCount > 0) {
                    scrollCount = 0;
                    ScrollView scrollView = (ScrollView) v;
                    // Compares the content height with the viewport's bottom edge. Example:
                    // content 2400 px, viewport 1200 px scrolled by 1200 gives 2400 ≤ 2400, so the
                    // description screen opens; scrolled by 1100 it gives 2300 and nothing
                    // happens.
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    int scrollViewHeight = scrollView.getScrollY() + scrollView.getHeight();
                    if (scrollViewMeasuredHeight <= scrollViewHeight && details != null) {
                        intent = new Intent();
                        intent.setClass(Product_Booking_detailsActivity.this, Product_details_CommodityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Good_Id", goodId);
                        bundle.putString("supplierId", details.companyUserId);
                        bundle.putString("supplierName", details.companyName);
                        bundle.putString("goodStatus", details.goodStatus);//商品的状态
                        // A fixed "2" is sent here, while the payment and specification paths send
                        // details.supplyType.
                        bundle.putString("Type", "2");
                        bundle.putString("earnestMoney", details.earnest);//保证金
                        bundle.putString("presell_totalNum", details.preEstablishedQuantity);//预售的总数
                        bundle.putString("presell_orderNum", details.saleNum);//已经预订的数量
                        bundle.putString("endTime", endTime);//结束时间
                        bundle.putString("systemTime", details.systemTime);//系统时间
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works alongside this check.
                return false;
            }

        });
    }

    @Override
    public void onResume() {
        visible = true;
        // canRefresh starts true, so the first onResume after onCreate performs the initial
        // product load. A successful load sets it false, and only a put-off timer sets it true
        // again.
        if (canRefresh) {
            loadProductDetails(goodId);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // From now on a delayed reload that fires only sets canRefresh instead of fetching.
        visible = false;
        super.onPause();
    }

    /**
     * Called only from onCreate, so dateDots is filled once and never needs clearing.
     */
    private void loadDateList() {
        dateDotsGroup = (LinearLayout) findViewById(R.id.activity_product_dateList_viewGroup);//点
        RelativeLayout youRl = (RelativeLayout) findViewById(R.id.activity_product_dateList_you_rl);
        RelativeLayout dateListRl = (RelativeLayout) findViewById(R.id.activity_product_dateList_rl);
        // Posts flag "recommend" with the goods id to the associated-goods endpoint. The reply is
        // parsed as a list of ReturnContextBean.
        String url = ApiConfig.baseUrl + "goods/getGoodsAssociatedlist";
        Map map = new HashMap<String, String>();
        map.put("flag", "recommend");
        map.put("goodsId", goodId);
        AppLog.logError("gbffdfgfsdssfdsf", goodId);
        OkHttpUtils.post(url).params(map).execute(new LoadingListRequest<ProductDetalis.ReturnContextBean>(activityContext, ProductDetalis.ReturnContextBean.class) {
            @Override
            public void onSuccess(List<ProductDetalis.ReturnContextBean> returnContext, Call call, Response response) {
                // Page titles, one toString per returned item, in the same order as the dots
                // created in the same loop.
                final List dataList = new ArrayList();//存放集合的数组
                if (returnContext.size() >= 0) {
                    for (int i = 0; i < returnContext.size(); i++) {
                        AppLog.logError("vxcxxs", returnContext.size());
                        dataList.add(returnContext.get(i).toString());
                        // Each item gets one white dot with padding 20, 40, 20, 20 px. The dot is
                        // added both to dateDots and to the dot group, so index i in both refers
                        // to page i.
                        ImageView image = new ImageView(getApplication());
                        image.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        image.setImageResource(R.mipmap.white_dot);
                        image.setPadding(20, 40, 20, 20);
                        dateDots.add(image);
                        dateDotsGroup.addView(image);
                    }

                    //红点显示
                    if (dateDots.size() >= 1) {
                        dateDots.get(0).setImageResource(R.mipmap.red_dot);
                        youRl.setVisibility(View.VISIBLE);
                        dateListRl.setVisibility(View.VISIBLE);
                        dateListView.setVisibility(View.VISIBLE);
                        dateViews.setVisibility(View.VISIBLE);
                    } else {
                        youRl.setVisibility(View.GONE);
                        dateListRl.setVisibility(View.GONE);
                        dateListView.setVisibility(View.GONE);
                        dateViews.setVisibility(View.GONE);
                    }

                } else {
                    ToastHelper.showToast("\u6570\u7ec4\u4e3a\u7a7a");
                }
                // The adapter's count follows the title list, which has one entry per dot.
                // onPageSelected can therefore index dateDots by page position.
                DatePagerAdapter adpater = new DatePagerAdapter(getSupportFragmentManager(), dataList, dateDots);
                dateViewPager.setAdapter(adpater);

                dateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        NBSEventTraceEngine.onPageSelectedEnter(position, this);
                        // Every dot is reset to white before the selected one turns red. For
                        // example, selecting page 2 of 4 leaves dots 0, 1 and 3 white.
                        for (ImageView dot : dateDots) {
                            dot.setImageResource(R.mipmap.white_dot);
                        }
                        dateDots.get(position).setImageResource(R.mipmap.red_dot);
                        NBSEventTraceEngine.onPageSelectedExit();
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    /**
     * Dots for the related-goods pager, index-aligned with its pages.
     */
    List<ImageView> dateDots = new ArrayList<>();
    /**
     * Position of the fragment most recently created by DatePagerAdapter.getItem. It is saved and
     * restored under "position".
     */
    int dateIndex = 0;

    /**
     * Builds one ProductDetailsFragment per related item. FragmentPagerAdapter calls getItem only
     * for positions whose fragment it has not created yet.
     */
    public class DatePagerAdapter extends FragmentPagerAdapter {
        private List<String> pageTitles;
        private List dates;

        public DatePagerAdapter(FragmentManager fm, List<String> pageTitles, List dates) {
            super(fm);
            this.pageTitles = pageTitles;
            this.dates = dates;
            AppLog.logError("gbffdfgf", "ghgggb");

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the item's toString text as the title; a null list falls back to the base class
            // title.
            return pageTitles != null ? (pageTitles.get(position)) : super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // loadDateList always passes a non-null list, so the count equals the number of
            // related items returned.
            return pageTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            AppLog.logError("gbffdfgf", "ghggggwdf");
            // Records the position being created, which can be a neighbour of the visible page
            // because of the offscreen limit.
            dateIndex = position;
            // Every page gets its own position and the current goodId; the third argument is
            // always null here.
            return ProductDetailsFragment.newInstance(position, goodId, null);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        // Read before super, which restores the view hierarchy.
        dateIndex = inState.getInt("position");
        super.onRestoreInstanceState(inState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so it lands in the same bundle the framework has just filled.
        outState.putInt("position", dateIndex);
    }

    /**
     * Looks up the views that later code changes. The ids belong to activity_product_newdetails,
     * so this must run after setContentView.
     */
    public void bindViews() {
        ratingBar = (RatingBar) findViewById(R.id.product_details_ratingbar);//星星
        scoreText = (TextView) findViewById(R.id.product_details_score);//评分
        collectText = (TextView) findViewById(R.id.product_details_collect);//收藏

        fromNameText = (TextView) findViewById(R.id.product_from_name);//供应商
        payLayout = (LinearLayout) findViewById(R.id.pay_layout);

        soldOutLayout = (RelativeLayout) findViewById(R.id.sold_out_layout);
        specificationLayout = (RelativeLayout) findViewById(R.id.product_details_specification_quantity_layout);//选择规格

        presellDescribeLayout = (LinearLayout) findViewById(R.id.activity_product_presell_describe);//迷你版抢单说明
        countdownView = (CountdownView) findViewById(R.id.presell_promptly_time);
        promptText = (TextView) findViewById(R.id.presell_promptly_tv);
        qualityText = (TextView) findViewById(R.id.product_details_quality);
    }

    /*大的图片*/
    private void setupImageBanner(final ArrayList<String> imageUrls) {
        // Rebuilds the banner on every load. The old pager is removed from its layout and a new
        // one takes its place, so repeated reloads never stack pagers.
        LinearLayout viewPagerLayout = (LinearLayout) findViewById(R.id.presell_product_details_viewpager);

        if (imageViewPager != null) viewPagerLayout.removeView(imageViewPager);
        imageViewPager = new ClickableViewPager(this);
        /*设置图片的大小*/
        imageViewPager.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context)));
        viewPagerLayout.addView(imageViewPager);
        // Must run before setupDots and setAdapter. It fills imageViews, whose size both rely on,
        // and creates imagePagerAdapter.
        createImageViews(imageUrls);
        setupDots();

        imageViewPager.setAdapter(imagePagerAdapter);
        imageViewPager.setOnPageChangeListener(new DotIndicatorListener());
        // Starts at the largest multiple of the image count not above 100. With 3 images, 100 − 1
        // = 99 and 99 % 3 = 0, so the first image matches the red first dot. The caller passes at
        // least one image, so the modulo never divides by zero.
        imageViewPager.setCurrentItem(100 - 100 % imageViews.size());
        imageViewPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Folds a pager position into an image index. Position 101 with 3 images gives 2,
                // and a remainder of −1 is shifted up to 2.
                position = position % imageViews.size();
                if (position < 0) {
                    position += imageViews.size();
                }
                Intent intent1 = new Intent(context, PhotoActivity.class);
                // The photo screen gets the full URL list plus the tapped index, so it can open on
                // that image.
                intent1.putExtra("list_img", imageUrls);
                intent1.putExtra("list_pos", position);
                startActivity(intent1);
            }
        });
    }

    private void createImageViews(ArrayList<String> imageUrls) {
        imageViews = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            MyImageView imageView = new MyImageView(Product_Booking_detailsActivity.this);
            // Each view loads its URL through the shared image loader, and pages follow URL order.
            ImageLoaderApplication.getImageLoader().displayImage(imageView, imageUrls.get(i));
            imageViews.add(imageView);
        }
        imagePagerAdapter = new BannerPagerAdapter2(imageViews, this, null, null, null);
    }

    private void setupDots() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.presell_product_details_viewGroup);
        // Removing the previous dots keeps the indicator count equal to the image count when a
        // reload rebuilds the banner.
        if (dotViews != null) {
            for (ImageView oldDot : dotViews) {
                viewGroup.removeView(oldDot);
            }
        }
        dotViews = new ImageView[imageViews.size()];

        /*定义圆点的宽高*/
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(13, 13);
        dotParams.setMargins(5, 0, 5, 0);

        for (int i = 0; i < imageViews.size(); i++) {
            ImageView point = new ImageView(this);
            point.setLayoutParams(dotParams);
            /*显示每个点*/
            dotViews[i] = point;
            // The first dot starts red to match the start page chosen in setupImageBanner.
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.mipmap.red_dot);
            } else {
                /*设置未选中时的图片*/
                dotViews[i].setBackgroundResource(R.mipmap.paging_nor);
            }
            viewGroup.addView(dotViews[i]);
        }
    }

    @NBSInstrumented
    private final class DotIndicatorListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Uses the same folding as the click handler. Page 100 with 3 images maps to dot 1.
            position %= imageViews.size();
            // After the loop the selected dot is red and every other dot shows paging_nor.
            for (int i = 0; i < imageViews.size(); i++) {
                dotViews[position].setBackgroundResource(R.mipmap.red_dot);
                if (position != i) {
                    dotViews[i].setBackgroundResource(R.mipmap.paging_nor);
                }
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    //加载商品详情
    public void loadProductDetails(String goodsId) {
        // Posts id, userId ("" when none is stored) and an empty actid. The reply is parsed into
        // CommodityProductDetails.
        String url = ApiConfig.baseUrl + "goods/v4/getProductInfo";
        Map map = new HashMap<String, String>();
        map.put("id", goodsId);
        map.put("userId", prefs.getString("userId", ""));
        map.put("actid", "");
        AppLog.logError("dfgddfdf", prefs.getString("userId", ""));
        OkHttpUtils.post(url).params(map).execute(new LoadingRequest<CommodityProductDetails>(activityContext, CommodityProductDetails.class) {
            @Override
            public void onSuccess(final CommodityProductDetails details, Call call, Response response) {
                // Views are looked up on each reply rather than kept in fields; only bindViews'
                // fields persist.
                TextView productTitle = (TextView) findViewById(R.id.presell_product_details_text);
                MyImageView logoImage = (MyImageView) findViewById(R.id.product_log_image);//新布局logo
                RelativeLayout dataLayout = (RelativeLayout) findViewById(R.id.presell_dateLayout);//时间布局背景
                TextView beingText = (TextView) findViewById(R.id.being_participation_presell);//使用中放文字
                TextView inventoryTextView = (TextView) findViewById(R.id.time_end);//时间
                ParticularsPresellPriceTextView fuhaoPriceTextView = (ParticularsPresellPriceTextView) findViewById(R.id.fuhaoText);//保证金
                TextView minBookTextView = (TextView) findViewById(R.id.time_fh);
                TextView timeTextView = (TextView) findViewById(R.id.product_details_inventory_number);//销量
                TextView addressTextView = (TextView) findViewById(R.id.product_details_address);//地址
                TextView shippingTextView = (TextView) findViewById(R.id.product_details_free_shipping);//是否包邮
                TextView priceTextView = (TextView) findViewById(R.id.product_details_suggestPrice);//吊牌价
                LinearLayout twoPrice = (LinearLayout) findViewById(R.id.twoPrice_layout);//两个价格
                LinearLayout threePrice = (LinearLayout) findViewById(R.id.threePrice_layout);//三个种类的值
                PriceTextView priceTextOne = (PriceTextView) findViewById(R.id.product_details_price_one);//第一个种类的值
                PriceTextView priceTextTwo = (PriceTextView) findViewById(R.id.product_details_price_two);
                PriceTextView priceTextThree = (PriceTextView) findViewById(R.id.product_details_price_three);
                TextView priceCountOne = (TextView) findViewById(R.id.product_details_count_one);//第一个种类种类数量
                TextView priceCountTwo = (TextView) findViewById(R.id.product_details_count_two);
                TextView priceCountThree = (TextView) findViewById(R.id.product_details_count_three);

                ParticularsPresellPriceTextView minSellPicTextViewPrice = (ParticularsPresellPriceTextView) findViewById(R.id.down_payments);//迷你抢单价格

                /*商家logo图*/
                String urlPath = details.companyImg;
                // The logo loads only for a non-empty URL. Otherwise the view keeps whatever it
                // showed before.
                if (urlPath != null && !urlPath.isEmpty()) {
                    ImageLoaderApplication.getImageLoader().displayImage(logoImage, urlPath);
                }

                // Published to the field before the UI is filled, so onClick and the scroll
                // gesture see this reply.
                Product_Booking_detailsActivity.this.details = details;
                // The quality label shows only for a non-empty name; otherwise it is removed from
                // layout.
                if (details.qualityName != null && !details.qualityName.equals("") && !details.qualityName.isEmpty()) {
                    qualityText.setVisibility(View.VISIBLE);
                    qualityText.setText(details.qualityName);
                } else {
                    qualityText.setVisibility(View.GONE);
                }

                /*优惠券的布局填充*/
                MyProductCouponFragment productCouponFragment = MyProductCouponFragment.newInstance(goodId, details.companyUserId, details.actId, null);
                // Replace, not add, so a reload leaves a single coupon fragment in couponLayout.
                getSupportFragmentManager().beginTransaction().replace(R.id.couponLayout, productCouponFragment).commit();
                /*判断商品是否下架*/
                if (!details.goodStatus.equals("6")) {
                    soldOutLayout.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                    specificationLayout.setClickable(false);
                    dataLayout.setBackgroundResource(R.color.line2);
                    beingText.setVisibility(View.GONE);
                    minBookTextView.setVisibility(View.GONE);
                    paymentLayout.setBackgroundResource(R.color.line2);
                    promptTextView.setText("\u8be5\u5546\u54c1\u5df2\u4e0b\u67b6");
                    paymentLayout.setClickable(false);
                }

                //添加一张大图
                ArrayList<String> carouselImages = (ArrayList<String>) details.carouselImages;
                if (carouselImages.size() > 0) {
                    setupImageBanner(carouselImages);
                }

                String ratingString = details.goodCommentLevel;
                // An empty rating shows 0 and a placeholder text. Any other value is read as a
                // decimal number, such as 4.5.
                if (ratingString.equals("")) {
                    ratingBar.setRating(0);
                    scoreText.setText("\u6682\u65e0\u8bc4\u4ef7");
                } else {
                    ratingBar.setRating(Float.parseFloat(ratingString));
                    scoreText.setText(Float.parseFloat(ratingString) + "");
                }

                // Only the collected case is handled. For any other value the icon, label and
                // collected keep their current state.
                if (details.collect.equals("1")) {
                    collected = true;
                    Drawable collectDrawable = getResources().getDrawable(R.mipmap.custom_collect_full);
                    collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                    collectText.setCompoundDrawables(null, collectDrawable, null, null);
                    collectText.setText("\u5df2\u6536\u85cf");
                }

                String unit = details.measurementUnit;
                // An empty unit is replaced by a fixed default. That unit is appended to every
                // count shown below.
                if (unit.equals("")) unit = "\u4ef6";

                productTitle.setText(details.goodsName);
                fromNameText.setText(details.companyName);
                timeTextView.setText("\u5df2\u9884\u8ba2" + details.saleNum + unit);
                addressTextView.setText(details.deliverProvice + details.deliverCity);
                // "0" and "2" pick two different free-shipping labels; every other value picks a
                // third label.
                if (details.ifFreePost.equals("0")) {
                    shippingTextView.setText("\u5305\u90ae(\u5546\u5bb6)");
                } else if (details.ifFreePost.equals("2")) {
                    shippingTextView.setText("\u5305\u90ae(\u5e73\u53f0)");
                } else {
                    shippingTextView.setText("\u4e0d\u5305\u90ae");
                }
                /*获取倒计时*/
                endTime = details.preEndDate;
                // Returns the remaining milliseconds and also restyles the time area and payment
                // button. The result drives minBookTextView and the refresh timer below.
                long time = computeCountdown(details.systemTime, endTime);
                /*添加样品数据*/
                showSampleInfo(details);

                /*设置价格小数点*/
                DecimalFormat decimalformat = new DecimalFormat("######0.00");
                priceTextView.setText("\u540a\u724c\u4ef7 \uffe5" + decimalformat.format(Double.parseDouble(details.suggestedPrice)));
                /*定金*/
                double fuhaoDouble = Double.parseDouble(details.minEarnestAmount);
                /*全款*/
                double prePayDouble = Double.parseDouble(details.minTotalAmount);
                assert fuhaoPriceTextView != null;
                assert minSellPicTextViewPrice != null;
                fuhaoPriceTextView.setPriceText(decimalformat.format(fuhaoDouble) + "");
                minSellPicTextViewPrice.setPriceText(decimalformat.format(prePayDouble) + "");

                // A pay type of "1" keeps the presale layout and shows the final-payment window.
                // Any other value hides the countdown, prompt, description and time area and
                // relabels the bottom button. This runs after computeCountdown, so that branch's
                // label overrides the one set there.
                if (details.presellPayType.equals("1")) {
                    presellDescribeLayout.setVisibility(View.VISIBLE);
                    inventoryTextView.setVisibility(View.VISIBLE);
                    inventoryTextView.setText("\u4ed8\u5c3e\u6b3e\u622a\u6b62\u65f6\u95f4 " + details.finalPaymentStartDate + "~" + details.finalPaymentDate);
                } else {
                    countdownView.setVisibility(View.GONE);
                    promptText.setVisibility(View.GONE);
                    promptTextView.setText("\u52a0\u5165\u8d2d\u7269\u8f66");
                    promptTextView.setGravity(Gravity.CENTER);
                    presellDescribeLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    inventoryTextView.setVisibility(View.GONE);
                }
                AppLog.logError("gfdffd", details.finalPaymentDate);
                // Requires status "6" and time still remaining. A parse failure returns 0, so the
                // line stays hidden.
                if (details.goodStatus.equals("6") && time > 0) {
                    minBookTextView.setVisibility(View.VISIBLE);
                }
                // The text is set every time; only its visibility depends on the check above.
                minBookTextView.setText("\u4ed8\u5c3e\u6b3e\u540e\u7684" + details.presellDeliveryDay + "\u5929\u5185\u53d1\u8d27");
                // Exactly 1, 2 or 3 tiers fill that many price and quantity pairs, and the second
                // and third rows are shown as needed. Any other size, such as 0 or 4, leaves every
                // tier view untouched.
                if (details.orderNumAndPrice.size() == 1) {
                    double priceString1 = Double.parseDouble(details.orderNumAndPrice.get(0).price);
                    assert priceTextOne != null;
                    priceTextOne.setPriceText(decimalformat.format(priceString1));
                    priceCountOne.setText(details.orderNumAndPrice.get(0).orderNum + unit + "\u8d77\u8ba2");
                } else if (details.orderNumAndPrice.size() == 2) {
                    double priceString1 = Double.parseDouble(details.orderNumAndPrice.get(0).price);
                    double priceString2 = Double.parseDouble(details.orderNumAndPrice.get(1).price);
                    assert priceTextOne != null;
                    assert priceTextTwo != null;
                    twoPrice.setVisibility(View.VISIBLE);
                    priceTextOne.setPriceText(decimalformat.format(priceString1));
                    priceCountOne.setText(details.orderNumAndPrice.get(0).orderNum + unit + "\u8d77\u8ba2");
                    priceTextTwo.setPriceText(decimalformat.format(priceString2));
                    priceCountTwo.setText(details.orderNumAndPrice.get(1).orderNum + unit + "\u8d77\u8ba2");
                } else if (details.orderNumAndPrice.size() == 3) {
                    double priceString1 = Double.parseDouble(details.orderNumAndPrice.get(0).price);
                    double priceString2 = Double.parseDouble(details.orderNumAndPrice.get(1).price);
                    double priceString3 = Double.parseDouble(details.orderNumAndPrice.get(2).price);
                    threePrice.setVisibility(View.VISIBLE);
                    twoPrice.setVisibility(View.VISIBLE);
                    assert priceTextOne != null;
                    assert priceTextTwo != null;
                    assert priceTextThree != null;
                    priceTextOne.setPriceText(decimalformat.format(priceString1));
                    priceCountOne.setText(details.orderNumAndPrice.get(0).orderNum + unit + "\u8d77\u8ba2");
                    priceTextTwo.setPriceText(decimalformat.format(priceString2));
                    priceCountTwo.setText(details.orderNumAndPrice.get(1).orderNum + unit + "\u8d77\u8ba2");
                    priceTextThree.setPriceText(decimalformat.format(priceString3));
                    priceCountThree.setText(details.orderNumAndPrice.get(2).orderNum + unit + "\u8d77\u8ba2");
                }
                // Stops onResume from refetching straight after a load; only the timer below can
                // set it again.
                canRefresh = false;
                // A reload is scheduled only when the presale ends within 30 minutes (1,800,000
                // ms) and has not ended yet. The delay equals the remaining time, so the reload
                // lands as it ends and computeCountdown then shows the ended state. Example:
                // 600,000 ms remaining gives a reload after 10 minutes.
                if (time < 1000L * 60 * 30 && time > 0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // A visible page refetches at once. A hidden one sets canRefresh, so
                            // the next onResume does the fetch instead.
                            if (visible) {
                                loadProductDetails(goodId);
                            } else {
                                canRefresh = true;
                            }
                        }
                    }, time);
                }

            }
        });
    }

    /*显示样品信息*/
    public void showSampleInfo(CommodityProductDetails details) {
        String sampleId = details.sampleId;
        String unit = details.measurementUnit;
        // Uses the same empty-unit default as loadProductDetails, for the stock and claimed
        // counts.
        if (unit.equals("")) unit = "\u4ef6";

        LinearLayout takeCard = (LinearLayout) findViewById(R.id.activity_detaols_take_ll);//领取样品布局
        PriceTextView takePrice = (PriceTextView) findViewById(R.id.activity_detaols_take);//领取价格
        TextView takeNumber = (TextView) findViewById(R.id.activity_detaols_specimen_num);//样品数量/已领多少
        TextView kindTextView = (TextView) findViewById(R.id.activity_detaols_specimen_explain);
        TextView freightTextView = (TextView) findViewById(R.id.activity_detaols_specimen_freight);
        TextView explainTextView = (TextView) findViewById(R.id.presell_product_take_explain);

        /*判断是否存在样品信息*/
        if (sampleId == null || sampleId.equals("0") || sampleId.equals("")) {
            takeCard.setVisibility(View.GONE);
            explainTextView.setVisibility(View.GONE);
        } else {
            takeCard.setVisibility(View.VISIBLE);
            kindTextView.setVisibility(View.VISIBLE);
            DecimalFormat decimalformat = new DecimalFormat("######0.00");
            // The sample price uses the same two-decimal pattern as the other prices on this page.
            takePrice.setPriceText(decimalformat.format(Double.parseDouble(details.samplePrice)));
            explainTextView.setText(details.sampleRule);
            takeNumber.setText("\u6837\u54c1\u6570\u91cf: " + details.sampleStock + unit + "/" + "\u5df2\u9886" + details.sampleSaleNum + unit);
            freightTextView.setText("\u8fd0\u8d39: " + details.sampleFreightTempletStr);

            // "1" and "2" choose two different label texts. Any other value leaves the label with
            // its layout text.
            if (details.supplyType.equals("1")) {
                kindTextView.setText("\u6837\u54c1\u8bf4\u660e: " + "\u73b0\u8d27");
            } else if (details.supplyType.equals("2")) {
                kindTextView.setText("\u6837\u54c1\u8bf4\u660e: " + "\u9884\u552e");
            }
        }
    }

    /**
     * Gate read in onResume: true before the first load and again after a deferred reload.
     */
    boolean canRefresh = true;

    //倒计时
    private long computeCountdown(String systemTime, String orderTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A ParseException from either parse skips every view change below and falls through
            // to return 0.
            Date endTime = simpleDateFormat.parse(orderTime);
            Date curTime = simpleDateFormat.parse(systemTime);
            long time = endTime.getTime() - curTime.getTime();

            AppLog.logError("scsfdsfdd", orderTime);
            AppLog.logError("gddfdgdfgd", systemTime);
            RelativeLayout timeLayout = (RelativeLayout) findViewById(R.id.presell_dateLayout);
            TextView usingTextView = (TextView) findViewById(R.id.being_participation_presell);//使用中放文字
            TextView timeEnd = (TextView) findViewById(R.id.time_end);//截至时间
            TextView timeMhfh = (TextView) findViewById(R.id.time_fh);//付尾款
            /*全款支付*/
            TextView fullPayment1 = (TextView) findViewById(R.id.minBookPicTv);
            /*迷你抢单*/
            TextView fullPayment2 = (TextView) findViewById(R.id.minSellPicTv);
            ParticularsPresellPriceTextView baozhengjinPriceText = (ParticularsPresellPriceTextView) findViewById(R.id.fuhaoText);
            ParticularsPresellPriceTextView trailPriceText = (ParticularsPresellPriceTextView) findViewById(R.id.down_payments);
            if (time > 0) {
                /*判断时间是否超过24小时*/
                if (time > 24 * 60 * 60 * 1000) {
                    countdownView.start(time);
                } else {
                    countdownView.dynamicShow(
                            new DynamicConfig.Builder().
                                    setShowDay(false).build());
                    countdownView.start(time);
                }

                timeLayout.setBackgroundColor(Color.parseColor("#ff00b7"));

            } else {
                // Zero or negative time means the presale has ended. The status text is hidden,
                // payment and specification stop taking clicks, the prompt text changes and the
                // time and price texts are recoloured.
                usingTextView.setVisibility(View.INVISIBLE);
                paymentLayout.setBackgroundResource(R.color.line2);
                promptTextView.setText("\u9884\u552e\u5df2\u622a\u6b62");
                paymentLayout.setClickable(false);
                specificationLayout.setClickable(false);
                /*背景颜色变成白色*/
                timeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                /*时间的文字变成灰色*/
                timeEnd.setTextColor(Color.parseColor("#969696"));
                /*隐藏付尾款*/
                timeMhfh.setVisibility(View.INVISIBLE);
                int grayColorForText = Color.parseColor("#ff3460");
                fullPayment1.setTextColor(grayColorForText);
                fullPayment2.setTextColor(grayColorForText);

                baozhengjinPriceText.setTextColor(grayColorForText);
                trailPriceText.setTextColor(grayColorForText);
            }
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, which callers read as no remaining time.
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Tracing enter and exit calls wrap every branch of this switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
        /*收藏*/
            case R.id.product_details_collect:
                // The "userLoading" flag decides whether the user may collect; collected decides
                // the direction of the toggle.
                if (prefs.getBoolean("userLoading", false)) {
                    if (collected) {
                        toggleCollect(false, goodId, context);
                    } else {
                        toggleCollect(true, goodId, context);
                    }
                } else {
                    ToastHelper.showShortToast(context, "\u60a8\u8fd8\u6ca1\u767b\u5f55\uff0c\u8bf7\u767b\u9646\u540e\u518d\u6536\u85cf\u5546\u54c1");
                }
                break;

            case R.id.share_friend:
                /*分享H5页面*/
                String url = "https://m.shop.example/html/login.html?goodsId=" + goodId;
                CopyLinkShareHelper helper = new CopyLinkShareHelper(context);
                helper.showShareMenu(details.goodsName, details.goodsName, details.goodImg1, url);
                break;
            case R.id.immediately_payment_payment:
                // A logged-in user goes to specification selection with the product extras; anyone
                // else goes to the login screen.
                if (prefs.getBoolean("userLoading", false)) {
                    intent = new Intent();
                    intent.setClass(Product_Booking_detailsActivity.this, ProductFeatureSelectionActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Good_Id", goodId);
                    bundle1.putString("supplierId", details.companyId);
                    bundle1.putString("supplierName", details.companyName);
                    bundle1.putString("Type", details.supplyType);
                    bundle1.putString("earnestMoney", details.earnest);//保证金
                    bundle1.putString("presell_totalNum", details.preEstablishedQuantity);//预售的总数
                    bundle1.putString("presell_orderNum", details.saleNum);//已经预订的数量
                    bundle1.putString("endTime", endTime);//结束时间
                    bundle1.putString("systemTime", details.systemTime);//系统时间
                    // beginTime carries the same stored endTime value.
                    bundle1.putString("beginTime", endTime);
                    bundle1.putString("secondsId", "");
                    bundle1.putString("activityId", "");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, NewMember_Login_Activity.class));
                }
                break;
            case R.id.product_details_specification_quantity_layout:
                // Follows the payment branch, but supplierId here comes from companyUserId instead
                // of companyId.
                if (prefs.getBoolean("userLoading", false)) {
                    intent = new Intent();
                    intent.setClass(Product_Booking_detailsActivity.this, ProductFeatureSelectionActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("Good_Id", goodId);
                    bundle2.putString("supplierId", details.companyUserId);
                    bundle2.putString("supplierName", details.companyName);
                    bundle2.putString("Type", details.supplyType);
                    bundle2.putString("earnestMoney", details.earnest);//保证金
                    bundle2.putString("presell_totalNum", details.preEstablishedQuantity);//预售的总数
                    bundle2.putString("presell_orderNum", details.saleNum);//已经预订的数量
                    bundle2.putString("endTime", endTime);//结束时间
                    bundle2.putString("systemTime", details.systemTime);//系统时间
                    bundle2.putString("beginTime", endTime);
                    bundle2.putString("secondsId", "");
                    bundle2.putString("activityId", "");
                    intent.putExtras(bundle2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, NewMember_Login_Activity.class));
                }
                break;
            case R.id.presell_product_details_back:
                finish();
                break;
			/*商品详细Layout*/
            case R.id.product_details_layout:
                // Opens the description screen with the same extras as the bottom-scroll gesture,
                // plus beginTime.
                intent = new Intent();
                intent.setClass(Product_Booking_detailsActivity.this, Product_details_CommodityActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("Good_Id", goodId);
                bundle3.putString("supplierId", details.companyUserId);
                bundle3.putString("supplierName", details.companyName);
                bundle3.putString("goodStatus", details.goodStatus);//商品的状态
                bundle3.putString("Type", "2");
                bundle3.putString("earnestMoney", details.earnest);//保证金
                bundle3.putString("presell_totalNum", details.preEstablishedQuantity);//预售的总数
                bundle3.putString("presell_orderNum", details.saleNum);//已经预订的数量
                bundle3.putString("endTime", endTime);//结束时间
                bundle3.putString("systemTime", details.systemTime);//系统时间
                bundle3.putString("beginTime", endTime);
                intent.putExtras(bundle3);
                startActivity(intent);
                break;
			/*评价*/
            case R.id.product_details_evaluation_layout:
                // Opens the evaluation screen with the product extras, except systemTime.
                intent = new Intent();
                intent.setClass(Product_Booking_detailsActivity.this, Product_details_NewEvaluationActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("Good_Id", goodId);
                bundle4.putString("supplierId", details.companyUserId);
                bundle4.putString("supplierName", details.companyName);
                bundle4.putString("goodStatus", details.goodStatus);//商品的状态
                bundle4.putString("Type", "2");
                bundle4.putString("earnestMoney", details.earnest);//保证金
                bundle4.putString("presell_totalNum", details.preEstablishedQuantity);//预售的总数
                bundle4.putString("presell_orderNum", details.saleNum);//已经预订的数量
                bundle4.putString("endTime", endTime);//结束时间
                intent.putExtras(bundle4);
                startActivity(intent);
                break;
			/*供应商*/
            case R.id.product_details_log_layout:
                // The supplier home screen needs only companyId.
                intent = new Intent();
                intent.setClass(Product_Booking_detailsActivity.this, BusinessHomeActivity.class);
                Bundle bundle5 = new Bundle();
                bundle5.putString("companyId", details.companyId);
                intent.putExtras(bundle5);
                startActivity(intent);
                break;
			/*购物车*/
            case R.id.product_details_purchase:
                // The cart opens only for a logged-in user; others go to login.
                if (prefs.getBoolean("userLoading", false)) {
                    CartActivity.start(activityContext);
                } else {
                    startActivity(new Intent(context, NewMember_Login_Activity.class));
                }
                break;
        /*领取样品*/
            case R.id.activity_detaols_apply_for_take:
                try {
                    // Builds a one-item order array holding product id, quantity "1",
                    // quantityOrdered "0" and the sample price. sampleId is added only when it is
                    // non-empty.
                    JSONArray ary = new JSONArray();
                    JSONObject obj = new JSONObject();
                    obj.put("productId", details.goodsId);//商品id
                    obj.put("productNumber", "1");//默认为一件
                    obj.put("quantityOrdered", "0");
                    obj.put("productPrice", details.samplePrice);//商品价格
                    //加入样品id
                    if (details.sampleId.length() > 0) {
                        obj.put("sampleId", details.sampleId);
                    }
                    ary.put(obj);
                    // Sends the array as a string, with a fixed type of "6" and the company id.
                    // Any exception is printed and the tap ends there.
                    PurchaseOrderHelper.addPurchase(activityContext, "6", ary.toString(), details.companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        /*在线客服*/
            case R.id.product_details_service:
                GoodsChatDto goodsChatDto = new GoodsChatDto();
                goodsChatDto.userId = ImageLoaderApplication.getUserId();
                goodsChatDto.supplierId = details.companyUserId;
                // The chat account id is a fixed prefix plus companyUserId.
                goodsChatDto.nimId = "winwu-" + details.companyUserId;
                goodsChatDto.goods_img = details.goodsImg;//商品图片
                goodsChatDto.goods_title = details.goodsName;//商品名字
                goodsChatDto.goods_price = details.minPrice;//商品价格
                // Reads the first price tier, so this expects orderNumAndPrice to hold at least
                // one entry.
                goodsChatDto.goods_wholesale_num = details.orderNumAndPrice.get(0).orderNum + details.measurementUnit;//起批量
                goodsChatDto.setImGoodsId(details.goodsId);//商品id
                goodsChatDto.setIMKillId(null);//秒杀活动id
                ImLoginHelper.startChat(this, goodsChatDto);
                break;
            case R.id.ruleTv:
                Intent ruleIntent = new Intent(activityContext, PresellRuleActivity.class);
                startActivity(ruleIntent);
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Tracks the collect state. It is set from the reply's collect field and from toggles whose
     * reply code is "0".
     */
    private boolean collected = false;

    /**
     * 请求服务器收藏或取消收藏
     */
    public void toggleCollect(final boolean choose, String goodsId, final Context mContext) {
        String url, paramName;
        Map map = new HashMap<String, String>();
        if (choose) {
            url = ApiConfig.baseUrl + "goods/GoodsCollect";
            paramName = "goodsId";
            map.put("userId", prefs.getString("userId", ""));
            map.put(paramName, goodsId);
        } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(goodsId);
            url = ApiConfig.baseUrl + "usercollect/cancelusercollectProduct";
            paramName = "productlist";
            map.put("userId", prefs.getString("userId", ""));
            map.put(paramName, jsonArray.toString());
        }

        OkHttpUtils.post(url).params(map).execute(new LoadingStringRequest(activityContext) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                Gson gson = new Gson();
                // The reply is parsed with Gson only to read return_code.
                Information_Date_Top entityParser = gson.fromJson(json, Information_Date_Top.class);
                String returnCode = entityParser.getReturn_code();
                switch (returnCode) {
                    // Code "0" changes the icon and label and sets collected to choose, so the
                    // next tap goes the other way.
                    case "0":
                        if (choose) {
                            ToastHelper.showShortToast(mContext, "\u6536\u85cf\u6210\u529f\uff01");
                            /*选中时换图标*/
                            Drawable collectDrawable = getResources().getDrawable(R.mipmap.custom_collect_full);
                            collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                            collectText.setCompoundDrawables(null, collectDrawable, null, null);
                            collectText.setText("\u5df2\u6536\u85cf");
                            collected = true;
                        } else {
                            ToastHelper.showShortToast(mContext, "\u53d6\u6d88\u6536\u85cf\uff01");
                            Drawable collectDrawable = getResources().getDrawable(R.mipmap.custom_collect_nor);
                            collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                            collectText.setCompoundDrawables(null, collectDrawable, null, null);
                            collectText.setText("\u6536\u85cf");
                            collected = false;
                        }
                        break;
                    // Code "3" shows its own message and leaves collected unchanged.
                    case "3":
                        ToastHelper.showShortToast(mContext, "\u5546\u54c1\u5df2\u4e0b\u67b6\uff0c\u65e0\u6cd5\u6536\u85cf");
                        break;
                    // Any other code shows a failure message for the attempted direction; state
                    // stays unchanged.
                    default:
                        if (choose) {
                            ToastHelper.showShortToast(mContext, "\u6536\u85cf\u5931\u8d25\uff01");
                        } else {
                            ToastHelper.showShortToast(mContext, "\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff01");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the share SDK started in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
        // The timer is released after super and cleared so it is not released twice.
        if (countdownTimer != null) {
            countdownTimer.release();
            countdownTimer = null;
        }
    }
}

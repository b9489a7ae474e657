/*
 * Shows the upper half of a product detail page: it reads the goods, activity, seckill and
 * group-buy ids from its arguments, sends two POST requests (product info and recommended goods),
 * and fills the bound views from the replies. bindProductDetails picks one of four layouts from
 * the seckill id and supplyType (seckill, presell, group buy, ordinary), builds a
 * ProductBuyFragment with a matching "type" and hands it to the hosting ProductActivity. The
 * carousel shows a video in its first slot when videoUrl is set, and its page listener and the
 * share_voice click share shareVoiceState to mute or unmute the player. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package qiso.czc.fragment.czc_version10;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buydodo.bddvideoplayer.JZVideoPlayer;
import com.buydodo.bddvideoplayer.JZVideoPlayerManager;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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

import qiso.czc.MyApplication;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.api.callback.LoadingStringRequest;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.Home_webActivity;
import dalvevex.cn.activity.cn.PhotoActivity;
import dalvevex.cn.activity.cn.PresellRuleActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ProductDetailsRecommendActivity;
import dalvevex.cn.activity.cn.Product_details_NewEvaluationActivity;
import dalvevex.cn.activity.cn.ShareSettingsActivity;
import qiso.czc.adapter.czc_version10.GroupBuyAdapter;
import qiso.czc.adapter.czc_version10.BannerPagerAdapter2;
import qiso.czc.customview.czc_version10.ClickableViewPager;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.SharePictureDialog;
import qiso.czc.customview.czc_version10.SpellListMoreDialog;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.model.czc_version10.ProductDetalis;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateUtils2;
import qiso.czc.utils.czc_version10.JsonUtils;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.CountdownTimer;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * Must be created through newInstance or given the same argument keys, because onCreateView calls
 * getArguments() and reads each id from it without a null check on the Bundle itself.
 */
@NBSInstrumented
public class ProductTopFragment extends BaseFragment {

    /**
     * Tag for the Log call in onCreateView.
     */
    public static final String TAG = ProductTopFragment.class.getSimpleName();

    /**
     * Null until the product-info reply arrives and onSuccess stores it. Most click cases read its
     * fields without a null check, so they rely on that reply having come in first.
     */
    CommodityProductDetails productDetails;
    // 商品id
    String goodsId;
    // 活动id 可有可无
    String activityId;
    // 秒杀Id
    String secondsId;
    /**
     * The four presell views below are filled only when presellPayType is "1" (deposit allowed);
     * otherwise presellLayout is hidden and they keep their layout text.
     */
    @Bind(R.id.presellDeliverTimeTv)
    TextView presellDeliverTimeTv;
    @Bind(R.id.presellPayTimeTv)
    TextView presellPayTimeTv;
    @Bind(R.id.presellMinCountMoneyTv)
    TextView presellMinCountMoneyTv;
    @Bind(R.id.presellMinBookingMoneyTv)
    TextView presellMinBookingMoneyTv;
    // 拼团成团id
    public String groupBuyId;
    // 滚动视图
    @Bind(R.id.rootScrollView)
    ScrollView scrollView;
    // 拼团View
    @Bind(R.id.spellListLayout)
    RelativeLayout spellListLayout;
    /**
     * Price, struck-through original price and group size for the group-buy banner, set only in
     * the supplyType "3" branch.
     */
    @Bind(R.id.spellListPriceTv)
    TextView spellListPriceTv;
    @Bind(R.id.spellListLastPriceTv)
    TextView spellListLastPriceTv;
    @Bind(R.id.spellListNumTv)
    TextView spellListNumTv;
    @Bind(R.id.spellListTimeLayout)
    LinearLayout spellListTimeLayout;
    @Bind(R.id.spellListTimeRelativeLayout)
    RelativeLayout spellListTimeRelativeLayout;
    @Bind(R.id.spellRelativeLayoutAll)
    RelativeLayout spellRelativeLayoutAll;
    @Bind(R.id.spellListdayTimeTv)
    TextView spellListdayTimeTv;
    @Bind(R.id.spellListdayLabelTv)
    TextView spellListdayLabelTv;
    @Bind(R.id.spellListTimeEnd)
    TextView spellListTimeEnd;
    @Bind(R.id.spellListtimeTv1)
    TextView spellListtimeTv1;
    @Bind(R.id.spellListtimeTv2)
    TextView spellListtimeTv2;
    @Bind(R.id.spellListtimeTv3)
    TextView spellListtimeTv3;
    @Bind(R.id.spellListtimeLabelTv)
    TextView spellListtimeLabelTv;
    @Bind(R.id.spell_RelativeLayout)
    RelativeLayout spell_RelativeLayout;
    @Bind(R.id.spell_group_relativeLayout)
    RelativeLayout spell_group_relativeLayout;
    @Bind(R.id.spell_group_recyclerView)
    RecyclerView spell_group_recyclerView;
    @Bind(R.id.spell_group_more)
    TextView spell_group_more;
    @Bind(R.id.goods_details_spell_list_ongoing_left)
    TextView goods_details_spell_list_ongoing_left;
    @Bind(R.id.goods_details_spell_list_ongoing_right)
    TextView goods_details_spell_list_ongoing_right;

    /**
     * Hidden in the request's onBefore and shown again in onSuccess, so the half-filled page is
     * not seen while the reply is loading.
     */
    @Bind(R.id.dataView)
    LinearLayout dataView;

    /**
     * 当前页
     */
    int currentPosition;
    /**
     * 视频界面
     */
    @Bind(R.id.goodsViewPager)
    ClickableViewPager goodsViewPager;
    /**
     * Created in bindGoodsImages only when at least one image or video URL exists. The sound
     * toggle and the page listener call setVolume on it.
     */
    BannerPagerAdapter2 goodsPagerAdapter;
    /**
     * 推荐商品指针圆点
     **/
    ImageView[] indexDots;
    /**
     * 视频指针Layout
     **/
    @Bind(R.id.goodsViewPagerIndexLayout)
    LinearLayout goodsViewPagerIndexLayout;

// 推荐商品
    /**
     * 推荐商品页
     **/
    @Bind(R.id.salesViewPager)
    ViewPager salesViewPager;
    /**
     * 推荐商品指针Layout
     **/
    @Bind(R.id.salesViewPagerIndexLayout)
    ViewGroup salesViewPagerIndexLayout;
    /**
     * 推荐商品层
     */
    @Bind(R.id.salesLayout)
    LinearLayout salesLayout;
    /**
     * 根骨干
     */
    ViewGroup rootView;
    /**
     * Shows "<orderNum><unit>起订" for the min–max price range layout used when priceQuoteFlag is
     * not "1".
     */
    @Bind(R.id.sectionTv1)
    TextView sectionTv1;
    @Bind(R.id.selectPriceTv1)
    TextView selectPriceTv1;
    @Bind(R.id.selectPriceTv2)
    TextView selectPriceTv2;
    @Bind(R.id.priceLayout)
    LinearLayout priceLayout;
    @Bind(R.id.priceSectionLayout)
    LinearLayout priceSectionLayout;
    @Bind(R.id.priceMainLayout)
    LinearLayout priceMainLayout;
    @Bind(R.id.presellLayout)
    LinearLayout presellLayout;
    @Bind(R.id.shopConfusionTv)
    TextView shopConfusionTv;
    @Bind(R.id.singleConfusionTv)
    TextView singleConfusionTv;
    @Bind(R.id.simpleLayout)
    LinearLayout simpleLayout;
    @Bind(R.id.simplePriceTv)
    TextView simplePriceTv;
    @Bind(R.id.simpleTypeTv)
    TextView simpleTypeTv;
    @Bind(R.id.simpleNumTv)
    TextView simpleNumTv;
    @Bind(R.id.simpleFreightTv)
    TextView simpleFreightTv;
    @Bind(R.id.simpleApplyBtn)
    Button simpleApplyBtn;
    @Bind(R.id.relativeParentLayout)
    ViewGroup relativeParentLayout;
    /**
     * 国家标签页
     */
    @Bind(R.id.countryTiltLayout)
    ViewGroup countryTiltLayout;
    @Bind(R.id.areaTv)
    TextView areaTv;
    @Bind(R.id.secondProgressBar)
    CustomProgressBar secondProgressBar;
    @Bind(R.id.countryIcon)
    MyImageView countryIcon;
    @Bind(R.id.countryTv)
    TextView countryTv;
    @Bind(R.id.takePartKillImage)
    ImageView takePartKillImage;
    @Bind(R.id.kjAreaLayout)
    ViewGroup kjAreaLayout;
    @Bind(R.id.kjAreaTv1)
    TextView kjAreaTv1;
    @Bind(R.id.kjAreaTv2)
    TextView kjAreaTv2;
    @Bind(R.id.kjAreaTv3)
    TextView kjAreaTv3;
    @Bind(R.id.kjTaxLayout)
    LinearLayout kjTaxLayout;
    @Bind(R.id.kjTaxTv)
    TextView kjTaxTv;
    @Bind(R.id.kjDeliveryTimeTv)
    TextView kjDeliveryTimeTv;
    /**
     * Reference "now" for the seckill countdowns, parsed from the string passed into
     * bindProductDetails, so the countdown does not depend on the device clock.
     */
    long serverTimeMillis;
    /**
     * Reference "now" for the group-buy countdown, parsed from groupBuyApp.systemDate rather than
     * from the page-wide time.
     */
    long groupServerTimeMillis;
    @Bind(R.id.kjLookBtn)
    Button kjLookBtn;
    @Bind(R.id.killTopLayout)
    ViewGroup killTopLayout;
    @Bind(R.id.timeLabelTv)
    TextView timeLabelTv;
    @Bind(R.id.dayTimeTv)
    TextView dayTimeTv;
    @Bind(R.id.dayLabelTv)
    TextView dayLabelTv;
    @Bind(R.id.timeTv1)
    TextView timeTv1;
    @Bind(R.id.timeTv2)
    TextView timeTv2;
    @Bind(R.id.timeTv3)
    TextView timeTv3;
    @Bind(R.id.killPriceTv)
    TextView killPriceTv;
    @Bind(R.id.killLastPriceTv)
    TextView killLastPriceTv;
    @Bind(R.id.killNumTv)
    TextView killNumTv;
    /**
     * Set in bindSeckillInfo with the seconds to start or to end and started right away with
     * "day".
     */
    CountdownTimer seckillCountDown;
    /**
     * Counts to the group-buy start before it begins and to its end afterwards; set only when
     * group-buy stock is not "0".
     */
    CountdownTimer spellCountDown;

    @Bind(R.id.killTimeLayout)
    ViewGroup killTimeLayout;
    @Bind(R.id.couponLayout)
    FrameLayout couponLayout;
    @Bind(R.id.emtryFragment1)
    FrameLayout emtryFragment1;
    @Bind(R.id.emtryFragment2)
    FrameLayout emtryFragment2;
    @Bind(R.id.textView7)
    TextView textView7;

    @Bind(R.id.nameTv)
    MyTextView nameTv;
    @Bind(R.id.sizeTv)
    TextView sizeTv;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.salesNumTv)
    TextView salesNumTv;
    @Bind(R.id.dropPriceTv)
    TextView dropPriceTv;
    @Bind(R.id.freightTv)
    TextView freightTv;
    @Bind(R.id.sampleRuleTv)
    TextView sampleRuleTv;
    @Bind(R.id.detailsTv)
    TextView detailsTv;
    @Bind(R.id.lookMoreBtn)
    Button lookMoreBtn;
    /**
     * Not bound by ButterKnife; it must be handed in through setPresellRuleView before the product
     * reply is bound, or the outer catch in bindProductDetails stops the binding at the
     * presell-rule step.
     */
    TextView presellRuleView;
    @Bind(R.id.evaluateLayout)
    LinearLayout evaluateLayout;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.evaluateNumTv)
    TextView evaluateNumTv;
    @Bind(R.id.certificationTv)
    TextView certificationTv;
    @Bind(R.id.levelTv)
    TextView levelTv;
    @Bind(R.id.factoryLayout)
    RelativeLayout factoryLayout;
    @Bind(R.id.factoryImage)
    MyImageView factoryImage;
    @Bind(R.id.factoryNameTv)
    TextView factoryNameTv;
    @Bind(R.id.huey_pay)
    TextView huey_pay;
    @Bind(R.id.share_voice)
    ImageView share_voice;
    /**
     * Sound preference for the carousel video: the click handler treats "2" as sound on (volume
     * 1.0, detail_sound icon) and "1" as muted (volume 0.0, detail_nosound icon). The page
     * listener reads it to restore sound when the video page comes back.
     */
    public String shareVoiceState = "1";
    public String videoVolumeState = "1";
    /**
     * Adapter for the inline group list; it is given firstTwoGroups, so it never holds more than
     * two entries.
     */
    GroupBuyAdapter spellGroupAdapter;
    /**
     * Up to two ongoing groups shown inline. Created in onCreateView before the request starts and
     * filled in bindProductDetails.
     */
    public  List<CommodityProductDetails.GroupBuyApp.NowGroupList> firstTwoGroups;
    /**
     * Every ongoing group, shown in SpellListMoreDialog when "more" is tapped.
     */
    public  List<CommodityProductDetails.GroupBuyApp.NowGroupList> allGroups;
    /**
     * Its dismiss is called in onDestroyView.
     */
    LoadingDialogHelper resourceReleaser = new LoadingDialogHelper();

    /**
     * 设置预售规则入口
     */
    public void setPresellRuleView(TextView presellRuleView) {
        // Call this before the product reply is bound; bindProductDetails sets its visibility and
        // click listener.
        this.presellRuleView = presellRuleView;
    }

    /**
     * 设置分享
     *
     */
    public void openShareSettings() {
        // Opens ShareSettingsActivity with only the goods id as an extra.
        Intent intent = new Intent();
        intent.setClass(mContext, ShareSettingsActivity.class);
        intent.putExtra("goodsId", goodsId);
        mContext.startActivity(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Static call on the player library: pauses whichever player is current when the page
        // leaves the foreground, and onResume resumes it.
        JZVideoPlayer.goOnPlayOnPause();
    }

    public void showSharePictureDialog() {
        // Does nothing until the product reply has been stored, because the dialog is built from
        // the loaded details.
        if (productDetails != null) {
            // Shown with the hosting activity's support FragmentManager, docked at the bottom with
            // the AnimBottom style.
            SharePictureDialog.newInstance(productDetails).setShowBottom(true).setAnimStyle(R.style.AnimBottom).show(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the current video player paused in onPause.
        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * 获取推荐商品
     */
    private void loadRecommendGoods() {
        // Associated-goods list endpoint queried with flag "recommend" for this goods id.
        final String url = ApiConfig.baseUrl + "goods/v41/getGoodsAssociatedlist";
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("flag", "recommend");
        reqMap.put("goodsId", goodsId);
        // The section stays hidden unless the reply holds at least one recommended item.
        salesLayout.setVisibility(View.GONE);
        PostRequest d = com.lzy.okhttputils.OkHttpUtils.post(url).params(reqMap);
        d.execute(new LoadingStringRequest(mContext) {
            @Override
            public void onSuccess(String stringBuffer, Call elivisent, Response responseBuffer) {
                // The reply can arrive after onDestroyView has unbound the views, leaving them
                // null; the callback then does nothing.
                if (salesViewPager == null) {
                    return;
                }
                // The reply body is parsed into ProductDetalis; each return_context entry becomes
                // one page and one indicator dot.
                ProductDetalis productDetalis = JsonUtils.fromJson(stringBuffer, ProductDetalis.class);
                if (productDetalis != null) {
                    if ("SUCCESS".equals(productDetalis.return_code)) {
                        ViewGroup group = salesViewPagerIndexLayout;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(5, 0, 10, 0);
                        // One dot per recommended item; the same array is read by the page
                        // listener below to recolour the dots.
                        indexDots = new ImageView[productDetalis.return_context.size()];
                        // salesImageUrls is the same list object the pager adapter reads its count
                        // from, so it is cleared before refilling.
                        salesImageUrls.clear();
                        if (productDetalis.return_context.size() > 0) {
                            for (int i = 0; i < productDetalis.return_context.size(); i++) {
                                salesImageUrls.add(productDetalis.return_context.get(i).toString());
                                ImageView dot = new ImageView(mContext);
                                dot.setLayoutParams(layoutParams);
                                dot.setBackgroundResource(R.drawable.circular_camera_grey);
                                indexDots[i] = dot;
                                // Dots are added to the existing indicator layout; nothing is
                                // removed from it first.
                                group.addView(indexDots[i]);
                            }
                            // Only the first dot starts red, matching page 0 shown first.
                            if (indexDots.length > 0) {
                                indexDots[0].setBackgroundResource(R.drawable.circular_camera_red);
                                salesLayout.setVisibility(View.VISIBLE);
                            } else {
                                salesLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The adapter is set whenever the reply parsed, even when return_code is not
                    // "SUCCESS"; then salesImageUrls is empty and getCount returns 0.
                    ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(getChildFragmentManager(), salesImageUrls, productDetalis);
                    salesViewPager.setAdapter(productPagerAdapter);
                    salesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Each path out of onPageSelected calls onPageSelectedExit so the
                            // enter/exit tracing calls stay paired.
                            NBSEventTraceEngine.onPageSelectedEnter(position, this);
                            if (indexDots == null) {
                                NBSEventTraceEngine.onPageSelectedExit();
                                return;
                            }
                            // Marks the selected dot red and every other dot grey. With 3 dots and
                            // position 1: dot 1 red, dots 0 and 2 grey.
                            for (int i = 0; i < indexDots.length; i++) {
                                indexDots[position].setBackgroundResource(R.drawable.circular_camera_red);
                                if (position != i) {
                                    indexDots[i].setBackgroundResource(R.drawable.circular_camera_grey);
                                }
                            }
                            NBSEventTraceEngine.onPageSelectedExit();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }
        });
    }
    /**
     * Shared by reference with ProductPagerAdapter; its size is the recommended page count.
     */
    List<String> salesImageUrls = new ArrayList<>();

    /**
     * Optional ids are sent only when non-empty; onCreateView turns "0" seckill and group-buy ids
     * into "", so "0" is never sent for those two.
     */
    private void loadProductInfo(String goodId, String actId) {
        String url = ApiConfig.baseUrl + "goods/v41/getProductInfo";
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("goodsId", goodId);
        reqMap.put("userId", ImageLoaderApplication.getUserId());
        // Activity id goes out under the key "actid" only when present.
        if (!StringUtil.isEmpty(actId)) {
            reqMap.put("actid", actId);
        }
        if (!TextUtils.isEmpty(secondsId)) {
            reqMap.put("seckillId", secondsId);
        }
        if (!TextUtils.isEmpty(groupBuyId)) {
            reqMap.put("groupBuyId", groupBuyId);
        }
        // Logs the request parameters.
        AppLog.logError("Asddsaasdsadsd", reqMap);
        PostRequest d = com.lzy.okhttputils.OkHttpUtils.post(url).params(reqMap);
        // LoadingRequest parses the reply into CommodityProductDetails before onSuccess is called.
        d.execute(new LoadingRequest<CommodityProductDetails>(mContext, CommodityProductDetails.class) {
            @Override
            public void onBefore(BaseRequest request) {
                // Hidden before the request so the user does not see the views with their layout
                // defaults.
                super.onBefore(request);
                if (dataView != null) {
                    dataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(CommodityProductDetails gson, Call elivisent, Response responseBuffer) {
                if (dataView != null) {
                    dataView.setVisibility(View.VISIBLE);
                }
                // Stored in the field first because bindSeckillInfo, bindGoodsImages and the click
                // handlers read the field, not the parameter.
                productDetails = gson;
                // The string from getDate() is what bindProductDetails parses as the page's
                // reference time.
                bindProductDetails(productDetails, getDate());
            }
        });
    }

    /**
     * 页面数据填充
     *
     * @param productDetails   对象信息
     * @param systemCurrenTime 系统时间
     */

    private void bindProductDetails(final CommodityProductDetails productDetails, String systemCurrenTime) {
        // The whole binding is in one try: any exception (a null field, an unparsable date or
        // number, a wrong activity type) stops binding at that step, later steps are skipped, and
        // the trace is only printed.
        try {
            // Reference time for the seckill countdown and the "time" argument of the buy
            // fragment.
            Date serverDate = DateUtils2.parseDate(systemCurrenTime);
            serverTimeMillis = serverDate.getTime();
            if (productDetails.goodStatus.equals("6")) {

            }
            // 图片视频资源绑定
            if (productDetails.videoUrl != null && !productDetails.videoUrl.equals("")) {
                share_voice.setVisibility(View.VISIBLE);
            }else {
                share_voice.setVisibility(View.GONE);
            }
            // Fills the carousel and its dots before the other sections.
            bindGoodsImages();
            AppLog.logError("gffgfgfgg", "fhhg");
            // 优惠券  秒杀活动没有
            if (TextUtils.isEmpty(secondsId)) {
                MyProductCouponFragment couponFragment = MyProductCouponFragment.newInstance(goodsId, productDetails.companyUserId, productDetails.actId,null);
                getChildFragmentManager().beginTransaction().add(R.id.couponLayout, couponFragment).commit();
            } else {
                couponLayout.setVisibility(View.GONE);
            }
            // 绑定预售规则
            if (productDetails.noticeId == null || productDetails.noticeId.equals("") || productDetails.noticeId.equals("0")) {
                presellRuleView.setVisibility(View.GONE);
            } else {
                presellRuleView.setVisibility(View.VISIBLE);
            }
            // Opens PresellRuleActivity with the notice id and a fixed "BusinessHomeActivity"
            // marker under the "PresellRuleActivity" key.
            presellRuleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent();
                    intent.setClass(mContext, PresellRuleActivity.class);
                    intent.putExtra("PresellRuleActivity", "BusinessHomeActivity");
                    intent.putExtra("AnnouncementInformation", productDetails.noticeId);
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // 厂家  评价信息
            AppLog.logError("dsdssdasdsadasd", "nishji" + productDetails.companyImg);
            // Loads the factory logo for the factory row.
            ImageLoaderApplication.getImageLoader().displayImage(factoryImage, productDetails.companyImg);
            // 评论等级
            if (TextUtils.isEmpty(productDetails.goodCommentLevel) || productDetails.goodCommentLevel.equals("0")) {
                ratingBar.setRating(0);
                evaluateNumTv.setText("暂无评价");
                evaluateNumTv.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setRating(Float.parseFloat(productDetails.goodCommentLevel));
                // Float-to-string concatenation always adds a decimal: "4" shows as "4.0" and
                // "4.5" as "4.5".
                evaluateNumTv.setText(Float.parseFloat(productDetails.goodCommentLevel) + "");
            }
            // 吊牌价
            dropPriceTv.setText("吊牌价 ￥" + NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(productDetails.suggestedPrice)));
            // 质量等级
            String qualityName = productDetails.qualityName;
            // The quality level label appears only when a quality name is given.
            if (TextUtils.isEmpty(qualityName)) {
                levelTv.setVisibility(View.GONE);
            } else {
                levelTv.setVisibility(View.VISIBLE);
                levelTv.setText(qualityName);
            }

            // 商品名称
            if (productDetails.ifImport.equals("1")) {
                nameTv.setResImageLefttText(R.mipmap.kjg_sample_labellcon, productDetails.goodsName);
            } else {
                nameTv.setText(productDetails.goodsName);
            }

            //显示销量的时候加单位
            String measurementUnit = productDetails.measurementUnit;
            if (TextUtils.isEmpty(measurementUnit)) {
                measurementUnit = "件";
            }
            // For saleNum "120" with no unit: "销量 120件". The seckill branch may replace it with a
            // purchase limit and the presell branch hides it.
            salesNumTv.setText("销量 " + productDetails.saleNum + measurementUnit);
            //地区
            if (!TextUtils.isEmpty(productDetails.deliveryArea)) {
                areaTv.setText(productDetails.deliveryArea);
            } else {
                areaTv.setText("");
            }

            factoryNameTv.setText(productDetails.companyName);

            //是否收藏
            if (productDetails.collect.equals("1")) {
                // 已收藏
            }

            if (productDetails.itemMixedFlag.equals("2") && productDetails.storeMixedFlag.equals("2")) {
                textView7.setVisibility(View.GONE);
            } else {
                textView7.setVisibility(View.GONE);
            }
            //获取购买fragment
            ProductActivity activity = (ProductActivity) getActivity();
            ProductBuyFragment buyFragment = new ProductBuyFragment();
            Bundle bundle = new Bundle();
            // The buy fragment gets the reference time, both ids and the whole details object;
            // "type" is added in the branch that matches the product.
            bundle.putLong("time", serverTimeMillis);
            bundle.putString("ActivitysId", activityId);
            bundle.putString("groupBuyId", groupBuyId);
            bundle.putSerializable(CommodityProductDetails.class.getSimpleName(), productDetails);


            // Stock line for ordinary products; the seckill and presell branches overwrite it.
            numTv.setText("库存" + productDetails.availableStockNum + measurementUnit);  //商品库存
            // Hidden here and shown again only in the ordinary branch when a seckill can be
            // joined.
            takePartKillImage.setVisibility(View.GONE);   //秒杀

            // Freight wording comes from buildFreightText's mapping of ifFreePost, ifImport and
            // customsTax.
            freightTv.setText(buildFreightText(productDetails));        //运费

            // Branch order matters: a seckill id wins over supplyType, then "2" is presell, "3"
            // group buy, and anything else ordinary. The buy fragment "type" is 1, 3, 4 or 0 to
            // match.
            if (!TextUtils.isEmpty(secondsId)) { // 秒杀商品活动
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                // On seckill pages the stock line reads "剩余…" (remaining) instead of "库存…".
                numTv.setText("剩余" + productDetails.availableStockNum + measurementUnit); //秒杀商品库存
                bundle.putInt("type", 1);
                priceMainLayout.setVisibility(View.GONE);
                // 秒杀商品限购
                if (NumberFormatUtils.parseIntOrZero(productDetails.seckillQuotaNumber) > 0) {
                    salesNumTv.setText("每人限购" + productDetails.seckillQuotaNumber + measurementUnit);
                }
                //秒杀界面数据显示
                bindSeckillInfo();

                presellLayout.setVisibility(View.GONE);

                presellLayout.setBackgroundResource(R.mipmap.spike_detailsbg_img);
                // Seckill times must be "yyyy-MM-dd HH:mm:ss"; any other form throws
                // ParseException into the outer catch and the remaining binding is skipped.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long currTime = serverTimeMillis;
                long endTime = simpleDateFormat.parse(productDetails.seckillEndTime).getTime();
                // Seconds left until the end relative to the server time: end 10:00:00, now
                // 09:59:00 gives 60.
                long diffEnd = (endTime - currTime) / 1000;
                long seckillStartTime = simpleDateFormat.parse(productDetails.seckillStartTime).getTime();
                long diffStart = (seckillStartTime - currTime) / 1000;
                // The first clause is always true when diffStart > 0, so this reduces to diffStart
                // > 0: a seckill that has not started yet gets the "距开始" label and the dark
                // countdown colours.
                if (!(diffStart < 0 && diffEnd > 0) && diffStart > 0) {
                    killTopLayout.setBackgroundResource(R.mipmap.spikedetails_bgimg);
                    timeLabelTv.setText("距开始");
                    timeLabelTv.setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
                    dayTimeTv.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv1.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv2.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv3.setBackgroundColor(Color.parseColor("#573717"));
                    dayTimeTv.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv1.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv2.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv3.setTextColor(Color.parseColor("#FFFFFF"));
                    timeLabelTv.setTextColor(Color.parseColor("#ff3272"));
                    dayLabelTv.setTextColor(Color.parseColor("#FF9E2B"));
                    secondProgressBar.setProgressDescColor(Color.parseColor("#2bdc1d"));
                }
            } else if (productDetails.supplyType.equals("2")) { // 预售商品
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                bundle.putInt("type", 3);
                // Here saleNum counts reservations, shown as "已预订…".
                numTv.setText("已预订" + productDetails.saleNum + measurementUnit);  //销量
                // 隐藏秒杀
                killTopLayout.setVisibility(View.GONE);
                // 显示预售价格等
                boolean presellPayFirst = productDetails.presellPayType.equals("1");
                if (presellPayFirst) { // 支持定金
                    presellLayout.setVisibility(View.VISIBLE);

                    //定金
                    String presellMinBookingText = String.format("\u00A5 %s", NumberFormatUtils.formatMoneyString(productDetails.minEarnestAmount));
                    MoneyTextUtils.setMoneyText(presellMinBookingMoneyTv, presellMinBookingText);
                    // 总金额
                    String presellMinCountText = String.format("\u00A5 %s", NumberFormatUtils.formatMoneyString(productDetails.minTotalAmount));
                    MoneyTextUtils.setMoneyText(presellMinCountMoneyTv, presellMinCountText);
                    // Final-payment window, then the delivery days counted from the final payment.
                    presellPayTimeTv.setText(String.format("付尾款时间：%s ～ %s", productDetails.finalPaymentStartDate, productDetails.finalPaymentDate));
                    presellDeliverTimeTv.setText(String.format("付尾款后的%s天内发货", productDetails.presellDeliveryDay));
                } else { // 全款
                    presellLayout.setVisibility(View.GONE);
                }
                //跨境购 icon 处理
                if (productDetails.ifImport.equals("1")) { // 跨境购商品
                    nameTv.setResImageLefttText(R.mipmap.kig_thepre_sale_label_icon, productDetails.goodsName);
                } else {
                    nameTv.setResImageLefttText(R.mipmap.thepreysicon, productDetails.goodsName);
                }
                salesNumTv.setVisibility(View.GONE);
            } else if (productDetails.supplyType.equals("3")) {
                spellRelativeLayoutAll.setVisibility(View.VISIBLE);
                sizeTv.setVisibility(View.GONE);
                priceMainLayout.setVisibility(View.GONE);
                //跨境购 icon 处理
                if (productDetails.ifImport.equals("1")) { // 跨境购商品
                    nameTv.setResImageLefttText(R.mipmap.kjg_sample_labellcon, productDetails.groupBuyApp.productTitle);
                } else {
                    nameTv.setText(productDetails.groupBuyApp.productTitle);
                }
                killTopLayout.setVisibility(View.GONE);
                presellLayout.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.VISIBLE);
                bundle.putInt("type", 4);
                spellListPriceTv.setText("¥" + productDetails.groupBuyApp.price);
                spellListLastPriceTv.setText("¥" + productDetails.groupBuyApp.productPrice);
                // ORs the strike-through flag into the existing paint flags, so the other flags
                // stay set.
                spellListLastPriceTv.getPaint().setFlags(spellListLastPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
                spellListNumTv.setText(productDetails.groupBuyApp.clusterNum + "人成团");

                // Minimum batch text, for example minQty "2" and calcUnit "件" gives "2件起批".
                goods_details_spell_list_ongoing_left.setText(productDetails.groupBuyApp.minQty + productDetails.groupBuyApp.calcUnit + "起批");
                //判断可用库存
                if (productDetails.groupBuyApp.groupAvailableStock.equals("0")) {
                    spellListLayout.setBackgroundResource(R.mipmap.spike_details_end);//设置背景
                    spellListTimeLayout.setVisibility(View.GONE);
                    spellListTimeRelativeLayout.setVisibility(View.GONE);
                    spellListTimeEnd.setVisibility(View.VISIBLE);
                    spell_RelativeLayout.setVisibility(View.GONE);
                } else {
                    spellListTimeEnd.setVisibility(View.GONE);
                    spellListTimeEnd.setVisibility(View.GONE);
                    spellListTimeLayout.setVisibility(View.VISIBLE);
                    spellListTimeRelativeLayout.setVisibility(View.VISIBLE);
                    // For each ongoing group, the gap between its server time and its end time is
                    // added to the device's current time, so the per-group countdown can run on
                    // the device clock. Each group also gets a back-reference to the details.
                    for (int i = 0; i < productDetails.groupBuyApp.nowGroupList.size(); i++) {
                        long second = DateUtils2.getMillisBetween(productDetails.groupBuyApp.nowGroupList.get(i).systemDate, productDetails.groupBuyApp.nowGroupList.get(i).endTime);
                        productDetails.groupBuyApp.nowGroupList.get(i).customEndTime = System.currentTimeMillis() + second;
                        AppLog.logError("111111111111",second + "---------------" + productDetails.groupBuyApp.nowGroupList.get(i).customEndTime);
                        allGroups.add(productDetails.groupBuyApp.nowGroupList.get(i));
                        productDetails.groupBuyApp.nowGroupList.get(i).mCommodityProductDetails = productDetails;
                    }
                    // The i <= 1 bound keeps at most two groups inline: with five groups only
                    // indexes 0 and 1 are added.
                    for (int i = 0; i < productDetails.groupBuyApp.nowGroupList.size() && i <= 1; i++) {
                        firstTwoGroups.add(productDetails.groupBuyApp.nowGroupList.get(i));
                        productDetails.groupBuyApp.nowGroupList.get(i).mCommodityProductDetails = productDetails;
                    }
                    // Nested scrolling is turned off so the list inside the ScrollView scrolls
                    // with the page instead of on its own.
                    spell_group_recyclerView.setHasFixedSize(true);
                    spell_group_recyclerView.setNestedScrollingEnabled(false);
                    spell_group_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // The adapter also gets groupBuyId, ifRegion and ifBuyLimit.
                    spellGroupAdapter = new GroupBuyAdapter(mContext, firstTwoGroups,groupBuyId,productDetails.ifRegion,productDetails.ifBuyLimit);
                    spell_group_recyclerView.setAdapter(spellGroupAdapter);
                    // 大于两个的可查看更多
                    try {
                        //系统时间
                        Date groupServerDate = DateUtils2.parseDate(productDetails.groupBuyApp.systemDate);
                        // This block has its own try, so a bad group-buy date skips only the
                        // countdown and list visibility, not the sample, import, mixed-batch and
                        // price sections that follow.
                        groupServerTimeMillis = groupServerDate.getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long currTime = groupServerTimeMillis;
                        long groupEndTime = simpleDateFormat.parse(productDetails.groupBuyApp.endTime).getTime();
                        // Seconds until the group buy ends, relative to groupServerTimeMillis.
                        long diffEnd = (groupEndTime - currTime) / 1000;


                        // startTime is parsed twice: diffCurrentStart is now minus start, positive
                        // once started, and groupDiffStart is start minus now, positive before
                        // start. Start 10:00:00 with now 09:00:00 gives -3600 and 3600.
                        long currentStartTime = simpleDateFormat.parse(productDetails.groupBuyApp.startTime).getTime();
                        long diffCurrentStart = (currTime - currentStartTime) / 1000;
                        long groupStartTime = simpleDateFormat.parse(productDetails.groupBuyApp.startTime).getTime();
                        long groupDiffStart = (groupStartTime - currTime) / 1000;
                        // The inline list shows only when groups exist and the group buy has
                        // started; "more" appears with more than two groups, since only two are
                        // shown inline.
                        if (productDetails.groupBuyApp.nowGroupList.size() != 0 && diffCurrentStart >= 0 ) {
                            spell_RelativeLayout.setVisibility(View.VISIBLE);
                            if(productDetails.groupBuyApp.nowGroupList.size()>2){
                                spell_group_more.setVisibility(View.VISIBLE);
                            }else{
                                spell_group_more.setVisibility(View.GONE);
                            }

                        } else {
                            spell_RelativeLayout.setVisibility(View.GONE);
                        }

                        // Before start: count down to the start, show "限量" with the product stock,
                        // and use the "not started" backgrounds. After start: count down to the
                        // end, show "已拼" with groupBuyApp.saleNum, and use the "ongoing"
                        // backgrounds.
                        if (diffCurrentStart < 0) {
                            spellCountDown = new CountdownTimer(groupDiffStart, spellListdayTimeTv, spellListtimeTv1, spellListtimeTv2, spellListtimeTv3);
                            spellCountDown.start("day");
                            goods_details_spell_list_ongoing_right.setText("限量" + productDetails.availableStockNum + productDetails.groupBuyApp.calcUnit);
                            spellListLayout.setBackgroundResource(R.mipmap.spike_details_not);//设置背景
                            spellListTimeRelativeLayout.setBackgroundResource(R.drawable.goods_details_spell_list_not);
                        } else {
                            spellCountDown = new CountdownTimer(diffEnd, spellListdayTimeTv, spellListtimeTv1, spellListtimeTv2, spellListtimeTv3);
                            spellCountDown.start("day");
                            goods_details_spell_list_ongoing_right.setText("已拼" + productDetails.groupBuyApp.saleNum + productDetails.groupBuyApp.calcUnit);
                            spellListLayout.setBackgroundResource(R.mipmap.spike_details_ongoing);//设置背景
                            spellListTimeRelativeLayout.setBackgroundResource(R.drawable.goods_details_spell_list_ongoing);
                        }
                        // The label follows the same started/not-started test as the countdown
                        // above.
                        if (diffCurrentStart < 0) {
                            spellListtimeLabelTv.setText("距开始");
                        } else {
                            spellListtimeLabelTv.setText("距结束");
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                // Ordinary product: every special section is hidden and the buy fragment gets type
                // 0.
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                killTopLayout.setVisibility(View.GONE);
                presellLayout.setVisibility(View.GONE);
                AppLog.logError("saddsdsadssd", "sdaddsadassad");
                bundle.putInt("type", 0);
                // supplyType "5" products get an activity label icon, an import variant for import
                // goods.
                if (productDetails.supplyType.equals("5")) { // 活动商品
                    if (productDetails.ifImport.equals("1")) { // 跨境购商品
                        nameTv.setResImageLefttText(R.mipmap.kjg_activity_label_icon, productDetails.goodsName);
                    } else {
                        nameTv.setResImageLefttText(R.mipmap.theprehdicon, productDetails.goodsName);
                    }
                }
                // 显示参与秒杀
                if (TextUtils.isEmpty(productDetails.seckillId) || productDetails.seckillId.equals("0") || !productDetails.supplyType.equals("1")) {
                    takePartKillImage.setVisibility(View.GONE);
                } else {
                    takePartKillImage.setVisibility(View.VISIBLE);
                }
            }
            // Arguments are attached after the branches so the bundle already holds "type".
            buyFragment.setArguments(bundle);
            activity.setOptionsFragment(buyFragment); // 购买dialog
            // 样品活动
            if (productDetails.supplyType.equals("3")) {
                simpleLayout.setVisibility(View.GONE);
                sampleRuleTv.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(productDetails.sampleId) || productDetails.sampleId.equals("0") || !TextUtils.isEmpty(secondsId)) {
                simpleLayout.setVisibility(View.GONE);
                sampleRuleTv.setVisibility(View.GONE);
            } else {
                // Sample price line: " ¥ " plus samplePrice parsed and formatted.
                String price = NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(productDetails.samplePrice));
                String text = " \u00A5 " + price;
                MoneyTextUtils.setMoneyText(simplePriceTv, text);
                if (TextUtils.isEmpty(measurementUnit)) {
                    measurementUnit = "件";
                }
                // With sampleStock "10", sampleSaleNum "3" and unit "件": "样品数量: 10件/已领3件".
                simpleNumTv.setText("样品数量: " + productDetails.sampleStock + measurementUnit + "/已领" + productDetails.sampleSaleNum + measurementUnit);
                // Sample description is "现货" for supplyType "1", "预售" for "2" and "未知" otherwise.
                if (productDetails.supplyType.equals("1")) {
                    simpleTypeTv.setText("样品说明: 现货");
                } else if (productDetails.supplyType.equals("2")) {
                    simpleTypeTv.setText("样品说明: 预售");
                } else {
                    simpleTypeTv.setText("样品说明: 未知");
                }
                // Users whose stored userType is "1" always see the apply button; others see it
                // only when ifBuyLimit or ifRegion is "0".
                if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {//是商铺显示apply
                    simpleApplyBtn.setVisibility(View.VISIBLE);
                } else {
                    if ("0".equals(productDetails.ifBuyLimit) || "0".equals(productDetails.ifRegion)) {
                        simpleApplyBtn.setVisibility(View.VISIBLE);
                    } else {
                        simpleApplyBtn.setVisibility(View.GONE);
                    }
                }
                simpleFreightTv.setText("运        费: " + productDetails.sampleFreightTempletStr);
                sampleRuleTv.setVisibility(View.VISIBLE);
                sampleRuleTv.setText(productDetails.sampleRule);
                if (productDetails.ifImport.equals("1")) {
                }
            }
            // 跨境购
            if (productDetails.ifImport.equals("1")) {
                // 此商品是跨境商品
                countryTiltLayout.setVisibility(View.VISIBLE);
                // Import-only rows: origin country with flag, shipping origin, default receiving
                // city, estimated import tax and arrival time.
                kjAreaLayout.setVisibility(View.VISIBLE);
                kjTaxLayout.setVisibility(View.VISIBLE);
                MyApplication.getImageLoader().displayImage(countryIcon, productDetails.countryImgUrl);
                countryTv.setText(productDetails.nativeCountry);
                kjAreaTv1.setText(productDetails.nativeCountry + "进口");
                // crossBorderType is an int; only 1, 2 and 3 set a text, so any other value leaves
                // kjAreaTv2 as the layout has it.
                switch (productDetails.crossBorderType) {
                    case 1:
                        kjAreaTv2.setText("国内发货");
                        break;
                    case 2:
                        kjAreaTv2.setText("保税区发货");
                        break;
                    case 3:
                        kjAreaTv2.setText("境外发货");
                        break;
                }
                kjAreaTv3.setText(productDetails.defaultRecieveCity);
                kjTaxTv.setText(String.format("进口税预计最少%s元", NumberFormatUtils.formatMoneyString(productDetails.importTax)));
                // An empty or "0" arrivalDay hides the delivery-time line.
                if (TextUtils.isEmpty(productDetails.arrivalDay) || productDetails.arrivalDay.equals("0")) {
                    kjDeliveryTimeTv.setVisibility(View.GONE);
                } else {
                    // The span runs from the first "1" to "前". The template prefix "至广州市" has no
                    // digits, so the first "1" is in "16:00", which starts at index 4 with "前" at
                    // 9; characters 4–8 ("16:00") turn red whatever arrivalDay is, since it comes
                    // after "前".
                    String msg = String.format("至广州市16:00前付款预计%s天内送达", productDetails.arrivalDay);
                    Spannable span = new SpannableString(msg);
                    int timeStart = msg.indexOf("1");
                    int timeEnd = msg.indexOf("前");
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fc164e")), timeStart, timeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    kjDeliveryTimeTv.setText(span);
                }
            } else {
                countryTiltLayout.setVisibility(View.GONE);
                kjAreaLayout.setVisibility(View.GONE);
                kjTaxLayout.setVisibility(View.GONE);
            }
            // 混批
            if (productDetails.supplyType.equals("3")) {
                singleConfusionTv.setVisibility(View.GONE);
            } else if (productDetails.itemMixedFlag.equals("1") && TextUtils.isEmpty(secondsId)) { // 单品混批
                singleConfusionTv.setText(productDetails.itemMixedDesc);
                singleConfusionTv.setVisibility(View.VISIBLE);
            } else {
                singleConfusionTv.setVisibility(View.GONE);
            }
            // The store-level mixed-batch text follows the same rule using storeMixedFlag and
            // storeMixedDesc.
            if (productDetails.supplyType.equals("3")) {
                shopConfusionTv.setVisibility(View.GONE);
            } else if (productDetails.storeMixedFlag.equals("1") && TextUtils.isEmpty(secondsId)) { // 店铺混批
                shopConfusionTv.setText(productDetails.storeMixedDesc);
                shopConfusionTv.setVisibility(View.VISIBLE);
            } else {
                shopConfusionTv.setVisibility(View.GONE);
            }
            // 价格信息  根据价格标准
            if (TextUtils.isEmpty(secondsId) && !productDetails.supplyType.equals("3")) { // 非秒杀时才选择价格区间
                // 如果等于1  后台配置三个区间
                if (productDetails.priceQuoteFlag.equals("1")) {
                    priceMainLayout.setVisibility(View.VISIBLE);
                    priceSectionLayout.setVisibility(View.GONE);
                    int priceLayoutIds[] = {R.id.priceLayout1, R.id.priceLayout2, R.id.priceLayout3};
                    List<CommodityProductDetails.SukPrice> prices = productDetails.orderNumAndPrice;
                    for (int i = 0; i < priceLayoutIds.length; ++i) {
                        // The tier layouts are not bound fields, so they are looked up in
                        // rootView. bookNumTv and priceTv are then searched inside each tier
                        // layout because every tier reuses the same child ids.
                        ViewGroup priceLayout = (ViewGroup) rootView.findViewById(priceLayoutIds[i]);
                        if (i < productDetails.orderNumAndPrice.size()) {
                            TextView bookNumTv, priceTv;
                            bookNumTv = (TextView) priceLayout.findViewById(R.id.bookNumTv);
                            priceTv = (TextView) priceLayout.findViewById(R.id.priceTv);
                            // For orderNum "10" and unit "件": "10件起订" next to the formatted tier
                            // price.
                            bookNumTv.setText(prices.get(i).orderNum + measurementUnit + "起订");
                            MoneyTextUtils.setMoneyText(priceTv, "¥" + NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(prices.get(i).price)));
                        } else {
                            priceLayout.setVisibility(View.GONE);
                        }
                    }
                } else { // 否则 价格区间
                    // Range mode needs orderNumAndPriceBySku; when it is null, neither price
                    // layout's visibility is changed here.
                    if (productDetails.orderNumAndPriceBySku != null) {
                        priceMainLayout.setVisibility(View.GONE);
                        priceSectionLayout.setVisibility(View.VISIBLE);

                        sectionTv1.setText(productDetails.orderNumAndPriceBySku.orderNum + measurementUnit + "起订");

                        // Minimum and maximum SKU prices, each prefixed with "¥" and passed
                        // through MoneyTextUtils.
                        String text1 = "¥" + NumberFormatUtils.formatMoneyString(productDetails.orderNumAndPriceBySku.minPrice);
                        String text2 = "¥" + NumberFormatUtils.formatMoneyString(productDetails.orderNumAndPriceBySku.maxPrice);
                        MoneyTextUtils.setMoneyText(selectPriceTv1, text1);
                        MoneyTextUtils.setMoneyText(selectPriceTv2, text2);
                    }
                }
            } else {
                priceMainLayout.setVisibility(View.GONE);
                priceSectionLayout.setVisibility(View.GONE);
            }
            // 滑动到顶部
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            },400);
            

        } catch (Exception e) {
            // Any failure above ends up here and is only printed; views already set keep their
            // values.
            e.printStackTrace();
        }
    }

    /**
     * 运费
     */
    private String buildFreightText(CommodityProductDetails productDetails) {
        // Returns "" for a domestic product whose ifFreePost is not 0, 1 or 2.
        String desc = "";
        int ifFreePostValue = NumberFormatUtils.parseIntOrZero(productDetails.ifFreePost);
        double ifCustomsTaxValue = NumberFormatUtils.parseDoubleOrZero(productDetails.customsTax);
        int ifImportValue = NumberFormatUtils.parseIntOrZero(productDetails.ifImport);
        // Import goods combine postage and tax: ifFreePost 0 or 2 counts as free postage, and a
        // customsTax above 0 means tax is not included. ifImport "1", customsTax "3.5", ifFreePost
        // "1" gives "不包邮不包税".
        if (ifImportValue == 1) { // 跨境购商品
            if (ifCustomsTaxValue > 0) { // 关税
                desc = ifFreePostValue == 0 || ifFreePostValue == 2 ? "包邮不包税" : "不包邮不包税";
            } else {
                desc = ifFreePostValue == 0 || ifFreePostValue == 2 ? "包邮包税" : "不包邮包税";
            }
        } else {
            // Domestic: 0 is free postage paid by the merchant, 1 is not free, 2 is free postage
            // paid by the platform.
            if (ifFreePostValue == 0) {
                desc = "包邮(商家)";
            } else if (ifFreePostValue == 1) {
                desc = "不包邮";
            } else if (ifFreePostValue == 2) {
                desc = "包邮(平台)";
            }
        }
        return desc;
    }

    /**
     * 秒杀 productDetails 有值的情况下
     */

    private void bindSeckillInfo() {
        // Reads the productDetails field, so it must run after onSuccess has stored the reply; the
        // unit again defaults to "件".
        String measurementUnit = productDetails.measurementUnit;
        if (TextUtils.isEmpty(measurementUnit)) {
            measurementUnit = "件";
        }
        // Minimum order quantity with its unit, followed by "起订".
        killNumTv.setText(productDetails.mimimumOrderQuantity + measurementUnit + "起订"); // 起订量
        // 秒杀价格
        MoneyTextUtils.setMoneyText(killPriceTv, "¥" + NumberFormatUtils.formatMoneyString(productDetails.seckillPrice));
        String price = NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(productDetails.minPrice));
        killLastPriceTv.setText(("¥" + price));
        // setFlags replaces the paint's flags entirely with strike-through plus anti-alias, unlike
        // the group-buy price, which ORs them in.
        killLastPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 删除线
        killLastPriceTv.getPaint().setAntiAlias(true);// 抗锯齿
        // 秒杀进度
        int saleNumValue = NumberFormatUtils.parseIntOrZero(productDetails.saleNum);
        int stockNumValue = NumberFormatUtils.parseIntOrZero(productDetails.stockNum);
        double percent = 0;
        try {
            if (stockNumValue != 0) {
                percent = saleNumValue * 1f / stockNumValue * 100;
            }
            int pp = (int) Math.round(percent);
            secondProgressBar.setCurProgress(pp);
            secondProgressBar.setProgressDesc("已秒杀 " + NumberFormatUtils.formatDecimal(percent) + "%");
            // 倒计时
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currTime = serverTimeMillis;
            long endTime = simpleDateFormat.parse(productDetails.seckillEndTime).getTime();
            long diffEnd = (endTime - currTime) / 1000;
            long seckillStartTime = simpleDateFormat.parse(productDetails.seckillStartTime).getTime();
            long diffStart = (seckillStartTime - currTime) / 1000;
            // A negative diffStart means the seckill has started, so the countdown runs to the
            // end; otherwise it runs to the start.
            if (diffStart < 0) {
                seckillCountDown = new CountdownTimer(diffEnd, dayTimeTv, timeTv1, timeTv2, timeTv3);
                seckillCountDown.start("day");
            } else {
                seckillCountDown = new CountdownTimer(diffStart, dayTimeTv, timeTv1, timeTv2, timeTv3);
                seckillCountDown.start("day");
            }
            // The label reads "距开始" only while the start is still ahead.
            if (diffStart > 0) {
                timeLabelTv.setText("距开始");
            } else {
                timeLabelTv.setText("距结束");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告轮播
     */
    private void bindGoodsImages() {
        // The list has the same length as carouselImages: when a video exists it takes slot 0 in
        // place of the first image. Three images plus a video give [video, image 2, image 3]. An
        // empty carousel gives no adapter and no dots.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < productDetails.carouselImages.size(); i++) {
            if (i == 0) {
                if (productDetails.videoUrl != null && !productDetails.videoUrl.equals("")) {
                    imgUrls.add(productDetails.videoUrl);
                } else {
                    imgUrls.add(productDetails.carouselImages.get(0));
                }
            } else {
                imgUrls.add(productDetails.carouselImages.get(i));
            }
        }
        if (imgUrls.size() > 0) {
            ArrayList<View> vs = new ArrayList<>();
            AppLog.logError("sdadssadasdasd", imgUrls);
            // Besides the URL list, the adapter receives the video URL and the first carousel
            // image.
            goodsPagerAdapter = new BannerPagerAdapter2(vs, mContext, imgUrls, productDetails.videoUrl, productDetails.carouselImages.get(0));
            goodsViewPager.setAdapter(goodsPagerAdapter);
        }
        // Copied into final locals so the anonymous listeners below can read them.
        final ViewGroup goodsViewPagerIndexLayout = this.goodsViewPagerIndexLayout;
        final ImageView[] dots = new ImageView[imgUrls.size()];
        final List<String> finalImgUrls = imgUrls;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 0, 10, 0);
        // One dot per slot, the first one red to match page 0.
        for (int i = 0; i < imgUrls.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            dots[i] = imageView;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.circular_camera_red);
            } else {
                dots[i].setBackgroundResource(R.drawable.circular_camera_grey);
            }
            goodsViewPagerIndexLayout.addView(dots[i]);
        }
        goodsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // The position is reduced modulo the dot count, so positions beyond the slot count
                // still map to a dot: position 7 with 3 dots gives dot 1.
                int pos = position  % dots.length;
                for (int i = 0; i < dots.length; i++) {
                    dots[pos].setBackgroundResource(R.drawable.circular_camera_red);
                    if (pos != i) {
                        dots[i].setBackgroundResource(R.drawable.circular_camera_grey);
                    }
                }
                AppLog.logError("dasddsadsdsad", pos);
                // Returning to the video page resumes the player. If the current player's state is
                // 0 or 7, the stored preference is applied: "2" sets full volume and presses the
                // start button, anything else sets volume 0.
                if(pos == 0){
                    if (productDetails.videoUrl != null && !productDetails.videoUrl.equals("")) {
                        share_voice.setVisibility(View.VISIBLE);
                        AppLog.logError("ASddssadsdsadasdas", shareVoiceState);
                        JZVideoPlayer.goOnPlayOnResume();
                        // Each early return calls onPageSelectedExit so the tracing stays paired.
                        if (JZVideoPlayerManager.getCurrentJzvd() == null) {
                            NBSEventTraceEngine.onPageSelectedExit();
                            return;
                        }
                        if (com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.mediaPlayer == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6) {
                            NBSEventTraceEngine.onPageSelectedExit();
                            return;
                        }
                        int currentUsing = JZVideoPlayerManager.getCurrentJzvd().currentState;
                        if (currentUsing == 0 || currentUsing == 7) {
                            if (shareVoiceState.equals("2")) {
                                goodsPagerAdapter.setVolume(1.0f);
                                JZVideoPlayerManager.getCurrentJzvd().startButton.performClick();
                                com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f);
                            } else {
                                goodsPagerAdapter.setVolume(0.0f);
                                com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.setVolume(0.0f, 0.0f);
                            }
                        }
                    }else{
                        share_voice.setVisibility(View.GONE);
                    }
                }else {
                    // Leaving the video page hides the sound button, mutes and pauses the player,
                    // provided a current player and media player exist.
                    share_voice.setVisibility(View.GONE);
                    if (JZVideoPlayerManager.getCurrentJzvd() == null) {
                        NBSEventTraceEngine.onPageSelectedExit();
                        return;
                    }
                    if (com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.mediaPlayer == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6) {
                        NBSEventTraceEngine.onPageSelectedExit();
                        return;
                    }
                    com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.setVolume(0.0f, 0.0f);
                    JZVideoPlayer.goOnPlayOnPause();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        goodsViewPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Normalises the position into 0..size-1; Java's % can be negative: position -1
                // with 3 slots gives -1, plus 3 gives 2.
                int indicators = finalImgUrls.size();
                int pos = position % indicators;
                if (pos < 0) {
                    pos += indicators;
                }
                Intent intent = new Intent(mContext, PhotoActivity.class);
                // The viewer gets carouselImages, not the list with the video, and the slot index.
                // The cast requires carouselImages to be an ArrayList at runtime.
                intent.putExtra("list_img", (ArrayList<String>) productDetails.carouselImages);
                intent.putExtra("list_pos", pos);
                startActivity(intent);
            }
        });
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so all inputs
     * travel in the arguments Bundle.
     */
    public ProductTopFragment() {
    }

    /**
     * 创建实例
     */
    public static ProductTopFragment newInstance(String goodId, String actId,String secondsId,String groupBuyId) {
        // The Bundle keys here must match the ones onCreateView reads: "Good_Id", "ActivitysId",
        // "SecondsId", "groupBuyId".
        ProductTopFragment fragment = new ProductTopFragment();
        Bundle args = new Bundle();
        args.putString("Good_Id", goodId); // 商品id
        args.putString("ActivitysId", actId); // 活动Id
        args.putString("SecondsId", secondsId); // 秒杀id
        args.putString("groupBuyId", groupBuyId); // 拼团成团id
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading helper, unbinds the views (bound fields become null, which the
        // network callbacks check for), and clears the saved playback position for this product's
        // video.
        super.onDestroyView();
        if (resourceReleaser != null) {
            resourceReleaser.dismiss();
        }
        ButterKnife.unbind(this);
        if(productDetails!=null){
            JZVideoPlayer.clearSavedProgress(mContext,productDetails.videoUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getString with a default returns "" for a missing key or a null value, so the
        // equals calls below never see null.
        goodsId = getArguments().getString("Good_Id", "");
        activityId = getArguments().getString("ActivitysId", "");
        secondsId = getArguments().getString("SecondsId", "");
        groupBuyId = getArguments().getString("groupBuyId", "");
        // "0" is turned into "" so every TextUtils.isEmpty test treats a zero id as no seckill or
        // no group buy.
        if(secondsId.equals("0")){
            secondsId = "";
        }
        if(groupBuyId.equals("0")){
            groupBuyId = "";
        }
        Log.e(TAG, String.format("goods = %s , actId", goodsId, activityId));
        // Binding must come before anything reads the @Bind fields.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_product_top, container, false);
        ButterKnife.bind(this, rootView);
        // 调整高度 控制视频 宽高比
        ViewGroup.LayoutParams layoutParams = goodsViewPager.getLayoutParams();
        int w = layoutParams.width;
        layoutParams.height = w;
        goodsViewPager.setLayoutParams(layoutParams);
        //是商铺才可以设置
        if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {
            sizeTv.setVisibility(View.VISIBLE);

        } else {
            sizeTv.setVisibility(View.GONE);
        }
        // Both lists are created before the request is sent, because the reply appends to them.
        firstTwoGroups=new ArrayList<>();
        allGroups=new ArrayList<>();

        // Both requests run at once and their replies may arrive in either order; each callback
        // fills only its own section.
        loadProductInfo(goodsId, activityId);
        loadRecommendGoods();
        return rootView;
    }


    /**
     * 推荐商品Adapter
     */
    public class ProductPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages are ProductDetailsFragment instances. FragmentPagerAdapter keeps fragments it has
         * already created, so getItem runs only for pages not yet made.
         */
        private List<String> imageUrls;
        private ProductDetalis productDetails;

        public ProductPagerAdapter(FragmentManager fm, List<String> imageUrls, ProductDetalis productDetails) {
            super(fm);
            this.imageUrls = imageUrls;
            this.productDetails = productDetails;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            // The count follows the shared salesImageUrls list.
            return imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            AppLog.logError("gbffdfgf", "ghggggwdf");
            // Records the last position a fragment was created for, which is not always the page
            // on screen because the pager creates neighbouring pages ahead.
            currentPosition = position;

            return ProductDetailsFragment.newInstance(position, goodsId, productDetails);
        }
    }


    /**
     * A single handler for all listed views; each case reads the loaded productDetails, and every
     * path ends at onClickEventExit.
     */
    @OnClick({R.id.share_voice, R.id.takePartKillImage, R.id.presellRuleBtn, R.id.simpleApplyBtn, R.id.kjLookBtn, R.id.sizeTv, R.id.detailsTv, R.id.evaluateLayout, R.id.factoryLayout, R.id.recommendTv, R.id.lookMoreBtn, R.id.spell_group_more,R.id.spell_group_relativeLayout})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.share_voice:
                // Toggles the sound state. Both branches first need a current player whose media
                // player exists and whose state is not 6; otherwise the click does nothing and the
                // state is unchanged.
                if (shareVoiceState.equals("2")) {

                    //获取Player播放器
                    if (JZVideoPlayerManager.getCurrentJzvd() == null) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    if (com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.mediaPlayer == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    goodsPagerAdapter.setVolume(0.0f);
                    share_voice.setVisibility(View.VISIBLE);
                    // State "1" now means muted, which the page listener uses when the video page
                    // is shown again.
                    shareVoiceState = "1";
                    com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.setVolume(0.0f, 0.0f);
                    share_voice.setBackgroundResource(R.mipmap.detail_nosound);
                } else if (shareVoiceState.equals("1")) {

                    //获取Player播放器
                    if (JZVideoPlayerManager.getCurrentJzvd() == null) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    if (com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.mediaPlayer == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    AppLog.logError("dsadssdasdsda", "dsasdsdasadsdads");
                    share_voice.setVisibility(View.VISIBLE);
                    // State "2" now means sound on; the adapter, the media player and the icon are
                    // all switched together.
                    shareVoiceState = "2";
                    goodsPagerAdapter.setVolume(1.0f);

                    com.buydodo.bddvideoplayer.JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f);

                    share_voice.setBackgroundResource(R.mipmap.detail_sound);
                }
                break;
            case R.id.takePartKillImage:
                // Opens another ProductActivity for the same goods with its seckill id.
                Intent intentKill = new Intent(mContext, ProductActivity.class);
                intentKill.putExtra("SecondsId", productDetails.seckillId);
                intentKill.putExtra("Good_Id", productDetails.goodsId);
                startActivity(intentKill);
                break;
            case R.id.presellRuleBtn: // 预售规则
                String longToken = ImageLoaderApplication.getAppShare().getString("longToken", "");
                String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
                Intent intent = new Intent(mContext, Home_webActivity.class);
                // The page is passed as a relative path with the channel id, long token and user
                // id as query parameters, together with sign "0".
                String uri = "goods/getPresellRuleH5?channelId=" + ImageLoaderApplication.getChannelId() + "&apiToken=" + longToken + "&uid=" + userId;
                intent.putExtra("html", uri);
                intent.putExtra("title", "预售规则");
                intent.putExtra("sign", "0");
                startActivity(intent);
                break;
            case R.id.simpleApplyBtn: // 申请样品
                // userLimitFlag "0" allows the sample application; any other value shows
                // userLimitAttr as a toast instead.
                if (productDetails.userLimitFlag.equals("0")) {
                    try {
                        // Builds a one-entry JSON array for the sample order, for example
                        // [{"productId":…,"productNumber":"1","quantityOrdered":"0","productPrice":…,"sampleId":…}],
                        // and passes it with the fixed argument "6" and the seller's
                        // companyUserId.
                        JSONArray purchase = new JSONArray();
                        JSONObject orderInfo = new JSONObject();
                        orderInfo.put("productId", productDetails.goodsId); // 商品id
                        orderInfo.put("productNumber", "1"); // 样品只能是1个
                        orderInfo.put("quantityOrdered", "0"); // 其他数量
                        orderInfo.put("productPrice", productDetails.samplePrice); // 样品价格
                        // sampleId is added only when non-empty; the apply button is shown only
                        // when the sample id is neither empty nor "0".
                        if (productDetails.sampleId.length() > 0) {
                            orderInfo.put("sampleId", productDetails.sampleId); // 样品id
                        }
                        purchase.put(orderInfo);
                        PurchaseOrderHelper.addPurchase(mContext, "6", purchase.toString(), productDetails.companyUserId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(productDetails.userLimitAttr);
                }
                break;
            case R.id.kjLookBtn: // 查看详情
                Intent intent2 = new Intent(mContext, Home_webActivity.class);
                // Opens the import-detail URL from the reply with sign "1" and a blank title.
                intent2.putExtra("html", productDetails.importDetailUrl);
                intent2.putExtra("sign", "1");
                intent2.putExtra("title", "  ");
                startActivity(intent2);
                break;
            case R.id.sizeTv: // 购买尺码
                // Uses the same type codes as the buy fragment bundle: 1 seckill, 3 presell, 0 for
                // everything else, including group buys.
                if (!TextUtils.isEmpty(secondsId)) { // 秒杀商品
                    ProductBuyFragment.startPurchase(productDetails, mContext, 1, activityId,"");
                } else if (productDetails.supplyType.equals("2")) { // 预售商品
                    ProductBuyFragment.startPurchase(productDetails, mContext, 3, activityId,"");
                } else {
                    ProductBuyFragment.startPurchase(productDetails, mContext, 0, activityId,"");
                }
                break;
            case R.id.detailsTv: // 查看详情
                ProductActivity activity = (ProductActivity) getActivity();
                // Asks the hosting ProductActivity to expand the detail part; lookMoreBtn does the
                // same.
                activity.expandDetails();
                break;
            case R.id.evaluateLayout: // 查看评价
                Intent EvaluateIntent = new Intent();
                EvaluateIntent.setClass(mContext, Product_details_NewEvaluationActivity.class);
                Bundle bundle3 = new Bundle();
                // The evaluation page gets the goods id from the reply rather than the argument.
                bundle3.putString("Good_Id", productDetails.goodsId);
                EvaluateIntent.putExtras(bundle3);
                startActivity(EvaluateIntent);
                break;
            /**
             * 查看工厂
             */
            case R.id.factoryLayout:
                // Opens the seller's home page by companyUserId.
                Intent factoryIntent = new Intent(mContext, BusinessHomeActivity.class);
                Bundle factoryBundle = new Bundle();
                factoryBundle.putString("companyId", productDetails.companyUserId);
                factoryIntent.putExtras(factoryBundle);
                startActivity(factoryIntent);
                break;
            case R.id.recommendTv:
                Intent intentProductDetailsRecommend = new Intent();
                intentProductDetailsRecommend.setClass(mContext, ProductDetailsRecommendActivity.class);
                // Passes image, name, minimum price, minimum order quantity, goods id and unit to
                // the recommend page.
                intentProductDetailsRecommend.putExtra("ProductGoodsImg", productDetails.goodsImg);
                intentProductDetailsRecommend.putExtra("ProductDescribe", productDetails.goodsName);
                intentProductDetailsRecommend.putExtra("ProductPrice", productDetails.minPrice);
                intentProductDetailsRecommend.putExtra("ProductNum", productDetails.mimimumOrderQuantity);
                intentProductDetailsRecommend.putExtra("ProductGoodsId", productDetails.goodsId);
                intentProductDetailsRecommend.putExtra("ProductMeasurementUnit", productDetails.measurementUnit);
                startActivity(intentProductDetailsRecommend);
                break; // 推荐
            case R.id.lookMoreBtn: // 查看全部
                ProductActivity productActivity = (ProductActivity) getActivity();
                productActivity.expandDetails();
                break;
            // 拼团
            case R.id.spell_group_more:
                AppLog.logError("dsasaddddsads",firstTwoGroups);
                // The dialog lists every ongoing group, not only the two shown inline, with the
                // same group-buy id, region and buy-limit flags as the inline adapter.
                new SpellListMoreDialog(mContext, allGroups,groupBuyId,productDetails.ifRegion,productDetails.ifBuyLimit).show();
                break;
            case R.id.spell_group_relativeLayout:
                Intent spellIntent = new Intent();
                // Reuses PresellRuleActivity with the "SpellGroupIntroduced" marker instead of a
                // notice id.
                spellIntent.setClass(mContext, PresellRuleActivity.class);
                spellIntent.putExtra("PresellRuleActivity", "SpellGroupIntroduced");
                mContext.startActivity(spellIntent);
                break;
            default:
                break;
        }
        // Closes the trace opened at the top for every case that reaches the end of the switch.
        NBSEventTraceEngine.onClickEventExit();
    }
}

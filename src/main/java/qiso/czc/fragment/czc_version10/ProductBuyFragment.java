/*
 * Builds and runs the bottom action bar of a product detail screen. onCreateView reads the
 * product, the sale kind (type), the server time and the activity and group-buy ids from the
 * fragment arguments, then binds the views. onViewCreated chooses which buttons show, their text,
 * colour, enabled state and countdowns for ordinary, seckill (1), presale (3) and group-buy (4)
 * items, and also sets details.canBuy. onClick routes each tap by view id and blocks with a toast
 * when ifBuyLimit or ifRegion is "1". Otherwise it opens the store, cart or chat, toggles a
 * reminder or the collect state, or calls startPurchase, which only acts when canBuy is true.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.lzy.okhttputils.OkHttpUtils;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.CartActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.im.login.ImLoginHelper;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateUtils2;
import qiso.czc.utils.czc_version10.ReminderUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * 商品详情底部按钮布局
 */
@SuppressWarnings("ALL")
@NBSInstrumented
public class ProductBuyFragment extends BaseFragment {
    /**
     * Shown in place of payLayout when goodStatus is not "6"; in that case every other purchase
     * control stays hidden.
     */
    @Bind(R.id.payOutLayout)
    LinearLayout payOutLayout;
    @Bind(R.id.buyBtn)
    Button buyBtn;
    @Bind(R.id.line2)
    ImageView line2;
    /**
     * Holds the purchase controls. It is visible only when goodStatus is "6" and the shared
     * preference userType is "1".
     */
    @Bind(R.id.payLayout)
    LinearLayout payLayout;
    @Bind(R.id.cartBtn)
    TextView cartBtn;
    @Bind(R.id.line1)
    ImageView line1;
    @Bind(R.id.collectBtn)
    Button collectBtn;
    @Bind(R.id.storeBtn)
    Button storeBtn;
    @Bind(R.id.serviceBtn)
    Button serviceBtn;
    @Bind(R.id.peyEarnestLabel)
    TextView peyEarnestLabel;
    @Bind(R.id.peyEarnestEndTimeLabel)
    TextView peyEarnestEndTimeLabel;
    @Bind(R.id.peyEarnestEndTimeView)
    CountdownView peyEarnestEndTimeView;
    @Bind(R.id.presellBuyLayout)
    LinearLayout presellBuyLayout;
    @Bind(R.id.peyEarnestEndTimeLayout)
    ViewGroup peyEarnestEndTimeLayout;
    //商品数据实体类
    CommodityProductDetails details;
    @Bind(R.id.spellSinglePurchaseLayout)
    LinearLayout spellSinglePurchaseLayout;
    @Bind(R.id.spellGroupLayout)
    LinearLayout spellGroupLayout;
    @Bind(R.id.spellGroupRemindLayout)
    LinearLayout spellGroupRemindLayout;
    @Bind(R.id.spellGroupRemindLabel)
    ImageView spellGroupRemindLabel;
    @Bind(R.id.spellGroupRemindGroup)
    TextView spellGroupRemindGroup;
    @Bind(R.id.spellGroupLabel)
    TextView spellGroupLabel;
    @Bind(R.id.spellSinglePurchaseLabel)
    TextView spellSinglePurchaseLabel;
    @Bind(R.id.spellOpenGroup)
    TextView spellOpenGroup;
    /**
     * Group-buy times, set only for type 4: the system time is in milliseconds, and the countdown
     * to endTime and the time elapsed since startTime are in seconds.
     */
    long systemTimeMillis;
    long groupEndCountdownSeconds;
    long groupElapsedSeconds;
    @Bind(R.id.storeline1)
    ImageView storeline1;

    /**
     * Server "now" in milliseconds, taken from the "time" argument, with 0 when the key is absent.
     * The seckill and presale branches measure against this value instead of the device clock.
     */
    long serverTime = 0;

    /**
     * 0 为普通商品
     * 1 为秒杀商品
     * 3 为预售商品
     * 4 为拼团商品
     */
    int type = 0;

    /**
     * Both default to "" when the argument is missing, so startPurchase can call equals and
     * isEmpty on them without a null check.
     */
    String activityId;
    String groupBuyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null, and details is found under the simple class name of
        // CommodityProductDetails. onViewCreated dereferences details without a null check, so a
        // missing product lands in its catch block.
        type = this.getArguments().getInt("type", 0);
        details = (CommodityProductDetails) this.getArguments().getSerializable(CommodityProductDetails.class.getSimpleName());
        serverTime = this.getArguments().getLong("time");
        activityId = this.getArguments().getString("ActivitysId", "");
        groupBuyId = this.getArguments().getString("groupBuyId", "");

        View view = inflater.inflate(R.layout.layout_product_buy, container, false);
        // Fills every @Bind field through the generated binder. This must happen before
        // onViewCreated touches any view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup sits in one try. Any exception, such as a null field in details or a date that
        // fails to parse, is printed, and the rest of the layout logic is skipped, leaving the XML
        // defaults.
        try {
            //获取商品是否被收藏
            if (details.collect.equals("1")) {
                updateCollectIcon(true);
            } else {
                updateCollectIcon(false);
            }
            // Any status other than "6" hides payLayout and sets canBuy to false. After that,
            // startPurchase returns without doing anything, whatever button is tapped.
            if (!details.goodStatus.equals("6")) {
                payOutLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                details.canBuy = false;
            } else {
                payOutLayout.setVisibility(View.GONE);
                // For buy-limited or region-restricted users, every buy control is greyed and
                // canBuy is set to true. onClick still checks the same two flags first and shows a
                // toast, so startPurchase is not reached from these buttons.
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                    presellBuyLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                    spellGroupRemindLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                    spellGroupLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                    spellSinglePurchaseLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                    buyBtn.setEnabled(true);
                    details.canBuy = true;
                }
                if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1") ) {
                    payLayout.setVisibility(View.VISIBLE);
                } else {
                    payLayout.setVisibility(View.GONE);
                }
                // Seckill (type 1) shows only buyBtn; the group-buy layouts, cartBtn and
                // presellBuyLayout are hidden.
                if (type == 1) {
                    line2.setVisibility(View.GONE);
                    spellSinglePurchaseLayout.setVisibility(View.GONE);
                    spellGroupLayout.setVisibility(View.GONE);
                    spellGroupRemindLayout.setVisibility(View.GONE);
                    //秒杀
                    if (!details.availableStockNum.equals("0")) {
                        //执行秒杀
                        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Reached only when availableStockNum is not "0"; at "0" the button reads
                        // sold out and canBuy becomes false.
                        String secondsBeginTime = details.seckillStartTime;
                        String secondsEndTime = details.seckillEndTime;
                        long currentTime = serverTime;
                        // secondsBeginTimeLong is the number of seconds from serverTime to
                        // seckillEndTime, and secondsEndTimeLong is the number of seconds to
                        // seckillStartTime. Example: start 10:00, end 12:00, server 11:00 gives
                        // secondsEndTimeLong = -3600 and secondsBeginTimeLong = 3600.
                        long secondsBeginTimeLong = (simpleDate.parse(secondsEndTime).getTime() - currentTime) / 1000;
                        long secondsEndTimeLong = (simpleDate.parse(secondsBeginTime).getTime() - currentTime) / 1000;
                        // Start passed and end still ahead means the sale is live (the example
                        // above). Start still ahead means not started yet, so the button is
                        // disabled. Anything else means ended, and canBuy also becomes false.
                        if (secondsEndTimeLong < 0 && secondsBeginTimeLong > 0) {
                            buyBtn.setText("立即秒杀");
                        } else if (secondsEndTimeLong > 0) {
                            buyBtn.setText("秒杀即将开始");
                            buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                            buyBtn.setEnabled(false);
                        } else {
                            buyBtn.setText("已结束");
                            buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                            buyBtn.setEnabled(false);
                            details.canBuy = false;
                        }
                    } else {
                        //已售完按钮不可用
                        buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                        buyBtn.setText("已秒光");
                        buyBtn.setEnabled(false);
                        details.canBuy = false;
                    }
                    cartBtn.setVisibility(View.GONE);
                    presellBuyLayout.setVisibility(View.GONE);
                } else if (type == 3) {
                    buyBtn.setVisibility(View.GONE);
                    cartBtn.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    spellSinglePurchaseLayout.setVisibility(View.GONE);
                    spellGroupLayout.setVisibility(View.GONE);
                    spellGroupRemindLayout.setVisibility(View.GONE);
                    //预售
                    if (details.presellPayType.equals("1")) {
                        // presellPayType "1" is the deposit flow, with a countdown. Any other
                        // value goes to the else branch, which shows a plain pay label and no
                        // timer.
                        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long deposletToFinalEndTime = 0;
                        long deposletToFinalBeginNumLong = 0;
                        try {
                            // These stay in milliseconds, unlike the seckill values, because
                            // CountdownView.start takes milliseconds. A parse failure leaves them
                            // at 0, but the parses in the following if would then throw into the
                            // outer catch.
                            deposletToFinalEndTime = simpleDate.parse(details.preEndDate).getTime() - serverTime;
                            deposletToFinalBeginNumLong = simpleDate.parse(details.preStartDate).getTime() - serverTime;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //系统当前时间大于开始时间且小于结束时间
                        if (serverTime > simpleDate.parse(details.preStartDate).getTime() && serverTime < simpleDate.parse(details.preEndDate).getTime()) {
                            //系统时间与结束时间相差大于一天
                            if (deposletToFinalEndTime > (24 * 60 * 60 * 1000)) {
                                // The threshold is 86,400,000 ms, one day. With 2 days left the
                                // default layout, which includes days, is kept. With 5 hours left,
                                // dynamicShow first turns off the day field.
                                peyEarnestEndTimeView.start(deposletToFinalEndTime);
                            } else {
                                peyEarnestEndTimeView.dynamicShow(new DynamicConfig.Builder().setShowDay(false).build());
                                peyEarnestEndTimeView.start(deposletToFinalEndTime);
                            }
                        } else if (serverTime < simpleDate.parse(details.preStartDate).getTime()) {
                            // Before the deposit window opens, the layout is disabled, canBuy is
                            // set to false, and the countdown runs to preStartDate with "not
                            // started" labels.
                            presellBuyLayout.setEnabled(false);
                            details.canBuy = false;
                            if (deposletToFinalBeginNumLong > 0) {
                                peyEarnestEndTimeView.start(deposletToFinalBeginNumLong);

                                peyEarnestEndTimeLabel.setText("付定金开始时间");
                                peyEarnestLabel.setText("未开始");
                                presellBuyLayout.setBackgroundColor(getResources().getColor(R.color.gray_gys));
                            } else {
                                peyEarnestEndTimeView.start(deposletToFinalEndTime);
                                peyEarnestEndTimeLabel.setText("付定金截止时间");
                                peyEarnestLabel.setText("立即支付定金");
                                presellBuyLayout.setBackgroundColor(getResources().getColor(R.color.cdd_the_theme_background));
                            }
                        } else {
                            //按钮不可用
                            //预售已截止
                            peyEarnestLabel.setText("预售已截止");
                            // At or after preEndDate, or exactly at preStartDate, the timer row is
                            // hidden and buying is disabled.
                            peyEarnestEndTimeLayout.setVisibility(View.GONE);
                            presellBuyLayout.setEnabled(false);
                            details.canBuy = false;
                        }
                        AppLog.logError("Dsadsasdda", details.preStartDate + "sdfdfdfdfdfdfdfdfdf" + serverTime);
                    } else {
                        line2.setVisibility(View.GONE);
                        peyEarnestEndTimeLayout.setVisibility(View.GONE);
                        peyEarnestLabel.setText("马上支付");
                    }
                } else if (type == 4) {
                    // Group buy (type 4) starts with every buy control hidden. The branches below
                    // show either the reminder layout or the two price buttons, depending on time
                    // and stock.
                    presellBuyLayout.setVisibility(View.GONE);
                    spellSinglePurchaseLayout.setVisibility(View.GONE);
                    spellGroupLayout.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    storeline1.setVisibility(View.GONE);

                    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // This branch measures against groupBuyApp.systemDate, parsed by
                        // DateUtils2, not against serverTime. Example: startTime 10:00, systemDate
                        // 09:30 gives groupElapsedSeconds = -1800, which means not started.
                        systemTimeMillis = DateUtils2.parseDate(details.groupBuyApp.systemDate).getTime();
                        groupEndCountdownSeconds = (simpleDate.parse(details.groupBuyApp.endTime).getTime() - systemTimeMillis) / 1000;//拼团倒计时结束时间
                        groupElapsedSeconds = (systemTimeMillis - simpleDate.parse(details.groupBuyApp.startTime).getTime()) / 1000;//抢购开始经过时间

                        /**
                         * 判断提醒是否设置
                         */
                        boolean isSet = ReminderUtils.isReminderSet(context, details.goodsName, details.groupBuyApp.startTime);
                        // The colour and text of the reminder layout follow the calendar lookup by
                        // goods name and start time. The same mapping is applied again after a
                        // click in onClick.
                        if (isSet){
                            spellGroupRemindLayout.setBackgroundColor(context.getResources().getColor(R.color.color_9274FF));
                            spellGroupRemindGroup.setText("设置提醒");
                        } else {
                            spellGroupRemindLayout.setBackgroundColor(context.getResources().getColor(R.color.gray4));
                            spellGroupRemindGroup.setText("已设提醒");
                        }
                        // A negative elapsed time means the group buy has not started. Only the
                        // service, store and reminder controls stay visible.
                        if (groupElapsedSeconds < 0) {//未开始
                            serviceBtn.setVisibility(View.VISIBLE);
                            storeBtn.setVisibility(View.VISIBLE);
                            collectBtn.setVisibility(View.GONE);
                            cartBtn.setVisibility(View.GONE);
                            spellSinglePurchaseLayout.setVisibility(View.GONE);
                            spellGroupLayout.setVisibility(View.GONE);
                            spellGroupRemindLayout.setVisibility(View.VISIBLE);
                            /**
                             * 控制设置提醒View
                             */
                            spellGroupRemindLabel.setVisibility(View.VISIBLE);
                        } else {
                            //拼团商品可用库存数
                            if (details.groupBuyApp.groupAvailableStock.equals("0")) {
                                // With no group stock left, the reminder layout turns into a
                                // disabled, grey "all taken" label.
                                serviceBtn.setVisibility(View.VISIBLE);
                                storeBtn.setVisibility(View.VISIBLE);
                                collectBtn.setVisibility(View.GONE);
                                cartBtn.setVisibility(View.GONE);
                                spellSinglePurchaseLayout.setVisibility(View.GONE);
                                spellGroupLayout.setVisibility(View.GONE);
                                spellGroupRemindLayout.setVisibility(View.VISIBLE);
                                spellGroupRemindLayout.setBackgroundColor(context.getResources().getColor(R.color.gray4));
                                spellGroupRemindLabel.setVisibility(View.GONE);
                                spellGroupRemindGroup.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                                spellGroupRemindGroup.setText("已拼完");
                                spellGroupRemindLayout.setEnabled(false);
                            } else {
                                // With stock available, the single-purchase and group buttons show
                                // the two prices from groupBuyApp, each prefixed with the yuan
                                // sign.
                                serviceBtn.setVisibility(View.VISIBLE);
                                storeBtn.setVisibility(View.VISIBLE);
                                collectBtn.setVisibility(View.GONE);
                                cartBtn.setVisibility(View.GONE);
                                spellSinglePurchaseLayout.setVisibility(View.VISIBLE);
                                spellGroupLayout.setVisibility(View.VISIBLE);
                                spellGroupRemindLayout.setVisibility(View.GONE);
                                spellGroupLabel.setText("￥" + details.groupBuyApp.price);
                                spellSinglePurchaseLabel.setText("￥" + details.groupBuyApp.productPrice);
                                // When the end countdown reaches zero or below, the group button
                                // stays visible but is disabled, with its price hidden. Single
                                // purchase remains available.
                                if (groupEndCountdownSeconds <= 0) {
                                    spellGroupLayout.setBackgroundColor(context.getResources().getColor(R.color.gray4));
                                    spellGroupLayout.setEnabled(false);
                                    spellGroupLabel.setVisibility(View.GONE);
                                    spellOpenGroup.setText("拼团已结束");
                                } else {
                                    spellGroupLayout.setBackgroundColor(Color.parseColor("#F83111"));
                                    spellGroupLayout.setEnabled(true);
                                    spellGroupLabel.setVisibility(View.VISIBLE);
                                    spellOpenGroup.setText("一键开团");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors here are printed and only the rest of the group-buy setup is
                        // skipped; the outer try is not involved.
                        e.printStackTrace();
                    }

                } else {
                    // Every other type, including 0, gets the plain layout: buyBtn and line2 are
                    // shown and the presale and group-buy layouts are hidden.
                    presellBuyLayout.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    spellSinglePurchaseLayout.setVisibility(View.GONE);
                    spellGroupLayout.setVisibility(View.GONE);
                    spellGroupRemindLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. toggleCollect's onSuccess relies on collectBtn being null to
        // skip UI work after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Each case first checks ifBuyLimit and ifRegion and shows a toast instead of acting. Only
     * when neither flag is "1" does the real action run.
     */
    @OnClick({R.id.serviceBtn, R.id.storeBtn, R.id.collectBtn, R.id.cartBtn, R.id.buyBtn, R.id.presellBuyLayout, R.id.spellSinglePurchaseLayout, R.id.spellGroupLayout, R.id.spellGroupRemindLayout})
    public void onClick(View view) {
        // Paired with onClickEventExit at the end; every case falls through to it with break.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.serviceBtn:
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    contactSupplier();
                }
                break;
            case R.id.storeBtn: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    Intent intent = new Intent(context, BusinessHomeActivity.class);
                    Bundle data = new Bundle();
                    data.putString("companyId", details.companyUserId);
                    intent.putExtras(data);
                    startActivity(intent);
                }
                break;
            }
            case R.id.collectBtn: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    // Asks for the opposite of the current state: collect "1" sends an uncollect
                    // request, and anything else sends a collect request.
                    toggleCollect(!details.collect.equals("1"));
                }
                break;
            }
            case R.id.cartBtn: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    Intent intent = new Intent(context, CartActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.buyBtn: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    // buyBtn passes the fragment's own type, so seckill, presale and ordinary
                    // items each reach their own branch in startPurchase.
                    startPurchase(details, context, type, activityId, "");
                }
                break;
            }
            case R.id.presellBuyLayout:
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    // Forces type 3, so presellBuyLayout always opens the presale spec screen,
                    // whatever the fragment's type is.
                    startPurchase(details, context, 3, activityId, "");
                }
                break;
            case R.id.spellSinglePurchaseLayout: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    // Passes an empty groupBuyId. For a supplyType "3" item, startPurchase
                    // therefore sends Type "1", which is a single purchase at productPrice.
                    startPurchase(details, context, type, activityId, "");
                }
                break;
            }
            case R.id.spellGroupLayout: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    if ("1".equals(details.ifBuyLimit)) {
                        ToastHelper.showToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    AppLog.logError("adssadsa", groupBuyId);
                    // Passes the groupBuyId argument. A non-empty value with supplyType "3" makes
                    // startPurchase send Type "3" together with the group quota.
                    startPurchase(details, context, type, activityId, groupBuyId);
                }
                break;
            }
            case R.id.spellGroupRemindLayout: {
                if ("1".equals(details.ifBuyLimit) || "1".equals(details.ifRegion)) {
                    // Both flags lead to the same message here, unlike the other cases.
                    ToastHelper.showToast("当前身份不能设置提醒");
                } else {
                    // Adds or removes the calendar reminder according to the current lookup, keyed
                    // by goods name and group start time.
                    boolean isSet = ReminderUtils.isReminderSet(context, details.goodsName, details.groupBuyApp.startTime);
                    if (isSet) {
                        ReminderUtils.addReminder(context, details.goodsName, details.groupBuyApp.startTime);
                    } else {
                        ReminderUtils.removeReminder(context, details.goodsName, details.groupBuyApp.startTime);
                    }

                    /**
                     * 延迟300毫秒再查询提醒状态并刷新显示
                     */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean isSet = ReminderUtils.isReminderSet(context, details.goodsName, details.groupBuyApp.startTime);
                            if (isSet){
                                spellGroupRemindLayout.setBackgroundColor(context.getResources().getColor(R.color.color_9274FF));
                                spellGroupRemindGroup.setText("设置提醒");
                            } else {
                                spellGroupRemindLayout.setBackgroundColor(context.getResources().getColor(R.color.gray4));
                                spellGroupRemindGroup.setText("已设提醒");
                            }
                        }
                    }, 300);
                }
                break;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Static, so it can be called without a fragment instance. It does nothing when canBuy is
     * false. When userLimitFlag is not "0", it only shows userLimitAttr as a toast. Otherwise it
     * opens ProductFeatureSelectionActivity with extras chosen by type.
     */
    public static void startPurchase(CommodityProductDetails details, Context context, int type, String activityId, String groupBuyId) {
        if (details.canBuy) {
            if (details.userLimitFlag.equals("0")) {
                if (type == 1) {
                    //跳转到秒杀规格选择
                    Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Good_Id", details.goodsId);
                    bundle.putString("secondsId", details.seckillId);

                    bundle.putString("supplierId", details.companyUserId);
                    bundle.putString("supplierName", details.companyName);
                    bundle.putString("Type", "4");
                    bundle.putString("price", details.seckillPrice);
                    bundle.putString("number", details.seckillQuotaNumber);       //秒杀限购数
                    bundle.putString("secondsStock", details.stockNum);       //秒杀可用数
                    bundle.putString("beginTime", details.seckillStartTime);

                    bundle.putString("mimimumOrderQuantity", details.mimimumOrderQuantity);  //最小起批量

                    bundle.putString("endTime", details.seckillEndTime);
                    bundle.putString("systemTime", details.systemTime);
                    bundle.putString("activityId", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (type == 3) {
                    // The presale branch takes Type from supplyType and sends the deposit, planned
                    // quantity, sold count and presale dates.
                    Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Good_Id", details.goodsId);
                    bundle.putString("supplierId", details.companyUserId);
                    bundle.putString("supplierName", details.companyName);
                    bundle.putString("Type", details.supplyType + "");
                    bundle.putString("earnestMoney", details.earnest);
                    bundle.putString("presell_totalNum", details.preEstablishedQuantity);
                    bundle.putString("presell_orderNum", details.saleNum);
                    bundle.putString("endTime", details.preEndDate);
                    bundle.putString("systemTime", details.systemTime);
                    bundle.putString("beginTime", details.preEndDate);
                    bundle.putString("secondsId", "");
                    bundle.putString("activityId", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Good_Id", details.goodsId);
                    bundle.putString("supplierId", details.companyUserId);//供应商Id
                    bundle.putString("supplierName", details.companyName);
                    // supplyType "3" marks a group-buy item. A non-empty groupBuyId opens the
                    // group order (Type "3"), and an empty one falls back to an ordinary purchase
                    // (Type "1").
                    if (details.supplyType.equals("3")) {
                        //拼团
                        if (!TextUtils.isEmpty(groupBuyId)) {
                            bundle.putString("groupBuyId", groupBuyId);
                            bundle.putString("Type", "3");
                            bundle.putString("number", details.groupBuyApp.groupBuyQuotaQty);
                            bundle.putString("secondsId", "");
                        } else {
                            bundle.putString("Type", "1");
                        }
                    } else {//1为普通类型,5为活动类型
                        // Non-group items are ordinary (Type "1") when activityId is empty, and
                        // activity items (Type "5") otherwise. A null activityId would throw here.
                        if (activityId.equals("")) {
                            bundle.putString("Type", "1");
                        } else {
                            bundle.putString("Type", "5");
                        }
                    }
                    // The generic path sends empty time strings and the given activityId, which
                    // may be "".
                    bundle.putString("activityId", activityId);
                    bundle.putString("systemTime", "");
                    bundle.putString("endTime", "");
                    bundle.putString("beginTime", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } else {
                ToastHelper.showToast(details.userLimitAttr);
            }
        }
    }

    /**
     * 执行收藏或取消收藏
     */
    public void toggleCollect(final boolean isCollect) {
        // Reads userId from MyApplication's shared preferences; an empty string is sent when the
        // user is not stored.
        SharedPreferences appShare = MyApplication.getAppShare();
        Map<String, String> map = new HashMap<>();
        String url;
        // Two different endpoints under ApiConfig.baseUrl handle collect and uncollect, and both
        // take the same query parameters.
        if (isCollect) {//执行收藏
            url = ApiConfig.baseUrl + "usercollect/brandAndCompanyCollect";
        } else {
            url = ApiConfig.baseUrl + "usercollect/brandAndCompanyNoCollect";
        }
        map.put("userId", appShare.getString("userId", ""));
        // Seckill items are collected as type "5" with seckillId as contentId; every other type
        // uses type "1" with goodsId.
        if (type == 1) {
            map.put("type", "5");
            map.put("contentId", details.seckillId);
        } else {
            map.put("type", "1");
            map.put("contentId", details.goodsId);
        }
        // Sends a GET request with the map as query parameters. LoadingRequest receives the
        // fragment's context and String.class, so the response is delivered as a String.
        OkHttpUtils.get(url)
                .params(map)
                .execute(new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Sets collect to the value it had before this toggle, so the next tap
                        // sends the same request again.
                        if (isCollect) {
                            details.collect = "0";
                        } else {
                            details.collect = "1";
                        }
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response z) {
                        // A null collectBtn means the view was unbound after the request started.
                        // The method returns early, and details.collect is not updated either.
                        if (collectBtn == null) {
                            return;
                        }

                        if (isCollect) {
                            ToastHelper.showShortToast("收藏成功！");
                            details.collect = "1";
                        } else {
                            ToastHelper.showShortToast("取消收藏！");
                            details.collect = "0";
                        }
                        // Changes only the icon; the toast and the collect field above already
                        // reflect the new state.
                        updateCollectIcon(isCollect);
                    }
                });
    }

    /**
     * 根据当前收藏的状态实时改变底部收藏按钮状态
     */
    public void updateCollectIcon(boolean isCollect) {
        // Uses collectBtn directly, so it must only be called while the views are bound.
        Drawable drawable;
        if (isCollect) {
            drawable = getResources().getDrawable(R.mipmap.custom_collect_full);
        } else {
            drawable = getResources().getDrawable(R.mipmap.custom_collect_nor);
        }
        // The icon is placed as the top compound drawable and sized by its intrinsic bounds, so
        // the text sits below it.
        collectBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null); // 设置顶部图标
    }

    /**
     * 联系供应商
     */
    private void contactSupplier() {
        // details is only null when the arguments lacked it. Even then, onViewCreated has already
        // hit its catch block.
        if (details == null) {
            ToastHelper.showShortToast("数据还没有加载完成");
        } else {
            GoodsChatDto shareDto = new GoodsChatDto();
            shareDto.userId = MyApplication.getUserId();
            shareDto.supplierId = details.companyUserId;
            // The chat target id is a fixed literal prefix followed by companyUserId.
            shareDto.nimId = "winwu-" + details.companyUserId;
            // Nothing happens, with no toast, when there are no carousel images.
            if (details.carouselImages.size() != 0) {
                shareDto.goods_img = details.carouselImages.get(0);
                shareDto.goods_title = details.goodsName;
                shareDto.goods_price = details.minPrice;
                // With priceQuoteFlag "1" the first tiered quantity is used, if one exists;
                // otherwise the per-SKU orderNum is used. Either way the unit is appended, for
                // example orderNum "10" and unit "kg" give "10kg".
                if (details.priceQuoteFlag.equals("1")) {
                    if(details.orderNumAndPrice.size()>=1) {
                        shareDto.goods_wholesale_num = details.orderNumAndPrice.get(0).orderNum + details.measurementUnit;
                    }
                } else {
                    shareDto.goods_wholesale_num = details.orderNumAndPriceBySku.orderNum + details.measurementUnit;
                }
                shareDto.setImGoodsId(details.goodsId);
                shareDto.setIMKillId(null);
                // Opens the chat with the goods card; the seckill id is explicitly cleared.
                ImLoginHelper.startChat(context, shareDto);
            }
        }
    }

}

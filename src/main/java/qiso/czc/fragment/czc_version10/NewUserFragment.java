/*
 * Shows the signed-in store's mine tab and keeps it in step with the saved account. The
 * preferences in appPrefs decide everything: refresh reads the login state and userType, sets the
 * static role flags, and draws the header, the order grid and the module grid or list. It then
 * posts the saved account to the order endpoint, and loadUserTop's response redraws the same views
 * with the real counts. onClick reads the same preferences to choose between the target screens
 * and the login.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.activity.cn.MyWalletProperty_Activity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.User_SetActivity;
import dalvevex.cn.activity.cn.User_Set_Store_InformationActivity;
import dalvevex.cn.activity.cn.User_Set_Store_newInformationActivity;
import dalvevex.cn.event.TabSwitchEvent;
import qiso.czc.adapter.czc_version10.ModularGridAdapter;
import qiso.czc.adapter.czc_version10.ModuleAdapter;
import qiso.czc.adapter.czc_version10.UserTopAdapter;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.customview.czc_version10.CircularImage;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.UserTop;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppConfigs;

import dalvevex.cn.R;

/**
 * The mine tab: the store's header and member grade, its assets (wallet, coupons, vouchers, full
 * reduction tickets), the order counts by state and the modules. The role flags are static, read by
 * the adapters and the settings screens; a store account (userType "1") is franchisee, buyer and
 * store account at once.
 */
@NBSInstrumented
public class NewUserFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set together in refresh from userType and read by onClick, showOrders and showModules; all
     * four always hold the same value, true only when userType is "1".
     */
    public static boolean isFranchisee;
    public static boolean isBuyer;
    public static boolean isStoreAccount;
    public static boolean showCompanyInfo;

    CircularImage headImage;
    TextView textWelcome;
    ImageView userImg;
    ImageView homeMessageBtn;
    TextView editText;
    TextView userNameMemberGrade;
    TextView userMemberGradeTv;
    RelativeLayout vipRelayout;
    TextView headText;
    RelativeLayout userToplayout;
    ImageView backgoundImv;
    RelativeLayout userNoloadProperty;
    TextView userNoloadPropertyText;
    ImageView userNoloadPropertyImv;
    TextView userNoloadPropertyText1;
    LinearLayout userMyProperty;
    Custom_gridView userGridviewToptitle;
    LinearLayout gridViewLayout;
    TextView userNoloadText1Balance;
    RelativeLayout userNoloadText1BalanceRl;
    RelativeLayout userNoloadManagement;
    TextView userNoloadText;
    ImageView userNoloadImv;
    TextView userNoloadText1;
    LinearLayout userOrderManagement;
    TextView wallets;
    TextView totalShouldAlso;
    LinearLayout usreCashWallet;
    TextView coupon;
    LinearLayout usreCashCoupon;
    TextView voucher;
    TextView lineOfCredit;
    LinearLayout myVoucher;
    TextView tick;
    LinearLayout myTick;
    TextView text_welcome_lo;
    TextView userAuxiliaryFunctionText;
    ImageView userAuxiliaryFunctionImv;
    RelativeLayout userAuxiliaryFunction;
    LinearLayout userMyRebate;
    Home_todaylistview userGridviewModularList;
    Custom_gridView userGridviewModularGrid;
    Button quangId;
    ImageView new_message_icon;
    TextView unread_msg_number;

    /**
     * Null when the no-argument constructor was used; refresh fills it from
     * ImageLoaderApplication.getAppShare() before anything else reads it.
     */
    private SharedPreferences appPrefs;

    public NewUserFragment() {
    }

    public NewUserFragment(SharedPreferences appPrefs) {
        this.appPrefs = appPrefs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_user, container, false);
        ButterKnife.bind(this, view);
        // These views share one listener and onClick tells them apart by id. Any id it does not
        // match falls to the default branch, so userNoloadProperty and the four asset blocks all
        // open the wallet or the login.
        for (View block : new View[]{userNoloadProperty, usreCashWallet, usreCashCoupon, myVoucher, myTick, userImg, homeMessageBtn, editText}) {
            block.setOnClickListener(this);
        }
        return view;
    }

    /** The assets open the asset screen, the header's icons the settings and the message tab, its edit the store's information; logged out, the assets and the edit open the login. */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.userImg:
                startActivity(new Intent(context, User_SetActivity.class));
                break;
            case R.id.home_message_btn:
                EventBus.getDefault().post(new TabSwitchEvent(3));
                break;
            case R.id.edit_text:
                // Login is checked before the role, so a logged-out store account still goes to
                // login. When logged in, isStoreAccount picks between the new and the old
                // information screen.
                startActivity(new Intent(context, !appPrefs.getBoolean("userLoading", false) ? NewMember_Login_Activity.class
                        : isStoreAccount ? User_Set_Store_newInformationActivity.class : User_Set_Store_InformationActivity.class));
                break;
            default:
                startActivity(new Intent(context, appPrefs.getBoolean("userLoading", false) ? MyWalletProperty_Activity.class : NewMember_Login_Activity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs refresh each time the view is created, so the header and grids show the saved
        // account at that moment.
        refresh();
    }

    /** Shows the saved account, then asks for the order and asset counts when logged in; logged out, no account's figures. */
    public void refresh() {
        // Covers the fragment built without preferences, before any read of appPrefs.
        if (appPrefs == null) {
            appPrefs = ImageLoaderApplication.getAppShare();
        }
        // Returns without touching any view while textWelcome is unset, so refresh may be called
        // before the view exists.
        if (textWelcome == null) {
            return;
        }
        boolean loggedIn = appPrefs.getBoolean("userLoading", false);
        // Any userType other than "1", including a missing one read as "", makes every role flag
        // false.
        boolean store = "1".equals(appPrefs.getString("userType", ""));
        // The flags are set before showOrders and showModules, because both branch on them.
        isFranchisee = store;
        isBuyer = store;
        isStoreAccount = store;
        showCompanyInfo = store;
        textWelcome.setText(loggedIn ? appPrefs.getString("storeName", "") : "登录/注册");
        text_welcome_lo.setText(loggedIn ? appPrefs.getString("userAccount", "") : "");
        // A blank UserTop draws the order grid at once, with or without the request. loadUserTop
        // redraws it once the counts arrive.
        showOrders(new UserTop());
        // An empty address status marks no module until the response supplies the real one.
        showModules(loggedIn, "");
        if (loggedIn) {
            loadUserTop();
        } else {
            for (TextView figure : new TextView[]{wallets, coupon, voucher, tick}) {
                figure.setText("0");
            }
            userMemberGradeTv.setText("");
            // Clears any pending Glide load on the header image, so a late download cannot replace
            // the default portrait.
            Glide.clear(headImage);
            headImage.setImageResource(R.mipmap.myportraiticon);
        }
    }

    private void loadUserTop() {
        Map<String, String> params = new HashMap<>();
        // The saved userAccount is sent as loginphone, and only the first entry of the returned
        // list is used.
        params.put("loginphone", appPrefs.getString("userAccount", ""));
        OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getuserordermess").params(params)
                .execute(new ListRequest<UserTop>(UserTop.class) {
                    @Override
                    public void onSuccess(List<UserTop> list, Call call, Response response) {
                        // An empty list keeps the defaults, and a null wallets view stops the
                        // update while the views are unset.
                        if (list.isEmpty() || wallets == null) {
                            return;
                        }
                        UserTop top = list.get(0);
                        wallets.setText(top.walletBalance);
                        voucher.setText(top.getDiscountCoumponNum());
                        coupon.setText(top.getDiscountCashNum());
                        tick.setText(top.getTicketFullNum());
                        userMemberGradeTv.setText("VIP" + top.vipLevel);
                        ImageLoaderApplication.getImageLoader().displayImage(headImage, top.getUserImg());
                        // Both grids are redrawn from the response: the order counts, and an
                        // address status of "1" flags the modules.
                        showOrders(top);
                        showModules(true, top.getUserAddressStatus());
                    }
                });
    }

    /** The cells in the adapter's order: positions 0-3 open the order tabs 1-4, position 4 refunds and after-sales. */
    private void showOrders(UserTop top) {
        // The labels depend on the role. The length of titles sets the number of cells and indexes
        // counts and supplierIcons in step with it.
        String[] titles = isFranchisee ? AppConfigs.pendingStatusLabels : AppConfigs.unpaidStatusLabels;
        String[] counts = {top.getNotPay(), top.notGroupBuy, top.getNotDelivery(), top.getNotReceive(), top.getNotRefund()};
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("text", titles[i]);
            // A null count is shown as "0".
            item.put("text1", counts[i] == null ? "0" : counts[i]);
            item.put("number", AppConfigs.supplierIcons[i]);
            items.add(item);
        }
        userGridviewToptitle.setAdapter(new UserTopAdapter(context, R.layout.gridview_item_user_top, items));
    }

    /**
     * Logged in: the module grid, whose adapter opens a supplier's cells 2-3 as feedback and help (so a supplier has no
     * hotline cell) and a store's cell after the help centre as its bank cards; logged out: the module list, whose
     * first rows lead to login.
     */
    private void showModules(boolean loggedIn, String addressStatus) {
        String[] titles = !loggedIn || isBuyer ? new String[]{"我的收藏", "收货地址", "客服热线", "意见反馈", "帮助中心"}
                : new String[]{"商品管理", "收支查询", "客服热线", "意见反馈", "帮助中心"};
        int[] icons = {R.mipmap.my_commodity_icon_nor, R.mipmap.address1, R.mipmap.my_customerservice_icon_nor, R.mipmap.my_consultation_icon_nor, R.mipmap.my_help_icon_nor};
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // A logged-in non-franchisee skips index 2, the hotline. Example: logged in with
            // userType "2", isBuyer is also false, so the supplier titles give four cells: 商品管理,
            // 收支查询, 意见反馈 and 帮助中心.
            if (loggedIn && !isFranchisee && i == 2) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("text", titles[i]);
            item.put("image", icons[i]);
            item.put("userAddressStatus", "1".equals(addressStatus));
            items.add(item);
        }
        // Example: a logged-in store gets the five buyer titles plus 我的银行卡, six cells in all, and
        // that last cell carries no userAddressStatus key. Logged out, the five buyer titles go to
        // the list instead.
        if (loggedIn) {
            if (isFranchisee) {
                Map<String, Object> bankCards = new HashMap<>();
                bankCards.put("text", "我的银行卡");
                bankCards.put("image", R.mipmap.add_card_icon);
                items.add(bankCards);
            }
            userGridviewModularGrid.setAdapter(new ModularGridAdapter(context, R.layout.gridview_item_user_module, items));
        } else {
            userGridviewModularList.setAdapter(new ModuleAdapter(context, R.layout.listview_user_module, items));
        }
        // Only one of the two module views is visible at a time, the one whose adapter was just
        // set.
        userGridviewModularList.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        userGridviewModularGrid.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        ButterKnife.unbind(this);
    }
}

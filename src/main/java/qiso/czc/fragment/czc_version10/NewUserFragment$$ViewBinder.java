/*
 * Connects each view field of a NewUserFragment to the view with the matching resource id, and
 * later clears those fields again, through the ButterKnife.ViewBinder interface. bind receives a
 * Finder and a source whose view tree must contain every id. It fetches each view with
 * findRequiredView and then casts it to the field's declared type with castView. unbind sets the
 * same 45 fields back to null in the same order. The fields therefore hold views only between bind
 * and unbind. The binder writes the fields directly, so they cannot be private in NewUserFragment.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.CircularImage;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.Home_todaylistview;

import dalvevex.cn.R;

/**
 * 我的页面binder
 */
public class NewUserFragment$$ViewBinder<T extends qiso.czc.fragment.czc_version10.NewUserFragment> implements butterknife.ButterKnife.ViewBinder<T> {


    /**
     * Lookups run one after another in a fixed sequence. If one fails, it throws at that point, so
     * fields bound earlier stay set and every later field stays unassigned. All 45 ids are
     * required; none of them is optional here.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // A single untyped local holds each lookup result until castView narrows it, so it is
        // reused for every field.
        View view;
        // findRequiredView throws IllegalStateException when the id is not found under the source.
        // The third argument only feeds that error message, which names the field that could not
        // be filled.
        view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
        // castView's return type is inferred from the field it is assigned to, so the declared
        // type of headImage decides the cast. If the layout holds a different view class, castView
        // throws an IllegalStateException that names the field rather than a bare
        // ClassCastException.
        target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
        view = finder.findRequiredView(source, R.id.text_welcome, "field 'textWelcome'");
        target.textWelcome = finder.castView(view, R.id.text_welcome, "field 'textWelcome'");
        view = finder.findRequiredView(source, R.id.userImg, "field 'userImg'");
        target.userImg = finder.castView(view, R.id.userImg, "field 'userImg'");
        view = finder.findRequiredView(source, R.id.home_message_btn, "field 'homeMessageBtn'");
        target.homeMessageBtn = finder.castView(view, R.id.home_message_btn, "field 'homeMessageBtn'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.user_name_member_grade, "field 'userNameMemberGrade'");
        target.userNameMemberGrade = finder.castView(view, R.id.user_name_member_grade, "field 'userNameMemberGrade'");
        view = finder.findRequiredView(source, R.id.user_member_grade_tv, "field 'userMemberGradeTv'");
        target.userMemberGradeTv = finder.castView(view, R.id.user_member_grade_tv, "field 'userMemberGradeTv'");
        view = finder.findRequiredView(source, R.id.vip_relayout, "field 'vipRelayout'");
        target.vipRelayout = finder.castView(view, R.id.vip_relayout, "field 'vipRelayout'");
        view = finder.findRequiredView(source, R.id.head_text, "field 'headText'");
        target.headText = finder.castView(view, R.id.head_text, "field 'headText'");
        view = finder.findRequiredView(source, R.id.user_toplayout, "field 'userToplayout'");
        target.userToplayout = finder.castView(view, R.id.user_toplayout, "field 'userToplayout'");
        view = finder.findRequiredView(source, R.id.backgound_imv, "field 'backgoundImv'");
        target.backgoundImv = finder.castView(view, R.id.backgound_imv, "field 'backgoundImv'");
        view = finder.findRequiredView(source, R.id.user_noload_property, "field 'userNoloadProperty'");
        target.userNoloadProperty = finder.castView(view, R.id.user_noload_property, "field 'userNoloadProperty'");
        view = finder.findRequiredView(source, R.id.user_noload_property_text, "field 'userNoloadPropertyText'");
        target.userNoloadPropertyText = finder.castView(view, R.id.user_noload_property_text, "field 'userNoloadPropertyText'");
        view = finder.findRequiredView(source, R.id.user_noload_property_imv, "field 'userNoloadPropertyImv'");
        target.userNoloadPropertyImv = finder.castView(view, R.id.user_noload_property_imv, "field 'userNoloadPropertyImv'");
        view = finder.findRequiredView(source, R.id.user_noload_property_text1, "field 'userNoloadPropertyText1'");
        target.userNoloadPropertyText1 = finder.castView(view, R.id.user_noload_property_text1, "field 'userNoloadPropertyText1'");
        view = finder.findRequiredView(source, R.id.user_my_property, "field 'userMyProperty'");
        target.userMyProperty = finder.castView(view, R.id.user_my_property, "field 'userMyProperty'");
        view = finder.findRequiredView(source, R.id.user_gridview_toptitle, "field 'userGridviewToptitle'");
        target.userGridviewToptitle = finder.castView(view, R.id.user_gridview_toptitle, "field 'userGridviewToptitle'");
        view = finder.findRequiredView(source, R.id.gridView_layout, "field 'gridViewLayout'");
        target.gridViewLayout = finder.castView(view, R.id.gridView_layout, "field 'gridViewLayout'");
        view = finder.findRequiredView(source, R.id.user_noload_text1_balance, "field 'userNoloadText1Balance'");
        target.userNoloadText1Balance = finder.castView(view, R.id.user_noload_text1_balance, "field 'userNoloadText1Balance'");
        view = finder.findRequiredView(source, R.id.user_noload_text1_balanceRl, "field 'userNoloadText1BalanceRl'");
        target.userNoloadText1BalanceRl = finder.castView(view, R.id.user_noload_text1_balanceRl, "field 'userNoloadText1BalanceRl'");
        view = finder.findRequiredView(source, R.id.user_noload_management, "field 'userNoloadManagement'");
        target.userNoloadManagement = finder.castView(view, R.id.user_noload_management, "field 'userNoloadManagement'");
        view = finder.findRequiredView(source, R.id.user_noload_text, "field 'userNoloadText'");
        target.userNoloadText = finder.castView(view, R.id.user_noload_text, "field 'userNoloadText'");
        view = finder.findRequiredView(source, R.id.user_noload_imv, "field 'userNoloadImv'");
        target.userNoloadImv = finder.castView(view, R.id.user_noload_imv, "field 'userNoloadImv'");
        view = finder.findRequiredView(source, R.id.user_noload_text1, "field 'userNoloadText1'");
        target.userNoloadText1 = finder.castView(view, R.id.user_noload_text1, "field 'userNoloadText1'");
        view = finder.findRequiredView(source, R.id.user_order_management, "field 'userOrderManagement'");
        target.userOrderManagement = finder.castView(view, R.id.user_order_management, "field 'userOrderManagement'");
        // The id user_cash_wallets goes to a field simply called wallets. The similar id
        // usre_cash_wallet is a separate view bound to usreCashWallet, so the two ids must not be
        // swapped when the layout changes.
        view = finder.findRequiredView(source, R.id.user_cash_wallets, "field 'wallets'");
        target.wallets = finder.castView(view, R.id.user_cash_wallets, "field 'wallets'");
        view = finder.findRequiredView(source, R.id.total_should_also, "field 'totalShouldAlso'");
        target.totalShouldAlso = finder.castView(view, R.id.total_should_also, "field 'totalShouldAlso'");
        view = finder.findRequiredView(source, R.id.usre_cash_wallet, "field 'usreCashWallet'");
        target.usreCashWallet = finder.castView(view, R.id.usre_cash_wallet, "field 'usreCashWallet'");
        // The same pairing applies here: user_cash_coupon fills coupon, while the separate id
        // usre_cash_coupon fills usreCashCoupon.
        view = finder.findRequiredView(source, R.id.user_cash_coupon, "field 'coupon'");
        target.coupon = finder.castView(view, R.id.user_cash_coupon, "field 'coupon'");
        view = finder.findRequiredView(source, R.id.usre_cash_coupon, "field 'usreCashCoupon'");
        target.usreCashCoupon = finder.castView(view, R.id.usre_cash_coupon, "field 'usreCashCoupon'");
        // user_my_voucher fills voucher, and the different id my_voucher fills myVoucher; both
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.user_my_voucher, "field 'voucher'");
        target.voucher = finder.castView(view, R.id.user_my_voucher, "field 'voucher'");
        view = finder.findRequiredView(source, R.id.line_of_credit, "field 'lineOfCredit'");
        target.lineOfCredit = finder.castView(view, R.id.line_of_credit, "field 'lineOfCredit'");
        view = finder.findRequiredView(source, R.id.my_voucher, "field 'myVoucher'");
        target.myVoucher = finder.castView(view, R.id.my_voucher, "field 'myVoucher'");
        // user_my_tick fills tick, and my_tick fills myTick. As with the voucher pair, the field
        // name differs from its id.
        view = finder.findRequiredView(source, R.id.user_my_tick, "field 'tick'");
        target.tick = finder.castView(view, R.id.user_my_tick, "field 'tick'");
        view = finder.findRequiredView(source, R.id.my_tick, "field 'myTick'");
        target.myTick = finder.castView(view, R.id.my_tick, "field 'myTick'");
        // text_welcome_lo is a separate view from text_welcome, which was bound to textWelcome at
        // the start, and its field keeps the id's underscore spelling.
        view = finder.findRequiredView(source, R.id.text_welcome_lo, "field 'text_welcome_lo'");
        target.text_welcome_lo = finder.castView(view, R.id.text_welcome_lo, "field 'text_welcome_lo'");
        view = finder.findRequiredView(source, R.id.user_auxiliary_function_text, "field 'userAuxiliaryFunctionText'");
        target.userAuxiliaryFunctionText = finder.castView(view, R.id.user_auxiliary_function_text, "field 'userAuxiliaryFunctionText'");
        view = finder.findRequiredView(source, R.id.user_auxiliary_function_imv, "field 'userAuxiliaryFunctionImv'");
        target.userAuxiliaryFunctionImv = finder.castView(view, R.id.user_auxiliary_function_imv, "field 'userAuxiliaryFunctionImv'");
        view = finder.findRequiredView(source, R.id.user_auxiliary_function, "field 'userAuxiliaryFunction'");
        target.userAuxiliaryFunction = finder.castView(view, R.id.user_auxiliary_function, "field 'userAuxiliaryFunction'");
        view = finder.findRequiredView(source, R.id.user_my_rebate, "field 'userMyRebate'");
        target.userMyRebate = finder.castView(view, R.id.user_my_rebate, "field 'userMyRebate'");
        // The list and grid modular views are both required, so the layout must include both even
        // when only one is shown at a time.
        view = finder.findRequiredView(source, R.id.user_gridview_modular_list, "field 'userGridviewModularList'");
        target.userGridviewModularList = finder.castView(view, R.id.user_gridview_modular_list, "field 'userGridviewModularList'");
        view = finder.findRequiredView(source, R.id.user_gridview_modular_grid, "field 'userGridviewModularGrid'");
        target.userGridviewModularGrid = finder.castView(view, R.id.user_gridview_modular_grid, "field 'userGridviewModularGrid'");
        // quangId is spelled the same in the id and the field; the description string must follow
        // the field name for the error message to point at the right member.
        view = finder.findRequiredView(source, R.id.quangId, "field 'quangId'");
        target.quangId = finder.castView(view, R.id.quangId, "field 'quangId'");
        view = finder.findRequiredView(source, R.id.new_message_icon, "field 'new_message_icon'");
        target.new_message_icon = finder.castView(view, R.id.new_message_icon, "field 'new_message_icon'");
        // This is the last binding. A new field needs a find-and-cast pair here and a matching
        // null assignment in unbind, or it keeps a stale view reference.
        view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
        target.unread_msg_number = finder.castView(view, R.id.unread_msg_number, "field 'unread_msg_number'");

    }

    /**
     * After this runs, every one of these fields reads null, so fragment code that may run after
     * its view is torn down must check them before use.
     */
    @Override
    public void unbind(T target) {
        // Clearing each reference lets the discarded view hierarchy be garbage collected while the
        // fragment object itself stays alive.
        target.headImage = null;
        target.textWelcome = null;
        target.userImg = null;
        target.homeMessageBtn = null;
        target.editText = null;
        target.userNameMemberGrade = null;
        target.userMemberGradeTv = null;
        target.vipRelayout = null;
        target.headText = null;
        target.userToplayout = null;
        target.backgoundImv = null;
        target.userNoloadProperty = null;
        target.userNoloadPropertyText = null;
        target.userNoloadPropertyImv = null;
        target.userNoloadPropertyText1 = null;
        target.userMyProperty = null;
        target.userGridviewToptitle = null;
        target.gridViewLayout = null;
        target.userNoloadText1Balance = null;
        target.userNoloadText1BalanceRl = null;
        target.userNoloadManagement = null;
        target.userNoloadText = null;
        target.userNoloadImv = null;
        target.userNoloadText1 = null;
        target.userOrderManagement = null;
        target.wallets = null;
        target.totalShouldAlso = null;
        target.usreCashWallet = null;
        target.coupon = null;
        target.usreCashCoupon = null;
        target.voucher = null;
        target.lineOfCredit = null;
        target.myVoucher = null;
        target.tick = null;
        target.myTick = null;
        target.text_welcome_lo = null;
        target.userAuxiliaryFunctionText = null;
        target.userAuxiliaryFunctionImv = null;
        target.userAuxiliaryFunction = null;
        target.userMyRebate = null;
        target.userGridviewModularList = null;
        target.userGridviewModularGrid = null;
        target.quangId = null;
        target.new_message_icon = null;
        // This is the final reset. The assignments mirror bind field for field, which makes a
        // field missing from either list easy to spot.
        target.unread_msg_number = null;
    }
}

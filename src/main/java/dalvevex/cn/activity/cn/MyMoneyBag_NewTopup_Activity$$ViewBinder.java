/*
 * Connects the top-up activity's fields to the views of its layout and sends their taps to its
 * handler. bind looks up each view by id in source, casts it to the field's declared type and
 * stores it on target. Five views (commitBtn, moneyText1, balanceMoney2, balanceMoney1, topupRule)
 * also get a debounced listener that forwards the tap to target.onClick, which then switches on
 * the view id. bind must run before the activity touches any of these fields. unbind sets each
 * field that bind assigned back to null, so the activity no longer holds the views after teardown.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;

/**
 * The type bound lets the same binder fill the fields of MyMoneyBag_NewTopup_Activity or any
 * subclass, since every field it writes is declared on that class.
 */
public class MyMoneyBag_NewTopup_Activity$$ViewBinder<T extends MyMoneyBag_NewTopup_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; for the clickable views it must still point at the
        // view just found when setOnClickListener is called on it.
        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing or renamed
        // id fails here at bind time rather than later as a null field. The quoted description is
        // used only in that error message.
        view = (View) finder.findRequiredView(source, R.id.money_tv1, "field 'moneyTv1'");
        // castView converts the found view to the field's declared type, here TextView; a view of
        // another class under this id makes bind fail instead of storing a wrong type.
        target.moneyTv1 = finder.castView(view, R.id.money_tv1, "field 'moneyTv1'");
        view = (View) finder.findRequiredView(source, R.id.money_tv2, "field 'moneyTv2'");
        target.moneyTv2 = finder.castView(view, R.id.money_tv2, "field 'moneyTv2'");
        view = (View) finder.findRequiredView(source, R.id.top_relay, "field 'topRelay'");
        target.topRelay = finder.castView(view, R.id.top_relay, "field 'topRelay'");
        view = (View) finder.findRequiredView(source, R.id.topup_et1, "field 'topupEt1'");
        target.topupEt1 = finder.castView(view, R.id.topup_et1, "field 'topupEt1'");
        view = (View) finder.findRequiredView(source, R.id.topup_layout2, "field 'topupLayout2'");
        target.topupLayout2 = finder.castView(view, R.id.topup_layout2, "field 'topupLayout2'");
        view = (View) finder.findRequiredView(source, R.id.topup_gridview, "field 'topupGridview'");
        target.topupGridview = finder.castView(view, R.id.topup_gridview, "field 'topupGridview'");
        // The description names both the field and onClick because this one lookup feeds the field
        // assignment and the listener below.
        view = (View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
        // DebouncingOnClickListener drops a tap that arrives too soon after an earlier one, so
        // rapid double taps on the commit button do not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets the single onClick method tell the five views
                // apart by getId().
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
        target.moneyText1 = finder.castView(view, R.id.money_text1, "field 'moneyText1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.topup_moneytv1, "field 'topupMoneytv1'");
        target.topupMoneytv1 = finder.castView(view, R.id.topup_moneytv1, "field 'topupMoneytv1'");
        view = (View) finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
        target.topIcon = finder.castView(view, R.id.top_icon, "field 'topIcon'");
        view = (View) finder.findRequiredView(source, R.id.aging_relaytv1, "field 'agingRelaytv1'");
        target.agingRelaytv1 = finder.castView(view, R.id.aging_relaytv1, "field 'agingRelaytv1'");
        view = (View) finder.findRequiredView(source, R.id.aging_relaymoney, "field 'agingRelaymoney'");
        target.agingRelaymoney = finder.castView(view, R.id.aging_relaymoney, "field 'agingRelaymoney'");
        view = (View) finder.findRequiredView(source, R.id.aging_relaytv3, "field 'agingRelaytv3'");
        target.agingRelaytv3 = finder.castView(view, R.id.aging_relaytv3, "field 'agingRelaytv3'");
        view = (View) finder.findRequiredView(source, R.id.aging_relaynumber, "field 'agingRelaynumber'");
        target.agingRelaynumber = finder.castView(view, R.id.aging_relaynumber, "field 'agingRelaynumber'");
        view = (View) finder.findRequiredView(source, R.id.aging_relaytv5, "field 'agingRelaytv5'");
        target.agingRelaytv5 = finder.castView(view, R.id.aging_relaytv5, "field 'agingRelaytv5'");
        view = (View) finder.findRequiredView(source, R.id.aging_layouttv1, "field 'agingLayouttv1'");
        target.agingLayouttv1 = finder.castView(view, R.id.aging_layouttv1, "field 'agingLayouttv1'");
        view = (View) finder.findRequiredView(source, R.id.aging_layoutmoney, "field 'agingLayoutmoney'");
        target.agingLayoutmoney = finder.castView(view, R.id.aging_layoutmoney, "field 'agingLayoutmoney'");
        view = (View) finder.findRequiredView(source, R.id.aging_layouttv3, "field 'agingLayouttv3'");
        target.agingLayouttv3 = finder.castView(view, R.id.aging_layouttv3, "field 'agingLayouttv3'");
        view = (View) finder.findRequiredView(source, R.id.aging_number, "field 'agingNumber'");
        target.agingNumber = finder.castView(view, R.id.aging_number, "field 'agingNumber'");
        view = (View) finder.findRequiredView(source, R.id.aging_layouttv5, "field 'agingLayouttv5'");
        target.agingLayouttv5 = finder.castView(view, R.id.aging_layouttv5, "field 'agingLayouttv5'");
        // balanceMoney2 and balanceMoney1 each get their own listener, but onClick handles both
        // ids in one shared case.
        view = (View) finder.findRequiredView(source, R.id.balance_money2, "field 'balanceMoney2' and method 'onClick'");
        target.balanceMoney2 = finder.castView(view, R.id.balance_money2, "field 'balanceMoney2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_money2, "field 'bottomMoney2'");
        target.bottomMoney2 = finder.castView(view, R.id.bottom_money2, "field 'bottomMoney2'");
        view = (View) finder.findRequiredView(source, R.id.balance_money1, "field 'balanceMoney1' and method 'onClick'");
        target.balanceMoney1 = finder.castView(view, R.id.balance_money1, "field 'balanceMoney1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // topupRule is the last view with a listener; the views bound after it are only looked up
        // and stored.
        view = (View) finder.findRequiredView(source, R.id.topup_rule, "field 'topupRule' and method 'onClick'");
        target.topupRule = finder.castView(view, R.id.topup_rule, "field 'topupRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_money1, "field 'bottomMoney1'");
        target.bottomMoney1 = finder.castView(view, R.id.bottom_money1, "field 'bottomMoney1'");
        view = (View) finder.findRequiredView(source, R.id.else_moneytv, "field 'elseMoneytv'");
        target.elseMoneytv = finder.castView(view, R.id.else_moneytv, "field 'elseMoneytv'");
        view = (View) finder.findRequiredView(source, R.id.top_tv1, "field 'topTv1'");
        target.topTv1 = finder.castView(view, R.id.top_tv1, "field 'topTv1'");
        view = (View) finder.findRequiredView(source, R.id.top_tv2, "field 'topTv2'");
        target.topTv2 = finder.castView(view, R.id.top_tv2, "field 'topTv2'");
        // agingRelaytv and agingLayouttv are the LinearLayout rows whose visibility the activity
        // toggles; the TextViews bound above are their contents.
        view = (View) finder.findRequiredView(source, R.id.aging_relaytv, "field 'agingRelaytv'");
        target.agingRelaytv = finder.castView(view, R.id.aging_relaytv, "field 'agingRelaytv'");
        view = (View) finder.findRequiredView(source, R.id.aging_layouttv, "field 'agingLayouttv'");
        target.agingLayouttv = finder.castView(view, R.id.aging_layouttv, "field 'agingLayouttv'");
    }

    /**
     * Clears every field bound above; the activity must not use any of them after this runs or it
     * gets null.
     */
    @Override
    public void unbind(T target) {
        target.moneyTv1 = null;
        target.moneyTv2 = null;
        target.topRelay = null;
        target.topupEt1 = null;
        target.topupLayout2 = null;
        target.topupGridview = null;
        target.commitBtn = null;
        target.moneyText1 = null;
        target.topupMoneytv1 = null;
        target.topIcon = null;
        target.agingRelaytv1 = null;
        target.agingRelaymoney = null;
        target.agingRelaytv3 = null;
        target.agingRelaynumber = null;
        target.agingRelaytv5 = null;
        target.agingLayouttv1 = null;
        target.agingLayoutmoney = null;
        target.agingLayouttv3 = null;
        target.agingNumber = null;
        target.agingLayouttv5 = null;
        target.balanceMoney2 = null;
        target.bottomMoney2 = null;
        target.balanceMoney1 = null;
        target.topupRule = null;
        target.bottomMoney1 = null;
        target.elseMoneytv = null;
        target.topTv1 = null;
        target.topTv2 = null;
        target.agingRelaytv = null;
        target.agingLayouttv = null;
    }
}

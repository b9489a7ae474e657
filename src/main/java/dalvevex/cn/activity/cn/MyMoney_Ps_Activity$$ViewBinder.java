/*
 * Binds MyMoney_Ps_Activity's views: the back button, two password EditTexts, a clear icon beside
 * each field and the submit button. The four clickable views each get a debouncing listener that
 * forwards to the same target.onClick, which tells them apart by view id. unbind nulls all six
 * fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoney_Ps_Activity$$ViewBinder<T extends MyMoney_Ps_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is reused for each clickable widget, so the listener goes on the same instance that
        // was just stored in the field; a missing id makes findRequiredView throw.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the
        // previous one, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.moneyPassword1 = finder.castView((View) finder.findRequiredView(source, R.id.money_password1, "field 'moneyPassword1'"), R.id.money_password1, "field 'moneyPassword1'");
        view = (View) finder.findRequiredView(source, R.id.money_delete_icon, "field 'moneyDeleteIcon' and method 'onClick'");
        target.moneyDeleteIcon = finder.castView(view, R.id.money_delete_icon, "field 'moneyDeleteIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.moneyPassword2 = finder.castView((View) finder.findRequiredView(source, R.id.money_password2, "field 'moneyPassword2'"), R.id.money_password2, "field 'moneyPassword2'");
        view = (View) finder.findRequiredView(source, R.id.ps_delete_icon, "field 'psDeleteIcon' and method 'onClick'");
        target.psDeleteIcon = finder.castView(view, R.id.ps_delete_icon, "field 'psDeleteIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.moneyps_button, "field 'moneypsButton' and method 'onClick'");
        target.moneypsButton = finder.castView(view, R.id.moneyps_button, "field 'moneypsButton'");
        // Submit shares the handler; onClick's moneyps_button case does the validation and the
        // network call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the two methods must name the same six
        // views.
        target.backBtn = null;
        target.moneyPassword1 = null;
        target.moneyDeleteIcon = null;
        target.moneyPassword2 = null;
        target.psDeleteIcon = null;
        target.moneypsButton = null;
    }
}

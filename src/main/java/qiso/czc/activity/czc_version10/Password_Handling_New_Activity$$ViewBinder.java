/*
 * Fills the view fields of a Password_Handling_New_Activity and routes its button clicks under
 * ButterKnife's ViewBinder contract. bind looks each id up in source, casts the view to the
 * field's type and stores it. For the eight buttons, including the user-name clear button, it also
 * installs a debouncing listener that calls target.onClick. unbind then nulls the same thirteen
 * fields so the views are no longer referenced from the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Password_Handling_New_Activity$$ViewBinder<T extends Password_Handling_New_Activity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call throws if its id is not in the inflated layout, quoting the
     * description string. Each castView call fails if the view is not of the field's declared
     * class, so layout and fields must stay in step.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // target is final so every anonymous listener below can capture it. Reusing the local view
        // is harmless because each listener is attached before the variable changes.
        View view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // The debounced listener drops clicks that arrive before the main thread has handled the
        // current one, so one tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every button here forwards to the same onClick, which must branch on the clicked
                // view's id.
                target.onClick(v);
            }
        });
        // title and the edit fields are stored without any listener.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.userNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'"), R.id.userNameEt, "field 'userNameEt'");
        // Both the id and the field are spelled UserNameDelBtn with a capital U. Both must match
        // the layout id and the activity field exactly.
        view = (View) finder.findRequiredView(source, R.id.UserNameDelBtn, "field 'UserNameDelBtn' and method 'onClick'");
        target.UserNameDelBtn = (ImageButton) finder.castView(view, R.id.UserNameDelBtn, "field 'UserNameDelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.captchaEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.captchaEt, "field 'captchaEt'"), R.id.captchaEt, "field 'captchaEt'");
        view = (View) finder.findRequiredView(source, R.id.captchaDelBtn, "field 'captchaDelBtn' and method 'onClick'");
        target.captchaDelBtn = (ImageButton) finder.castView(view, R.id.captchaDelBtn, "field 'captchaDelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.psdEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.psdEt, "field 'psdEt'"), R.id.psdEt, "field 'psdEt'");
        view = (View) finder.findRequiredView(source, R.id.psdDelBtn, "field 'psdDelBtn' and method 'onClick'");
        target.psdDelBtn = (ImageButton) finder.castView(view, R.id.psdDelBtn, "field 'psdDelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.confirmEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.confirmEt, "field 'confirmEt'"), R.id.confirmEt, "field 'confirmEt'");
        view = (View) finder.findRequiredView(source, R.id.confirmDelBtn, "field 'confirmDelBtn' and method 'onClick'");
        target.confirmDelBtn = (ImageButton) finder.castView(view, R.id.confirmDelBtn, "field 'confirmDelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // commitBtn and captchaGetBtn are cast to Button rather than ImageButton.
        view = (View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = (Button) finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.captchaGetBtn, "field 'captchaGetBtn' and method 'onClick'");
        target.captchaGetBtn = (Button) finder.castView(view, R.id.captchaGetBtn, "field 'captchaGetBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the thirteen fields assigned in bind. The listeners set on the views are left
     * in place.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.userNameEt = null;
        target.UserNameDelBtn = null;
        target.captchaEt = null;
        target.captchaDelBtn = null;
        target.psdEt = null;
        target.psdDelBtn = null;
        target.confirmEt = null;
        target.confirmDelBtn = null;
        target.commitBtn = null;
        target.captchaGetBtn = null;
    }
}

/*
 * Fills the view fields of a Password_Handling2_New_Activity and routes its button clicks,
 * following ButterKnife's ViewBinder contract. bind runs per target: for each id it looks the view
 * up in source, casts it to the field's declared type and stores it. For the seven buttons it also
 * installs a debouncing listener that forwards to target.onClick. unbind clears the same thirteen
 * fields so the activity stops holding its views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Password_Handling2_New_Activity$$ViewBinder<T extends Password_Handling2_New_Activity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when an id is absent, putting the quoted description in the message,
     * so every listed view must exist in the layout. castView likewise fails when the view is not
     * of the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // target is declared final so the anonymous listeners can capture it. The local view is
        // reassigned later, but each listener is already attached to its own view.
        View view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven buttons share one onClick, which has to tell them apart by the clicked
                // view's id.
                target.onClick(v);
            }
        });
        // The layout, title and edit fields get no listener; they are only stored.
        target.psAuthcodeLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ps_authcode_lay, "field 'psAuthcodeLay'"), R.id.ps_authcode_lay, "field 'psAuthcodeLay'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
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
        // commitBtn and captchaGetBtn are cast to Button, not ImageButton, so the layout views
        // must be of that type.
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
        // This is the last lookup, so if this id is missing the failure comes after every earlier
        // field is already set.
        target.handlingTvphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.handling_tvphone, "field 'handlingTvphone'"), R.id.handling_tvphone, "field 'handlingTvphone'");
    }

    /**
     * Nulls exactly the thirteen fields set in bind. The click listeners attached there are not
     * removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.psAuthcodeLay = null;
        target.title = null;
        target.btnRight = null;
        target.captchaEt = null;
        target.captchaDelBtn = null;
        target.psdEt = null;
        target.psdDelBtn = null;
        target.confirmEt = null;
        target.confirmDelBtn = null;
        target.commitBtn = null;
        target.captchaGetBtn = null;
        target.handlingTvphone = null;
    }
}

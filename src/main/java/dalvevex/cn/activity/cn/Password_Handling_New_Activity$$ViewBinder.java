/*
 * Connects the password-recovery screen's layout views to the activity's fields, and sends their
 * clicks to the activity's single onClick handler. bind looks up each view by resource id from the
 * source and casts it into the matching field. For the eight clickable views it also attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onClick. unbind sets the same
 * thirteen fields to null. bind has to run before any code reads these fields, so the activity
 * calls ButterKnife.bind(this) right after setContentView.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Password_Handling_New_Activity$$ViewBinder<T extends Password_Handling_New_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the inflated
   * layout, so every id listed here must exist in it. The local view is reused for each lookup,
   * and each listener is attached before the next lookup overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession before it calls
    // doClick, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title takes no clicks, so only its field is assigned.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.userNameEt, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.UserNameDelBtn, "field 'UserNameDelBtn' and method 'onClick'");
    target.UserNameDelBtn = finder.castView(view, R.id.UserNameDelBtn, "field 'UserNameDelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.captchaEt, "field 'captchaEt'");
    target.captchaEt = finder.castView(view, R.id.captchaEt, "field 'captchaEt'");
    view = finder.findRequiredView(source, R.id.captchaDelBtn, "field 'captchaDelBtn' and method 'onClick'");
    target.captchaDelBtn = finder.castView(view, R.id.captchaDelBtn, "field 'captchaDelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.psdEt, "field 'psdEt'");
    target.psdEt = finder.castView(view, R.id.psdEt, "field 'psdEt'");
    view = finder.findRequiredView(source, R.id.psdDelBtn, "field 'psdDelBtn' and method 'onClick'");
    target.psdDelBtn = finder.castView(view, R.id.psdDelBtn, "field 'psdDelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmEt, "field 'confirmEt'");
    target.confirmEt = finder.castView(view, R.id.confirmEt, "field 'confirmEt'");
    view = finder.findRequiredView(source, R.id.confirmDelBtn, "field 'confirmDelBtn' and method 'onClick'");
    target.confirmDelBtn = finder.castView(view, R.id.confirmDelBtn, "field 'confirmDelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // commitBtn and captchaGetBtn reach the same onClick as the clear buttons, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.captchaGetBtn, "field 'captchaGetBtn' and method 'onClick'");
    target.captchaGetBtn = finder.castView(view, R.id.captchaGetBtn, "field 'captchaGetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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

/*
 * Wires the pay-password edit screen's fields to its layout. bind finds each of nine views by id,
 * casts it, stores it on target and attaches a debounced listener that forwards every click to the
 * single target.onClick. The views are a back button, three password fields with three numbered
 * delete icons, and two buttons. unbind clears those nine field references.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class User_Set_PayPassword_Security_EditActivity$$ViewBinder<T extends User_Set_PayPassword_Security_EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view, so each listener goes onto the view just looked up.
    View view;
    // findRequiredView fails with an error quoting this description if back_btn is missing from
    // the layout.
    view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // All nine listeners call the same onClick, so target.onClick must switch on the clicked
    // view's id to act correctly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password EditTexts get click listeners as well, so a tap on an input field also reaches
    // onClick.
    view = (View) finder.findRequiredView(source, R.id.user_password1, "field 'userPassword1' and method 'onClick'");
    target.userPassword1 = (EditText) finder.castView(view, R.id.user_password1, "field 'userPassword1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icons are numbered like the password fields: user_delete1_icon, user_delete2_icon
    // and user_delete3_icon sit beside user_password1 to user_password3 in binding order.
    view = (View) finder.findRequiredView(source, R.id.user_delete1_icon, "field 'userDelete1Icon' and method 'onClick'");
    target.userDelete1Icon = (ImageButton) finder.castView(view, R.id.user_delete1_icon, "field 'userDelete1Icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_password2, "field 'userPassword2' and method 'onClick'");
    target.userPassword2 = (EditText) finder.castView(view, R.id.user_password2, "field 'userPassword2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_delete2_icon, "field 'userDelete2Icon' and method 'onClick'");
    target.userDelete2Icon = (ImageButton) finder.castView(view, R.id.user_delete2_icon, "field 'userDelete2Icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_password3, "field 'userPassword3' and method 'onClick'");
    target.userPassword3 = (EditText) finder.castView(view, R.id.user_password3, "field 'userPassword3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_delete3_icon, "field 'userDelete3Icon' and method 'onClick'");
    target.userDelete3Icon = (ImageButton) finder.castView(view, R.id.user_delete3_icon, "field 'userDelete3Icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_ps_button and user_button are both Buttons routed to the same onClick. Only their ids
    // tell them apart.
    view = (View) finder.findRequiredView(source, R.id.user_ps_button, "field 'userPsButton' and method 'onClick'");
    target.userPsButton = (Button) finder.castView(view, R.id.user_ps_button, "field 'userPsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_button, "field 'userButton' and method 'onClick'");
    target.userButton = (Button) finder.castView(view, R.id.user_button, "field 'userButton'");
    // DebouncingOnClickListener ignores further clicks, on any such listener, until the main
    // thread runs its posted re-enable. A quick double tap on a button therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears field references only. The listeners stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.userPassword1 = null;
    target.userDelete1Icon = null;
    target.userPassword2 = null;
    target.userDelete2Icon = null;
    target.userPassword3 = null;
    target.userDelete3Icon = null;
    target.userPsButton = null;
    target.userButton = null;
  }
}

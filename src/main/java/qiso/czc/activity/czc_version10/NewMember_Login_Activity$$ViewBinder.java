/*
 * Binds the login screen's views into activity fields: the top icon, the user name and password
 * inputs, their clear buttons, the show-password toggle, and the find-password, help, login and
 * register controls. Seven of these views get debounced listeners, and all of them call
 * onClick(View), which must branch on the view id. testNetWorkBtn is stored without a listener
 * here. unbind nulls all eleven fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMember_Login_Activity$$ViewBinder<T extends NewMember_Login_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
    target.topIcon = finder.castView(view, R.id.top_icon, "field 'topIcon'");
    // The field userNameEt maps to id login_name and psdEt to login_password, so field names and
    // ids differ and each must be renamed on its own side.
    view = finder.findRequiredView(source, R.id.login_name, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.login_name, "field 'userNameEt'");
    // This clear button and the one for the password share onClick(View) with every other button
    // on the screen.
    view = finder.findRequiredView(source, R.id.login_delete_icon, "field 'deleteUserNameBtn' and method 'onClick'");
    target.deleteUserNameBtn = finder.castView(view, R.id.login_delete_icon, "field 'deleteUserNameBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_password, "field 'psdEt'");
    target.psdEt = finder.castView(view, R.id.login_password, "field 'psdEt'");
    view = finder.findRequiredView(source, R.id.ps_delete_icon, "field 'deletePsdBtn' and method 'onClick'");
    target.deletePsdBtn = finder.castView(view, R.id.ps_delete_icon, "field 'deletePsdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // showPsdBtn binds to the id showPassword1.
    view = finder.findRequiredView(source, R.id.showPassword1, "field 'showPsdBtn' and method 'onClick'");
    target.showPsdBtn = finder.castView(view, R.id.showPassword1, "field 'showPsdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_findpassword, "field 'loginFindpassword' and method 'onClick'");
    target.loginFindpassword = finder.castView(view, R.id.login_findpassword, "field 'loginFindpassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.helpText, "field 'helpText' and method 'onClick'");
    target.helpText = finder.castView(view, R.id.helpText, "field 'helpText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing matters most on the login button, because a quick double tap reaches onClick only
    // once and so does not start two logins.
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_button, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_button, "field 'loginRegisterButton' and method 'onClick'");
    target.loginRegisterButton = finder.castView(view, R.id.login_register_button, "field 'loginRegisterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // testNetWorkBtn is only stored as a field; this binder attaches no listener to it.
    view = finder.findRequiredView(source, R.id.testNetWorkBtn, "field 'testNetWorkBtn'");
    target.testNetWorkBtn = finder.castView(view, R.id.testNetWorkBtn, "field 'testNetWorkBtn'");
  }

  /**
   * Clears all eleven fields, but the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.topIcon = null;
    target.userNameEt = null;
    target.deleteUserNameBtn = null;
    target.psdEt = null;
    target.deletePsdBtn = null;
    target.showPsdBtn = null;
    target.loginFindpassword = null;
    target.helpText = null;
    target.loginBtn = null;
    target.loginRegisterButton = null;
    target.testNetWorkBtn = null;
  }
}

/*
 * Connects the login activity's fields to the views of its inflated layout and sends taps to the
 * activity. bind looks up each view by resource id and casts it into the matching activity field.
 * Seven of those views (the two clear buttons, the show-password toggle, find-password, help,
 * login and register) also get a listener that calls the activity's single onClick. unbind sets
 * the same fields back to null, so bind must run after the layout exists and before any field is
 * used.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;

/**
 * Generic over subclasses of the login activity so the same binder can fill the fields of any
 * subclass.
 */
public class Member_Login_Activity$$ViewBinder<T extends Member_Login_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
        target.topIcon = finder.castView(view, R.id.top_icon, "field 'topIcon'");
        view = finder.findRequiredView(source, R.id.login_name, "field 'userNameEt'");
        target.userNameEt = finder.castView(view, R.id.login_name, "field 'userNameEt'");
        view = finder.findRequiredView(source, R.id.login_delete_icon, "field 'deleteUserNameBtn' and method 'onClick'");
        target.deleteUserNameBtn = finder.castView(view, R.id.login_delete_icon, "field 'deleteUserNameBtn'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap on a clear button or the login button runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_password, "field 'psdEt'");
        target.psdEt = finder.castView(view, R.id.login_password, "field 'psdEt'");
        view = finder.findRequiredView(source, R.id.ps_delete_icon, "field 'deletePsdBtn' and method 'onClick'");
        target.deletePsdBtn = finder.castView(view, R.id.ps_delete_icon, "field 'deletePsdBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.showPassword1, "field 'showPsdBtn' and method 'onClick'");
        target.showPsdBtn = finder.castView(view, R.id.showPassword1, "field 'showPsdBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_findpassword, "field 'loginFindpassword' and method 'onClick'");
        target.loginFindpassword = finder.castView(view, R.id.login_findpassword, "field 'loginFindpassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.helpText, "field 'helpText' and method 'onClick'");
        target.helpText = finder.castView(view, R.id.helpText, "field 'helpText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_button, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = finder.castView(view, R.id.login_button, "field 'loginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_register_button, "field 'loginRegisterButton' and method 'onClick'");
        target.loginRegisterButton = finder.castView(view, R.id.login_register_button, "field 'loginRegisterButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a field only. Its visibility and click listener are set in onCreate, depending
        // on whether the network is available.
        view = finder.findRequiredView(source, R.id.testNetWorkBtn, "field 'testNetWorkBtn'");
        target.testNetWorkBtn = finder.castView(view, R.id.testNetWorkBtn, "field 'testNetWorkBtn'");
    }

    @Override
    public void unbind(T target) {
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

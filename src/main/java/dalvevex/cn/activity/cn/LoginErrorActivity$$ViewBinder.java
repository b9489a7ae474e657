/*
 * Binds LoginErrorActivity's views to its fields and routes clicks to its onClick. bind looks up
 * each view by id in source, casts it to the field's type and stores it on target. back_btn,
 * btn_tx_right and image_icon also get a DebouncingOnClickListener that calls target.onClick.
 * unbind clears the same eleven fields, so the activity no longer holds them.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginErrorActivity$$ViewBinder<T extends LoginErrorActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field and method in that error message.
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
        target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon' and method 'onClick'");
        target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.errorTitle = finder.castView(finder.findRequiredView(source, R.id.error_title, "field 'errorTitle'"), R.id.error_title, "field 'errorTitle'");
        target.contentTv = finder.castView(finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'"), R.id.content_tv, "field 'contentTv'");
        target.helpText = finder.castView(finder.findRequiredView(source, R.id.helpText, "field 'helpText'"), R.id.helpText, "field 'helpText'");
        target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
        target.remark = finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
        target.toEdit = finder.castView(finder.findRequiredView(source, R.id.toEdit, "field 'toEdit'"), R.id.toEdit, "field 'toEdit'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.imageIcon = null;
        target.errorTitle = null;
        target.contentTv = null;
        target.helpText = null;
        target.reason = null;
        target.remark = null;
        target.toEdit = null;
    }
}
